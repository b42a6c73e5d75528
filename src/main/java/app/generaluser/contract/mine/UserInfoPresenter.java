package app.generaluser.contract.mine;

import app.presenter.ContractPresenter;

/**
 * The mine page's presenter under the name the dependency graph provides it.
 */
public interface UserInfoPresenter extends ContractPresenter {
}
