/*
 * Feeds a list view one row per rolling notice, with the title and content joined by a colon. Rows
 * reuse convertView when one is offered and are inflated from item_rolling_notice otherwise.
 */
package com.yf.module_basetool.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yf.module_basetool.R;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.publicbean.RlllingBean;

import java.util.List;

/**
 * The rolling notices of the home page, one line each: "title:content".
 */
public class RollingAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<RlllingBean> items;

    public RollingAdapter(Activity activity, List<RlllingBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view stays empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id; no stable ids come from the notices.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row only gets new text, so rows must all share this one layout.
        View view = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.item_rolling_notice, parent, false);
        RlllingBean item = items.get(position);
        ((TextView) view.findViewById(R.id.complex_view_title))
                .setText(StringUtils.nullStrToEmpty(item.getTitle()) + ":" + StringUtils.nullStrToEmpty(item.getContent()));
        return view;
    }
}
