package com.yf.module_bean.agent.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 扣款记录, one entry of AgentDeductBean's list. It carries no fields yet, so nothing goes into the
 * parcel.
 */
public class AgentDeduct implements Parcelable {

    public static final Creator<AgentDeduct> CREATOR = new Creator<AgentDeduct>() {
        @Override
        public AgentDeduct createFromParcel(Parcel in) {
            return new AgentDeduct();
        }

        @Override
        public AgentDeduct[] newArray(int size) {
            return new AgentDeduct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
