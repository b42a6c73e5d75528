/*
 * Binds each payment order into a row of pay type, amount, order time and a status label. The pay
 * type code is turned into text by DataTool.getTransactionPayType, and the pay result string picks
 * both the status text and the colors of the status and amount.
 */
package com.yf.module_app_generaluser.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.agent.home.TransactionRecordNewBean;

public class PayUserTransactionRecordAdapter extends BaseQuickAdapter<TransactionRecordNewBean.OrderInfo, BaseViewHolder> {

    public PayUserTransactionRecordAdapter() {
        super(R.layout.pay_user_transaction_record_child_item);

    }

    @Override
    public void convert(BaseViewHolder holder, TransactionRecordNewBean.OrderInfo orderInfo) {
        // A pay type with no text mapping is shown as empty text rather than null.
        holder.setText(R.id.tv_user_transaction_type, StringUtils.nullStrToEmpty(DataTool.getTransactionPayType(orderInfo.getPayType())));
        holder.setText(R.id.tv_user_transaction_money, DataTool.currencyFormat(orderInfo.getOrderAmount() + ""));
        holder.setText(R.id.tv_user_transaction_time, DataTool.dateFormat(orderInfo.getOrderDateTime(), "yyyy-MM-dd HH:mm"));

        String status = "";
        // Results "0", "1" and "2" mean processing, success and failure, and each sets both the
        // status and amount colors from its own pair of color resources. Comparing from the
        // literal side sends a null result to the last branch, which shows an empty status and
        // leaves both colors as the view last had them.
        if ("0".equals(orderInfo.getPayResult())) {
            status = "交易处理中";
            holder.setTextColor(R.id.tv_user_transaction_status, ContextCompat.getColor(mContext, R.color.color_FCC225));
            holder.setTextColor(R.id.tv_user_transaction_money, ContextCompat.getColor(mContext, R.color.color_FCC225));
        } else if ("1".equals(orderInfo.getPayResult())) {
            status = "交易成功";
            holder.setTextColor(R.id.tv_user_transaction_status, ContextCompat.getColor(mContext, R.color.color_007568));
            holder.setTextColor(R.id.tv_user_transaction_money, ContextCompat.getColor(mContext, R.color.color_777777));
        } else if ("2".equals(orderInfo.getPayResult())) {
            status = "交易失败";
            holder.setTextColor(R.id.tv_user_transaction_status, ContextCompat.getColor(mContext, R.color.color_ff1212));
            holder.setTextColor(R.id.tv_user_transaction_money, ContextCompat.getColor(mContext, R.color.color_ff1212));
        } else {
            status = "";
        }




        // Written after the branches, so an unknown result still clears the previous row's label.
        holder.setText(R.id.tv_user_transaction_status, status);

    }


}
