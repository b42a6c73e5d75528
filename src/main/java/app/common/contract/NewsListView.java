package app.common.contract;

import com.yf.module_basetool.base.BaseView;

/**
 * The list: the whole reply of a first page in setRequestReturn, of a further page in
 * setLoadMoreReturn; a failed request in setErrorRequest.
 */
public interface NewsListView extends BaseView<Object, Object> {

    void setLoadMoreReturn(Object result);

    void setErrorRequest(Throwable throwable);
}
