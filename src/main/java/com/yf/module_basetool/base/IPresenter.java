package com.yf.module_basetool.base;

/**
 * Presenter of a BaseLazyLoadFragment; the fragment detaches it when its view is destroyed.
 */
public interface IPresenter {

    void detachView();
}
