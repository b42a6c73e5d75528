/*
 * Shows a merchant payment-code screen whose two captions switch between Alipay and WeChat text,
 * based on the integer payType extra in the launching intent. onCreate inflates the layout,
 * attaches the injected presenter, and then builds the bar and fills the captions. The view
 * callbacks are empty, so no request result changes what the screen shows.
 */
package com.yf.module_app_generaluser.ui.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import app.contract.MerchantPresenter
import app.contract.MerchantView
import app.merchant.presenter.PayPresenter
import com.yf.module_app_generaluser.R
import com.yf.module_basetool.base.BaseActivity
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_bean.agent.home.MerchantCertificationSuccesBean
import javax.inject.Inject

/** 商户收款码页面，payType 为 1 时显示支付宝文案，否则显示微信文案
 */
class MerchantCodeActivity : BaseActivity(), MerchantView<Any> {

    /**
     * Overwritten in initView. 1 selects the Alipay strings and any other value selects the WeChat
     * strings.
     */
    private var payType = 1
    var data: MerchantCertificationSuccesBean? = null

    @Inject
    lateinit var action: MerchantPresenter
    override fun setRequestReturn(t: Any?) {

    }

    override fun setErrorRequest(e: Throwable?) {
    }

    override fun setPresenter(presenter: PayPresenter?) {

    }


    override fun initBar() {
        mBarBuilder
                .setTitle("")
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build()
    }

    override fun initView() {
        // A missing extra falls back to 1, so the screen shows Alipay text unless the caller
        // passes some other value.
        payType = intent.getIntExtra("payType",1)

        if (payType == 1) {
            findViewById<TextView>(R.id.mText_title)?.text = getString(R.string.merchant_code_al_title)
            findViewById<TextView>(R.id.mText_title2)?.text = getString(R.string.merchant_code_al)
        }else{
            findViewById<TextView>(R.id.mText_title)?.text = getString(R.string.merchant_code_wx_title)
            findViewById<TextView>(R.id.mText_title2)?.text = getString(R.string.merchant_code_wx)
        }
    }

    override fun onNetworkConnected(type: NetWorkTool.NetworkType?) {
    }

    override fun onNetworkDisConnected() {
    }

    override fun getContext(): Activity {
        return this
    }

    override fun onIntent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_customer_code)
        // The presenter is attached before the views are set up and stays attached until onDestroy
        // detaches it.
        action.takeView(this)
        initBar()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check avoids an UninitializedPropertyAccessException if action was
        // never assigned.
        if (::action.isInitialized) action.dropView()
    }
}
