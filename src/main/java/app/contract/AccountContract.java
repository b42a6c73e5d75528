package app.contract;

/**
 * The account presenter under the name ActivityBindings binds; the same as
 * app.contract2.AccountPresenter.
 */
public interface AccountContract extends app.contract2.AccountPresenter {
}
