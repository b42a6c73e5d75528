package app.common.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * The settings and account safety screens: log out, ask for the account's cancellation.
 */
public interface MinePresenter extends BasePresenter<MineView> {

    void logout(String logonType);

    void cancelAccount(String logonType);
}
