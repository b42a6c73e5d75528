package app.generaluser.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.contract.SplashView;

import com.yf.module_basetool.data.source.UserRepository_Factory;
import com.yf.module_basetool.di.module.UserRepositoryModule;
import com.yf.module_basetool.di.module.UserRepositoryModule_ProvideUserLocalDataSourceFactory;
import com.yf.module_basetool.di.module.UserRepositoryModule_ProvideUserRemoteDataSourceFactory;
import com.yf.module_basetool.utils.SPTool;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The splash decision from the stored login: the main page only with a token and the privacy
 * policy read, else the login page. The presenter is built as the application component builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> pages = new ArrayList<>();

    private void checkLogin() {
        UserRepositoryModule module = new UserRepositoryModule();
        SplashPresenter presenter = new SplashPresenter(UserRepository_Factory.create(
                UserRepositoryModule_ProvideUserLocalDataSourceFactory.create(module, () -> app),
                UserRepositoryModule_ProvideUserRemoteDataSourceFactory.create(module, () -> app, () -> null)).get());
        presenter.takeView(new SplashView() {
            @Override
            public void startLoginPage() {
                pages.add("login");
            }

            @Override
            public void startMainPage() {
                pages.add("main");
            }
        });
        presenter.checkLogin();
    }

    @Test
    public void onlyAStoredTokenWithThePolicyReadGoesToTheMainPage() {
        checkLogin();
        SPTool.put(app, "SP_POLICY_READ", true);
        checkLogin();
        SPTool.put(app, "SP_Token", "a1b2c3");
        SPTool.put(app, "SP_POLICY_READ", false);
        checkLogin();
        SPTool.put(app, "SP_POLICY_READ", true);
        checkLogin();

        assertEquals("[login, login, login, main]", pages.toString());
    }
}
