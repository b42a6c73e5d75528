/*
 * Carries a transaction summary between Android components as a Parcelable: two long totals, a
 * list of OrderInfo rows and a PARAMBean of query values. writeToParcel and the Parcel constructor
 * handle the totals directly. They hand each order row to OrderInfo's own writeToParcel and
 * CREATOR through the typed-list calls, and pass PARAMBean whole through Java serialization. Both
 * the outer class and OrderInfo have a CREATOR, the entry point Android uses to rebuild them. The
 * getters and setters only read and assign public fields that callers can also reach directly.
 */
package com.yf.module_bean.agent.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 交易记录
 */
public class TransactionRecordNewBean implements Parcelable {
    /**
     * 订单总金额
     */
    public long txnAmountSum;

    /**
     * 交易笔数统计
     */
    public long orderAmountSum;

    /**
     * 交易记录列表
     */
    public List<OrderInfo> orderList;

    /**
     * PARAM
     */
    public PARAMBean PARAM;

    /**
     * Both sums are plain longs and no unit conversion happens in this class.
     */
    public long getOrderAmountSum() {
        return orderAmountSum;
    }

    public List<OrderInfo> getOrderList() {
        return orderList;
    }

    public PARAMBean getPARAM() {
        return PARAM;
    }

    public long getTxnAmountSum() {
        return txnAmountSum;
    }

    public void setOrderAmountSum(long orderAmountSum) {
        this.orderAmountSum = orderAmountSum;
    }

    public void setOrderList(List<OrderInfo> orderList) {
        this.orderList = orderList;
    }

    public void setPARAM(PARAMBean PARAM) {
        this.PARAM = PARAM;
    }

    public void setTxnAmountSum(long txnAmountSum) {
        this.txnAmountSum = txnAmountSum;
    }

    /**
     * orderList
     */
    public static class OrderInfo implements Parcelable{
        /**
         * 订单号
         */
        public String orderNo;
        /**
         * 支付时间
         */
        public String orderDateTime;
        /**
         * 支付结果
         */
        public String payResult;
        /**
         * 支付类型
         */
        public Integer payType;
        /**
         * 订单金额
         */
        public Long orderAmount;

        /**
         * Reads the five values in the order OrderInfo.writeToParcel writes them; readInt and
         * readLong return primitives, so payType and orderAmount are boxed and never null after a
         * read.
         */
        public OrderInfo(Parcel in) {
            orderNo = in.readString();
            orderDateTime = in.readString();
            payResult = in.readString();
            payType = in.readInt();
            orderAmount = in.readLong();
        }

        /**
         * The outer Parcel constructor passes this to createTypedArrayList to rebuild each order
         * row, and Android uses it whenever an OrderInfo is read on its own.
         */
        public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
            @Override
            public OrderInfo createFromParcel(Parcel in) {
                return new OrderInfo(in);
            }

            @Override
            public OrderInfo[] newArray(int size) {
                return new OrderInfo[size];
            }
        };

        /**
         * Returns the same static CREATOR instance, so every caller shares one factory.
         */
        public static Creator<OrderInfo> getCREATOR() {
            return CREATOR;
        }

        public Long getOrderAmount() {
            return orderAmount;
        }

        public String getOrderDateTime() {
            return orderDateTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayResult() {
            return payResult;
        }

        public Integer getPayType() {
            return payType;
        }

        public void setOrderAmount(Long orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderDateTime(String orderDateTime) {
            this.orderDateTime = orderDateTime;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayResult(String payResult) {
            this.payResult = payResult;
        }

        public void setPayType(Integer payType) {
            this.payType = payType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes orderNo, orderDateTime, payResult, payType and orderAmount in that order. payType
         * and orderAmount are unboxed into writeInt and writeLong, so both must be set before
         * writing, because unboxing a null Integer or Long throws NullPointerException.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(orderNo);
            dest.writeString(orderDateTime);
            dest.writeString(payResult);
            dest.writeInt(payType);
            dest.writeLong(orderAmount);
        }
    }


    /**
     * PARAM
     */
    public static class PARAMBean implements Serializable {
        /**
         * 本日，本月，上一月份
         */
        public int M;
        /**
         * 本周，上一周
         */
        public int N;
        /**
         * 最多返回n笔交易
         */
        public int T;
        /**
         * 第几页
         */
        public int TP;

        /**
         * M, N, T and TP are plain ints with no range checks. PARAMBean is never parceled field by
         * field; it is written whole through writeSerializable, which is why it implements
         * Serializable rather than Parcelable.
         */
        public int getM() {
            return M;
        }

        public int getN() {
            return N;
        }

        public int getT() {
            return T;
        }

        public int getTP() {
            return TP;
        }

        public void setM(int m) {
            M = m;
        }

        public void setN(int n) {
            N = n;
        }

        public void setT(int t) {
            T = t;
        }

        public void setTP(int TP) {
            this.TP = TP;
        }
    }

    // Read order must match writeToParcel.
    public TransactionRecordNewBean(Parcel in) {
        // The two totals come first as longs, then the order list rebuilt row by row through
        // OrderInfo.CREATOR, then PARAM deserialized into a new PARAMBean object and cast back.
        txnAmountSum = in.readLong();
        orderAmountSum = in.readLong();
        orderList = in.createTypedArrayList(OrderInfo.CREATOR);
        PARAM = (PARAMBean) in.readSerializable();
    }

    /**
     * Android reads this static field to rebuild TransactionRecordNewBean instances from a Parcel
     * and to allocate arrays of them.
     */
    public static final Creator<TransactionRecordNewBean> CREATOR = new Creator<TransactionRecordNewBean>() {
        @Override
        public TransactionRecordNewBean createFromParcel(Parcel in) {
            return new TransactionRecordNewBean(in);
        }

        @Override
        public TransactionRecordNewBean[] newArray(int size) {
            return new TransactionRecordNewBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList calls writeToParcel on each OrderInfo in list order, so the reader gets
        // the rows back in that same order; writeSerializable stores PARAM as Java-serialized
        // bytes.
        dest.writeLong(txnAmountSum);
        dest.writeLong(orderAmountSum);
        dest.writeTypedList(orderList);
        dest.writeSerializable(PARAM);
    }
}
