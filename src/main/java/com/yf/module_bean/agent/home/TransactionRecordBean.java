/*
 * Holds a card transaction summary: a total amount and a list of OrderInfo entries. OrderInfo is
 * parcelled field by field. writeToParcel writes all fourteen fields and CREATOR reads them back
 * in the same sequence. Strings go through writeString/readString and the boxed numbers through
 * writeValue/readValue. Adding or moving a field means changing both sides in lockstep.
 */
package com.yf.module_bean.agent.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 刷卡交易记录
 */
public class TransactionRecordBean {
    /**
     * 交易总金额
     */
    public long txnAmountSum;

    /**
     * 交易记录列表
     */
    public List<OrderInfo> orderList;

    /**
     * Returns the field itself rather than a copy, so changes made through the returned list
     * change this bean.
     */
    public List<OrderInfo> getOrderList() {
        return orderList;
    }

    /**
     * One transaction. It goes to the detail screen as a Parcelable extra; the boxed numbers are
     * parcelled as values, so a null stays null.
     */
    public static class OrderInfo implements Parcelable {
        public String orderNo;
        /**
         * 交易类型名称
         */
        public String txnTypeEnum;
        /**
         * 交易类型 (支付方式)
         */
        public Integer txnType;
        /**
         * 1-2 处理中, 3-4 成功, 5 待结算, 10-13 失败
         */
        public Integer txnState;
        public Long txnAmount;
        /**
         * 结算金额
         */
        public Long txnSelAmt;
        /**
         * 手续费, below 0 when there is none
         */
        public Long sumTxnFee;
        public String operationTime;
        public String createTime;
        public String txnShortCardNo;
        public String payeeMobile;
        public String filterPayeeCardId;
        /**
         * 到账时效
         */
        public String settleType;
        /**
         * SIM 卡
         */
        public String voucherFee;

        /**
         * Starts from an empty OrderInfo built with the implicit no-argument constructor, then
         * fills the fields in writeToParcel's order. If one read were out of place, every later
         * field would receive the wrong value or fail its cast.
         */
        public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
            @Override
            public OrderInfo createFromParcel(Parcel in) {
                OrderInfo info = new OrderInfo();
                info.orderNo = in.readString();
                info.txnTypeEnum = in.readString();
                // readValue returns Object; the cast holds because writeValue stored either an
                // Integer or null at this position, and null casts to null.
                info.txnType = (Integer) in.readValue(Integer.class.getClassLoader());
                info.txnState = (Integer) in.readValue(Integer.class.getClassLoader());
                // The three amounts are read as Long in the order txnAmount, txnSelAmt, sumTxnFee,
                // matching the three writeValue calls.
                info.txnAmount = (Long) in.readValue(Long.class.getClassLoader());
                info.txnSelAmt = (Long) in.readValue(Long.class.getClassLoader());
                info.sumTxnFee = (Long) in.readValue(Long.class.getClassLoader());
                // The seven trailing strings follow the five boxed values, exactly as written.
                info.operationTime = in.readString();
                info.createTime = in.readString();
                info.txnShortCardNo = in.readString();
                info.payeeMobile = in.readString();
                info.filterPayeeCardId = in.readString();
                info.settleType = in.readString();
                info.voucherFee = in.readString();
                return info;
            }

            @Override
            public OrderInfo[] newArray(int size) {
                // Only allocates the array; every slot starts as null.
                return new OrderInfo[size];
            }
        };

        public String getTxnTypeEnum() {
            return txnTypeEnum;
        }

        public Long getTxnAmount() {
            return txnAmount;
        }

        public String getOperationTime() {
            return operationTime;
        }

        public Integer getTxnState() {
            return txnState;
        }

        @Override
        public int describeContents() {
            // 0 because the parcel carries only strings and boxed numbers, no file descriptors.
            return 0;
        }

        // Same order as CREATOR reads.
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, and readString on the other side returns null for it.
            dest.writeString(orderNo);
            dest.writeString(txnTypeEnum);
            // writeValue records the value's type with it, which lets readValue rebuild an Integer
            // or a Long, or null.
            dest.writeValue(txnType);
            dest.writeValue(txnState);
            dest.writeValue(txnAmount);
            dest.writeValue(txnSelAmt);
            dest.writeValue(sumTxnFee);
            dest.writeString(operationTime);
            dest.writeString(createTime);
            dest.writeString(txnShortCardNo);
            dest.writeString(payeeMobile);
            dest.writeString(filterPayeeCardId);
            dest.writeString(settleType);
            dest.writeString(voucherFee);
        }
    }
}
