package server;

import static server.ApiServer.bad;
import static server.ApiServer.notFound;
import static server.ApiServer.refused;

import com.google.gson.JsonObject;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;
import com.yf.module_bean.main.logon.CommonLogonBean;
import com.yf.module_bean.publicbean.MessageAndNoticeBean;
import com.yf.module_bean.publicbean.Notice;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's account methods (see ApiServer): SMS codes, passwords, the "mine" profile;
 * login, registration, the forgotten password, logout, the cancellation request and the account's
 * messages; the agreement and policy pages. SMS code types: 1 login, 2 register, 3 bind a card, 4 reset the password.
 */
public class AccountApi {

    static void register(ApiServer s) {
        s.on("api_002", AccountApi::sendCode);
        s.on("api_011", AccountApi::changePassword);
        s.on("api_181", AccountApi::mine);
        s.on("api_001", AccountApi::login);
        s.on("api_003", AccountApi::register);
        s.on("api_004", AccountApi::resetPassword);
        s.on("api_005", AccountApi::logout);
        s.on("api_163", AccountApi::cancel);
        s.on("api_025", AccountApi::messages);
        s.on("api_026", AccountApi::readMessage);
        s.page("html/userAgreement.html", r -> document("用户协议"));
        s.page("html/privacyPolicy.html", r -> document("隐私政策"));
        s.page("html/cfcaProtocol.html", r -> document("数字证书服务协议"));
    }

    /** The agreement and policy pages the app opens on its web screen (HttpApiUrl). */
    static String document(String title) {
        return "<title>" + title + "</title><h3>" + title + "</h3><p>请您仔细阅读本" + title + "，同意后开始使用我们的服务。</p>";
    }

    /** api_002 {mobile, type}: sends (prints) an SMS code of that type to the mobile. */
    static Object sendCode(Req r) {
        String mobile = r.str("mobile");
        if (!CheckTool.isMobilePhone(mobile)) {
            throw bad("手机号码格式错误");
        }
        r.state.sendSms(mobile, r.str("type"));
        return new JsonObject();
    }

    /** api_011 {oldPassword, newPassword, id}: changes the password and ends the login. */
    static Object changePassword(Req r) {
        State.Account a = r.caller();
        String oldPassword = r.str("oldPassword");
        String newPassword = r.str("newPassword");
        if (!oldPassword.equals(a.password)) {
            throw refused("原密码错误");
        }
        if (!CheckTool.isPassword(newPassword)) {
            throw bad("新密码须为6~16位字母与数字组合");
        }
        if (newPassword.equals(oldPassword)) {
            throw refused("新密码不能与原密码相同");
        }
        a.password = newPassword;
        r.state.logout(a);
        return new JsonObject();
    }

    /**
     * api_181 {id}: the profile and states the mine page shows and stores; the agent (work order)
     * is the one who placed the account's first bound terminal.
     */
    static Object mine(Req r) {
        State.Account a = r.caller();
        FragUserMineBean b = new FragUserMineBean();
        b.realName = a.realName;
        b.mobile = a.mobile;
        b.authState = a.authState;
        b.examineState = r.state.examineState(a);
        b.failMsg = a.failMsg;
        b.agreementState = a.agreementState;
        b.signTime = a.signTime;
        b.customerNo = a.customerNo;
        b.telePhone400 = r.state.seed.get("servicePhone").getAsString();
        List<State.Terminal> own = r.state.terminals(a);
        if (!own.isEmpty()) {
            b.agentFlag = 1;
            b.agentName = own.get(0).seed.get("agentName").getAsString();
            b.agentMobile = own.get(0).seed.get("agentMobile").getAsString();
        }
        b.isVip = a.vipUntil != null && !a.vipUntil.isBefore(LocalDate.now());
        b.bindState = own.isEmpty() ? 0 : 1;
        b.bankState = r.state.settlement(a) == null ? 1 : 2;
        b.state = a.state;
        b.payFunc = b.examineState == 1 ? 1 : 0;
        b.specialMchtStatus = a.payCustomer == null ? 0 : 1;
        long pending = 0;
        for (State.Order o : r.state.orders(a)) {
            if ("1".equals(o.state) && o.paidTime.toLocalDate().equals(LocalDate.now())) {
                pending += o.amount;
            }
        }
        b.pendIncome = pending;
        return b;
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * api_001 {mobile, password, code, loginType}: loginType 1 by password, 2 by an SMS code of
     * type 1. A code login of an unknown mobile registers it with a default password, which the
     * reply's pwd carries once. The reply: a new token, the VIP flags (isBuyVip: the VIP service can
     * be bought, once a terminal is bound, as VipOrderApi asks) and the customer record.
     */
    static Object login(Req r) {
        String mobile = r.str("mobile");
        State.Account a = r.state.byMobile(mobile);
        String defaultPwd = "";
        if ("2".equals(r.opt("loginType"))) {
            r.state.checkSms(mobile, "1", r.opt("code"));
            if (a == null) {
                defaultPwd = defaultPassword();
                a = r.state.createAccount(mobile, defaultPwd);
            }
        } else {
            String password = r.str("password");
            if (a == null) {
                throw notFound("该手机号未注册");
            }
            if (!password.equals(a.password)) {
                throw refused("密码错误");
            }
        }
        CommonLogonBean b = new CommonLogonBean();
        b.token = r.state.login(a);
        b.isVip = a.vipUntil != null && !a.vipUntil.isBefore(LocalDate.now());
        b.isBuyVip = !r.state.terminals(a).isEmpty();
        b.customerInfo = r.state.customerInfo(a);
        b.pwd = defaultPwd;
        return b;
    }

    /** Eight letters and digits, at least one of each. */
    private static String defaultPassword() {
        String letters = "abcdefghjkmnpqrstuvwxyz", digits = "23456789", all = letters + digits;
        StringBuilder p = new StringBuilder();
        p.append(letters.charAt(RANDOM.nextInt(letters.length()))).append(digits.charAt(RANDOM.nextInt(digits.length())));
        while (p.length() < 8) {
            p.append(all.charAt(RANDOM.nextInt(all.length())));
        }
        return p.toString();
    }

    /** Checks a new password and its confirmation. */
    private static String newPassword(Req r, String key) {
        String password = r.str(key);
        if (!CheckTool.isPassword(password)) {
            throw bad("密码须为6~16位字母与数字组合");
        }
        if (!password.equals(r.opt("confirmPassword"))) {
            throw bad("两次输入的密码不一致");
        }
        return password;
    }

    /** api_003 {mobile, code, password, confirmPassword}: a new account, with an SMS code of type 2. */
    static Object register(Req r) {
        String mobile = r.str("mobile");
        if (!CheckTool.isMobilePhone(mobile)) {
            throw bad("手机号码格式错误");
        }
        String password = newPassword(r, "password");
        if (r.state.byMobile(mobile) != null) {
            throw refused("该手机号已注册");
        }
        r.state.checkSms(mobile, "2", r.opt("code"));
        r.state.createAccount(mobile, password);
        return new JsonObject();
    }

    /** api_004 {mobile, newPassword, confirmPassword, code}: a new password with an SMS code of type 4; ends the login. */
    static Object resetPassword(Req r) {
        State.Account a = r.state.byMobile(r.str("mobile"));
        if (a == null) {
            throw notFound("该手机号未注册");
        }
        String password = newPassword(r, "newPassword");
        r.state.checkSms(a.mobile, "4", r.opt("code"));
        a.password = password;
        r.state.logout(a);
        return new JsonObject();
    }

    /** api_005 {id}: ends the login. */
    static Object logout(Req r) {
        r.state.logout(r.caller());
        return new JsonObject();
    }

    /** api_163 {id}: the account's cancellation request; its state becomes 13 (cancellation applied for). */
    static Object cancel(Req r) {
        State.Account a = r.caller();
        if (a.state == 13) {
            throw refused("注销申请已提交");
        }
        a.state = 13;
        r.state.addMessage(a, "账户注销", "您的账户注销申请已提交，我们将尽快处理。");
        return new JsonObject();
    }

    /**
     * api_025 {customerId, type, pageNum, pageSize}: a page of the account's messages, newest first,
     * as the notice list (type 1) or the message list; state 1 marks a read one.
     */
    static Object messages(Req r) {
        State.Account a = r.caller();
        int page = Math.max(1, r.num("pageNum"));
        int size = Math.max(1, r.num("pageSize"));
        int from = Math.min((page - 1) * size, a.messages.size());
        MessageAndNoticeBean b = new MessageAndNoticeBean();
        List<Notice> list = new ArrayList<>(a.messages.subList(from, Math.min(from + size, a.messages.size())));
        if ("1".equals(r.opt("type"))) {
            b.noticeList = list;
        } else {
            b.messageList = list;
        }
        return b;
    }

    /** api_026 {customerId, type, messageId}: marks the message read. */
    static Object readMessage(Req r) {
        State.Account a = r.caller();
        String id = r.str("messageId");
        for (Notice n : a.messages) {
            if (n.messageId.equals(id)) {
                n.state = 1;
                return new JsonObject();
            }
        }
        throw notFound("消息不存在");
    }
}
