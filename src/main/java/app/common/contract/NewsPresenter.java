package app.common.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * The messages screen; its tab's list has its own presenter (NewsListPresenter).
 */
public interface NewsPresenter extends BasePresenter<NewsView> {
}
