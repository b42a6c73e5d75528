/*
 * Shows the details of one transaction record passed in through the launching Intent, and lets the
 * user open the full order details. The record is read from the "OrderRecord" extra into
 * orderInfo, and initData copies its fields into the layout's views. Tapping tvPayOrder asks the
 * presenter to query the order by its number. The answer comes back through setRequestReturn,
 * which opens OrderDetailActivity with the returned item list.
 */
package com.yf.module_app_generaluser.ui.activity.home

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.contract.ActivityPermissionView
import app.feature.user.mine.GeneralUserPresenter
import com.gyf.immersionbar.ImmersionBar
import com.yf.module_app_generaluser.R
import com.yf.module_basetool.base.AbstractActivity
import com.yf.module_basetool.utils.DataTool
import com.yf.module_basetool.utils.DataTool.currencyFormat
import com.yf.module_basetool.utils.DataTool.dateFormat
import com.yf.module_basetool.utils.DataTool.formatCardUser
import com.yf.module_basetool.utils.DataTool.hideMobilePhone4
import com.yf.module_basetool.utils.ToastTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_basetool.utils.stringutil.StringUtils.isNotEmpty
import com.yf.module_basetool.utils.stringutil.StringUtils.nullStrToEmpty
import com.yf.module_bean.agent.home.TransactionRecordBean
import com.yf.module_bean.generaluser.home.OrderInfoBean
import com.yf.module_bean.generaluser.home.OrderItemBean

class ActUserTransactionRecordDetail : AbstractActivity<GeneralUserPresenter>(),
    ActivityPermissionView, View.OnClickListener {

    /**
     * Holds the record being shown. It stays null when the extra is absent; initData then fills
     * nothing, and the pay-order tap only shows the wrong-order-number toast.
     */
    var orderInfo: TransactionRecordBean.OrderInfo? = null

    override fun getLayoutId() = R.layout.act_user_transaction_record_detail

    override fun initBar() {
        // The status bar uses the same color_007568 as the title bar background, so the two read
        // as one band.
        ImmersionBar.with(this).reset().navigationBarColor(R.color.white)
            .statusBarColor(R.color.color_007568).init()
        mBarBuilder.setTitle(getString(R.string.act_user_transaction_record_title)).setBack(true)
            .setTitleColor(R.color.white)
            .setBackgroundColor(R.color.color_007568).build()
    }

    override fun onIntent() {
        Log.i("--------------orderinfo", "$orderInfo")
        // The key "OrderRecord" must match the key the launching screen used with putExtra; any
        // other key yields null.
        orderInfo = intent.getParcelableExtra<TransactionRecordBean.OrderInfo>("OrderRecord")
    }


    override fun initView() {
        findViewById<TextView>(R.id.tvPayOrder).setOnClickListener {
            // An empty or missing order number stops here with a toast, so no query is sent.
            if (orderInfo?.orderNo.isNullOrEmpty()) {
                ToastTool.showToast(resources.getString(R.string.orderno_is_wrong))
                return@setOnClickListener
            }
            // The let only runs with a non-null number, which the check above has already
            // confirmed.
            orderInfo?.orderNo?.let { orderNo -> action.queryOrderInfo(orderNo) }
        }
        // initData runs after the click listener is set, so it fills the views that are already
        // bound to this layout.
        initData()
    }

    override fun initData() {
        // Everything below is skipped when no record was passed, leaving the layout's default
        // texts.
        orderInfo?.let {
            // 交易金额
            findViewById<TextView>(R.id.mTvTotalMoney).text =
                "￥${nullStrToEmpty(currencyFormat(it.txnSelAmt!!.toString()))}"
            // The state code picks the icon, the text color and the label together. A code with no
            // branch, such as 6, gives an empty label and leaves the icon and color as the layout
            // set them.
            val transStatus = when (it.txnState) {
                // 处理中
                1, 2 -> {
                    findViewById<ImageView>(R.id.mImage_trans_state).setImageDrawable(
                        ContextCompat.getDrawable(this, R.mipmap.img_trans_state2)
                    )
                    findViewById<TextView>(R.id.mTvEndStatus).setTextColor(
                        ContextCompat.getColor(this, R.color.color_1F2329)
                    )
                    "交易处理中"
                }
                // 成功3，4
                3, 4 -> {
                    findViewById<ImageView>(R.id.mImage_trans_state).setImageDrawable(
                        ContextCompat.getDrawable(this, R.mipmap.img_trans_state4)
                    )
                    findViewById<TextView>(R.id.mTvEndStatus).setTextColor(
                        ContextCompat.getColor(this, R.color.color_1F2329)
                    )
                    "交易成功"
                }
                5 -> {
                    findViewById<ImageView>(R.id.mImage_trans_state).setImageDrawable(
                        ContextCompat.getDrawable(this, R.mipmap.img_trans_state5)
                    )
                    findViewById<TextView>(R.id.mTvEndStatus).setTextColor(
                        ContextCompat.getColor(this, R.color.color_1F2329)
                    )
                    // 结算中
                    "待结算"
                }
                // 失败
                10, 11, 12, 13 -> {
                    findViewById<TextView>(R.id.mTvEndStatus).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.public_color_orange3
                        )
                    )
                    findViewById<ImageView>(R.id.mImage_trans_state).setImageDrawable(
                        ContextCompat.getDrawable(this, R.mipmap.img_trans_state11)
                    )
                    "交易失败"
                }
                else -> {
                    ""
                }
            }
            findViewById<TextView>(R.id.mTvEndStatus).text = transStatus
            findViewById<TextView>(R.id.mTvDetailPaytype).text =
                nullStrToEmpty(DataTool.getTransactionPayType(it.txnType!!))
            findViewById<TextView>(R.id.mTvDetailTransactionCard).text =
                nullStrToEmpty(formatCardUser(it.txnShortCardNo))
            // The phone row is written only for a non-empty payeeMobile, so an empty value keeps
            // the layout's default text.
            if (isNotEmpty(it.payeeMobile)) {
                findViewById<TextView>(R.id.mTvDetailPhone).text =
                    nullStrToEmpty(hideMobilePhone4(it.payeeMobile))
            }
            findViewById<TextView>(R.id.mTvDetailTransactionCard).text =
                nullStrToEmpty(formatCardUser(it.txnShortCardNo))
            // The same rule holds for the settlement card: an empty filterPayeeCardId leaves that
            // row untouched.
            if (isNotEmpty(it.filterPayeeCardId)) {
                findViewById<TextView>(R.id.mTvDetailSettlementCard).text =
                    nullStrToEmpty(formatCardUser(it.filterPayeeCardId))
            }

            findViewById<TextView>(R.id.mTvDetailTransactionMoney).text =
                nullStrToEmpty(currencyFormat(it.txnAmount!!.toString()))

            findViewById<TextView>(R.id.mTvDetailTransactionTime).text =
                nullStrToEmpty(dateFormat(it.createTime, "yyyy-MM-dd HH:mm"))
            findViewById<TextView>(R.id.mTvDetailTransactionOrderNo).text =
                nullStrToEmpty(it.orderNo)
            findViewById<TextView>(R.id.mTvDetailShouxufei).text =
                nullStrToEmpty(currencyFormat(it.sumTxnFee!!.toString()))
            // 手续费小于0时不显示手续费item view
            if (it.sumTxnFee < 0) {
                findViewById<LinearLayout>(R.id.mlin_fee).visibility = View.GONE
            } else {
               findViewById<LinearLayout>(R.id.mlin_fee).visibility = View.VISIBLE
            }
            // 到账时效
            it.settleType?.let { settleType ->
                findViewById<TextView>(R.id.mToAccountTime)?.let { timeView ->
                    timeView.text = settleType
                }
            }
            // SIM 卡
            findViewById<TextView>(R.id.tvSim)?.text = it.voucherFee
        }



    }

    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {
    }

    override fun onNetworkDisConnected() {
    }

    /**
     * Only an OrderInfoBean is handled here; results of any other type are ignored.
     */
    override fun setRequestReturn(any: Any) {
        if (any is OrderInfoBean) {
            val bean = any
            // A response without an item list gets the same toast as an empty order number, and no
            // screen is opened.
            if (bean.orderInfo == null) {
                ToastTool.showToast(resources.getString(R.string.orderno_is_wrong))
            } else {
                // The fixed label/value pair goes in at index 0, so it is the first row of the
                // list handed on.
                bean.orderInfo?.add(0, OrderItemBean("品牌", "示例付"))
                val intent = Intent()
                // OrderDetailActivity reads the list under the key "extra"; the two keys must stay
                // the same.
                intent.putExtra("extra", bean.orderInfo)
                intent.setClass(this, OrderDetailActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun onClick(v: View) {

    }
}
