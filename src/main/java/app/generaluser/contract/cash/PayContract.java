package app.generaluser.contract.cash;

/**
 * The cash desk contract under the name the dependency graph provides it.
 */
public interface PayContract extends app.contract.pay.PayContract {
}
