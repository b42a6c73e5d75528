package app.account.contract;

/**
 * Screen of the code presenter.
 */
public interface CodeView {
}
