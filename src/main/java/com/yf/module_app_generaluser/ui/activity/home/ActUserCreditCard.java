/*
 * Lists the user's bound cards with an add button in the list footer, and removes a card after the
 * user confirms a dialog. onCreate attaches this view to the injected presenter, reads the logon
 * type from preferences, then builds the bar, list, adapter and footer. The presenter's card reply
 * arrives in setRequestReturn, which moves default cards to the front and hands the list to the
 * adapter. A finished delete, or a return from the add screen with the bank result code, reloads
 * the list through initData. The view is detached from the presenter in onDestroy.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.contract2.DeleteCardPresenter;
import app.contract2.DeleteCardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.adapter.ActUserCreditCardAdapter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.dialog.CommonSystemDialogFragment;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ActUserCreditCard extends BaseActivity implements  DeleteCardView {

    public RecyclerView recyclerView;
    public ActUserCreditCardAdapter adapter;
    @Inject
    public DeleteCardPresenter presenter;
    public CommonSystemDialogFragment dialogFragment;
    public View footerView;

    /**
     * Defaults to 1 and is replaced in onCreate by the stored "LOGON_TYPE" value. It is passed on
     * to the add screen as an extra.
     */
    public int mLogonType = 1;

    @Override
    public void initBar() {
        ImmersionBar.with(ActUserCreditCard.this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init();
        mBarBuilder.setTitle(getString(R.string.act_user_credit_card_title))
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568).build();
    }

    /**
     * 加载数据
     */
    public final void initData() {
        // The answer comes back later through setRequestReturn. The same call reloads the list
        // after a delete and after a successful add.
        presenter.loadCards();
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rec_user_credit_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The data request goes out before the adapter and footer exist, so setRequestReturn
        // relies on the reply arriving after initAdapter and initFooter have run, because it uses
        // both.
        initData();
        initAdapter();
        initFooter();
    }


    public final void initFooter() {
        // The parent is passed only so the footer gets proper layout params. It is not attached
        // here (false), because the adapter adds it below.
        footerView = getLayoutInflater().inflate(R.layout.act_user_credit_card_manage_footer, (ViewGroup) recyclerView.getParent(), false);
        footerView.findViewById(R.id.btn_add_credit_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(ActUserCreditCard.this, ActUserCreditCardValidate.class);
                intent.putExtra("LOGON_TYPE", mLogonType);
                // Request code 999 is the one onActivityResult checks before it reloads.
                startActivityForResult(intent,  999);
            }
        });
        adapter.addFooterView(footerView);
        // Keeps the footer, and with it the add button, visible even while the empty view is
        // shown; no header is shown with the empty view.
        adapter.setHeaderFooterEmpty(false, true);
    }

    public final void initAdapter() {
        adapter = new ActUserCreditCardAdapter();
        View emptyView = getLayoutInflater().inflate(R.layout.layout_emptyview_bank_new, (ViewGroup) recyclerView.getParent(), false);
        TextView contentView = emptyView.findViewById(R.id.tv_emptyview_content);
        contentView.setText(getResources().getString(R.string.act_user_credit_card_empty));

        adapter.setEmptyView(emptyView);
        adapter.closeLoadAnimation();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_user_credit_remove_icon){
                    // The tapped card is captured as final, so the confirm callback deletes the
                    // card that was tapped when the dialog opened.
                    final CommonSearchSettleCardBean.BankListBean bankBean = (CommonSearchSettleCardBean.BankListBean) adapter.getItem(position);
                    dialogFragment = CommonSystemDialogFragment.newInstance(getString(R.string.dialog_user_credit_card_title1),
                            getString(R.string.dialog_user_credit_card_title2),
                            getString(R.string.dialog_user_credit_card_no),
                            getString(R.string.dialog_user_credit_card_ok));
                    final FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    dialogFragment.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
                        @Override
                        public void cancelNo() {
                            if (dialogFragment != null) {
                                dialogFragment.dismiss();
                            }
                        }

                        @Override
                        public void cancelOk() {
                            if (dialogFragment != null) {
                                dialogFragment.dismiss();
                            }
                            // The card id is turned into a string by concatenation. The server's
                            // reply lands in setRequestDeleteCard, which reloads the list.
                            presenter.deleteCard(bankBean.getBankCardId() + "");
                        }
                    });
                    dialogFragment.show(fragmentTransaction, "creditcard");
                }
            }
        });
    }

    @Override
    public void setRequestReturn(Object data) {
        // Builds a new list in which every card with isDefault == 1 is inserted at index 0 and the
        // others are appended. For example, [A, B(default), C] goes [A], then [B, A], then [B, A,
        // C]. If there are two defaults, the later one ends up first.
        List<CommonSearchSettleCardBean.BankListBean> sortedCards = new ArrayList<>();
        for (int i = 0; i < ((CommonSearchSettleCardBean) data).getBankList().size(); i++) {
            if (((CommonSearchSettleCardBean) data).getBankList().get(i).getIsDefault() == 1) {
                sortedCards.add(0, ((CommonSearchSettleCardBean) data).getBankList().get(i));
            } else {
                sortedCards.add(((CommonSearchSettleCardBean) data).getBankList().get(i));
            }
        }

        // The two footer views mTview and mJsView are shown only when at least one card exists.
        if (sortedCards.isEmpty()){
            footerView.findViewById(R.id.mTview).setVisibility(View.GONE);
            footerView.findViewById(R.id.mJsView).setVisibility(View.GONE);
        }else {
            footerView.findViewById(R.id.mTview).setVisibility(View.VISIBLE);
            footerView.findViewById(R.id.mJsView).setVisibility(View.VISIBLE);
        }
        adapter.setNewData(sortedCards);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onIntent() {

    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_credit_card_manage);
        presenter.takeView(this);
        mLogonType = SPTool.getInt(getActivity(), "LOGON_TYPE", 1);
        initBar();
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add screen finished with BANK_Result_CODE, which
        // ActUserCreditCardValidate sets after a card is bound. Backing out of that screen leaves
        // the list as it is.
        if (requestCode == 999 && resultCode == CommonConst.BANK_Result_CODE) {
            initData();
        }
    }

    @Override
    public void setRequestDeleteCard(BaseHttpResultBean baseHttpResultBean) {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }
}
