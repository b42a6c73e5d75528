package app.common.contract;

/**
 * The password presenter as the application component provides it; its methods are app.account.contract's.
 */
public interface PasswordPresenter extends app.account.contract.PasswordPresenter {
}
