package app.common.contract;

import com.yf.module_basetool.base.BaseView;

/**
 * Screen of the settings presenter: setRequestReturn after logging out, setRequestReturn163 after
 * the cancellation request.
 */
public interface MineView extends BaseView<Object, Object> {

    void setRequestReturn163(Object data);
}
