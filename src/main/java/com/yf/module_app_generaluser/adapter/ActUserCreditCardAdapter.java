/*
 * Binds each bank card entry of a list into one row. The bank logo is loaded with Glide from a
 * fixed base address plus the entry's logo path, then the bank name, the formatted account number
 * and a fixed verification label are filled in. The remove icon is shown and registered as a child
 * click, so the owning screen handles removal.
 */
package com.yf.module_app_generaluser.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;

public class ActUserCreditCardAdapter extends BaseQuickAdapter<CommonSearchSettleCardBean.BankListBean, BaseViewHolder> {

    public ActUserCreditCardAdapter() {
        // Passing null as the data starts the adapter with an empty list; rows appear once data is
        // supplied later.
        super(R.layout.act_user_credit_card_manage_item, null);

    }

    @Override
    public void convert(final BaseViewHolder holder, final CommonSearchSettleCardBean.BankListBean bankListBean) {

        String url = "https://bank-logo.example/api-web-srv/api_078/" + bankListBean.getBankLogUrl();
        ImageView logoView = holder.getView(R.id.iv_user_credit_icon);
        // One default card drawable serves as both placeholder and error image, so a row whose
        // logo is missing or fails to load still shows a card image.
        RequestOptions options = new RequestOptions()
                .placeholder(com.yf.module_basetool.R.drawable.common_default_bank_card_log)//加载成功之前占位图
                .error(com.yf.module_basetool.R.drawable.common_default_bank_card_log)//加载错误之后的错误图
                .dontAnimate();
        Glide.with(mContext).load(StringUtils.nullStrToEmpty(url)).apply(options).into(logoView);
        holder.setText(R.id.tv_user_credit_name, bankListBean.getBankName());
        holder.setText(R.id.tv_user_credit_card_no, DataTool.formatCardUser(bankListBean.getAccount()));
        holder.setText(R.id.tv_user_credit_card_type, "验证成功");
        holder.setVisible(R.id.iv_user_credit_remove_icon, true);
        holder.addOnClickListener(R.id.iv_user_credit_remove_icon);
    }




}
