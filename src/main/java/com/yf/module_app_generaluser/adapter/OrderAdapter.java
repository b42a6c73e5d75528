package com.yf.module_app_generaluser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_bean.generaluser.home.OrderItemBean;

/**
 * The rows of an order's detail: each shows its label and its value.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderItemBean, BaseViewHolder> {

    public OrderAdapter() {
        super(R.layout.order_detail_child_item);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderItemBean item) {
        holder.setText(R.id.tv_order_label, item.label);
        holder.setText(R.id.tv_order_value, item.value);
    }
}
