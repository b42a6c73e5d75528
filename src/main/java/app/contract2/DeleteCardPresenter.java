/*
 * Presenter contract, bound to DeleteCardPresenterImpl, for loading cards and deleting by variadic
 * tags.
 */
package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

/**

* @desc 简介 银行卡Presenter
*/

public interface DeleteCardPresenter extends BasePresenter<DeleteCardView> {

    void loadCards();

    /**
     * 删除银行卡
     */
    void deleteCard(String... tag);
}
