package app.account.contract;

import com.yf.module_basetool.base.BaseView;

/**
 * Screen of the identity presenter: results (beans, or the server's message) arrive in
 * setRequestReturn, request failures in setError.
 */
public interface AuthView extends BaseView<Object, Object> {

    void setError(String error);
}
