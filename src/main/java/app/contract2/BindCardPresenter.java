package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

/**

* @desc 简介 银行卡Presenter
*/

public interface BindCardPresenter extends BasePresenter<BindCardView> {

    /**
     * 绑定终端
     */
    void bindTerminal(String... tag);

    /**
     * 解绑终端
     */
    void unbindTerminal(String... tag);

    /**
     * Takes the same variadic string tags as bindTerminal and unbindTerminal.
     */
    void checkBindFace(String... tag);
}
