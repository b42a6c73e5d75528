/*
 * Shows a paged list of the user's transaction records and their total amount, filtered by a time
 * range picked from a dialog. onCreate attaches the view to the injected presenter, and initView
 * then sets up the list, pull-to-refresh and the picker before starting the first load. Every
 * request goes through loadCardRecords with the stored customer id, the current pageIndex, a page
 * size of 20 and dateRangeType. Results return through setRequestReturn, setRequestLoadMoreReturn
 * or setErrorRequest. pageIndex is shared state: it is reset to 1 before a first-page request and
 * advanced by showOrders after each page arrives.
 */
package com.yf.module_app_generaluser.ui.activity.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import app.contract2.CouponPresenter
import app.contract2.CouponView
import app.merchant.presenter.RecordPresenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.yf.module_app_generaluser.R
import com.yf.module_app_generaluser.adapter.ActUserTransactionRecordAdapter
import com.yf.module_basetool.base.BaseActivity
import com.yf.module_basetool.utils.DataTool
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_bean.agent.home.TransactionRecordBean

import javax.inject.Inject

class ActUserTransactionRecord:BaseActivity(),CouponView<Any>, View.OnClickListener {


    /**
     * Must be injected before onCreate runs, because takeView is called on it there.
     */
    @Inject
    lateinit var action: CouponPresenter
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var adapter: ActUserTransactionRecordAdapter
    /**
     * The 1-based number of the next page to request.
     */
    private var pageIndex = 1
    private var timeView:TextView? = null
    private var moneyView:TextView? = null
    private var optionsItems = ArrayList<String>()
    /**
     * Built once in initOptionsPicker; nullable so onDestroy can clear it.
     */
    private var optionsPickerView: OptionsPickerView<Any>? = null
    // Time range code sent with each query: "1" today ... "5" last year
    private var dateRangeType ="1"

    override fun onClick(v: View) {
    }

    override fun onIntent() {
    }

    override fun getContext(): Activity {
        return this
    }

    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {
    }

    override fun onNetworkDisConnected() {
    }

    override fun setPresenter(presenter: RecordPresenter) {
    }

    /**
     * The refresh flag comes from pageIndex == 1, so a response that arrives after a reset
     * replaces the list instead of appending to it. Beans of any other type are ignored and leave
     * the spinner unchanged.
     */
    override fun setRequestLoadMoreReturn(bean: Any) {
        if (bean is TransactionRecordBean) {
            adapter.setEnableLoadMore(true)
            swipeRefreshLayout.isRefreshing = false
            this.showOrders(pageIndex == 1, bean.getOrderList() as java.util.ArrayList<TransactionRecordBean.OrderInfo>?)
        }
    }

    /**
     * Handles a first-page response: it writes txnAmountSum, formatted by DataTool.currencyFormat,
     * into the total text and always replaces the list.
     */
    override fun setRequestReturn(bean: Any) {
        if (bean is TransactionRecordBean) {
            moneyView?.text = getString(R.string.trans_amount, DataTool.currencyFormat(bean.txnAmountSum.toString()))
            adapter.setEnableLoadMore(true)
            swipeRefreshLayout.isRefreshing = false
            this.showOrders(true, bean.getOrderList() as java.util.ArrayList<TransactionRecordBean.OrderInfo>?)
        }
    }

    /**
     * loadMoreFail shows a failed footer, and re-enabling load-more undoes the disable done in
     * refreshData.
     */
    override fun setErrorRequest(e: Throwable) {
        adapter.loadMoreFail()
        adapter.setEnableLoadMore(true)
        swipeRefreshLayout.isRefreshing = false
    }

    override fun initBar() {
        ImmersionBar.with(this).reset().navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init()
        mBarBuilder.setTitle(getString(R.string.act_main_home_jilu)).setBack(true).setTitleColor(R.color.white).setBackgroundColor(R.color.color_007568).build()
    }

    fun initData() {
        // The customer id defaults to 0 when it is missing from preferences. "R" is sent here and
        // for picker changes, while loadMoreData sends "M".
        action.loadCardRecords("1",""+SPTool.getInt(this,"SP_CustomerId",0),""+pageIndex.toString(),"20","R",dateRangeType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_user_transaction_record)
        // Attached before initView because initView ends in refreshData, which calls the
        // presenter.
        action.takeView(this)
        initBar()
        initView()
    }

    override fun initView(){
        recyclerView = findViewById(R.id.rec_user_transction_record)
        swipeRefreshLayout = findViewById(R.id.swipeLayout_user_transction_record)
        timeView = findViewById(R.id.mCb_time)
        moneyView = findViewById(R.id.tvMoney)
        recyclerView.setLayoutManager(LinearLayoutManager(getActivity()))
        timeView?.setOnClickListener{
            optionsPickerView?.show()
        }
        initAdapter()
        initRefresh()
        swipeRefreshLayout.isRefreshing = true
        // The picker is built before the first request so a time tap always has a dialog to show.
        initOptionsPicker()
        refreshData()
    }

    fun initAdapter(){
        adapter = ActUserTransactionRecordAdapter()
        // The empty layout is added to the RecyclerView's parent and appears whenever the adapter
        // holds no items.
        adapter.setEmptyView(R.layout.layout_emptyview_jiaoyi, recyclerView.getParent() as ViewGroup)
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            loadMoreData()
        })
        recyclerView.setAdapter(adapter)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as TransactionRecordBean.OrderInfo
            val intent = Intent(getActivity(), ActUserTransactionRecordDetail::class.java)
            intent.putExtra("OrderRecord", item)
            startActivity(intent)
        }
    }

    fun initRefresh() {
        swipeRefreshLayout.setOnRefreshListener { refreshData() }
    }

    fun initOptionsPicker(){
        optionsItems.clear()
        optionsItems.add("今日")
        optionsItems.add("近一月")
        optionsItems.add("近三月")
        optionsItems.add("近半年")
        optionsItems.add("最近一年")
        // Maps the chosen label to its code, so any label that matches no case falls into else and
        // becomes "5".
        optionsPickerView = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            timeView?.text = optionsItems.get(options1)
            when(optionsItems.get(options1)){
                "今日"->{
                    dateRangeType ="1"
                }
                "近一月"->{
                    dateRangeType ="2"
                }
                "近三月"->{
                    dateRangeType ="3"
                }
                "近半年"->{
                    dateRangeType ="4"
                }
                else ->{
                    dateRangeType ="5"
                }
            }
            // Requests page 1 directly, without disabling load-more or showing the spinner as
            // refreshData does.
            pageIndex = 1
            action.loadCardRecords("1",""+SPTool.getInt(this,"SP_CustomerId",0),""+pageIndex.toString(),"20","R",dateRangeType)
        }).build()
        optionsPickerView?.setPicker(optionsItems)
    }

    fun refreshData() {
        pageIndex = 1
        // Keeps the load-more listener from firing while the first page is loading; every response
        // callback turns it back on.
        adapter.setEnableLoadMore(false)
        swipeRefreshLayout.isRefreshing = true
        initData()
    }

    fun loadMoreData() {
        // Uses pageIndex as already advanced by showOrders, so after the first page it asks for
        // page 2.
        action.loadCardRecords("1",""+SPTool.getInt(this,SP_CUSTOMER_ID_KEY,0),""+pageIndex.toString(),"20","M",dateRangeType)
    }

    // Replaces or appends one page of orders; a page shorter than 20 ends loading more
    fun showOrders(refresh: Boolean, list: ArrayList<TransactionRecordBean.OrderInfo>?) {
        // A null list returns before pageIndex++, so the next request asks for the same page and
        // the footer state stays as it was.
        if (list == null) {
            return
        }
        // For example, a 20-item first page moves pageIndex from 1 to 2, and a 7-item second page
        // moves it to 3.
        pageIndex++
        val size = list.size
        if (refresh) {
            adapter.setNewData(list)
        } else {
            if (size > 0) {
                adapter.addData(list)
            }
        }
        // With 20 items, loading more continues. With 7 items, loadMoreEnd ends it, and the
        // refresh flag is passed on when the first page itself is short.
        if (size < 20) {
            adapter.loadMoreEnd(refresh)
        } else {
            adapter.loadMoreComplete()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this view so the presenter stops delivering results to a destroyed activity.
        action.dropView()
        if (optionsPickerView != null) {
            optionsPickerView = null
        }
    }

    companion object {
        /**
         * Holds the same key that initData and the picker spell out as a literal.
         */
        private const val SP_CUSTOMER_ID_KEY = "SP_CustomerId"
    }
}
