package app.generaluser.contract.home;

import app.contract2.DeleteCardPresenter;

/**
 * The credit card list's presenter under the name the dependency graph provides it.
 */
public interface DeletePresenter extends DeleteCardPresenter {
}
