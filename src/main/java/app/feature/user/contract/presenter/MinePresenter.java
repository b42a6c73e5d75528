package app.feature.user.contract.presenter;

import com.yf.module_basetool.base.BasePresenter;

/**
 * The mine page's user info (app.feature.user.mine.UserInfoPresenter implements it).
 */
public interface MinePresenter extends BasePresenter<MineView> {

    void fetchUserInfo(String... strs);
}
