/*
 * Lists the current customer's payment order records in pages of 20, with pull-to-refresh,
 * load-more, a time-range picker and a tap-through to a detail screen. Each request goes through
 * the injected CouponPresenter with the customer id from SPTool (default 0), pageNumber, a mode
 * letter ("R" or "M") and dateRangeType. Replies arrive in setRequestReturn, which updates the
 * total and replaces the list, or in setRequestLoadMoreReturn, which replaces or appends; errors
 * arrive in setErrorRequest. pageNumber is shared state: refresh and range changes reset it to 1,
 * and showOrders advances it after each received page. onCreate attaches the view to the presenter
 * before initView sends the first request.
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

import app.contract2.CouponPresenter
import app.contract2.CouponView
import app.merchant.presenter.RecordPresenter

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.yf.module_app_generaluser.R
import com.yf.module_app_generaluser.adapter.PayUserTransactionRecordAdapter
import com.yf.module_basetool.base.BaseActivity
import com.yf.module_basetool.utils.DataTool
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_bean.agent.home.TransactionRecordNewBean

import javax.inject.Inject

class PayActUserTransactionRecord: BaseActivity(),CouponView<Any>, View.OnClickListener{
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    var timeView: TextView? = null
    var amountView: TextView? = null

    lateinit var adapter: PayUserTransactionRecordAdapter
    var optionsPickerView: OptionsPickerView<Any>? = null

    // 查询的时间范围类型，由时间选择器设置
    private var dateRangeType: String = "1"
    /**
     * Next page to request, counted from 1.
     */
    private var pageNumber = 1

    /**
     * The picker's selected index reads from this list, so its order fixes the range codes chosen
     * below.
     */
    private var timeOptions: ArrayList<String> = ArrayList()

    @Inject
    lateinit var action: CouponPresenter

    /**
     * pageNumber is left unchanged, so a retried load-more asks for the same page again.
     */
    override fun setErrorRequest(e: Throwable) {
        adapter.loadMoreFail()
        adapter.setEnableLoadMore(true)
        swipeRefreshLayout.isRefreshing = false
    }

    override fun setRequestLoadMoreReturn(bean: Any) {
        if (bean is TransactionRecordNewBean) {
            adapter.setEnableLoadMore(true)
            swipeRefreshLayout.isRefreshing = false
            // A reply for page 1 replaces the list instead of appending to it.
            showOrders(pageNumber == 1, bean.orderList as java.util.ArrayList<TransactionRecordNewBean.OrderInfo>?)
        }
    }

    override fun setRequestReturn(bean: Any) {
        if (bean is TransactionRecordNewBean) {
            // Only this path updates the total-amount label, formatted by DataTool.currencyFormat.
            amountView?.text = getString(R.string.trans_amount, DataTool.currencyFormat(bean.txnAmountSum.toString()))
            adapter.setEnableLoadMore(true)
            swipeRefreshLayout.isRefreshing = false
            showOrders(true, bean.orderList as java.util.ArrayList<TransactionRecordNewBean.OrderInfo>?)
        }
    }

    override fun getContext(): Activity {
        return this
    }

    override fun setPresenter(presenter: RecordPresenter) {
    }

    override fun onIntent() {
    }

    override fun onClick(v: View) {

    }

    override fun initBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init()
        mBarBuilder.setTitle(getString(R.string.act_main_home_jilu))
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build()
    }

    private fun setupAdapter() {
        adapter = PayUserTransactionRecordAdapter()
        adapter.setEmptyView(R.layout.layout_emptyview_jiaoyi, recyclerView.parent as ViewGroup)
        // Asks for pageNumber, which showOrders has already moved past the last received page.
        adapter.setOnLoadMoreListener {
            loadNextPage()
        }

        recyclerView.adapter = adapter

        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The tapped OrderInfo is handed to the detail screen under the key
                // "PayOrderRecord".
                val order: TransactionRecordNewBean.OrderInfo = this@PayActUserTransactionRecord.adapter.getItem(position) as TransactionRecordNewBean.OrderInfo
                val intent = Intent(activity, PayActUserTransactionRecordDetail::class.java)
                intent.putExtra("PayOrderRecord", order)
                startActivity(intent)
            }
        }
    }

    private fun setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener { refreshData() }
    }

    private fun setupTimePicker() {
        timeOptions.clear()
        timeOptions.add("今日")
        timeOptions.add("近一月")
        timeOptions.add("近三月")
        timeOptions.add("近半年")
        timeOptions.add("最近一年")
        // options1 is an index into timeOptions, and each label maps to a code: for example, index
        // 2 gives "3", and the last label falls to the else branch and gives "5".
        optionsPickerView = OptionsPickerBuilder(this){ options1, _, _, _ ->
            timeView?.text = timeOptions[options1]
            when (timeOptions[options1]) {
                "今日" -> dateRangeType = "1"
                "近一月" -> dateRangeType = "2"
                "近三月" -> dateRangeType = "3"
                "近半年" -> dateRangeType = "4"
                else -> dateRangeType = "5"
            }
            // Starts again from the first page of the new range, without the spinner or load-more
            // lock that refreshData sets.
            pageNumber = 1

            action.loadPayOrderRecords("1", "${SPTool.getInt(this, "SP_CustomerId", 0)}", "$pageNumber", "20", "R", dateRangeType)
        }.build()

        optionsPickerView?.setPicker(timeOptions)
    }

    private fun loadNextPage() {
        action.loadPayOrderRecords("1", "${SPTool.getInt(this, "SP_CustomerId", 0)}", "$pageNumber", "20", "M", dateRangeType)
    }

    private fun refreshData() {
        pageNumber = 1
        // Load-more stays off until a reply or error turns it back on, so it cannot request a page
        // while the refresh is running.
        adapter.setEnableLoadMore(false)
        swipeRefreshLayout.isRefreshing = true
        initData()
    }

    fun initData() {
        // Requests whatever pageNumber holds; refreshData sets it to 1 before calling.
        action.loadPayOrderRecords("1", "${SPTool.getInt(this, "SP_CustomerId", 0)}", "$pageNumber", "20", "R", dateRangeType)
    }

    override fun initView() {
        recyclerView = findViewById(R.id.rec_user_transction_record)
        swipeRefreshLayout = findViewById(R.id.swipeLayout_user_transction_record)
        timeView = findViewById(R.id.mCb_time)
        amountView = findViewById(R.id.tvMoney)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        timeView?.setOnClickListener {
            optionsPickerView?.show()
        }
        setupAdapter()
        setupRefresh()
        swipeRefreshLayout.isRefreshing = true

        // The picker must exist before timeView can show it; refreshData then sends the first
        // request.
        setupTimePicker()
        refreshData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_user_transaction_record)
        action.takeView(this)
        initBar()
        initView()
    }

    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {
    }

    override fun onNetworkDisConnected() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view that onCreate attached with takeView.
        action.dropView()
        if (optionsPickerView != null) {
            optionsPickerView = null
        }
    }

    private fun showOrders(replace: Boolean, list: java.util.ArrayList<TransactionRecordNewBean.OrderInfo>?) {
        // A null list leaves the screen and pageNumber as they are.
        if (list == null) return
        // Moves to the next page before showing this one: a page-1 reply sets it to 2, so the next
        // load-more asks for page 2.
        pageNumber++
        val size = list.size
        if (replace)
            adapter.setNewData(list)
        else {
            if (size > 0)
                adapter.addData(list)
        }
        // A page shorter than the page size of 20 is treated as the last page. For example, 13
        // rows end loading, while 20 rows allow another load-more. Passing replace hides the end
        // footer when the whole list fits in one refreshed page.
        if (size < 20) {
            adapter.loadMoreEnd(replace)
        } else {
            adapter.loadMoreComplete()
        }
    }

}
