/*
 * This fragment is the user's "mine" page. It shows the profile that minePresenter fetches, and it
 * turns taps into screen changes. initView binds the views and registers the fragment as the click
 * listener, so onClick receives every tap and branches on the view id. The profile request is sent
 * each time the fragment resumes. setRequestReturn caches a FragUserMineBean in userBean and fills
 * the views; the call-phone and work-order dialogs later read that cached bean. Any result that is
 * not a FragUserMineBean wipes the stored preferences, keeping a few keys, and goes back to the
 * login route.
 */
package com.yf.module_app_generaluser.ui.fragment.mine

import android.content.Intent
import android.net.Uri
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentTransaction
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.feature.user.contract.presenter.MineView
import app.feature.user.contract.presenter.MinePresenter
import app.presenter.ContractPresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.yf.module_app_generaluser.R
import com.yf.module_app_generaluser.ui.activity.home.ActUserBindingDevice
import com.yf.module_app_generaluser.ui.activity.home.MerchantAccountActivity
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice
import com.yf.module_app_generaluser.ui.fragment.home.FragUserMainHome
import com.yf.module_basetool.base.BaseLazyLoadFragment
import com.yf.module_basetool.base.IPresenter
import com.yf.module_basetool.dialog.CallPhoneDialogFragment
import com.yf.module_basetool.dialog.WorkOrderFragment
import com.yf.module_basetool.utils.AppActivityManager
import com.yf.module_basetool.utils.CheckUserState
import com.yf.module_basetool.utils.DataTool
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_basetool.utils.stringutil.StringUtils
import com.yf.module_bean.generaluser.mine.FragUserMineBean
import kotlinx.android.synthetic.main.frag_user_main_mine_new.*
import javax.inject.Inject

/**
 * 我的模块
 */
class FragUserMainMine : BaseLazyLoadFragment<IPresenter>(), MineView<Any>, View.OnClickListener {

    /**
     * Must be injected before onFragmentFirstVisible runs, because that method hands this fragment
     * to the presenter through takeView.
     */
    @Inject
    lateinit var minePresenter: MinePresenter

    /**
     * These lateinit views are assigned only in initView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callPhoneLayout: RelativeLayout
    lateinit var workOrderLayout: RelativeLayout
    lateinit var myDeviceLayout: RelativeLayout
    lateinit var settingLayout: RelativeLayout
    lateinit var accountLayout: RelativeLayout
    lateinit var attestLayout: RelativeLayout
    lateinit var newsLayout: RelativeLayout
    lateinit var passwordLayout: RelativeLayout

    lateinit var nameText: TextView
    lateinit var statusImage: ImageView
    lateinit var pendingIncomeText: TextView
    lateinit var phoneText: TextView
    lateinit var callPhoneText: TextView

    /**
     * Last profile passed to setRequestReturn. It stays null until the first FragUserMineBean
     * arrives, so until then the call-phone and work-order taps do nothing.
     */
    private var userBean: FragUserMineBean? = null

    /**
     * Holds the dialog currently shown, so that a repeated tap can dismiss it before a new one is
     * created; only this class can set it.
     */
    var callPhoneDialog: CallPhoneDialogFragment? = null
        private set
    /**
     * Same single-dialog rule as callPhoneDialog, applied to the work-order dialog.
     */
    private var workOrderDialog: WorkOrderFragment? = null

    override fun getLayoutRes(): Int {
        return R.layout.frag_user_main_mine_new
    }

    override fun initView(view: View) {
        //姓名
        nameText = view.findViewById(R.id.tv_user_home_main_mine_name)
        //实名状态
        statusImage = view.findViewById(R.id.iv_user_home_main_mine_status)
        //手机号码
        phoneText = view.findViewById(R.id.tv_user_home_main_mine_phone)
        //待收益
        pendingIncomeText = view.findViewById(R.id.tv_user_mian_mine_daishouying_money)
        //客服电话
        callPhoneText = view.findViewById(R.id.tv_user_mine_kefu_phone)
        //拨打电话
        callPhoneLayout = view.findViewById(R.id.rl_user_mine_call_phone)
        //工单
        workOrderLayout = view.findViewById(R.id.rl_user_mine_work_order)
        //我的设备
        myDeviceLayout = view.findViewById(R.id.rl_user_mine_my_device)
        //设置
        settingLayout = view.findViewById(R.id.rl_user_mine_setting)
        //我的账户
        accountLayout = view.findViewById(R.id.rl_user_mine_account_layout)
        //我的认证
        attestLayout = view.findViewById(R.id.rl_user_mine_attest)
        //消息公告
        newsLayout = view.findViewById(R.id.rl_user_mine_news)
        //修改密码
        passwordLayout = view.findViewById(R.id.rl_user_mine_my_password)

        // Every view registered here has a branch in onClick. The name text, status image and
        // phone text share the settings branch with settingLayout.
        newsLayout.setOnClickListener(this)
        passwordLayout.setOnClickListener(this)
        callPhoneLayout.setOnClickListener(this)
        workOrderLayout.setOnClickListener(this)
        myDeviceLayout.setOnClickListener(this)
        settingLayout.setOnClickListener(this)
        accountLayout.setOnClickListener(this)
        attestLayout.setOnClickListener(this)
        nameText.setOnClickListener(this)
        statusImage.setOnClickListener(this)
        phoneText.setOnClickListener(this)
    }

    override fun initBar() {

    }

    /**
     * 关闭所有页面并跳转登录
     */
    fun navigateToLogon() {
        // Finishes the activities tracked by AppActivityManager, then opens the login route with
        // LOGON_TYPE 1.
        AppActivityManager.getInstance().finishAllActivity()
        ARouter.getInstance().build("/common/ActCommonLogon")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", 1)
                .navigation()
    }

    /**
     * 设置
     */
    fun navigateToSetting() {
        // Every ARouter call in this fragment uses the same slide-in and slide-out animation pair.
        ARouter.getInstance().build("/common/ActCommonSetting")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", 1)
                .navigation()
    }


    /**
     * 修改密码
     */
    fun navigateToUpdatePassword() {
        ARouter.getInstance().build("/common/ActCommonUpdatePassword")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", 1)
                .navigation()
    }

    /**
     * Routes taps by view id; ids without a branch are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_user_mine_call_phone ->
                //拨打电话
                if (null != userBean) {
                    // Dismisses any dialog left from an earlier tap, so two copies are never
                    // stacked.
                    callPhoneDialog?.dismiss()
                    // telePhone400 goes through StringUtils.nullStrToEmpty both here and in the
                    // label set by setRequestReturn.
                    callPhoneDialog = CallPhoneDialogFragment.newInstance(StringUtils.nullStrToEmpty(userBean!!.telePhone400))
                    val transaction = activity!!.supportFragmentManager.beginTransaction()
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    // The callbacks read callPhoneDialog when they fire, so they act on whichever
                    // dialog is current at that moment.
                    callPhoneDialog!!.setOnCancelClick(object : CallPhoneDialogFragment.OnCancelClick {
                        override fun cancelPhone() {
                            if (callPhoneDialog != null) {
                                callPhoneDialog!!.dismiss()
                            }
                        }

                        override fun dialogPhone(phone: String) {
                            if (callPhoneDialog != null) {
                                callPhoneDialog!!.dismiss()
                            }
                            // ACTION_DIAL opens the dialer with the number filled in and places no
                            // call itself, so no call permission is needed.
                            val intent = Intent()
                            intent.action = Intent.ACTION_DIAL
                            intent.data = Uri.parse("tel:$phone")
                            startActivity(intent)
                        }
                    })
                    // The work-order dialog is shown under the same "callphone" tag.
                    callPhoneDialog!!.show(transaction, "callphone")
                }
            // Three gates apply in order. First, checkUserExamineStateYx and isBindBankCard must
            // both be true; if not, nothing happens. Next, if IsBindDevice is false, the
            // device-binding screen opens. Last, checkUserExamineState(0) must be true and
            // userBean must be loaded before the dialog is shown.
            R.id.rl_user_mine_work_order -> {
                //工单
                if (CheckUserState.getInstance(activity).checkUserExamineStateYx(0, FragUserMainHome.failMsg)
                        && CheckUserState.getInstance(activity).isBindBankCard) {
                    if (CheckUserState.getInstance(activity).IsBindDevice(null, false)) {
                        if (CheckUserState.getInstance(activity).checkUserExamineState(0)) {
                            if (null != userBean) {
                                val userMineBean = userBean
                                // agentMobile is captured once. The dialog shows it masked by
                                // hideMobilePhone4, while the dialer receives the unmasked number.
                                val telephone = userMineBean!!.agentMobile
                                workOrderDialog?.dismiss()
                                workOrderDialog = WorkOrderFragment.newInstance(userMineBean.agentName,
                                        DataTool.hideMobilePhone4(telephone))

                                val transaction = activity!!.supportFragmentManager.beginTransaction()
                                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                workOrderDialog!!.setOnNextClick(object : WorkOrderFragment.OnNextClick {
                                    override fun DialogOKNext() {
                                        val intent = Intent()
                                        intent.action = Intent.ACTION_DIAL
                                        intent.data = Uri.parse("tel:$telephone")
                                        startActivity(intent)
                                    }
                                })
                                workOrderDialog!!.show(transaction, "callphone")
                            }
                        }
                    } else {
                        startActivity(Intent(activity, ActUserBindingDevice::class.java))
                    }
                }
            }
            // Uses the same gate sequence as the work-order branch, but ends by opening
            // ActUserMineDevice.
            R.id.rl_user_mine_my_device -> //我的设备
                if (CheckUserState.getInstance(activity).checkUserExamineStateYx(0, FragUserMainHome.failMsg)
                        && CheckUserState.getInstance(activity).isBindBankCard) {
                    if (CheckUserState.getInstance(activity).IsBindDevice(null, false)) {
                        if (CheckUserState.getInstance(activity).checkUserExamineState(0)) {
                            startActivity(Intent(activity, ActUserMineDevice::class.java))
                        }
                    } else {
                        startActivity(Intent(activity, ActUserBindingDevice::class.java))
                    }
                }
            //设置
            R.id.tv_user_home_main_mine_name, R.id.iv_user_home_main_mine_status,
            R.id.tv_user_home_main_mine_phone, R.id.rl_user_mine_setting -> navigateToSetting()
            //我的账户
            R.id.rl_user_mine_account_layout -> if (CheckUserState.getInstance(activity).checkUserExamineStateYx(0, FragUserMainHome.failMsg)) {
                // The account screen needs only the first examine check; the bank-card and device
                // checks are not applied here.
                val intent = Intent()
                intent.setClass(activity!!, MerchantAccountActivity::class.java)
                startActivity(intent)
            }
            R.id.rl_user_mine_my_password -> //修改密码
                navigateToUpdatePassword()
            //我的认证
            R.id.rl_user_mine_attest -> if (1 == SPTool.getInt(activity, "SP_authState")) {
                ARouter.getInstance().build("/common/ActCommonAuth")
                        .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                        .withInt("LOGON_TYPE", SPTool.getInt(activity, "LOGON_TYPE", 1))
                        .navigation()
            } else {
                ARouter.getInstance().build("/common/ActCommonAuthProgress")
                        .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                        .withInt("SP_authState", SPTool.getInt(activity, "SP_authState"))
                        .navigation()
            }
            //消息公告
            R.id.rl_user_mine_news -> ARouter.getInstance().build("/common/ActCommonNews")
                    .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                    .withInt("LOGON_TYPE", 1)
                    .navigation()
        }
    }

    /**
     * Attaches the view only on first visibility, so takeView runs once per fragment instance.
     */
    override fun onFragmentFirstVisible(isFirstVisible: Boolean) {
        minePresenter.takeView(this)
    }

    override fun onFragmentResume(isFirstVisible: Boolean) {
        // Runs on every resume, so the profile refreshes each time the page returns. The stored
        // int id is sent as text; for example, 1024 becomes "1024".
        minePresenter.fetchUserInfo(SPTool.getInt(activity, "SP_CustomerId").toString())
    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * The type of bean chooses the path: a FragUserMineBean refreshes the page, and anything else
     * is treated as a session end.
     */
    override fun setRequestReturn(bean: Any) {
        if (bean is FragUserMineBean) {
            userBean = bean
            nameText.text = DataTool.formatName(userBean!!.realName)
            // Prepending "" turns pendIncome into a String before it is passed to currencyFormat.
            pendingIncomeText.text = DataTool.currencyFormat("" + userBean!!.pendIncome)
            phoneText.text = DataTool.hideMobilePhone4(userBean!!.mobile)
            callPhoneText.text = StringUtils.nullStrToEmpty(userBean!!.telePhone400)
            // tvMerchantId is the synthetic view from the kotlinx import. When customerNo is null,
            // its visibility is left as it was.
            if (userBean!!.customerNo != null) {
                if (userBean!!.customerNo.isNotEmpty()) {
                    tvMerchantId.text = userBean!!.customerNo
                    tvMerchantId.visibility = View.VISIBLE
                } else {
                    tvMerchantId.visibility = View.GONE
                }
            }
            // The work-order entry is visible only when agentFlag is exactly 1.
            if (userBean!!.agentFlag == 1) {
                workOrderLayout.visibility = View.VISIBLE
            } else {
                workOrderLayout.visibility = View.GONE
            }
            //实名状态 3：已实名
            if (userBean!!.authState == 3) {
                statusImage.setImageDrawable(ContextCompat.getDrawable(activity!!, R.mipmap.user_img_home_main_mine_yishiming_new))
            } else {
                nameText.text = "未实名"
                statusImage.setImageDrawable(ContextCompat.getDrawable(activity!!, R.mipmap.comom_status_not_authed_icon_new))
            }
        } else {
            // The login mobile and the policy flag are read before clear(), so they can be written
            // back afterwards. The key "1", LOGON_TYPE and COMMON_IS_FIRST_START_APP are then set
            // to fixed values.
            val logonMobile: String = SPTool.getString(context, "SP_LogonMobile", "")
            val policyRead: Boolean = SPTool.getBoolean(context, "SP_POLICY_READ", false)
            SPTool.clear(context)
            SPTool.put(context, "1", 1)
            SPTool.put(context, "SP_LogonMobile", logonMobile)
            SPTool.put(context, "LOGON_TYPE", 1)
            SPTool.put(context, "COMMON_IS_FIRST_START_APP", false)
            SPTool.put(context, "SP_POLICY_READ", policyRead)
            navigateToLogon()
        }
    }

    /**
     * Narrows the return type to FragmentActivity; the result is null when the fragment is not
     * attached.
     */
    override fun getContext(): FragmentActivity? {
        return activity
    }

    /**
     * Left empty: the presenter this page uses is the injected minePresenter.
     */
    override fun setPresenter(presenter: ContractPresenter) {

    }

    override fun getFragment(): BaseLazyLoadFragment<*> {
        return this
    }

    /**
     * Changes in network state are ignored by this page.
     */
    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {
    }

    override fun onNetworkDisConnected() {
    }

    /**
     * The base class gets no presenter from here; every request goes through minePresenter.
     */
    override fun getPresenter(): IPresenter? {
        return null
    }

    override fun onFragmentPause() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
