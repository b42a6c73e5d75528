/*
 * Fetches one page of the message list and routes the reply to the view according to how it was
 * asked for. refreshNewsList and loadMoreNewsList both call requestPage and differ only in the
 * flag that picks setRequestReturn or setLoadMoreReturn. No progress step is added, and every
 * reply that reaches onNext goes to the view whatever its head code. Errors go through
 * BaseObserver's own handling first and then to setErrorRequest.
 */
package app.common.presenter;

import android.content.Context;

import app.common.contract.NewsListPresenter;
import app.common.contract.NewsListView;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.publicbean.MessageAndNoticeBean;

import java.util.HashMap;

/**
 * One page of notices (type 1) or messages of the customer (api_025). The list reads the reply's
 * code itself, so the whole reply goes to the view; a failed request goes to setErrorRequest.
 */
public class NewsListPresenterImpl implements NewsListPresenter {

    public final HttpApi httpApi;
    public final Context context;
    public NewsListView view;

    public NewsListPresenterImpl(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void takeView(NewsListView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void refreshNewsList(String logonType, String customerId, String newsType, String page, String size) {
        requestPage(false, logonType, customerId, newsType, page, size);
    }

    @Override
    public void loadMoreNewsList(String logonType, String customerId, String newsType, String page, String size) {
        requestPage(true, logonType, customerId, newsType, page, size);
    }

    /**
     * Example: refreshNewsList with page "1" and size "10" sends pageNum "1" and pageSize "10",
     * and with more false the reply goes to setRequestReturn. loadMoreNewsList with page "2" sends
     * pageNum "2", and the reply goes to setLoadMoreReturn. The page number is not counted here,
     * so the caller has to keep track of it.
     */
    public final void requestPage(final boolean more, String logonType, String customerId, String newsType, String page, String size) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountType", logonType);
        map.put("customerId", customerId);
        map.put("type", newsType);
        map.put("pageNum", page);
        map.put("pageSize", size);
        httpApi.api_025(ReqMessage.getInstance().message(map, context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .subscribe(new BaseObserver<BaseHttpResultBean<MessageAndNoticeBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<MessageAndNoticeBean> result) {
                        if (view == null) {
                            return;
                        }
                        if (more) {
                            view.setLoadMoreReturn(result);
                        } else {
                            view.setRequestReturn(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the base observer's handling happens even
                        // when the view is gone.
                        super.onError(e);
                        if (view != null) {
                            view.setErrorRequest(e);
                        }
                    }
                });
    }
}
