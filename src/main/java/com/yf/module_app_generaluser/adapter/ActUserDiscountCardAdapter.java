/*
 * Binds one coupon per row into act_user_discount_card_item; each time convert runs it writes
 * three text views from the coupon.
 */
package com.yf.module_app_generaluser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.generaluser.home.UserDiscountCouponBean;

/**
 * Rows of the customer's coupons: name, amount in yuan and the last day it can be used.
 */
public class ActUserDiscountCardAdapter extends BaseQuickAdapter<UserDiscountCouponBean.CouponListBean, BaseViewHolder> {

    public ActUserDiscountCardAdapter() {
        super(R.layout.act_user_discount_card_item);
    }

    @Override
    public void convert(BaseViewHolder holder, UserDiscountCouponBean.CouponListBean coupon) {
        // A null name shows as empty text rather than "null".
        holder.setText(R.id.tv_discount_card_name, StringUtils.nullStrToEmpty(coupon.getCouponName()));
        // The amount is turned into text before currencyFormat and gets the yuan sign in front.
        holder.setText(R.id.tv_discount_card_amount, "¥" + DataTool.currencyFormat(String.valueOf(coupon.getCouponAmount())));
        // The formatted end time fills the placeholder of the gu_discount_valid_until string.
        holder.setText(R.id.tv_discount_card_time, mContext.getString(R.string.gu_discount_valid_until, DataTool.getTimeDataValue(coupon.getEndTime())));
    }
}
