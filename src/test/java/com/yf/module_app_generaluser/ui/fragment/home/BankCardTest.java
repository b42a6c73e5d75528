/*
 * Tests the settlement card list and the add-card form reached from the home page's bank card
 * entry. One API server is shared by every test in the class, so each test uses its own mobile
 * number to keep accounts apart. Each test creates a verified account with verified() and adds
 * cards straight into the server state with card(). It then either walks the form or taps list
 * rows, and afterwards checks the stored card fields on the server.
 */
package com.yf.module_app_generaluser.ui.fragment.home;

import android.support.v7.widget.RecyclerView;

import com.yf.user_app_common.R;
import com.yf.user_app_common.ui.activity.ActCommonBankCard;
import com.yf.user_app_common.ui.activity.ActCommonBankCardAdd;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home page's 银行卡: the settlement card list (default, remove) and binding a card with its
 * bank (bank list), its branch (branch search) and the SMS code sent to the bank's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    /**
     * Static because it is started once for the class, so accounts left by one test stay on the
     * server for the next.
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

    /** An account whose real name is verified, logged in on the main page. */
    static Device verified(String mobile, String name) throws Exception {
        // The account is built directly on the server with a verified real name and ID number,
        // then logged in on the main page.
        State.Account account = server.state.createAccount(mobile, "abc12345");
        account.realName = name;
        account.idCard = "11010519491231002X";
        account.authState = 3;
        return Device.loggedIn(server, mobile, "abc12345");
    }

    static State.Card card(State.Account account, String number, String bank, boolean settlement) {
        State.Card card = new State.Card();
        // The id comes from server.state.serial(). The settlement flag decides which card
        // server.state.settlement returns.
        card.id = server.state.serial();
        card.account = number;
        card.bankName = bank;
        card.settlement = settlement;
        account.cards.add(card);
        return card;
    }

    @Test
    public void aSettlementCardIsBoundWithItsBankBranchAndSmsCode() throws Exception {
        Device device = verified("13866660001", "李四");
        card(server.state.byMobile("13866660001"), "6228480000000002", "中国农业银行", true);
        device.click("ly_frag_user_home_bank_card");
        device.click("title_bar_right");
        // The form fills the holder name from the verified real name.
        assertEquals("李四", device.text("tv_bank_card_add_name"));
        device.click("tv_bank_card_add_bank");
        // Choosing a bank before a card number is typed is refused.
        assertEquals("请先输入银行卡号！", device.toast());

        device.type("et_bank_card_add_no", "6222020000000001");
        device.click("tv_bank_card_add_bank");
        device.click("中国工商银行");
        device.click("btn_bank_card_add_submit");
        // Submitting with a bank but no branch is refused.
        assertEquals("请选择开户支行", device.toast());
        device.click("tv_bank_card_add_branch");
        // Searching 杭州 lists the Hangzhou branches and hides the Beijing one.
        device.type("mSearch_view", "杭州");
        assertTrue(device.has("中国工商银行杭州市分行"));
        assertFalse(device.has("中国工商银行北京市分行"));
        device.click("中国工商银行杭州市西湖区支行");
        ActCommonBankCardAdd add = (ActCommonBankCardAdd) device.current();
        assertEquals("中国工商银行杭州市西湖区支行", add.branchView.getText().toString());
        device.click("tv_bank_card_add_bank");
        device.click("中国农业银行");
        // Changing the bank clears the chosen branch, so the branch is picked again after
        // switching back.
        assertEquals("", add.branchView.getText().toString());
        device.click("tv_bank_card_add_bank");
        device.click("中国工商银行");
        device.click("tv_bank_card_add_branch");
        device.type("mSearch_view", "西湖");
        device.click("中国工商银行杭州市西湖区支行");

        device.type("et_bank_card_add_phone", "13966660001");
        device.click("tv_bank_card_add_get_code");
        String code = server.state.smsCode("13966660001", "3");
        // Picks a code that surely differs from the one sent, to get the wrong-code refusal first:
        // 111111 if the real code is 000000, else 000000.
        device.type("et_bank_card_add_code", code.equals("000000") ? "111111" : "000000");
        device.click("btn_bank_card_add_submit");
        assertEquals("验证码错误", device.toast());
        device.type("et_bank_card_add_code", code);
        device.click("btn_bank_card_add_submit");
        assertEquals("结算卡绑定成功", device.toast());
        assertTrue(device.current() instanceof ActCommonBankCard);
        // Both cards appear, masked to their first and last four digits.
        assertTrue(device.has("6222 **** **** 0001"));
        assertTrue(device.has("6228 **** **** 0002"));

        // The new card is now the settlement card. It is stored with the bank, branch, branch
        // number, city code and phone taken from the form and the branch list.
        State.Card bound = server.state.settlement(server.state.byMobile("13866660001"));
        assertEquals("6222020000000001", bound.account);
        assertEquals("中国工商银行", bound.bankName);
        assertEquals("中国工商银行杭州市西湖区支行", bound.bankbranchName);
        assertEquals("102330106001", bound.paybankNo);
        assertEquals("330100", bound.cityCode);
        assertEquals("13966660001", bound.bankMobile);
    }

    @Test
    public void anotherCardIsMadeTheDefaultAndTheOldOneRemoved() throws Exception {
        Device device = verified("13866660002", "赵六");
        State.Account account = server.state.byMobile("13866660002");
        card(account, "6228480000000002", "中国农业银行", true);
        State.Card other = card(account, "6217000000000003", "中国建设银行", false);
        device.click("ly_frag_user_home_bank_card");
        RecyclerView list = (RecyclerView) device.find("rv_common_bank_card");
        // Ticking the default box on the second row makes that card the settlement card on the
        // server.
        row(list, 1, R.id.checkbox_set_bank_default);
        device.settle();
        assertEquals(other, server.state.settlement(account));

        // Removing the first row asks for confirmation. Afterwards only the other card remains,
        // both on the server and in the list.
        row(list, 0, R.id.iv_common_bank_remove_icon);
        device.settle();
        device.click("dia_sign_out_ok");
        assertEquals(1, account.cards.size());
        assertFalse(device.has("6228 **** **** 0002"));
        assertTrue(device.has("6217 **** **** 0003"));
    }

    /** Taps a view of the list's row at that position. */
    static void row(RecyclerView list, int position, int id) {
        // Uses the holder at that adapter position; if that row is not laid out, the holder is
        // null and the call throws. The click is made directly, so callers call device.settle()
        // afterwards.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }
}
