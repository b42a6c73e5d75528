package app.account.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Presenter of a code screen; it only holds its view.
 */
public interface CodePresenter extends BasePresenter<CodeView> {
}
