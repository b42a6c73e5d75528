/*
 * Binds each notice to a row: its title, its content, and its creation time formatted by DataTool
 * with the pattern yyyy-MM-dd HH:mm. The title color is chosen from the notice state.
 */
package com.yf.user_app_common.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_bean.publicbean.Notice;
import com.yf.user_app_common.R;

/**
 * 我的消息
 */
public class ActCommonNewsAdapter extends BaseQuickAdapter<Notice, BaseViewHolder> {

    public ActCommonNewsAdapter() {
        super(R.layout.frag_common_pub_msg_item,null);
    }
    @Override
    public void convert(BaseViewHolder helper, Notice item) {
        helper.setText(R.id.tv_common_news_item_title, item.getTitle());
        helper.setText(R.id.tv_common_news_item_title_2, DataTool.dateFormat(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_common_news_item_conten, item.getContent());
        // Only state 1 gets color_801F2329. Every other state value gets color_1F2329.
        if (item.getState() == 1) {
            helper.setTextColor(R.id.tv_common_news_item_title, ContextCompat.getColor(mContext, R.color.color_801F2329));
        } else {
            helper.setTextColor(R.id.tv_common_news_item_title, ContextCompat.getColor(mContext, R.color.color_1F2329));
        }
    }
}
