/*
 * Shows a merchant's certification result and the state of its two payment channels, wx and al.
 * onCreate attaches the activity to the injected MerchantPresenter. initView then finds the views,
 * shows a loading dialog and requests the pay channels, and onResume requests the certification
 * result. Both replies come back through setRequestReturn, which tells them apart by type. One
 * fills in the customer name, short name, id and al text; the other maps each channel's side
 * status to a state from 1 to 4 that picks its icon, its text and which action icon is shown.
 * Clicks open other screens or a notice dialog.
 */
package com.yf.module_app_generaluser.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.contract.MerchantPresenter
import app.contract.MerchantView
import app.merchant.presenter.PayPresenter
import com.yf.module_app_generaluser.R
import com.yf.module_basetool.base.BaseActivity
import com.yf.module_basetool.http.progress.DialogLoading
import com.yf.module_basetool.utils.CheckUserState
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_basetool.widget.TitleBarHelper
import com.yf.module_bean.agent.home.MerchantCertificationSuccesBean
import com.yf.module_bean.agent.home.PayTrademarkDataBean
import util.log.Logger
import javax.inject.Inject

/**
 * Description ：
 * 认证成功
 */
class MerchantCertificationSuccesActivity : BaseActivity(), MerchantView<Any?>, View.OnClickListener {
    /**
     * Network changes are ignored; data is only loaded from initView and onResume.
     */
    override fun onNetworkConnected(type: NetWorkTool.NetworkType?) {
    }

    override fun onNetworkDisConnected() {
    }

    override fun initBar() {
        // The right-hand title text opens MerchantNameUpList; the other calls only set colours and
        // the back button.
        mBarBuilder.setTitle(getString(R.string.customer_cf_state)).setBack(true).setIsRightText("审核记录")
                .setIsRightTextColor(R.color.white).setOnNextListener(object : TitleBarHelper.OnNextListener {
                    override fun onNextClick() {
                        startActivity(Intent(activity, MerchantNameUpList::class.java))
                    }
                }).setTitleColor(R.color.white).setBackgroundColor(R.color.color_007568).build()
    }

    /**
     * The presenter passed here is ignored; requests go through the injected action field instead.
     */
    override fun setPresenter(presenter: PayPresenter?) {
    }

    override fun getContext(): Activity {
        return this
    }

    /**
     * data and mBean keep the last response of each type, so later code in setRequestReturn reads
     * them with !! only after assigning them.
     */
    var data: MerchantCertificationSuccesBean? = null
    var mBean: PayTrademarkDataBean? = null


    var mText_wx_type: TextView? = null
    var mLine_paypal: LinearLayout? = null
    var mClPayStatus: LinearLayout? = null
    var mLiner_up: LinearLayout? = null
    var mText_al2_type: TextView? = null

    var mImage_wx_wen: ImageView? = null
    var mImage_wx_queren: ImageView? = null
    var mImage_wx_type: ImageView? = null
    var mImage_al_type: ImageView? = null
    var mText_al_type: TextView? = null

    var mImage_al_wen: ImageView? = null
    var mImage_al_queren: ImageView? = null
    var btn_user_buchong: Button? = null
    var dialogLoading: DialogLoading? = null

    /**
     * Channel display states: 1 is the default and the value forced when the response status is
     * "-1", 2 is PROCESSING, 3 is FAIL and 4 is SUCCESS. They are not reset between responses, so
     * a side status outside those three strings leaves the previous state showing.
     */
    private var wxStatus: Int = 1
    private var alipayStatus: Int = 1

    /**
     * Stays at its initial value until a MerchantCertificationSuccesBean arrives, and is passed
     * unchanged to MerchantNameUp.
     */
    private var defShortName: String? = ""

    override fun onIntent() {
    }

    @Inject
    @JvmField
    var action: MerchantPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_customer_cf_success_new)
        // The view is attached before initView sends loadPayChannels, because that response
        // arrives through setRequestReturn. action must already be injected here; otherwise the !!
        // throws.
        action!!.takeView(this)
        initBar()
        initView()
    }

    override fun initView() {
        mText_al2_type = findViewById(R.id.mText_al2_type)
        mClPayStatus = findViewById(R.id.mClPayStatus)
        mLiner_up = findViewById(R.id.mLiner_up)
        mLine_paypal = findViewById(R.id.mLine_paypal)

        mText_wx_type = findViewById(R.id.mText_wx_type)
        mImage_wx_type = findViewById(R.id.mImage_wx_type)
        mImage_wx_wen = findViewById(R.id.mImage_wx_wen)
        mImage_wx_queren = findViewById(R.id.mImage_wx_queren)

        mText_al_type = findViewById(R.id.mText_al_type)
        mImage_al_type = findViewById(R.id.mImage_al_type)

        mImage_al_wen = findViewById(R.id.mImage_al_wen)
        mImage_al_queren = findViewById(R.id.mImage_al_queren)
        btn_user_buchong = findViewById(R.id.btn_user_buchong)

        // The dialog is closed by whichever response or error comes first, or by back or destroy.
        dialogLoading = DialogLoading(this, 0)
        dialogLoading?.show(this, "正在请求,请稍等...")
        // The customer id is stored as an Int in preferences but sent as a string; onResume reads
        // the same key.
        action!!.loadPayChannels(SPTool.getInt(this, "SP_CustomerId").toString())

        mImage_wx_queren?.setOnClickListener(this)
        mImage_al_queren?.setOnClickListener(this)
        btn_user_buchong?.setOnClickListener(this)
        mImage_al_wen?.setOnClickListener(this)
        mImage_wx_wen?.setOnClickListener(this)
        mLiner_up?.setOnClickListener(this)

        // Only a stored value of exactly 1 shows the mLine_paypal row; any other value hides it.
        if (SPTool.getInt(getActivity(), "SP_PAYFUNC") == 1) mLine_paypal?.visibility = View.VISIBLE
        else mLine_paypal?.visibility = View.GONE
    }

    /**
     * Dispatches on view id. The two queren icons open MerchantCodeActivity with payType 0 for wx
     * and 1 for al, and both wen icons show the same notice dialog.
     */
    override fun onClick(v: View) {
        when {
            v.id == R.id.mImage_wx_queren -> {
                startActivity(Intent(getActivity(), MerchantCodeActivity::class.java).putExtra("payType", 0))
            }
            v.id == R.id.mImage_al_queren -> {
                startActivity(Intent(getActivity(), MerchantCodeActivity::class.java).putExtra("payType", 1))
            }
            v.id == R.id.btn_user_buchong -> {
                startActivity(Intent(getActivity(), PayUserMerchant::class.java))
            }
            v.id == R.id.mImage_al_wen || v.id == R.id.mImage_wx_wen -> {
                CheckUserState.getInstance(getActivity()).checkUserExamineState(0,"商户认证失败，请补充材料","确定")
            }
            v.id == R.id.mLiner_up -> {
                // Sends the short name as currently displayed, which is the layout text until a
                // certification result has been shown, together with defShortName.
                startActivity(Intent(getActivity(), MerchantNameUp::class.java)
                        .putExtra("merShortName", findViewById<TextView>(R.id.mText_realAbbreviation).text)
                        .putExtra("defShortName", defShortName))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view so a late response is not delivered to this activity. The dialog is
        // closed here in case no response arrived.
        action?.dropView()
        if (dialogLoading != null)
            dialogLoading!!.close()
    }

    override fun setErrorRequest(e: Throwable?) {
        // Only the dialog is closed on failure; every view keeps its layout state and nothing is
        // retried.
        if (dialogLoading != null) dialogLoading!!.close()
    }

    /**
     * Both requests report here, so the first reply closes the dialog while the other may still be
     * pending. mImage_device_actnState becomes visible for any reply type.
     */
    override fun setRequestReturn(rspData: Any?) {
        if (dialogLoading != null) dialogLoading!!.close()
        findViewById<ImageView>(R.id.mImage_device_actnState).visibility = View.VISIBLE
        if (rspData is MerchantCertificationSuccesBean) {
            data = rspData

            findViewById<TextView>(R.id.mTvCustomerName).text = data!!.customerName.toString()
            // An isModified of 0 shows the row for changing the short name; any other value hides
            // it.
            if (data!!.isModified == 0) {
                mLiner_up!!.visibility = View.VISIBLE
            } else {
                mLiner_up!!.visibility = View.GONE
            }
            findViewById<TextView>(R.id.mText_realAbbreviation).text = data!!.merShortName.toString()
            defShortName = data!!.defShortName.toString()
            findViewById<TextView>(R.id.mTvCustomerId).text = String.format(getString(R.string.merchant_id), data!!.customerNo.toString())
            // The state codes map to texts out of order: "0" shows merchant_pay_type4, the same
            // text as channel state 4, while "5" shows merchant_pay_type1. Any other code leaves
            // the text unchanged.
            when (data!!.alipayState) {
                "0" -> mText_al2_type?.text = getString(R.string.merchant_pay_type4)
                "5" -> mText_al2_type?.text = getString(R.string.merchant_pay_type1)
                "2" -> mText_al2_type?.text = getString(R.string.merchant_pay_type2)
                "4" -> mText_al2_type?.text = getString(R.string.merchant_pay_type3)
            }
        }
        if (rspData is PayTrademarkDataBean) {
            mBean = rspData
            Logger.print(mBean!!.customerInfo?.wechatSideStatus)

            // Status "-1" forces both channels to state 1 whatever their side statuses say.
            if ("-1" == mBean!!.status) {
                wxStatus = 1
                alipayStatus = 1
            } else {
                // Map the side status of each channel to a display state (2..4)
                when (mBean!!.customerInfo?.wechatSideStatus) {
                    "PROCESSING" -> wxStatus = 2
                    "FAIL" -> wxStatus = 3
                    "SUCCESS" -> wxStatus = 4
                }
                // A null customerInfo matches no branch, so both states keep their earlier values.
                when (mBean!!.customerInfo?.alipaySideStatus) {
                    "PROCESSING" -> alipayStatus = 2
                    "FAIL" -> alipayStatus = 3
                    "SUCCESS" -> alipayStatus = 4
                }
            }
            // Each state sets the icon and text with the same number. Only state 3 shows the wen
            // icon, which opens the notice dialog, and only state 4 shows the queren icon. For
            // example, an al side status of FAIL gives 3, so the type3 icon and text appear with
            // wen visible and queren hidden.
            when (alipayStatus) {
                1-> {
                    mImage_al_type!!.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.img_mer_type1))
                    mText_al_type?.text = getString(R.string.merchant_pay_type1)
                    mImage_al_wen?.visibility = View.GONE
                    mImage_al_queren?.visibility = View.GONE
                }
                2->{
                    mImage_al_type!!.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.img_mer_type2))
                    mText_al_type?.text = getString(R.string.merchant_pay_type2)
                    mImage_al_wen?.visibility = View.GONE
                    mImage_al_queren?.visibility = View.GONE
                }
                3->{
                    mImage_al_type!!.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.img_mer_type3))
                    mText_al_type?.text = getString(R.string.merchant_pay_type3)
                    mImage_al_wen?.visibility = View.VISIBLE
                    mImage_al_queren?.visibility = View.GONE
                }
                4->{
                    mImage_al_type!!.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.img_mer_type4))
                    mText_al_type?.text = getString(R.string.merchant_pay_type4)
                    mImage_al_wen?.visibility = View.GONE
                    mImage_al_queren?.visibility = View.VISIBLE
                }
            }
            // Same mapping as the al channel. Here a SUCCESS side status gives 4, which shows
            // queren, and tapping it opens MerchantCodeActivity with payType 0.
            when (wxStatus) {
                1-> {
                    mImage_wx_type!!.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.img_mer_type1))
                    mText_wx_type?.text = getString(R.string.merchant_pay_type1)
                    mImage_wx_wen?.visibility = View.GONE
                    mImage_wx_queren?.visibility = View.GONE
                }
                2->{
                    mImage_wx_type!!.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.img_mer_type2))
                    mText_wx_type?.text = getString(R.string.merchant_pay_type2)
                    mImage_wx_wen?.visibility = View.GONE
                    mImage_wx_queren?.visibility = View.GONE
                }
                3->{
                    mImage_wx_type!!.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.img_mer_type3))
                    mText_wx_type?.text = getString(R.string.merchant_pay_type3)
                    mImage_wx_wen?.visibility = View.VISIBLE
                    mImage_wx_queren?.visibility = View.GONE
                }
                4->{
                    mImage_wx_type!!.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.img_mer_type4))
                    mText_wx_type?.text = getString(R.string.merchant_pay_type4)
                    mImage_wx_wen?.visibility = View.GONE
                    mImage_wx_queren?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including right after onCreate, so the first open sends both
        // loadPayChannels and queryCertificationResult. Returning from a child screen refreshes the
        // channel states.
        action!!.queryCertificationResult(SPTool.getInt(this, "SP_CustomerId").toString())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Closes the dialog on back before the default handling runs, so it does not stay open
        // while the screen goes away.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialogLoading != null) dialogLoading?.close()
        }
        return super.onKeyDown(keyCode, event)
    }
}
