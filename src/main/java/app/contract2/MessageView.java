/*
 * View contract for MessagePresenterImpl: results through setRequestReturn, the hosting Activity
 * through getContext.
 */
package app.contract2;

import android.app.Activity;

import app.merchant.presenter.MessagePresenterImpl;

import com.yf.module_basetool.base.BaseView;

public interface MessageView<T> extends BaseView<MessagePresenterImpl, T> {
    Activity getContext();

    @Override
    void setRequestReturn(T s);
}
