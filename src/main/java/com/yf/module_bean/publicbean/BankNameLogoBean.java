package com.yf.module_bean.publicbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 银行名称与图标列表
 */
public class BankNameLogoBean {
    public List<Bank> bankList;

    /**
     * One bank. The bank list screen returns the chosen one as the Parcelable extra "bank".
     */
    public static class Bank implements Parcelable {
        public String bankName;
        /**
         * Logo path, appended to the logo host by the list
         */
        public String bankLogUrl;

        public static final Creator<Bank> CREATOR = new Creator<Bank>() {
            @Override
            public Bank createFromParcel(Parcel in) {
                Bank bank = new Bank();
                bank.bankName = in.readString();
                bank.bankLogUrl = in.readString();
                return bank;
            }

            @Override
            public Bank[] newArray(int size) {
                return new Bank[size];
            }
        };

        public String getBankName() {
            return bankName;
        }

        public String getBankLogUrl() {
            return bankLogUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bankName);
            dest.writeString(bankLogUrl);
        }
    }
}
