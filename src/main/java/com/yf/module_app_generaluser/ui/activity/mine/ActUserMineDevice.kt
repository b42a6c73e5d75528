/*
 * Shows a short summary of the user's payment terminal: merchant number, merchant name, bound SN,
 * and an activation icon. onCreate sets the layout and registers this activity as the view of the
 * injected DeviceContract. It then builds the bar and calls initView, which asks for the terminal
 * data with fetchTerminals. The result comes back through setRequestReturn. Tapping the info row
 * opens ActUserMineDeviceMess, which fetches the same data again on its own.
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
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_basetool.utils.stringutil.StringUtils
import com.yf.module_bean.generaluser.mine.MyTerminalBean
import kotlinx.android.synthetic.main.act_user_mine_my_device.*

import javax.inject.Inject

/**
 * 我的设备界面
 */
class ActUserMineDevice : BaseActivity(), DeviceManagerView<MyTerminalBean> {


    override fun setRequestReturnTwo(bean: MyTerminalBean) {

    }

    /**
     * The contract must be injected before onCreate reaches takeView. Otherwise reading this
     * lateinit property throws UninitializedPropertyAccessException.
     */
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
        mMerchantNumber.text = StringUtils.nullStrToEmpty(bean.customerNo)
        mMerchantName.text = StringUtils.nullStrToEmpty(bean.customerName)
        mTUSNNumber.text = StringUtils.nullStrToEmpty(bean.bindSN)
        // Only an actnState of exactly 10 selects img_device_actnstate. Every other value, such as
        // 0 or 20, falls through to img_device_actnstate1.
        if (10 == bean.actnState) {
            mImage_device_actnState.setImageResource(
                R.drawable.img_device_actnstate
            )
        } else {
            mImage_device_actnState.setImageResource(
                R.drawable.img_device_actnstate1
            )
        }
    }


    override fun setPresenter(presenter: DevicePresenter) {
    }

    /**
     * The contract receives this activity as its Context through the view interface.
     */
    override fun getContext(): Activity {
        return this
    }

    override fun initView() {
        // This only starts the request, and the views are filled later in setRequestReturn. The
        // row listener below does not wait for that result.
        action.fetchTerminals()
        findViewById<View>(R.id.ll_user_mine_device_mess).setOnClickListener {
            startActivity(Intent(this, ActUserMineDeviceMess::class.java))
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun setErrorRequest(e: Throwable?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_user_mine_my_device)
        // takeView runs before initView, so the contract already holds this view when
        // fetchTerminals is called and can deliver the result to it.
        action.takeView(this)
        initBar()
        initView()
    }


}
