// Part of the SmartRefreshLayout 1.x stand-in (com.scwang.smartrefresh.layout): the default header
// and footer 1.x brings along, a line of text telling the refresh / load state, in place of its
// drawn headers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Serves as both header and footer in a single TextView, whose text follows each state change;
 * once setNoMoreData(true) is set, footer states leave the no-more-data text standing.
 */
final class StubRefreshComponent extends SimpleComponent implements RefreshHeader, RefreshFooter {
    private final TextView text;
    private boolean noMoreData;

    StubRefreshComponent(Context context) {
        super(context, null, 0);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (noMoreData && newState.isFooter) {
            return;
        }
        switch (newState) {
            case PullDownToRefresh: text.setText("下拉可以刷新"); break;
            case ReleaseToRefresh: text.setText("释放立即刷新"); break;
            case Refreshing: text.setText("正在刷新..."); break;
            case PullUpToLoad: text.setText("上拉加载更多"); break;
            case ReleaseToLoad: text.setText("释放立即加载"); break;
            case Loading: text.setText("正在加载..."); break;
            default: break;
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        text.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return true;
    }
}
