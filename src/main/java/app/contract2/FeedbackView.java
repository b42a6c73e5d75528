/*
 * View contract taking results through setRequestReturn and failures through the argument-free
 * requestFailBack.
 */
package app.contract2;

import android.app.Activity;

import app.merchant.presenter.FeedbackPresenterImpl;

import com.yf.module_basetool.base.BaseView;

public interface FeedbackView<T> extends BaseView<FeedbackPresenterImpl, T> {
    Activity getContext();

    void requestFailBack();

    @Override
    void setRequestReturn(T s);
}
