package server;

import static server.ApiServer.bad;
import static server.ApiServer.refused;

import com.google.gson.JsonObject;
import com.yf.module_basetool.utils.CheckTool;

/**
 * The stand-in server's bank card methods (see ApiServer): card number check, binding and
 * changing the settlement card.
 */
public class CardApi {

    static void register(ApiServer s) {
        s.on("api_016", CardApi::bindSettlement);
        s.on("api_067", CardApi::checkCard);
        s.on("api_407", CardApi::changeSettlement);
    }

    /** api_067 {account, type}: the bank of a card number; type "1" asks for a debit card, "2" a credit card. */
    static Object checkCard(Req r) {
        JsonObject b = new JsonObject();
        b.add("bankName", bank(r, r.str("account"), r.opt("type")).get("bankName"));
        return b;
    }

    /** The seed bank of a card number of the kind asked, else "001" or "003". */
    static JsonObject bank(Req r, String cardNo, String type) {
        if (!cardNo.matches("\\d{12,19}")) {
            throw bad("银行卡号格式错误");
        }
        JsonObject bank = r.state.bankOf(cardNo);
        if (bank == null) {
            throw refused("暂不支持该银行卡");
        }
        String kind = bank.get("type").getAsString();
        if ("1".equals(type) && !"debit".equals(kind)) {
            throw refused("请使用借记卡");
        }
        if ("2".equals(type) && !"credit".equals(kind)) {
            throw refused("请使用信用卡");
        }
        return bank;
    }

    /**
     * api_016: binds the settlement card (accountName, account, bankMobile, bankName, paybankNo,
     * bankbranchName, cityCode, provinceName, cityName, the card photos, isPublicAcc). From the
     * bank card screen it carries the SMS code sent to bankMobile (code, codeType). Until the
     * certification is submitted a new card replaces the old one; after that, api_407 changes it.
     */
    static Object bindSettlement(Req r) {
        State.Account a = r.caller();
        State.Card old = r.state.settlement(a);
        int examine = r.state.examineState(a);
        if (examine == 1 || examine == 2) {
            throw refused(old != null && old.account.equals(r.opt("account")) ? "该银行卡已绑定" : "商户认证已提交，请通过结算卡变更修改");
        }
        State.Card card = card(r, a);
        if (r.body.has("code")) {
            r.state.checkSms(card.bankMobile, r.opt("codeType").isEmpty() ? "3" : r.opt("codeType"), r.opt("code"));
        }
        a.cards.remove(old);
        a.cards.add(card);
        return new JsonObject();
    }

    /** api_407: the same fields, replacing the bound settlement card. */
    static Object changeSettlement(Req r) {
        State.Account a = r.caller();
        State.Card old = r.state.settlement(a);
        if (old == null) {
            throw refused("尚未绑定结算卡");
        }
        State.Card card = card(r, a);
        a.cards.remove(old);
        a.cards.add(card);
        return new JsonObject();
    }

    /** A checked settlement card of the request: a debit card in the verified name (or the business name if public). */
    private static State.Card card(Req r, State.Account a) {
        if (a.authState != 3) {
            throw refused("请先完成实名认证");
        }
        State.Card c = new State.Card();
        c.settlement = true;
        c.account = r.str("account");
        JsonObject bank = bank(r, c.account, "1");
        c.accountName = r.str("accountName");
        c.isPublic = "1".equals(r.opt("isPublicAcc")) ? 1 : 0;
        String owner = c.isPublic == 1 ? a.cert.authInfo.mercFullName : a.realName;
        if (owner != null && !owner.isEmpty() && !owner.equals(c.accountName)) {
            throw refused("开户名与认证信息不符");
        }
        c.bankMobile = r.str("bankMobile");
        if (!CheckTool.isMobilePhone(c.bankMobile)) {
            throw bad("预留手机号格式错误");
        }
        c.frontPath = r.opt("kposBankFrontPath");
        c.permitPath = r.opt("kposBankOpenPermitPath");
        if (!c.frontPath.isEmpty() && !r.state.ownsFile(a, c.frontPath)
                || !c.permitPath.isEmpty() && !r.state.ownsFile(a, c.permitPath)) {
            throw refused("请先上传银行卡照片");
        }
        State.Account holder = r.state.cardOwner(c.account);
        if (holder != null && holder != a) {
            throw refused("该银行卡已被其他账户绑定");
        }
        c.bankName = r.opt("bankName").isEmpty() ? bank.get("bankName").getAsString() : r.opt("bankName");
        c.paybankNo = r.opt("paybankNo");
        c.bankbranchName = r.opt("bankbranchName");
        c.cityCode = r.opt("cityCode");
        c.provinceCode = c.cityCode.matches("\\d{6}") ? c.cityCode.substring(0, 2) + "0000" : "";
        c.provinceName = r.opt("provinceName");
        c.cityName = r.opt("cityName");
        c.bankLogUrl = r.opt("bankLogUrl");
        c.id = r.state.serial();
        return c;
    }
}
