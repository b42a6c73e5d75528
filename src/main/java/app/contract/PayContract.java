package app.contract;

/**
 * The merchant payment contract under the name ActivityBindings binds; the same as
 * MerchantPresenter.
 */
public interface PayContract extends MerchantPresenter {
}
