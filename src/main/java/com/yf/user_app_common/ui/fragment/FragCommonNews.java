/*
 * Lists either notices or messages, fetched page by page through the injected NewsListPresenter
 * into a pull-to-refresh list with load-more paging. newsType, taken from the fragment arguments,
 * picks which list of each reply is shown, and pageIndex is shared by the request methods and
 * showNews. The first time the fragment becomes visible it attaches itself to the presenter and
 * refreshes, and every refresh restarts at page 1. The presenter answers through setRequestReturn,
 * setLoadMoreReturn or setErrorRequest. showNews advances the page after each accepted reply and
 * stops paging once a page comes back with fewer than 20 items.
 */
package com.yf.user_app_common.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.common.contract.NewsListPresenter;
import app.common.contract.NewsListView;
import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yf.module_basetool.base.BaseLazyLoadFragment;
import com.yf.module_basetool.base.IPresenter;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.publicbean.MessageAndNoticeBean;
import com.yf.module_bean.publicbean.Notice;
import com.yf.user_app_common.R;
import com.yf.user_app_common.adapter.ActCommonNewsAdapter;

import java.util.List;

import javax.inject.Inject;

public class FragCommonNews extends BaseLazyLoadFragment implements NewsListView {


    @Inject
    public NewsListPresenter presenter ;
    public RecyclerView recyclerView;
    public ActCommonNewsAdapter newsAdapter;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Next page to request, starting at 1; showNews adds one after each accepted reply, and a
     * failed request leaves it unchanged so a retry asks for the same page.
     */
    public int pageIndex = 1;
    public int newsType = 3; //消息是 3 ， 公告为 1

    @Override
    public int getLayoutRes() {
        return R.layout.frag_common_pub_msg;
    }

    @Override
    public void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycle_common_news) ;
        refreshLayout = rootView.findViewById(R.id.swipeLayout_common_news) ;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        initRefresh() ;
        // Shows the spinner ahead of the first load; paging stays off until a reply arrives.
        refreshLayout.setRefreshing(true );
        newsAdapter.setEnableLoadMore(false);

    }

    public final void initAdapter() {
        newsAdapter = new ActCommonNewsAdapter();

        // The empty view is inflated into the list's parent, and the adapter shows it while the
        // list holds no items.
        newsAdapter.setEmptyView(R.layout.layout_emptyview_news,(ViewGroup) recyclerView.getParent());
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreNews();
            }
        } ,recyclerView) ;
        recyclerView.setAdapter(newsAdapter) ;

        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped item's fields to the detail route as extras; the type goes as
                // a string, for example "1".
                Notice  notice = (Notice) adapter.getItem(position) ;
                ARouter.getInstance().build("/common/ActCommonNewsDetail")
                        .withTransition(R.anim.slide_form_right, R.anim.slide_to_left) //右入左出
                        .withInt("LOGON_TYPE", SPTool.getInt(getActivity(), "LOGON_TYPE", 1))
                        .withString("COMMON_NEWS_DETAIL", notice.getContent())
                        .withString("COMMON_NEWS_DETAIL_TITLE",notice.getTitle())
                        .withString("COMMON_NEWS_DETAIL_TIME",notice.getCreateTime())
                        .withString("COMMON_NEWS_DETAIL_TYPE",""+ getNewsType() )
                        .withString("COMMON_NEWS_DETAIL_MESSAGE_ID",notice.getMessageId())
                        .withInt("COMMON_NEWS_READ_STATUS" , notice.getState())
                        .navigation();
            }
        });
    }

    public final void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshNews();
            }

        });
    }

    public final void  loadMoreNews() {
        // Asks for page pageIndex with 20 items, all passed to the presenter as strings. This page
        // size must match the 20 that showNews compares against to decide whether more pages
        // exist.
        presenter.loadMoreNewsList(""+ SPTool.getInt(getActivity() , "LOGON_TYPE" , 1 ) ,
                ""+SPTool.getInt(getActivity() , "SP_CustomerId" ) ,
                ""+ newsType ,
                ""+pageIndex ,
                ""+20 );
    }

    public final void refreshNews() {
        // Reset before the request, so the refresh asks for page 1 and the reply's showNews moves
        // on to 2. Paging is switched off so a scroll can't fire a load-more while the refresh is
        // pending.
        pageIndex = 1 ;
        newsAdapter.setEnableLoadMore(false);
        presenter.refreshNewsList(""+ SPTool.getInt(getActivity() , "LOGON_TYPE" , 1 ) ,
                ""+SPTool.getInt(getActivity() , "SP_CustomerId" ) ,
                ""+ newsType ,
                ""+pageIndex ,
                ""+20 );
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments() ;
        // With no arguments newsType stays 3; with arguments that lack the key it becomes 1.
        if( null != bundle  ){
            newsType = bundle.getInt("KEY_NEWS_TYPE" , 1 ) ;
        }
    }

    @Override
    public void onFragmentFirstVisible(boolean isVisible) {
        // The presenter needs this view attached before the first request so that it can deliver
        // the reply.
        presenter.takeView(this);
        refreshNews() ;
    }

    @Override
    public void onFragmentResume(boolean isFirst) {
        // Later resumes reload from page 1, for example after returning from the detail screen.
        if( !isFirst ){
            refreshNews() ;
        }
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public BaseLazyLoadFragment getFragment() {
        return this;
    }

    @Override
    public void initBar() {

    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setRequestReturn(Object msgList) {
        // A refresh reply, accepted or not, re-enables paging and stops the spinner. Only a head
        // code of "000" changes the list, which is then replaced with the first page.
        newsAdapter.setEnableLoadMore(true);
        refreshLayout.setRefreshing(false);
        BaseHttpResultBean bean = (BaseHttpResultBean) msgList ;
        if("000".equals(bean.getHEAD().getCODE())){
            MessageAndNoticeBean body = (MessageAndNoticeBean) bean.getBODY() ;
            // newsType 1 shows the body's notice list; any other value shows its message list.
            if(newsType == 1 ){
                showNews(true ,  body.getNoticeList() );
            }else{
                showNews(true ,  body.getMessageList() );
            }
        }
    }

    @Override
    public void setLoadMoreReturn(Object msgList) {
        newsAdapter.setEnableLoadMore(true);
        refreshLayout.setRefreshing(false);
        BaseHttpResultBean bean = (BaseHttpResultBean) msgList ;
        if("000".equals(bean.getHEAD().getCODE())){
            MessageAndNoticeBean body = (MessageAndNoticeBean) bean.getBODY() ;
            if(newsType == 1 ){
                // pageIndex is still 1 only if no page has been shown yet, so this reply replaces
                // the list; otherwise the reply is appended.
                showNews(pageIndex == 1 ,  body.getNoticeList() );
            }else{
                showNews(pageIndex == 1 ,  body.getMessageList() );
            }
        }else{
            // A refused page ends this load as failed, so tapping the footer asks for it again.
            newsAdapter.loadMoreFail();
        }
    }


    @Override
    public void setErrorRequest(Throwable throwable) {
        // The footer switches to its failed state, and pageIndex is left unchanged, so tapping the
        // footer requests the same page again.
        newsAdapter.loadMoreFail();
        newsAdapter.setEnableLoadMore(true);
        refreshLayout.setRefreshing(false);
    }

    public final void showNews(boolean isRefresh, List newsList) {
        // Incremented first, for refresh and load-more alike: a refresh reply of 20 items moves it
        // from 1 to 2, and the next scroll asks for page 2.
        pageIndex ++ ;
        // A null list counts as empty, so it ends paging.
        int size = newsList == null ? 0 : newsList.size() ;
        if( isRefresh ){
            newsAdapter.setNewData(newsList);
        }else{
            if( size > 0 ){
                newsAdapter.addData(newsList);
            }
        }
        // Fewer than 20 items marks the last page. After a refresh, loadMoreEnd(true) hides the
        // end footer; after a load-more, the end footer is shown. A full page of 20 lets the next
        // scroll load again.
        if( size < 20 ){
            newsAdapter.loadMoreEnd(isRefresh);
        }else{
            newsAdapter.loadMoreComplete();
        }
    }

    @Nullable
    @Override
    public FragmentActivity getContext() {
        // getActivity returns null while the fragment is detached, so callers must allow for a
        // null context.
        return getActivity();
    }

    /**
     * 获取消息类型
     */
    private int getNewsType() {
        return newsType;
    }

}
