package app.contract.pay;

import android.app.Activity;

/**
 * The cash desk screen: replies arrive in setRequestReturn, a failed order in requestFailBack.
 */
public interface PayView {

    Activity getContext();

    void setRequestReturn(Object result);

    void requestFailBack();
}
