/*
 * Binds one used-coupon record per row into act_user_discount_recorder_item, writing four text
 * views each time convert runs.
 */
package com.yf.module_app_generaluser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.generaluser.home.UserDiscountRecordBean;

/**
 * Rows of the coupon records: name, the amount taken off, when and on which order.
 */
public class ActUserDiscountRecorderAdapter extends BaseQuickAdapter<UserDiscountRecordBean.CouponDetailListBean, BaseViewHolder> {

    public ActUserDiscountRecorderAdapter() {
        super(R.layout.act_user_discount_recorder_item);
    }

    @Override
    public void convert(BaseViewHolder holder, UserDiscountRecordBean.CouponDetailListBean record) {
        // A null name or order number shows as empty text.
        holder.setText(R.id.tv_discount_record_name, StringUtils.nullStrToEmpty(record.getCouponName()));
        // The leading minus marks the amount as taken off. The number itself goes through
        // currencyFormat, as in the coupon list.
        holder.setText(R.id.tv_discount_record_amount, "-¥" + DataTool.currencyFormat(String.valueOf(record.getCouponAmount())));
        // The use time is shown through getTimeDataValue with no extra wording.
        holder.setText(R.id.tv_discount_record_time, DataTool.getTimeDataValue(record.getUseTime()));
        holder.setText(R.id.tv_discount_record_order, StringUtils.nullStrToEmpty(record.getOrderNo()));
    }
}
