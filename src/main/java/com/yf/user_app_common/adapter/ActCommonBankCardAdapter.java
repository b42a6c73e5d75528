/*
 * Binds each settlement bank card to one list row. The logo is loaded with Glide from a fixed base
 * URL plus the card's logo path, and the isDefault flag sets the default checkbox and the remove
 * icon. The account is formatted by DataTool and shown beside a fixed card-type label. The remove
 * icon, checkbox and row body are registered as child clicks, so the hosting screen reacts through
 * the adapter's child-click listener.
 */
package com.yf.user_app_common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;
import com.yf.user_app_common.R;

/**
 * 个人中心 我的银行卡
 */
public class ActCommonBankCardAdapter extends BaseQuickAdapter<CommonSearchSettleCardBean.BankListBean, BaseViewHolder> {


    public ActCommonBankCardAdapter() {
        // The adapter starts with no data, and the list is supplied later.
        super(R.layout.act_common_bank_card_manage_item, null);

    }

    @Override
    public void convert(BaseViewHolder helper, CommonSearchSettleCardBean.BankListBean item) {
        // The same default logo serves as placeholder and error image, and dontAnimate stops
        // recycled rows from cross-fading.
        Glide.with(mContext)
                .load(StringUtils.nullStrToEmpty("https://api.example/api-web-srv/api_078/"+item.getBankLogUrl()))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.common_default_bank_card_log)
                        .error(R.drawable.common_default_bank_card_log)
                        .dontAnimate())
                .into((ImageView) helper.getView(R.id.iv_common_bank_icon));

        // Only isDefault == 1 marks the default card; its remove icon is hidden so it cannot be
        // removed from the row. Any other value leaves the card unchecked and removable.
        if (item.getIsDefault() == 1) {
            helper.setChecked(R.id.checkbox_set_bank_default, true);
            helper.setVisible(R.id.iv_common_bank_remove_icon, false);
        } else {
            helper.setChecked(R.id.checkbox_set_bank_default, false);
            helper.setVisible(R.id.iv_common_bank_remove_icon, true);

        }
        helper.setText(R.id.tv_common_bank_name, item.getBankName());
        int agentLevel = SPTool.getInt(mContext, "SP_AGENT_LEVEL");
        // Both agent-level branches format the account the same way with DataTool.formatCardUser.
        if (agentLevel != 1) {
            String cardAccount =DataTool.formatCardUser(item.getAccount());
            helper.setText(R.id.tv_common_bank_card_no, cardAccount);
        } else {
            String cardAccount =DataTool.formatCardUser(item.getAccount());
            helper.setText(R.id.tv_common_bank_card_no, cardAccount);
        }



        // Every card is labeled with the fixed text 储蓄卡, whatever the item holds.
        helper.setText(R.id.tv_common_bank_card_type, "储蓄卡");
        helper.addOnClickListener(R.id.iv_common_bank_remove_icon)
                .addOnClickListener(R.id.checkbox_set_bank_default)
                .addOnClickListener(R.id.rl_common_bank_card_item_content);
    }
}
