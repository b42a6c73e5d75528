package com.yf.module_basetool.base;

/**
 * MVP presenter: takeView binds the screen that receives the results, dropView releases it.
 *
 * @param <V> the view type the presenter reports to
 */
public interface BasePresenter<V> {

    void takeView(V view);

    void dropView();
}
