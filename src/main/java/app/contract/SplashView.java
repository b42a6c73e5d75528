package app.contract;

/**
 * The splash screen as its presenter sees it: where to go after the login check.
 */
public interface SplashView {

    void startLoginPage();

    void startMainPage();
}
