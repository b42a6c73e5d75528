/*
 * Lists, deletes and sets the default among the customer's settlement cards. onCreate attaches
 * this view to the injected presenter and builds the bar and the list. onResume calls loadCards,
 * and setRequestReturn replaces the adapter data when a card list arrives. A tap on a row's remove
 * icon goes through confirmRemove, which calls deleteCard only if the user confirms. The default
 * checkbox calls setDefaultCard unless the card is already the default.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.common.contract.BankCardListPresenter;
import app.common.contract.BankCardListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.dialog.CommonSystemDialogFragment;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;
import com.yf.user_app_common.R;
import com.yf.user_app_common.adapter.ActCommonBankCardAdapter;

import javax.inject.Inject;

/**
 * 公共-我的结算卡: the customer's settlement cards. 添加 opens the binding screen; on a card, 删除
 * removes it after a confirmation and 默认 makes it the default card. The list is asked again each
 * time the screen shows.
 */
@Route(path = "/common/ActCommonBankCard")
public class ActCommonBankCard extends BaseActivity implements BankCardListView {

    @Inject
    public BankCardListPresenter presenter;

    /**
     * The LOGON_TYPE extra, passed on unchanged to the add screen.
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;

    /**
     * Created in initView. onResume runs after onCreate, so the adapter exists before the first
     * list arrives.
     */
    public ActCommonBankCardAdapter cardAdapter;
    /**
     * Kept as a field so the dialog callbacks can dismiss it; each confirmRemove call replaces it.
     */
    public CommonSystemDialogFragment removeDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_bank_card);
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting in onResume covers both the first display and every return from the add
        // screen.
        presenter.loadCards();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void initBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init();
        // The right-hand title text opens the add screen and forwards the logon type.
        mBarBuilder.setTitle(getString(R.string.common_bank_card_title))
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .setIsRightText(getString(R.string.common_bank_card_add))
                .setIsRightTextColor(R.color.white)
                .setOnNextListener(() -> ARouter.getInstance()
                        .build("/common/ActCommonBankCardAdd")
                        .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                        .withInt("LOGON_TYPE", mLogonType)
                        .navigation())
                .build();
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.rv_common_bank_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new ActCommonBankCardAdapter();
        // Shown when the data is empty; it is attached to the RecyclerView's parent.
        cardAdapter.setEmptyView(R.layout.layout_emptyview_not_date, (ViewGroup) recyclerView.getParent());
        cardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The card is looked up by the clicked position.
                CommonSearchSettleCardBean.BankListBean card = cardAdapter.getItem(position);
                if (view.getId() == R.id.iv_common_bank_remove_icon) {
                    confirmRemove(card.getBankCardId());
                } else if (view.getId() == R.id.checkbox_set_bank_default) {
                    // For a card that is already the default, no request is sent. Instead,
                    // rebinding the row makes the checkbox show the card's stored state again
                    // after the tap.
                    if (card.getIsDefault() == 1) {
                        cardAdapter.notifyItemChanged(position);
                    } else {
                        presenter.setDefaultCard(card.getBankCardId());
                    }
                }
            }
        });
        recyclerView.setAdapter(cardAdapter);
    }

    /**
     * bankCardId is final so the dialog callback can capture it.
     */
    public final void confirmRemove(final int bankCardId) {
        removeDialog = CommonSystemDialogFragment.newInstance(getString(R.string.common_bank_card_remove_title),
                getString(R.string.common_bank_card_remove_content), getString(R.string.dialog_sign_out_no),
                getString(R.string.common_bank_card_remove));
        // cancelOk belongs to the remove button and runs the delete after dismissing; cancelNo
        // only closes the dialog.
        removeDialog.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
            @Override
            public void cancelOk() {
                removeDialog.dismiss();
                presenter.deleteCard(bankCardId);
            }

            @Override
            public void cancelNo() {
                removeDialog.dismiss();
            }
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Shown with a fade transition under the tag removeCard.
        removeDialog.show(ft, "removeCard");
    }

    @Override
    public void setRequestReturn(Object result) {
        // Any other result type is ignored here.
        if (result instanceof CommonSearchSettleCardBean) {
            cardAdapter.setNewData(((CommonSearchSettleCardBean) result).getBankList());
        }
    }

    /**
     * Left empty because the presenter comes from injection.
     */
    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onIntent() {
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {
    }

    @Override
    public void onNetworkDisConnected() {
    }
}
