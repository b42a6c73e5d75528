/*
 * Carries a list of OrderInfo records plus a PARAMBean of four int values, and lets the list cross
 * process or component boundaries as a Parcelable. OrderInfo flattens its four strings in a fixed
 * order, and its Parcel constructor reads them back in that same order. MerListBean writes only
 * the list, through writeTypedList, and rebuilds each element with OrderInfo.CREATOR. PARAM is
 * never written to the parcel, so a bean rebuilt from a parcel always has PARAM null and it must
 * be set again if needed.
 */
package com.yf.module_bean.agent.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MerListBean implements Parcelable {
    /**
     * The platform uses this to rebuild beans from a parcel; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<MerListBean> CREATOR = new Parcelable.Creator<MerListBean>() {
        @Override
        public MerListBean createFromParcel(Parcel parcel) {
            return new MerListBean(parcel);
        }

        @Override
        public MerListBean[] newArray(int size) {
            return new MerListBean[size];
        }
    };
    /**
     * PARAMBean is not Parcelable and writeToParcel skips this field, so its value is lost on
     * every parcel round trip.
     */
    public PARAMBean PARAM;
    public List<OrderInfo> list;

    public static class OrderInfo implements Parcelable {
        public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
            @Override
            public OrderInfo createFromParcel(Parcel parcel) {
                return new OrderInfo(parcel);
            }

            @Override
            public OrderInfo[] newArray(int size) {
                return new OrderInfo[size];
            }
        };
        public String createTime;
        public String examineResult;
        public String modifiedValue;
        public String operationTime;

        /**
         * Reads in the same order writeToParcel writes: modifiedValue, createTime, examineResult,
         * operationTime. All four are strings, so reordering either side raises no error and
         * silently moves values into the wrong fields.
         */
        public OrderInfo(Parcel parcel) {
            this.modifiedValue = parcel.readString();
            this.createTime = parcel.readString();
            this.examineResult = parcel.readString();
            this.operationTime = parcel.readString();
        }

        public int describeContents() {
            return 0;
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public String getExamineResult() {
            return this.examineResult;
        }

        public String getModifiedValue() {
            return this.modifiedValue;
        }

        public String getOperationTime() {
            return this.operationTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExamineResult(String examineResult) {
            this.examineResult = examineResult;
        }

        public void setModifiedValue(String modifiedValue) {
            this.modifiedValue = modifiedValue;
        }

        public void setOperationTime(String operationTime) {
            this.operationTime = operationTime;
        }

        public String toString() {
            return "OrderInfo{modifiedValue='" + this.modifiedValue + "', examineResult='" + this.examineResult + "', createTime='" + this.createTime + "', operationTime='" + this.operationTime + "'}";
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.modifiedValue);
            parcel.writeString(this.createTime);
            parcel.writeString(this.examineResult);
            parcel.writeString(this.operationTime);
        }
    }

    public static class PARAMBean {
        public int M;
        public int N;
        public int T;
        public int TP;

        public int getM() {
            return this.M;
        }

        public int getN() {
            return this.N;
        }

        public int getT() {
            return this.T;
        }

        public int getTP() {
            return this.TP;
        }

        public void setM(int m) {
            this.M = m;
        }

        public void setN(int n) {
            this.N = n;
        }

        public void setT(int t) {
            this.T = t;
        }

        public void setTP(int TP) {
            this.TP = TP;
        }
    }

    /**
     * Only the list is restored. createTypedArrayList returns null when a null list was written,
     * so list can be null after unparcelling.
     */
    public MerListBean(Parcel parcel) {
        this.list = parcel.createTypedArrayList(OrderInfo.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Exposes the public field list under the name orderList; the field itself stays directly
     * writable, so this getter does not see every change.
     */
    public List<OrderInfo> getOrderList() {
        return this.list;
    }

    public PARAMBean getPARAM() {
        return this.PARAM;
    }

    public void setOrderList(List<OrderInfo> list) {
        this.list = list;
    }

    public void setPARAM(PARAMBean PARAM) {
        this.PARAM = PARAM;
    }

    public String toString() {
        return "MerListBean{PARAM=" + this.PARAM + ", list=" + this.list + "}";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(this.list);
    }
}
