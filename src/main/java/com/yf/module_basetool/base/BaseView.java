package com.yf.module_basetool.base;

import android.app.Activity;

/**
 * MVP view: the presenter reads the screen's context and hands each request's result back through
 * setRequestReturn.
 *
 * @param <P> the presenter type
 * @param <T> the result type
 */
public interface BaseView<P, T> {

    Activity getContext();

    void setPresenter(P presenter);

    void setRequestReturn(T result);
}
