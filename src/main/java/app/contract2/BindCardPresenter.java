package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

/**

* @desc 简介 银行卡Presenter
*/

public interface BindCardPresenter extends BasePresenter<BindCardView> {

    /**
     * 添加银行卡
     */
    void bindCard(String... tag);

    /**
     * 解绑银行卡
     */
    void unbindCard(String... tag);

    /**
     * Takes the same variadic string tags as bindCard and unbindCard.
     */
    void queryCards(String... tag);
}
