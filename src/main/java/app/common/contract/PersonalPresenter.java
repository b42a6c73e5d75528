package app.common.contract;

/**
 * The liveness presenter as the application component provides it; its methods are app.account.contract's.
 */
public interface PersonalPresenter extends app.account.contract.PersonalPresenter {
}
