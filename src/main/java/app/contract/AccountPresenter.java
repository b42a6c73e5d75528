package app.contract;

/**
 * The account presenter under the name AppComponentImpl provides; the same as
 * app.contract2.AccountPresenter.
 */
public interface AccountPresenter extends app.contract2.AccountPresenter {
}
