/*
 * Lists selectable banks, each row showing the bank's name and its logo, which Glide loads from a
 * fixed base URL plus the item's logo path. A default logo covers both loading and failure.
 */
package com.yf.user_app_common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.user_app_common.R;

/**
 * 银行名称与图标列表
 */
public class ActCommonBankSourceAdapter extends BaseQuickAdapter<BankNameLogoBean.Bank, BaseViewHolder> {


    public ActCommonBankSourceAdapter() {
        super(R.layout.act_common_bank_card_source_adpt, null);

    }

    @Override
    public void convert(BaseViewHolder helper, BankNameLogoBean.Bank item) {
        ImageView mIvIcon = helper.itemView.findViewById(R.id.iv_common_bank_source_logo);
        // The row's own view context is used for Glide here, and dontAnimate keeps recycled rows
        // from cross-fading.
        Glide.with(helper.itemView.getContext())
                .load("https://api.example/api-web-srv/api_078/"+item.getBankLogUrl())
                .apply(new RequestOptions().placeholder(R.drawable.common_default_bank_card_log)
                        .error(R.drawable.common_default_bank_card_log)
                        .dontAnimate()).into(mIvIcon);
        helper.setText(R.id.iv_common_bank_source_name,item.getBankName());
    }
}
