package server;

import static server.ApiServer.bad;
import static server.ApiServer.refused;

import com.google.gson.JsonObject;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_bean.agent.home.PayDataBean;

import java.util.List;

/**
 * The stand-in server's payment methods (see ApiServer): the cash page state, card payment orders
 * on the terminal, order state and pay result reports, the pay merchant (onboarding, status) and
 * its pay-code orders with their page. The payment channel is not rebuilt: every order stays
 * unpaid until a test calls ApiServer.markPaid.
 */
public class PayApi {

    static void register(ApiServer s) {
        s.on("api_043", PayApi::cashState);
        s.on("api_073", PayApi::cardOrder);
        s.on("api_074", PayApi::cardOrder);
        s.on("api_077", PayApi::orderState);
        s.on("api_081", PayApi::payResult);
        s.on("api_p_001", PayApi::payStatus);
        s.on("api_p_004", PayApi::payOrder);
        s.on("api_p_006", PayApi::payCustomer);
        s.on("api_p_007", PayApi::onboard);
        s.page("pay", PayApi::payPage);
    }

    /** api_043 {accountType, id}: the merchant examine state and the terminal activation state. */
    static Object cashState(Req r) {
        State.Account a = r.caller();
        List<State.Terminal> own = r.state.terminals(a);
        JsonObject b = new JsonObject();
        b.addProperty("examineState", r.state.examineState(a));
        b.addProperty("actnState", own.isEmpty() ? 0 : own.get(0).actnState);
        return b;
    }

    /** api_074, api_073 {id, amount (yuan), longitude, latitude, orderType, addFeeFlag}: a card payment order on the bound terminal. */
    static Object cardOrder(Req r) {
        State.Account a = r.caller();
        long amount = State.fen(r.str("amount"));
        String orderType = r.str("orderType");
        if (r.state.examineState(a) != 1) {
            throw refused("商户认证未通过");
        }
        List<State.Terminal> own = r.state.terminals(a);
        if (own.isEmpty()) {
            throw refused("尚未绑定终端");
        }
        State.Order o = r.state.newOrder(a, "card", amount);
        o.orderType = orderType;
        o.terminalSn = own.get(0).sn;
        JsonObject b = new JsonObject();
        b.addProperty("orderNo", o.orderNo);
        b.addProperty("amount", State.yuan(o.amount));
        b.addProperty("orderType", o.orderType);
        b.addProperty("state", o.state);
        b.addProperty("createTime", o.createTime.format(State.TIME));
        return b;
    }

    /** api_077 {id, orderNo, orderType, state}: ends an unpaid order with the state given; "paid" only comes from the channel. */
    static Object orderState(Req r) {
        State.Order o = r.state.order(r.caller(), r.str("orderNo"));
        String state = r.str("state");
        if ("1".equals(state)) {
            throw refused("支付结果以支付渠道通知为准");
        }
        if (!"0".equals(o.state)) {
            throw refused("订单已结束");
        }
        o.state = state;
        return null;
    }

    /** api_081 {sysOrderId, code, message, extra}: keeps the app's report on the order; the order's state stays. */
    static Object payResult(Req r) {
        State.Order o = r.state.order(r.caller(), r.str("sysOrderId"));
        o.report = r.opt("code") + " " + r.opt("message") + " " + r.opt("extra");
        return null;
    }

    /** api_p_001 {id}: whether the pay merchant is open (status "1", both channels SUCCESS) or not ("-1"). */
    static Object payStatus(Req r) {
        State.Account a = r.caller();
        JsonObject b = new JsonObject();
        if (a.payCustomer == null) {
            b.addProperty("status", "-1");
            b.addProperty("statusMsg", "尚未开通收款，请先补充支付商户资料");
            return b;
        }
        JsonObject sides = new JsonObject();
        sides.addProperty("wechatSideStatus", "SUCCESS");
        sides.addProperty("alipaySideStatus", "SUCCESS");
        b.addProperty("status", "1");
        b.addProperty("statusMsg", "已开通");
        b.addProperty("specialMchtId", a.specialMchtId);
        b.addProperty("weLink", r.url("pay?mchtId=" + a.specialMchtId + "&payType=20"));
        b.addProperty("zfbLink", r.url("pay?mchtId=" + a.specialMchtId + "&payType=22"));
        b.add("customerInfo", sides);
        return b;
    }

    /** api_p_004 {customerId, reportMchtId, orderAmount (yuan), payType 20 WeChat / 22 Alipay}: a pay-code order. */
    static Object payOrder(Req r) {
        State.Account a = r.caller();
        String payType = r.str("payType");
        long amount = State.fen(r.str("orderAmount"));
        if (!payType.equals("20") && !payType.equals("22")) {
            throw bad("支付方式错误");
        }
        if (a.payCustomer == null) {
            throw refused("尚未开通收款");
        }
        if (!a.specialMchtId.equals(r.str("reportMchtId"))) {
            throw refused("商户编号不符");
        }
        State.Order o = r.state.newOrder(a, "code", amount);
        o.payType = payType;
        PayDataBean b = new PayDataBean();
        b.orderNo = o.orderNo;
        b.redirectUrl = r.url("pay?orderNo=" + o.orderNo);
        b.status = "1";
        b.statusMsg = "下单成功";
        b.time = "2"; // the pay code's validity in minutes (act_pay_code_bon)
        return b;
    }

    /** A pay-code page (the payer's side is not rebuilt): the order's amount and state, or the merchant's. */
    static String payPage(Req r) {
        State.Order o = r.state.orders.get(r.opt("orderNo"));
        if (o != null) {
            return "<h3>订单" + o.orderNo + "</h3><p>金额：" + State.yuan(o.amount) + "元</p><p>"
                    + ("1".equals(o.state) ? "已支付" : "0".equals(o.state) ? "待支付" : "已关闭") + "</p>";
        }
        for (State.Account a : r.state.accounts()) {
            if (!a.specialMchtId.isEmpty() && a.specialMchtId.equals(r.opt("mchtId"))) {
                return "<h3>向" + r.state.merchantName(a) + "付款</h3><p>" + ("20".equals(r.opt("payType")) ? "微信" : "支付宝") + "</p>";
            }
        }
        throw ApiServer.notFound("订单不存在");
    }

    /** api_p_006 {id}: the pay merchant, state "1" once open; else state "2" with the form prefilled from the account. */
    static Object payCustomer(Req r) {
        State.Account a = r.caller();
        JsonObject b = new JsonObject();
        if (a.payCustomer != null) {
            b.addProperty("state", "1");
            b.add("payCustomer", a.payCustomer);
            return b;
        }
        State.Card card = r.state.settlement(a);
        JsonObject customer = new JsonObject();
        customer.addProperty("customerId", String.valueOf(a.id));
        customer.addProperty("name", a.realName);
        customer.addProperty("idCard", a.idCard);
        customer.addProperty("mobile", card == null ? a.mobile : card.bankMobile);
        customer.addProperty("businessAddress", a.cert.authInfo.mercAddress);
        if (card != null) {
            customer.addProperty("bankCard", card.account);
            customer.addProperty("linkBankName", card.bankName);
            customer.addProperty("linkBankBranchName", card.bankbranchName);
            customer.addProperty("bankNo", card.paybankNo);
            customer.addProperty("linkProvinceCode", card.provinceCode);
            customer.addProperty("linkCityCode", card.cityCode);
        }
        b.addProperty("state", "2");
        b.add("payCustomer", customer);
        return b;
    }

    /** api_p_007: opens the pay merchant of the certified account (its name, ID, card, branch). */
    static Object onboard(Req r) {
        State.Account a = r.caller();
        JsonObject customer = new JsonObject();
        for (String key : new String[]{"name", "idCard", "mobile", "businessAddress", "bankNo", "linkCityCode",
                "linkBankBranchName", "bankCard"}) {
            customer.addProperty(key, r.str(key));
        }
        if (!CheckTool.isMobilePhone(r.str("mobile"))) {
            throw bad("手机号码格式错误");
        }
        JsonObject bank = CardApi.bank(r, r.str("bankCard"), "1");
        if (r.state.examineState(a) != 1) {
            throw refused("商户认证未通过");
        }
        if (a.payCustomer != null) {
            throw refused("已开通收款");
        }
        if (!r.str("name").equals(a.realName) || !r.str("idCard").equalsIgnoreCase(a.idCard)) {
            throw refused("姓名或身份证号与实名信息不符");
        }
        String city = r.str("linkCityCode");
        customer.addProperty("customerId", String.valueOf(a.id));
        customer.addProperty("linkBankName", bank.get("bankName").getAsString());
        customer.addProperty("linkProvinceCode", city.matches("\\d{6}") ? city.substring(0, 2) + "0000" : "");
        a.payCustomer = customer;
        a.specialMchtId = String.format("SM%08d", a.id);
        JsonObject b = new JsonObject();
        b.addProperty("state", "1");
        b.add("payCustomer", customer);
        return b;
    }
}
