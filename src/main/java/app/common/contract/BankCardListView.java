package app.common.contract;

import com.yf.module_basetool.base.BaseView;

/**
 * Screen of the card list: the cards (CommonSearchSettleCardBean) in setRequestReturn; after a
 * removal or a new default the list is asked again.
 */
public interface BankCardListView extends BaseView<Object, Object> {
}
