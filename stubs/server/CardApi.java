package server;

import static server.ApiServer.bad;
import static server.ApiServer.notFound;
import static server.ApiServer.refused;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.module_bean.publicbean.CityBank;
import com.yf.module_bean.publicbean.CityBankListBean;

import java.util.ArrayList;

/**
 * The stand-in server's bank card methods (see ApiServer): card number check, binding and
 * changing the settlement card; the account's cards (the settlement card is the default one),
 * removing a card, another debit card as the settlement card; the seed's banks and their branches.
 */
public class CardApi {

    static void register(ApiServer s) {
        s.on("api_016", CardApi::bindSettlement);
        s.on("api_067", CardApi::checkCard);
        s.on("api_407", CardApi::changeSettlement);
        s.on("api_060", CardApi::cards);
        s.on("api_061", CardApi::removeCard);
        s.on("api_062", CardApi::defaultCard);
        s.on("api_068", CardApi::banks);
        s.on("api_069", CardApi::branches);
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
     * certification is submitted a new card becomes the settlement card and the old one stays as
     * another debit card (the same card bound again replaces itself); after that, api_407 changes it.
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
        a.cards.removeIf(c -> c.account.equals(card.account));
        a.cards.forEach(c -> c.settlement = false);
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
        c.provinceName = r.opt("provinceName");
        c.cityName = r.opt("cityName");
        c.cityCode = r.opt("cityCode").isEmpty() ? cityCode(r, c.provinceName, c.cityName) : r.opt("cityCode");
        c.provinceCode = c.cityCode.matches("\\d{6}") ? c.cityCode.substring(0, 2) + "0000" : "";
        c.bankLogUrl = r.opt("bankLogUrl");
        c.id = r.state.serial();
        return c;
    }

    /** The seed's code of a city named with its province (the certification's account page sends only the names); "" if none. */
    static String cityCode(Req r, String provinceName, String cityName) {
        for (JsonElement p : r.state.seed("areas")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                if (p.getAsJsonObject().get("name").getAsString().equals(provinceName)
                        && c.getAsJsonObject().get("name").getAsString().equals(cityName)) {
                    return c.getAsJsonObject().get("code").getAsString();
                }
            }
        }
        return "";
    }

    /** api_060 {id, type}: the account's cards of the type ("1" debit, "2" credit); the settlement card is the default. */
    static Object cards(Req r) {
        State.Account a = r.caller();
        String type = r.opt("type").isEmpty() ? "1" : r.opt("type");
        CommonSearchSettleCardBean b = new CommonSearchSettleCardBean();
        b.bankList = new ArrayList<>();
        for (State.Card c : a.cards) {
            if (c.type.equals(type)) {
                CommonSearchSettleCardBean.BankListBean item = new CommonSearchSettleCardBean.BankListBean();
                item.bankCardId = c.id;
                item.bankName = c.bankName;
                item.bankLogUrl = c.bankLogUrl;
                item.account = c.account;
                item.isDefault = c.settlement ? 1 : 0;
                b.bankList.add(item);
            }
        }
        return b;
    }

    /** The account's card of the request's bankCardId, else "004". */
    private static State.Card ownCard(Req r, State.Account a) {
        int id = r.num("bankCardId");
        for (State.Card c : a.cards) {
            if (c.id == id) {
                return c;
            }
        }
        throw notFound("银行卡不存在");
    }

    /** api_061 {id, bankCardId}: removes a card other than the settlement card. */
    static Object removeCard(Req r) {
        State.Account a = r.caller();
        State.Card c = ownCard(r, a);
        if (c.settlement) {
            throw refused("默认结算卡不能删除");
        }
        a.cards.remove(c);
        return new JsonObject();
    }

    /** api_062 {id, bankCardId}: a debit card becomes the settlement card, as long as api_016 could still bind one. */
    static Object defaultCard(Req r) {
        State.Account a = r.caller();
        State.Card c = ownCard(r, a);
        if (!"1".equals(c.type)) {
            throw refused("请使用借记卡");
        }
        int examine = r.state.examineState(a);
        if (!c.settlement && (examine == 1 || examine == 2)) {
            throw refused("商户认证已提交，请通过结算卡变更修改");
        }
        for (State.Card other : a.cards) {
            other.settlement = other == c;
        }
        return new JsonObject();
    }

    /** api_068: the seed's banks (no logos: bankLogUrl empty). */
    static Object banks(Req r) {
        BankNameLogoBean b = new BankNameLogoBean();
        b.bankList = new ArrayList<>();
        for (JsonElement e : r.state.seed("banks")) {
            BankNameLogoBean.Bank bank = new BankNameLogoBean.Bank();
            bank.bankName = e.getAsJsonObject().get("bankName").getAsString();
            bank.bankLogUrl = "";
            b.bankList.add(bank);
        }
        return b;
    }

    /**
     * api_069 {cityCode, bankName}: the branches of a seed bank in the seed's cities (all of them
     * when cityCode is empty): a 分行 per city and a 支行 per area, their numbers (paybankNo) the
     * bank code, the city or area code and 000 or 001, each with its city's code (cityCode).
     */
    static Object branches(Req r) {
        String bankName = r.str("bankName");
        String cityCode = r.opt("cityCode");
        String bankCode = null;
        for (JsonElement e : r.state.seed("banks")) {
            if (e.getAsJsonObject().get("bankName").getAsString().equals(bankName)) {
                bankCode = e.getAsJsonObject().get("bankCode").getAsString();
            }
        }
        if (bankCode == null) {
            throw notFound("暂不支持该银行");
        }
        CityBankListBean b = new CityBankListBean();
        b.subBranchList = new ArrayList<>();
        for (JsonElement p : r.state.seed("areas")) {
            for (JsonElement ce : p.getAsJsonObject().getAsJsonArray("cities")) {
                JsonObject city = ce.getAsJsonObject();
                if (!cityCode.isEmpty() && !cityCode.equals(city.get("code").getAsString())) {
                    continue;
                }
                b.subBranchList.add(branch(bankName + city.get("name").getAsString() + "分行",
                        bankCode + city.get("code").getAsString() + "000", city.get("code").getAsString()));
                for (JsonElement area : city.getAsJsonArray("areas")) {
                    b.subBranchList.add(branch(bankName + city.get("name").getAsString()
                                    + area.getAsJsonObject().get("name").getAsString() + "支行",
                            bankCode + area.getAsJsonObject().get("code").getAsString() + "001",
                            city.get("code").getAsString()));
                }
            }
        }
        return b;
    }

    private static CityBank branch(String instName, String paybankNo, String cityCode) {
        CityBank c = new CityBank();
        c.instName = instName;
        c.paybankNo = paybankNo;
        c.cityCode = cityCode;
        return c;
    }
}
