package app.account.contract;

import com.yf.module_basetool.base.BaseView;

/**
 * The liveness screen.
 */
public interface PersonalView extends BaseView<Object, Object> {
}
