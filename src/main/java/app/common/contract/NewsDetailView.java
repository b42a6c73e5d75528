package app.common.contract;

import com.yf.module_basetool.base.BaseView;

/**
 * A message's page.
 */
public interface NewsDetailView extends BaseView<Object, Object> {
}
