package module.generaluser.mvp.presenter;

import app.contract.SplashView;

import com.yf.module_basetool.base.BasePresenter;

/**
 * The splash screen's presenter: checkLogin sends the screen to the login page or the main page.
 */
public interface SplashPresenter extends BasePresenter<SplashView> {

    void checkLogin();
}
