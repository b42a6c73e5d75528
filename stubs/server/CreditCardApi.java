package server;

import static server.ApiServer.bad;
import static server.ApiServer.refused;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yf.module_basetool.utils.CheckTool;

/**
 * The stand-in server's credit card methods (see ApiServer): the account's credit cards (cards of
 * type "2", the first one default), the SMS code to the card's phone, adding a card in the
 * verified person's name, deleting one.
 */
public class CreditCardApi {

    static void register(ApiServer s) {
        s.on("api_140", CreditCardApi::list);
        s.on("api_141", CreditCardApi::delete);
        s.on("api_142", CreditCardApi::sendCode);
        s.on("api_143", CreditCardApi::add);
    }

    /** api_140 {accountType, id}: the credit cards. */
    static Object list(Req r) {
        State.Account a = r.caller();
        JsonArray cards = new JsonArray();
        for (State.Card c : a.cards) {
            if ("2".equals(c.type) && !c.settlement) {
                JsonObject card = new JsonObject();
                card.addProperty("bankCardId", c.id);
                card.addProperty("bankName", c.bankName);
                card.addProperty("bankLogUrl", c.bankLogUrl);
                card.addProperty("account", c.account);
                card.addProperty("isDefault", cards.size() == 0 ? 1 : 0);
                cards.add(card);
            }
        }
        JsonObject b = new JsonObject();
        b.add("bankList", cards);
        return b;
    }

    /** api_141 {id, bankCardId}: deletes the credit card. */
    static Object delete(Req r) {
        State.Account a = r.caller();
        int id = r.num("bankCardId");
        if (!a.cards.removeIf(c -> c.id == id && "2".equals(c.type) && !c.settlement)) {
            throw ApiServer.notFound("信用卡不存在");
        }
        return new JsonObject();
    }

    /** api_142 {id, mobile, idCard, realName, account}: checks the card and sends (prints) the SMS code to its phone. */
    static Object sendCode(Req r) {
        State.Account a = r.caller();
        String mobile = check(r, a);
        r.state.sendSms(mobile, "credit");
        return new JsonObject();
    }

    /** api_143 {id, realName, account, mobile, idCard}: adds the card whose phone was sent the code (api_142). */
    static Object add(Req r) {
        State.Account a = r.caller();
        String mobile = check(r, a);
        if (r.state.smsCode(mobile, "credit") == null) {
            throw refused("请先获取验证码");
        }
        r.state.checkSms(mobile, "credit", r.state.smsCode(mobile, "credit"));
        State.Card c = new State.Card();
        c.type = "2";
        c.account = r.str("account");
        c.accountName = a.realName;
        c.bankMobile = mobile;
        c.bankName = CardApi.bank(r, c.account, "2").get("bankName").getAsString();
        c.id = r.state.serial();
        a.cards.add(c);
        return new JsonObject();
    }

    /** A credit card in the verified person's name, not yet added: its phone, else "001" or "003". */
    static String check(Req r, State.Account a) {
        String account = r.str("account");
        CardApi.bank(r, account, "2");
        String mobile = r.str("mobile");
        if (!CheckTool.isMobilePhone(mobile)) {
            throw bad("手机号码格式错误");
        }
        if (a.authState != 3) {
            throw refused("请先完成实名认证");
        }
        if (!a.realName.equals(r.opt("realName")) || !a.idCard.equalsIgnoreCase(r.opt("idCard"))) {
            throw refused("持卡人信息与实名信息不符");
        }
        if (r.state.cardOwner(account) != null) {
            throw refused("该信用卡已添加");
        }
        return mobile;
    }
}
