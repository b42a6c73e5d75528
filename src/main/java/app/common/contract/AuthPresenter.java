package app.common.contract;

/**
 * The identity presenter as the application component provides it; its methods are app.account.contract's.
 */
public interface AuthPresenter extends app.account.contract.AuthPresenter {
}
