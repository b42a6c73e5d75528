package app.generaluser.presenter;

import android.text.TextUtils;

import app.contract.SplashView;

import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.data.source.local.LocalDataSource;

/**
 * Decides from the stored login data where the app starts: a stored token and the privacy policy
 * read go to the main page; anything else goes to the login page (which shows the policy first).
 */
public class SplashPresenter implements module.generaluser.mvp.presenter.SplashPresenter {

    public final UserRepository userRepository;
    public SplashView view;

    public SplashPresenter(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    public void takeView(SplashView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }

    @Override
    public void checkLogin() {
        LocalDataSource local = userRepository.mLocalDataSource;
        if (!TextUtils.isEmpty(local.getLocalLoginData().getToken()) && local.personPolicyRead()) {
            view.startMainPage();
        } else {
            view.startLoginPage();
        }
    }
}
