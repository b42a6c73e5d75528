package com.yf.module_bean.generaluser.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of an order's details, e.g. 品牌 / 示例付. Goes to the order detail screen in a
 * Parcelable list extra.
 */
public class OrderItemBean implements Parcelable {
    public String label;
    public String value;

    public OrderItemBean() {
    }

    public OrderItemBean(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public static final Creator<OrderItemBean> CREATOR = new Creator<OrderItemBean>() {
        @Override
        public OrderItemBean createFromParcel(Parcel in) {
            return new OrderItemBean(in.readString(), in.readString());
        }

        @Override
        public OrderItemBean[] newArray(int size) {
            return new OrderItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
    }
}
