package com.yf.module_app_generaluser.ui.fragment.cash;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.config.MapSetting;
import app.contract.pay.PayContract;
import app.contract.pay.PayView;

import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.fragment.home.FragUserMainHome;
import com.yf.module_basetool.base.BaseLazyLoadFragment;
import com.yf.module_basetool.base.IPresenter;
import com.yf.module_basetool.utils.CheckUserState;
import com.yf.module_basetool.utils.MoneyTextWatcher;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.publicbean.JiFuPayOrderBean;

import java.math.BigDecimal;

import javax.inject.Inject;

/**
 * 收银台: the cash tab between home and mine. The person types an amount in yuan; with real name,
 * bank card, terminal and review passed, an order for it is placed (with where the phone is) and
 * its number shown, waiting for the card on the terminal.
 */
public class FragUserMainCash extends BaseLazyLoadFragment<IPresenter> implements PayView, View.OnClickListener {
    /**
     * The order type of a card payment on the terminal, and no fee added on top of the amount.
     */
    public static final String ORDER_TYPE_CARD = "1";
    public static final String ADD_FEE_NO = "0";

    @Inject
    public PayContract presenter;
    @Inject
    public MapSetting mapSetting;

    public EditText amountEdit;
    public TextView resultText;

    @Override
    public int getLayoutRes() {
        return R.layout.frag_user_main_cash;
    }

    @Override
    public void initView(View view) {
        amountEdit = view.findViewById(R.id.edt_user_frag_amount);
        amountEdit.addTextChangedListener(new MoneyTextWatcher(amountEdit));
        resultText = view.findViewById(R.id.tv_user_frag_cash_result);
        view.findViewById(R.id.btn_user_frag_cash).setOnClickListener(this);
    }

    @Override
    public void onFragmentFirstVisible(boolean isFirstVisible) {
        presenter.takeView(this);
    }

    /**
     * The review and terminal states are read again each time the tab shows.
     */
    @Override
    public void onFragmentResume(boolean isFirstVisible) {
        presenter.fetchBankInfo(SPTool.getInt(getActivity(), "LOGON_TYPE", 1) + "", SPTool.getInt(getActivity(), "SP_CustomerId") + "");
    }

    @Override
    public void onClick(View v) {
        String amount = amountEdit.getText().toString();
        if (amount.isEmpty() || new BigDecimal(amount).signum() <= 0) {
            ToastTool.showToastShort(getString(R.string.frag_user_casher_amount_hint));
            return;
        }
        CheckUserState state = CheckUserState.getInstance(getActivity());
        if (state.IsCashName() && state.isBindBankCard() && state.IsBindDevice()
                && state.checkUserExamineStateYx(0, FragUserMainHome.failMsg)) {
            String[] location = location();
            presenter.createJiFuOrder(SPTool.getInt(getActivity(), "SP_CustomerId") + "", amount,
                    location[0], location[1], ORDER_TYPE_CARD, ADD_FEE_NO);
        }
    }

    /**
     * Longitude and latitude of the phone's last known place ("0" each when there is none or
     * location is not allowed).
     */
    public final String[] location() {
        try {
            LocationManager manager = (LocationManager) mapSetting.context.getSystemService(Context.LOCATION_SERVICE);
            Location last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (last != null) {
                return new String[]{String.valueOf(last.getLongitude()), String.valueOf(last.getLatitude())};
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return new String[]{"0", "0"};
    }

    @Override
    public void setRequestReturn(Object result) {
        if (result instanceof JiFuPayOrderBean) {
            JiFuPayOrderBean order = (JiFuPayOrderBean) result;
            resultText.setText(getString(R.string.gu_cash_order, order.getOrderNo(),
                    order.getAmount()));
            amountEdit.setText("");
        }
    }

    @Override
    public void requestFailBack() {
        resultText.setText("");
    }

    @Override
    public Activity getContext() {
        return getActivity();
    }

    @Override
    public BaseLazyLoadFragment getFragment() {
        return this;
    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }

    @Override
    public void initBar() {
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {
    }

    @Override
    public void onNetworkDisConnected() {
    }
}
