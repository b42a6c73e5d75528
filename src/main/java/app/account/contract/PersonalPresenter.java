package app.account.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Presenter of the liveness screen.
 */
public interface PersonalPresenter extends BasePresenter<PersonalView> {
}
