/*
 * Shows the details of one payment order that arrives as a parcelable OrderInfo under the intent
 * extra "PayOrderRecord". onIntent reads that extra into orderInfo, and initView passes straight
 * to initData, which copies the amount, status, pay type, time and order number into the views.
 * initData depends on orderInfo having been filled first. If it is still null, every view keeps
 * its layout default.
 */
package com.yf.module_app_generaluser.ui.activity.home

import android.support.v4.content.ContextCompat
import android.util.Log

import app.contract.ActivityPermissionView
import app.feature.user.mine.GeneralUserPresenter

import com.gyf.immersionbar.ImmersionBar
import com.yf.module_app_generaluser.R
import com.yf.module_basetool.base.AbstractActivity
import com.yf.module_basetool.utils.DataTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_basetool.utils.stringutil.StringUtils
import com.yf.module_bean.agent.home.TransactionRecordNewBean
import kotlinx.android.synthetic.main.pay_user_transaction_record_detail.*

class PayActUserTransactionRecordDetail : AbstractActivity<GeneralUserPresenter>(), ActivityPermissionView {
    // 交易相关信息
    var orderInfo: TransactionRecordNewBean.OrderInfo? = null
    override fun getLayoutId(): Int {
        return R.layout.pay_user_transaction_record_detail
    }

    override fun initBar() {
        ImmersionBar.with(this)
                .reset()  //重置
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init()

        mBarBuilder.setTitle(getString(R.string.act_user_transaction_record_detail_title))
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build()
    }

    override fun initData() {
        // The null check covers only the object itself. Its fields orderAmount and payType are
        // force-unwrapped below, so an order missing either one throws rather than showing blanks.
        if (orderInfo != null) {
            // The `!!` on orderAmount means the order must carry an amount; a null amount throws
            // here.
            mTvTotalMoney.text = "￥" + StringUtils.nullStrToEmpty(DataTool.currencyFormat(orderInfo?.orderAmount!!.toString()))
            //(0 交易处理中  1 交易成功 2交易失败)),
            var paystatus: String = ""
            // Each known payResult code sets both a colour and a label. Codes "0" and "1" share
            // the dark colour, and only "2" uses the orange one.
            if ("0" == orderInfo?.payResult) {
                mTvEndStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1F2329))
                paystatus = "交易处理中"
            } else if ("1" == orderInfo?.payResult) {
                mTvEndStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1F2329))
                paystatus = "交易成功"
            } else if ("2" == orderInfo?.payResult) {
                mTvEndStatus.setTextColor(ContextCompat.getColor(this, R.color.public_color_orange3))
                paystatus = "交易失败"
            }

            // A payResult outside "0", "1" and "2", or a null one, leaves paystatus empty and the
            // colour unchanged, so the status view ends up blank.
            mTvEndStatus.text = paystatus

            // DataTool.getTransactionPayType turns the raw pay type into display text. The `!!`
            // makes a null payType throw here.
            mTvDetailPaytype.text = StringUtils.nullStrToEmpty(DataTool.getTransactionPayType(orderInfo?.payType!!))
            // This is the same amount as the header total, formatted the same way but without the
            // "￥" prefix.
            mTvDetailTransactionMoney.text = StringUtils.nullStrToEmpty(DataTool.currencyFormat(orderInfo?.orderAmount!!.toString()))
            // Only minutes are kept, in the form "yyyy-MM-dd HH:mm", so two orders within the same
            // minute show the same time.
            mTvDetailTransactionTime.text = StringUtils.nullStrToEmpty(DataTool.dateFormat(orderInfo?.orderDateTime, "yyyy-MM-dd HH:mm"))
            mTvDetailTransactionOrderNo.text = StringUtils.nullStrToEmpty(orderInfo?.orderNo)
        }

    }


    override fun initView() {
        initData()
    }

    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {
    }

    override fun onNetworkDisConnected() {
    }

    override fun setRequestReturn(any: Any) {

    }

    override fun onIntent() {
        // The key must match the one the opening screen uses. If the extra is absent, orderInfo
        // stays null and initData shows nothing.
        orderInfo = intent.getParcelableExtra("PayOrderRecord")
        Log.i("--------------orderinfo", orderInfo.toString())

    }


}
