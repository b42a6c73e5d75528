/*
 * Wraps a list of AgentDeduct entries so it can be passed between Android components as a
 * Parcelable.
 */
package com.yf.module_bean.agent

import android.os.Parcel
import android.os.Parcelable
import com.yf.module_bean.agent.mine.AgentDeduct

class AgentDeductBean() : Parcelable {

    var agentDeductLogList: List<AgentDeduct>? = null
    constructor(parcel: Parcel) : this() {
        // Reads back what writeToParcel wrote: a null list comes back as null and an empty list as
        // empty.
        agentDeductLogList = parcel.createTypedArrayList(AgentDeduct.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(agentDeductLogList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the required creator field.
     */
    companion object CREATOR : Parcelable.Creator<AgentDeductBean> {
        override fun createFromParcel(parcel: Parcel): AgentDeductBean {
            return AgentDeductBean(parcel)
        }

        override fun newArray(size: Int): Array<AgentDeductBean?> {
            return arrayOfNulls(size)
        }
    }


}
