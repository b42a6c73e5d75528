/*
 * Image upload reply holding one stored path. It is parcelled so it can be kept in saved state.
 * writeToParcel writes imgPath and CREATOR reads it back into a new bean.
 */
package com.yf.module_bean.publicbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片上传结果: the path the server stored the image under. Kept in the screen's saved state.
 */
public class AuthUploadIDCardBean implements Parcelable {
    public String imgPath;

    public static final Creator<AuthUploadIDCardBean> CREATOR = new Creator<AuthUploadIDCardBean>() {
        @Override
        public AuthUploadIDCardBean createFromParcel(Parcel in) {
            // With a single string field there is no order to keep in step, and a null path comes
            // back as null.
            AuthUploadIDCardBean bean = new AuthUploadIDCardBean();
            bean.imgPath = in.readString();
            return bean;
        }

        @Override
        public AuthUploadIDCardBean[] newArray(int size) {
            return new AuthUploadIDCardBean[size];
        }
    };

    public String getImgPath() {
        return imgPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgPath);
    }
}
