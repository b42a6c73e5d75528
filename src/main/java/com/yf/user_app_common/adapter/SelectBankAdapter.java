/*
 * Binds CityBank items to item_select_branchbank rows and sets each row's text to the branch name.
 */
package com.yf.user_app_common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_bean.publicbean.CityBank;
import com.yf.user_app_common.R;

/**
 * The branch banks of the branch picker, one name per row.
 */
public class SelectBankAdapter extends BaseQuickAdapter<CityBank, BaseViewHolder> {

    public SelectBankAdapter() {
        // Starts with no data, so there are no rows until a list is supplied to the adapter.
        super(R.layout.item_select_branchbank, null);
    }

    @Override
    public void convert(BaseViewHolder helper, CityBank item) {
        helper.setText(R.id.tv_select_branchbank_name, item.getInstName());
    }
}
