package app.common.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * A page of notices or messages: logon type, customer id, news type, page number, page size.
 */
public interface NewsListPresenter extends BasePresenter<NewsListView> {

    void refreshNewsList(String logonType, String customerId, String newsType, String page, String size);

    void loadMoreNewsList(String logonType, String customerId, String newsType, String page, String size);
}
