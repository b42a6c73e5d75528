/*
 * Shows the full details of the user's terminal, loading it the same way as ActUserMineDevice:
 * onCreate registers with the injected DeviceContract, then initView calls fetchTerminals. Besides
 * the merchant and SN fields, setRequestReturn also fills the terminal number, deposit,
 * transaction count and total transaction amount. The rate section appears only when the result
 * carries a debit cap.
 */
package com.yf.module_app_generaluser.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import app.contract.device.DeviceContract
import app.contract.device.DeviceManagerView

import app.feature.user.mine.DevicePresenter

import com.gyf.immersionbar.ImmersionBar
import com.yf.module_app_generaluser.R
import com.yf.module_basetool.base.BaseActivity
import com.yf.module_basetool.utils.DataTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_basetool.utils.stringutil.StringUtils
import com.yf.module_bean.generaluser.mine.MyTerminalBean
import kotlinx.android.synthetic.main.act_user_mine_my_device_mess.*

import javax.inject.Inject

/**
 * 我的设备信息界面
 */
class ActUserMineDeviceMess : BaseActivity(), DeviceManagerView<MyTerminalBean> {
    @Inject
    lateinit var action: DeviceContract


    override fun onIntent() {

    }

    override fun initBar() {
        ImmersionBar.with(this)
                .reset()  //重置
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init()

        mBarBuilder.setTitle(getString(R.string.act_user_mine_device_title))
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build()

    }

    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {
    }

    override fun onNetworkDisConnected() {

    }

    override fun setRequestReturn(bean: MyTerminalBean) {

        // nullStrToEmpty shows null identifiers as empty text. The numeric fields below are not
        // passed through it.
        mMerchantNumber.text = StringUtils.nullStrToEmpty(bean.customerNo)
        mMerchantName.text = StringUtils.nullStrToEmpty(bean.customerName)
        mDeviceNumber.text = StringUtils.nullStrToEmpty(bean.terminalNo)
        mTUSNNumber.text = StringUtils.nullStrToEmpty(bean.bindSN)
        // The string template turns a null depositAmt into the text "null" before it reaches
        // currencyFormat.
        mPayDeposit.text = DataTool.currencyFormat("${bean.depositAmt}")
        // The count is shown raw, with no currency formatting.
        mSumTransactions.text = "${bean.totalTxnCount}"
        mTotalTransactions.text = DataTool.currencyFormat("${bean.totalTxnAmt}")
        // The whole rate block depends on debitHighestAmount alone. When it is null, llDaijiJieji
        // keeps its layout visibility and the rate views are not set.
        if (bean.debitHighestAmount != null) {

            llDaijiJieji.visibility = View.VISIBLE
            // Rate and fee are joined as text, so rate 0.6 with fee 3 shows "0.6%+3".
            tvRateDaiji.text = "${bean.rate}%+${bean.fee}"
            tvRateJieJi.text = "${bean.debitFeeRate}%"
            // The cap is assigned as-is, unlike the deposit and totals, which go through
            // currencyFormat.
            tvValJieJi.text = bean.debitHighestAmount
            tvSmallRate.text = "${bean.unionPayRate}%"
        }
    }


    override fun setPresenter(presenter: DevicePresenter) {
    }

    override fun getContext(): Activity {
        return this
    }

    override fun initView() {
        action.fetchTerminals()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun setErrorRequest(e: Throwable?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_user_mine_my_device_mess)
        // takeView must run before initView's fetchTerminals, so the contract has a view to
        // deliver the result to.
        action.takeView(this)
        initBar()
        initView()
    }


    override fun setRequestReturnTwo(bean: MyTerminalBean) {

    }
}
