/*
 * Binds each merchant-name change record into a row of submission time, requested name, update
 * time and review result. Both times go through getTimeDataValue, and a null result becomes empty
 * text, while the name and review result are set as they come.
 */
package com.yf.module_app_generaluser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.agent.home.MerListBean;

public class MerchantNameUpListAdapter extends BaseQuickAdapter<MerListBean.OrderInfo, BaseViewHolder> {

    public MerchantNameUpListAdapter() {
        super(R.layout.layout_merchant_name_child_item);
    }

    @Override
    public void convert(BaseViewHolder holder, MerListBean.OrderInfo orderInfo) {

            // mText_submission_time  提交时间
            // mText_update_time  更新时间
            // mText_name  名称
            // mText_result  审核结果

            holder.setText(R.id.mText_submission_time, StringUtils.nullStrToEmpty(DataTool.getTimeDataValue(orderInfo.getCreateTime())));
            holder.setText(R.id.mText_name, orderInfo.getModifiedValue());
            holder.setText(R.id.mText_update_time, StringUtils.nullStrToEmpty(DataTool.getTimeDataValue(orderInfo.getOperationTime())));
            holder.setText(R.id.mText_result, orderInfo.getExamineResult());
    }

}
