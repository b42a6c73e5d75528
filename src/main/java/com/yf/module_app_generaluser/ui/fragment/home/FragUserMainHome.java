/*
 * Builds the user home screen: a rolling notice ticker plus shortcut tiles that open payment,
 * device, card, VIP and merchant screens. Each time the fragment resumes it asks the injected
 * DevicePresenter for notices, user info and device info. Replies come back through
 * setRequestReturn, which dispatches on the bean type, and through showDevice. A UserHomeBean
 * rebuilds the ticker, and a FragUserMineBean updates failMsg, the PayPal row and a daily credit
 * card prompt. Clicks are dispatched by view id in onClick, where most tiles first pass
 * CheckUserState gates, and initView must have run before onStart because both use rollingLayout.
 */
package com.yf.module_app_generaluser.ui.fragment.home;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.contract2.DevicePresenter;
import app.contract2.DeviceView;
import com.app.core.util.PromptUtil;
import util.log.Logger;

import com.jkb.rollinglayout.RollingLayout;
import com.jkb.rollinglayout.RollingLayoutAction;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.MerchantCertificationStateActivity;
import com.yf.module_app_generaluser.ui.activity.MerchantCertificationSuccesActivity;
import com.yf.module_app_generaluser.ui.activity.home.ActUserBindingDevice;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserDeviceManager;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainMyVip;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipUpdate;
import com.yf.module_app_generaluser.ui.activity.home.ActUserQuotaQuery;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecord;
import com.yf.module_app_generaluser.ui.activity.home.PayActUserTransactionRecord;
import com.yf.module_app_generaluser.ui.activity.home.PaypalActivity;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;
import com.yf.module_basetool.adapter.RollingAdapter;
import com.yf.module_basetool.base.BaseLazyLoadFragment;
import com.yf.module_basetool.base.IPresenter;
import com.yf.module_basetool.dialog.CommonSystemDialogFragment;
import com.yf.module_basetool.dialog.LoginDialogFragment;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.utils.CheckUserState;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.generaluser.home.UserHomeBean;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;
import com.yf.module_bean.generaluser.mine.UserDeviceActBean;
import com.yf.module_bean.publicbean.RlllingBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 用户首页
 */
public class FragUserMainHome extends BaseLazyLoadFragment implements DeviceView, View.OnClickListener {
    @Inject
    public HttpApiUrl apiUrl;

    /**
     * Receives this fragment through takeView in onFragmentFirstVisible; its load results return
     * to setRequestReturn and showDevice.
     */
    @Inject
    public DevicePresenter presenter;

    public ImageView topRightImage;
    /**
     * paypalLayout gets no click listener; setRequestReturn only shows or hides it according to
     * SP_PAYFUNC.
     */
    public LinearLayout bankCardLayout, creditCardLayout, bindDeviceLayout, tradRecordLayout, merchantLayout, deviceLayout, quotaQueryLayout, cashierLayout, qrCodeLayout, paypalLayout, payLayout;
    public RollingLayout rollingLayout;
    public RollingAdapter rollingAdapter;
    /**
     * Replaced with a fresh list on every UserHomeBean reply and null until the first one; the
     * ticker listener indexes into it by rolling position.
     */
    public List<RlllingBean> noticeList;

    /**
     * Kept so the dialog's own buttons and onDestroy can dismiss the most recent credit card
     * prompt.
     */
    public CommonSystemDialogFragment creditCardDialog;
    /**
     * Holds the current device alert so showLoginDialog can dismiss it before showing a new one,
     * leaving at most one alert from this field on screen.
     */
    public LoginDialogFragment loginDialog;

    /**
     * 审核未通过时的提示信息
     */
    public static String failMsg = "";

    @Override
    public BaseLazyLoadFragment getFragment() {
        return this;
    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_user_main_home_new;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopRolling in onFragmentPause; setupRolling also starts rolling when new
        // notices arrive.
        rollingLayout.startRolling();
    }

    @Override
    public void onFragmentPause() {
        rollingLayout.stopRolling();
    }

    @Override
    public void onFragmentResume(boolean isFirstVisible) {
        // All three loads run on every resume, so notices, user flags and the device alert are
        // refreshed whenever the page comes back into view.
        presenter.loadNoticeList();
        presenter.loadUserInfo();
        presenter.loadDeviceInfo();
    }

    @Override
    public void initBar() {

    }


    @Override
    public void initView(View view) {
        bankCardLayout = view.findViewById(R.id.ly_frag_user_home_bank_card);
        creditCardLayout = view.findViewById(R.id.user_home_credit_card_layout);
        topRightImage = view.findViewById(R.id.iv_frag_user_mian_home_top_right);
        rollingLayout = view.findViewById(R.id.rool_frag_user_main_home_gonggao);
        bindDeviceLayout = view.findViewById(R.id.ly_frag_user_home_binding_device);
        tradRecordLayout = view.findViewById(R.id.user_home_trad_recode_layout);
        // Kept local because only its click listener is needed; onClick recognises it by id.
        LinearLayout tradPayLayout = view.findViewById(R.id.user_home_trad_pay_layout);
        merchantLayout = view.findViewById(R.id.user_home_merchant_layout);
        deviceLayout = view.findViewById(R.id.user_home_device_layout);
        quotaQueryLayout = view.findViewById(R.id.user_home_quota_query_layout);
        cashierLayout = view.findViewById(R.id.ly_frag_user_home_shouyin);
        qrCodeLayout = view.findViewById(R.id.ly_frag_user_home_qr_code);
        paypalLayout = view.findViewById(R.id.mLine_paypal);
        payLayout = view.findViewById(R.id.user_home_pay_layout);
        // Every tile shares this fragment as its listener, and onClick tells them apart by view
        // id.
        payLayout.setOnClickListener(this);
        tradPayLayout.setOnClickListener(this);
        cashierLayout.setOnClickListener(this);
        bindDeviceLayout.setOnClickListener(this);
        tradRecordLayout.setOnClickListener(this);
        bankCardLayout.setOnClickListener(this);
        topRightImage.setOnClickListener(this);
        creditCardLayout.setOnClickListener(this);
        deviceLayout.setOnClickListener(this);
        quotaQueryLayout.setOnClickListener(this);
        merchantLayout.setOnClickListener(this);

        qrCodeLayout.setOnClickListener(this);
        // The discount and VIP tiles are not stored in fields because onClick needs nothing but
        // their ids.
        view.findViewById(R.id.ly_frag_user_main_home_discount).setOnClickListener(this);
        view.findViewById(R.id.ly_frag_user_main_home_vip).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.ly_frag_user_home_tutorial) {
            ToastTool.showToastShort(getContext().getResources().getString(R.string.common_features_not_open));
        } else if (view.getId() == R.id.ly_frag_user_home_qr_code) {
            // The QR code tile only shows the "feature not open" toast.
            ToastTool.showToastShort(getContext().getResources().getString(R.string.common_features_not_open));
        } else if (view.getId() == R.id.ly_frag_user_home_shouyin) {
            // The && chain stops at the first failing check: real name, then bank card, then
            // device, and only then the examine-state check.
            if (CheckUserState.getInstance(getActivity()).IsCashName() && CheckUserState.getInstance(getActivity()).isBindBankCard()
                    && CheckUserState.getInstance(getActivity()).IsBindDevice()) {
                if (CheckUserState.getInstance(getActivity()).checkUserExamineStateYx(0, failMsg)) {
                    // Rather than starting an activity, the cashier tile posts event code 205 on
                    // RxBus2 for a subscriber to act on.
                    RxBus2.getDefault().post(new RxResultBean(205));
                }
            }

        } else if (view.getId() == R.id.ly_frag_user_main_home_vip) {
            // The VIP purchase flag is checked before any user state, so with the flag off only
            // the toast appears.
            if (!SPTool.getBoolean(getContext(), "SP_IS_BY_VIP")) {//是否可以购买VIP

                ToastTool.showToastShort(R.string.str_no_vip_service);
                return;
            }

            if (CheckUserState.getInstance(getActivity()).IsCashName() && CheckUserState.getInstance(getActivity()).isBindBankCard()
                    && CheckUserState.getInstance(getActivity()).IsBindDevice()) {
                if (CheckUserState.getInstance(getActivity()).checkUserExamineStateYx(0, failMsg)) {
                    Intent intent = new Intent();
                    // The stored VIP flag picks the page: existing VIPs see their VIP page,
                    // everyone else sees the upgrade page.
                    if (SPTool.getBoolean(getActivity(), "SP_USER_ISVip")) {
                        intent.setClass(getActivity(), ActUserMainMyVip.class);
                    } else {
                        intent.setClass(getActivity(), ActUserMainVipUpdate.class);
                    }

                    startActivity(intent);
                }
            }
        } else if (view.getId() == R.id.ly_frag_user_home_binding_device) {
            // Only real name and bank card are needed here; device binding decides the target
            // instead of blocking the click.
            if (CheckUserState.getInstance(getActivity()).IsCashName() && CheckUserState.getInstance(getActivity()).isBindBankCard()) {
                boolean bindDevice = CheckUserState.getInstance(getActivity()).IsBindDevice(null, false);
                if (bindDevice) {//已绑定过设备
                    // The examine-state check guards only the bound-device path, while an unbound
                    // user goes straight to the binding page.
                    if (CheckUserState.getInstance(getActivity()).checkUserExamineStateYx(0, failMsg)) {
                        startActivity(new Intent(getActivity(), ActUserMineDevice.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), ActUserBindingDevice.class));
                }

            }


        } else if (view.getId() == R.id.ly_frag_user_main_home_discount) {
            // The order differs from the other tiles: the examine-state check runs right after
            // real name, before the device and bank card checks.
            if (CheckUserState.getInstance(getActivity()).IsCashName()
                    && CheckUserState.getInstance(getActivity()).checkUserExamineStateYx(0, failMsg)) {
                if (CheckUserState.getInstance(getActivity()).IsBindDevice(null, true)) {

                    if (CheckUserState.getInstance(getActivity()).isBindBankCard()) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ActUserMainDiscountCard.class);

                        startActivity(intent);
                    }
                }
            }
        } else if (view.getId() == R.id.ly_frag_user_home_bank_card) {
            if (CheckUserState.getInstance(getActivity()).IsCashName()) {
                // The bank card route needs only a verified real name and passes LOGON_TYPE 1 with
                // a slide transition.
                ARouter.getInstance().build("/common/ActCommonBankCard").withTransition(R.anim.slide_form_right, R.anim.slide_to_left).withInt("LOGON_TYPE", 1).navigation();
            }

        } else if (view.getId() == R.id.iv_frag_user_mian_home_top_right) {
            // The news route opens with no user-state checks.
            ARouter.getInstance().build("/common/ActCommonNews").withTransition(R.anim.slide_form_right, R.anim.slide_to_left).withInt("LOGON_TYPE", 1).navigation();
        } else if (view.getId() == R.id.user_home_pay_layout) {
            // SP_SPECIALMCHT_STATUS equal to 1 opens PayPal; any other value, including a missing
            // one, shows a fixed "feature unavailable" message through checkUserExamineState.
            if (SPTool.getInt(getActivity(), "SP_SPECIALMCHT_STATUS") == 1) {
                startActivity(new Intent(getActivity(), PaypalActivity.class));
            } else {
                CheckUserState.getInstance(getActivity()).checkUserExamineState(0, "功能暂不可用", "确定");
            }
        } else if (view.getId() == R.id.user_home_trad_pay_layout) {
            // The payment transaction record opens without any checks.
            startActivity(new Intent(getActivity(), PayActUserTransactionRecord.class));

        } else if (view.getId() == R.id.user_home_merchant_layout) {
            Logger.log(getActivity().getClass().getName());
            // An unset value defaults to 0. For example, a stored value of 2 opens the
            // certification state page, while 0 or any value other than 1 and 2 falls through to
            // checkUserExamineStateYx for its prompt.
            int examineState = SPTool.getInt(getActivity(), "SP_EXAMINE_STATE", 0);
            if (1 == examineState) {//审核成功
                startActivity(new Intent(getContext(), MerchantCertificationSuccesActivity.class));
            } else if (2 == examineState) {
                startActivity(new Intent(getContext(), MerchantCertificationStateActivity.class));
            } else {
                CheckUserState.getInstance(getActivity()).checkUserExamineStateYx(0, failMsg);
            }

        } else if (CheckUserState.getInstance(getActivity()).checkUserExamineStateYx(0, failMsg)) {

            if (view.getId() == R.id.user_home_device_layout) {
                // A bound device opens the manager, otherwise the binding page; unlike the branch
                // below, this one never blocks an unbound user.
                if (CheckUserState.getInstance(getActivity()).IsBindDevice(null, false)) {

                    startActivity(new Intent(getActivity(), ActUserDeviceManager.class));
                } else {
                    startActivity(new Intent(getActivity(), ActUserBindingDevice.class));
                }
            } else {
                // Uses IsBindDevice(null, true) where the device tile uses false; when it returns
                // true, the id picks one of three activities, and any other id does nothing.
                if (CheckUserState.getInstance(getActivity()).IsBindDevice(null, true)) {
                    if (view.getId() == R.id.user_home_credit_card_layout) {
                        startActivity(new Intent(getActivity(), ActUserCreditCard.class));
                    } else if (view.getId() == R.id.user_home_trad_recode_layout) {
                        startActivity(new Intent(getActivity(), ActUserTransactionRecord.class));
                    } else if (view.getId() == R.id.user_home_quota_query_layout) {
                        startActivity(new Intent(getActivity(), ActUserQuotaQuery.class));
                    }

                }
            }


        }
    }


    /**
     * 绑定信用卡提示
     */
    public void showCreditCardDialog() {
        // Title and button texts come from basetool resources, while the message is a fixed string
        // saying no credit card is bound yet.
        creditCardDialog = CommonSystemDialogFragment.newInstance(getActivity().getResources().getString(com.yf.module_basetool.R.string.common_bind_device_dialog_title),
                "您还未绑定信用卡，请前往绑定",
                getActivity().getResources().getString(com.yf.module_basetool.R.string.common_bind_device_dialog_no),
                getActivity().getResources().getString(com.yf.module_basetool.R.string.common_bind_device_dialog_ok));

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Both buttons dismiss through the field; OK then also opens ActUserCreditCard.
        creditCardDialog.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
            @Override
            public void cancelNo() {
                creditCardDialog.dismiss();
            }

            @Override
            public void cancelOk() {
                creditCardDialog.dismiss();
                startActivity(new Intent(getActivity(), ActUserCreditCard.class));
            }
        });//切换到信用卡绑定界面去
        creditCardDialog.show(transaction, "bindCreditCardDialog");
    }

    @Override
    public void onFragmentFirstVisible(boolean isFirstVisible) {
        // Registers this fragment as the presenter's view before any reply is delivered.
        presenter.takeView(this);

    }

    public final void setupRolling(final List<RlllingBean> items) {
        // A new adapter wraps the list passed in, so the ticker shows exactly the list built by
        // the latest setRequestReturn.
        rollingAdapter = new RollingAdapter(getActivity(), items);
        rollingLayout.setAdapter(rollingAdapter);
        rollingLayout.startRolling();
        rollingLayout.addOnRollingChangedListener(new RollingLayoutAction.OnRollingChangedListener() {
            @Override
            public void onRollingChanged(View rollingView, int rollingViewIndex, int rollingDirection) {
                // This guards against an empty notice list. Every reply adds a listener, so each
                // reads the latest list (noticeList), the one the rolling view now shows.
                if (noticeList.size() > 0) {
                    // The title is colored color_fa5551 and shows "title:content"; nullStrToEmpty
                    // covers only the title, so a null title with content "x" gives ":x".
                    TextView view = rollingView.findViewById(R.id.complex_view_title);
                    view.setTextColor(getResources().getColor(R.color.color_fa5551));
                    view.setText(StringUtils.nullStrToEmpty(noticeList.get(rollingViewIndex).getTitle()) + ":" + noticeList.get(rollingViewIndex).getContent());
                }
            }
        });

        // Unlike the changed listener, this setter replaces any earlier click listener, so
        // repeated setups keep only one.
        rollingLayout.setOnRollingItemClickListener(new RollingLayoutAction.OnRollingItemClickListener() {
            @Override
            public void onRollingItemClick(View clickView, ViewGroup parent, int rollingViewIndex) {
                // The item is read from the adapter, and its content, title, time, message id and
                // read state go to the detail route with type "1".
                RlllingBean item = (RlllingBean) rollingAdapter.getItem(rollingViewIndex);
                ARouter.getInstance().build("/common/ActCommonNewsDetail").withTransition(R.anim.slide_form_right, R.anim.slide_to_left).withInt("LOGON_TYPE", 1).withString("COMMON_NEWS_DETAIL", item.getContent())
                        .withString("COMMON_NEWS_DETAIL_TITLE", item.getTitle())
                        .withString("COMMON_NEWS_DETAIL_TIME", item.getCreateTime())
                        .withString("COMMON_NEWS_DETAIL_TYPE", "1")
                        .withString("COMMON_NEWS_DETAIL_MESSAGE_ID", item.getMessageId())
                        .withInt("COMMON_NEWS_READ_STATUS", item.getState())
                        .navigation();
            }
        });

    }


    @Override
    public void setRequestReturn(Object object) {
        // Replies of any other type are ignored.
        if (object instanceof UserHomeBean) {//首页通告消息列表
            UserHomeBean bean = (UserHomeBean) object;
            // Each notice is copied into a RlllingBean with message id, content, create time,
            // title and state, in list order.
            noticeList = new ArrayList<RlllingBean>();
            for (int i = 0; i < bean.getNoticeList().size(); i++) {
                noticeList.add(new RlllingBean(bean.getNoticeList().get(i).getMessageId(), bean.getNoticeList().get(i).getContent(), bean.getNoticeList().get(i).getCreateTime(), bean.getNoticeList().get(i).getTitle(), bean.getNoticeList().get(i).getState()));
            }
            // An empty notice list is still handed to the ticker.
            setupRolling(noticeList);
        } else if (object instanceof FragUserMineBean) {
            FragUserMineBean bean = (FragUserMineBean) object;
            // A null failMsg leaves the previous static value in place.
            if (bean.getFailMsg() != null) {
                failMsg = bean.getFailMsg();
            }
            // SP_PAYFUNC equal to 1 shows the PayPal row, and any other value hides it.
            if (SPTool.getInt(getActivity(), "SP_PAYFUNC") == 1) {
                paypalLayout.setVisibility(View.VISIBLE);
            } else {
                paypalLayout.setVisibility(View.GONE);
            }
            //已审核且已绑定设备时，在首页提示用户去绑定信用卡
            if (bean.getElasticFlag() == 0 && 1 == SPTool.getInt(getActivity(), "SP_EXAMINE_STATE", 0)
                    && 1 == SPTool.getInt(getActivity(), "SP_BIND_DEVICE_STATUS", 0)) {
                // With no stored date, this is the first prompt ever: the date and customer id are
                // saved and the dialog is shown.
                if (TextUtils.isEmpty(SPTool.getString(getActivity(), "CREDIT_CARD_PROMPT", ""))) {
                    //每天提示一次
                    SPTool.put(getActivity(), "CREDIT_CARD_PROMPT", PromptUtil.getCurrentDate());
                    SPTool.put(getActivity(), "CREDIT_CARD_PROMPT_CUSTOMER_ID", SPTool.getInt(getActivity(), "SP_CustomerId"));
                    showCreditCardDialog();
                } else {
                    // A stored date before today means a new day, so both values are refreshed and
                    // the dialog is shown again.
                    boolean newDay = PromptUtil.isBeforeDay(PromptUtil.parseDate(SPTool.getString(getActivity(), "CREDIT_CARD_PROMPT", "")),
                            PromptUtil.parseDate(PromptUtil.getCurrentDate()));
                    if (newDay) {
                        SPTool.put(getActivity(), "CREDIT_CARD_PROMPT", PromptUtil.getCurrentDate());
                        SPTool.put(getActivity(), "CREDIT_CARD_PROMPT_CUSTOMER_ID", SPTool.getInt(getActivity(), "SP_CustomerId"));
                        showCreditCardDialog();
                    } else {
                        // On the same day, a different logged-in customer still gets the prompt.
                        // For example, if customer 12 saw it today and customer 34 logs in, 34 is
                        // shown it and becomes the stored id.
                        if (SPTool.getInt(getActivity(), "SP_CustomerId") != SPTool.getInt(getActivity(), "CREDIT_CARD_PROMPT_CUSTOMER_ID")) {
                            SPTool.put(getActivity(), "CREDIT_CARD_PROMPT", PromptUtil.getCurrentDate());
                            SPTool.put(getActivity(), "CREDIT_CARD_PROMPT_CUSTOMER_ID", SPTool.getInt(getActivity(), "SP_CustomerId"));
                            showCreditCardDialog();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showDevice(UserDeviceActBean bean) {
        //是否显示弹框
        if (StringUtils.isNotEmpty(bean.getAlertMsg())) {
            showLoginDialog(bean.getAlertMsg());
        }

    }

    @Nullable
    @Override
    public FragmentActivity getContext() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a credit card prompt that is still attached when the fragment is destroyed.
        if (creditCardDialog != null) {
            creditCardDialog.dismiss();
        }
    }

    public final void showLoginDialog(String alertMsg) {

        // Any earlier alert is dismissed first, so a repeated device reply replaces the dialog
        // instead of stacking a second one.
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        // The arguments after the message are passed to LoginDialogFragment as they stand.
        loginDialog = LoginDialogFragment.newInstance(alertMsg, "", 4, false);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Both buttons only dismiss the dialog; neither one navigates anywhere.
        loginDialog.setOnNextClick(new LoginDialogFragment.OnNextClick() {

            @Override
            public void DialogNoNext() {
                if (loginDialog != null) {
                    loginDialog.dismiss();
                }

            }

            @Override
            public void DialogOKNext() {
                if (loginDialog != null) {
                    loginDialog.dismiss();
                }
            }
        });
        loginDialog.show(transaction, "binddialog");
    }


}
