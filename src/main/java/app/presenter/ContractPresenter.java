package app.presenter;

import app.feature.user.contract.presenter.MinePresenter;

/**
 * The mine page's presenter as its view names it.
 */
public interface ContractPresenter extends MinePresenter {
}
