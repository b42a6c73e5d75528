package app.generaluser.contract.home;

import app.contract2.RegisterPresenter;

/**
 * The add-credit-card screen's presenter under the name the dependency graph provides it.
 */
public interface CreditCardValidatePresenter extends RegisterPresenter {
}
