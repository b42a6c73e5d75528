/*
 * Shows a paged, pull-to-refresh list of review records for the customer id read through SPTool
 * under SP_CustomerId. A refresh resets pageIndex to 1 and asks the presenter for records with
 * "R". Scrolling to the end asks for the current pageIndex with "M". Both requests use a page size
 * of 20 and statusFilter. Results arrive through setRequestReturn or setRequestLoadMoreReturn, and
 * showOrderList merges them into the adapter, advances pageIndex and decides whether more pages
 * exist. initView must create the RecyclerView, adapter and refresh layout before the first
 * refresh, because every callback uses them.
 */
package com.yf.module_app_generaluser.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import app.contract2.ProfilePresenter
import app.contract2.ProfileView
import app.merchant.presenter.NameChangeRecordPresenter
import com.gyf.immersionbar.ImmersionBar
import com.yf.module_app_generaluser.R
import com.yf.module_app_generaluser.adapter.MerchantNameUpListAdapter
import com.yf.module_basetool.base.BaseActivity
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_bean.agent.home.MerListBean
import util.log.Logger
import javax.inject.Inject

/** 该页面是商户审核记录列表页
 */
class MerchantNameUpList : BaseActivity(), ProfileView<Any>, View.OnClickListener {

    @Inject
    lateinit var action: ProfilePresenter
    /**
     * Passed unchanged as the last argument of every records request.
     */
    private var statusFilter = "1"
    /**
     * Next page to request. refreshData resets it to 1, and showOrderList increments it once per
     * non-null result.
     */
    private var pageIndex = 1   // 页数
    private lateinit var adapter: MerchantNameUpListAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout


    /**
     * 初始化Adapter
     */
    private fun initAdapter() {
        adapter = MerchantNameUpListAdapter()
        //没有数据的入口
        adapter.setEmptyView(R.layout.layout_emptyview_jiaoyi, recyclerView.parent as ViewGroup)

        adapter.setOnLoadMoreListener({ loadMore() })
        recyclerView.adapter = adapter
    }

    /**
     * 初始化刷新
     */
    private fun initRefresh() {
        swipeRefreshLayout.setOnRefreshListener { refreshData() }
    }

    /**
     * 加载更多
     */
    private fun loadMore() {
        // Uses the current pageIndex, which showOrderList has already moved past the last loaded
        // page. A missing customer id is sent as "0".
        action.loadNameChangeRecords("1", "" + SPTool.getInt(this, "SP_CustomerId", 0), "" + pageIndex, "20", "M", statusFilter)
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        pageIndex = 1
        // Load-more is switched off while a refresh runs, so a scroll cannot request a later page
        // before page 1 returns. Every response and every error switches it back on.
        adapter.setEnableLoadMore(false)
        swipeRefreshLayout.isRefreshing = true
        initData()
    }

    override fun initBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init()

        mBarBuilder
                .setTitle("审核记录")
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build()
    }

    override fun initView() {

        recyclerView = findViewById(R.id.rec_user_transction_record)
        swipeRefreshLayout = findViewById(R.id.swipeLayout_user_transction_record)
        recyclerView.layoutManager = LinearLayoutManager(getActivity())

        initAdapter()
        initRefresh()

        swipeRefreshLayout.isRefreshing = true
        // Runs the first load as soon as the screen opens, with the spinner already showing.
        refreshData()
    }

    /**
     * 初始化数据
     */
    fun initData() {
        action.loadNameChangeRecords("1", "" + SPTool.getInt(this, "SP_CustomerId", 0), "" + pageIndex, "20", "R", statusFilter)
    }


    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {
    }

    override fun onNetworkDisConnected() {
    }


    override fun setRequestReturn(t: Any) {
        if (t is MerListBean) {
            adapter.setEnableLoadMore(true)
            swipeRefreshLayout.isRefreshing = false
            // A result here always replaces the adapter's data.
            showOrderList(true, t.orderList as java.util.ArrayList<MerListBean.OrderInfo>?)
        }
    }

    override fun setRequestLoadMoreReturn(t: Any) {
        if (t is MerListBean) {
            adapter.setEnableLoadMore(true)
            swipeRefreshLayout.isRefreshing = false
            // A load-more result replaces the list only while pageIndex is still 1, meaning
            // nothing has been loaded yet. Otherwise its items are appended.
            showOrderList(pageIndex == 1, t.orderList as java.util.ArrayList<MerListBean.OrderInfo>?)
        }
    }

    override fun setErrorRequest(e: Throwable?) {
        // Marks the load-more as failed so the adapter can offer a retry. Whichever request
        // failed, loading is re-enabled and the spinner stops.
        adapter.loadMoreFail()
        adapter.setEnableLoadMore(true)
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * 显示订单数据
     * @param isRefresh 是否是刷新
     * @param orderList  订单数据
     */
    private fun showOrderList(isRefresh: Boolean, orderList: ArrayList<MerListBean.OrderInfo>?) {
        // A null list leaves pageIndex, the adapter and its load-more state unchanged.
        if (orderList == null) return

        Logger.log(orderList.toString())
        pageIndex++

        val itemCount = orderList.size
        if (isRefresh) {
            adapter.setNewData(orderList)
        } else {
            if (itemCount > 0) {
                adapter.addData(orderList)
            }
        }
        // A page shorter than the page size of 20 ends paging. For example, a refresh with 20
        // items moves pageIndex to 2 and allows more loading. A next page of 7 items is then
        // appended, pageIndex becomes 3, and loadMoreEnd stops further loads.
        if (itemCount < 20) {
            adapter.loadMoreEnd(isRefresh)
        } else {
            adapter.loadMoreComplete()
        }
    }

    override fun onClick(v: View) {

    }

    override fun getContext(): Activity {
        return this
    }

    override fun onIntent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_merchant_name_list)
        action.takeView(this)
        initBar()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view that onCreate attached to the presenter.
        action.dropView()
    }

    override fun setPresenter(presenter: NameChangeRecordPresenter?) {

    }
}
