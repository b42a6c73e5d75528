/*
 * Binds each transaction record into a row showing its type text, formatted amount, operation time
 * and a status label mapped from the numeric transaction state.
 */
package com.yf.module_app_generaluser.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_bean.agent.home.TransactionRecordBean;

public class ActUserTransactionRecordAdapter extends BaseQuickAdapter<TransactionRecordBean.OrderInfo, BaseViewHolder> {

    public ActUserTransactionRecordAdapter() {
        super(R.layout.act_user_transaction_record_child_item);

    }

    @Override
    public void convert(BaseViewHolder holder, TransactionRecordBean.OrderInfo orderInfo) {
        holder.setText(R.id.tv_user_transaction_type, orderInfo.getTxnTypeEnum());
        holder.setText(R.id.tv_user_transaction_money, DataTool.currencyFormat(orderInfo.getTxnAmount() + ""));
        // The time is shown with minutes as its finest unit.
        holder.setText(R.id.tv_user_transaction_time, DataTool.dateFormat(orderInfo.getOperationTime(), "yyyy-MM-dd HH:mm"));

        String status = "";
        // State mapping: 1 or 2 is processing, 3 or 4 is success and 5 is pending settlement, all
        // three in one color; 10 to 13 is failure in a second color. Any other state shows an
        // empty label and sets no color, so the text keeps the color the view last had. Each test
        // unboxes the state again.
        if (1 == orderInfo.getTxnState().intValue() || 2 == orderInfo.getTxnState().intValue()) {
            status = "交易处理中";
            holder.setTextColor(R.id.tv_user_transaction_status, ContextCompat.getColor(mContext, R.color.color_007568));
        } else if (3 == orderInfo.getTxnState().intValue() || 4 == orderInfo.getTxnState().intValue()) {
            status = "交易成功";
            holder.setTextColor(R.id.tv_user_transaction_status, ContextCompat.getColor(mContext, R.color.color_007568));
        } else if (5 == orderInfo.getTxnState().intValue()) {
            status = "待结算";
            holder.setTextColor(R.id.tv_user_transaction_status, ContextCompat.getColor(mContext, R.color.color_007568));
        } else if (10 == orderInfo.getTxnState().intValue() || 11 == orderInfo.getTxnState().intValue() || 12 == orderInfo.getTxnState().intValue() || 13 == orderInfo.getTxnState().intValue()) {
            status = "交易失败";
            holder.setTextColor(R.id.tv_user_transaction_status, ContextCompat.getColor(mContext, R.color.public_color_orange2));
        } else {
            status = "";
        }

        // The label is set once after the branches, so every path, including the empty one, writes
        // it.
        holder.setText(R.id.tv_user_transaction_status, status);

    }


}
