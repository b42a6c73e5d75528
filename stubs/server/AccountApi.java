package server;

import static server.ApiServer.bad;
import static server.ApiServer.refused;

import com.google.gson.JsonObject;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;

import java.time.LocalDate;

/**
 * The stand-in server's account methods (see ApiServer): SMS codes, passwords, the "mine" profile.
 */
public class AccountApi {

    static void register(ApiServer s) {
        s.on("api_002", AccountApi::sendCode);
        s.on("api_011", AccountApi::changePassword);
        s.on("api_181", AccountApi::mine);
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

    /** api_181 {id}: the profile and states the mine page shows and stores. */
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
        b.isVip = a.vipUntil != null && !a.vipUntil.isBefore(LocalDate.now());
        b.bindState = r.state.terminals(a).isEmpty() ? 0 : 1;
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
        b.pendIncome = pending / 100.0;
        return b;
    }
}
