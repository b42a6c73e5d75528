/*
 * Checks the message list opened from the mine tab: paging by 20 with the newest first, opening a
 * message to see its text and mark it read on the server, and the retry footer when a page request
 * fails. The backend is shared by the class, and each test creates its own account and adds 24
 * messages before logging in. Adapter items and the account's stored messages are read directly to
 * check what each page loaded and which message changed state.
 */
package com.yf.module_app_generaluser.ui.fragment.mine;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.yf.module_bean.publicbean.Notice;
import com.yf.user_app_common.R;
import com.yf.user_app_common.adapter.ActCommonNewsAdapter;
import com.yf.user_app_common.ui.activity.ActCommonNewsDetail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Backend;
import host.Device;
import server.ApiServer;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The messages of the mine page: the list comes 20 at a time, newest first; opening one shows it
 * and marks it read on the server, and the list greys it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * One server for both tests; each adds its messages to its own account.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.serve();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop(server);
    }

    @Test
    public void messagesComeAPageAtATimeAndAnOpenedOneIsMarkedRead() throws Exception {
        State.Account account = server.state.createAccount("13833330001", "abc12345");
        // 24 messages plus the welcome message the list ends with make 25, so pages of 20 give a
        // full first page and a second of 5.
        for (int i = 1; i <= 24; i++) {
            server.state.addMessage(account, "通知" + i, "内容" + i);
        }
        Device device = Device.loggedIn(server, "13833330001", "abc12345");
        device.click("rbt_user_home_bottom3");
        device.click("rl_user_mine_news");

        RecyclerView list = (RecyclerView) device.find("recycle_common_news");
        ActCommonNewsAdapter adapter = (ActCommonNewsAdapter) list.getAdapter();
        // Newest first: the last added is at index 0.
        assertEquals("通知24", adapter.getItem(0).getTitle());
        assertNotNull(adapter.getItem(19));
        // The adapter returns null past the loaded items, so index 20 shows the first page held
        // exactly 20.
        assertNull(adapter.getItem(20));
        device.scroll("recycle_common_news");
        assertEquals("欢迎使用", adapter.getItem(24).getTitle());
        assertNull(adapter.getItem(25));
        device.scroll("recycle_common_news");
        // A third scroll finds nothing more and shows the end text.
        assertTrue(device.has("没有更多数据了"));

        // Back at the top so the first item's view exists to be clicked.
        list.scrollToPosition(0);
        device.settle();
        device.click("通知24");
        assertTrue(device.current() instanceof ActCommonNewsDetail);
        assertTrue(device.has("内容24"));
        Notice opened = account.messages.get(0);
        // Opening sets the first stored message's state to 1 while the second keeps 0, so only one
        // is marked.
        assertEquals(1, opened.state);
        assertEquals(0, account.messages.get(1).state);

        device.back();
        TextView title = (TextView) device.find("通知24");
        // Back on the list, the opened message's title uses the grey read color.
        assertEquals(ContextCompat.getColor(title.getContext(), R.color.color_801F2329), title.getCurrentTextColor());
    }

    @Test
    public void aRefusedNextPageShowsTheFailureToTapForRetry() throws Exception {
        State.Account account = server.state.createAccount("13833330002", "abc12345");
        for (int i = 1; i <= 24; i++) {
            server.state.addMessage(account, "通知" + i, "内容" + i);
        }
        Device device = Device.loggedIn(server, "13833330002", "abc12345");
        device.click("rbt_user_home_bottom3");
        device.click("rl_user_mine_news");
        // the account logs in on another phone: this one's login has ended
        server.state.login(account);
        // The next page request meets the ended login, so the footer shows the tap-to-retry
        // failure text instead of more items.
        device.scroll("recycle_common_news");
        assertTrue(device.has("加载失败，点击重试"));
    }
}
