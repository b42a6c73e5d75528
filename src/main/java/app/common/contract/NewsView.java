package app.common.contract;

import com.yf.module_basetool.base.BaseView;

/**
 * The messages screen.
 */
public interface NewsView extends BaseView<Object, Object> {
}
