package app.common.contract;

/**
 * The card binding presenter as the application component provides it; its methods are app.account.contract's.
 */
public interface BankCardPresenter extends app.account.contract.BankCardPresenter {
}
