package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's record methods (see ApiServer): a page at a time, newest first, the card
 * transactions (the account's "card" orders) and the pay-code orders ("code" orders) of a time
 * range, an order's detail rows, and the merchant short-name changes. Amounts in fen; PARAM M
 * page, N size, T count, TP pages.
 */
public class RecordApi {

    static void register(ApiServer s) {
        s.on("api_413", RecordApi::transactions);
        s.on("api_p_008", RecordApi::payOrders);
        s.on("api_414", RecordApi::orderInfo);
        s.on("api_511", RecordApi::nameChanges);
    }

    /**
     * api_413 {customerId, pageNum, pageSize, dateType 1 today, 2 a month, 3 three months, 4 half a
     * year, 5 a year}: the card transactions (txnType 0, a card payment); txnState 1 processing
     * (unpaid), 3 success, 10 closed.
     */
    static Object transactions(Req r) {
        State.Account a = r.caller();
        List<State.Order> orders = inRange(r, a, "card");
        long sum = 0;
        JsonArray all = new JsonArray();
        for (State.Order o : orders) {
            State.Terminal t = r.state.terminals.get(o.terminalSn);
            boolean paid = "1".equals(o.state);
            long fee = paid && t != null ? Math.round(o.amount * Double.parseDouble(t.seed.get("rate").getAsString()) / 100) : -1;
            State.Card card = r.state.settlement(a);
            JsonObject e = new JsonObject();
            e.addProperty("orderNo", o.orderNo);
            e.addProperty("txnTypeEnum", "刷卡消费");
            e.addProperty("txnType", 0);
            e.addProperty("txnState", paid ? 3 : "0".equals(o.state) ? 1 : 10);
            e.addProperty("txnAmount", o.amount);
            e.addProperty("txnSelAmt", paid ? o.amount - fee : o.amount);
            e.addProperty("sumTxnFee", fee);
            e.addProperty("operationTime", (paid ? o.paidTime : o.createTime).format(State.TIME));
            e.addProperty("createTime", o.createTime.format(State.TIME));
            e.addProperty("payeeMobile", a.mobile);
            e.addProperty("filterPayeeCardId", card == null ? "" : card.account);
            e.addProperty("settleType", "T1");
            e.addProperty("voucherFee", t == null ? "" : t.seed.get("terminalNo").getAsString());
            all.add(e);
            sum += paid ? o.amount : 0;
        }
        JsonObject b = page(r, all, "orderList");
        b.addProperty("txnAmountSum", sum);
        return b;
    }

    /** api_p_008 {customerId, pageNum, pageSize, dateType}: the pay-code orders; payResult 0 unpaid, 1 paid, 2 closed. */
    static Object payOrders(Req r) {
        State.Account a = r.caller();
        List<State.Order> orders = inRange(r, a, "code");
        long sum = 0;
        JsonArray all = new JsonArray();
        for (State.Order o : orders) {
            JsonObject e = new JsonObject();
            e.addProperty("orderNo", o.orderNo);
            e.addProperty("orderDateTime", o.createTime.format(State.TIME));
            e.addProperty("payResult", "1".equals(o.state) ? "1" : "0".equals(o.state) ? "0" : "2");
            e.addProperty("payType", Integer.parseInt(o.payType));
            e.addProperty("orderAmount", o.amount);
            all.add(e);
            sum += "1".equals(o.state) ? o.amount : 0;
        }
        JsonObject b = page(r, all, "orderList");
        b.addProperty("txnAmountSum", sum);
        b.addProperty("orderAmountSum", orders.size());
        return b;
    }

    /** api_414 {orderNo}: the account's order as label / value rows, else "004". */
    static Object orderInfo(Req r) {
        State.Order o = r.state.order(r.caller(), r.str("orderNo"));
        JsonArray rows = new JsonArray();
        row(rows, "订单号", o.orderNo);
        row(rows, "订单金额", State.yuan(o.amount) + "元");
        row(rows, "支付方式", "20".equals(o.payType) ? "微信支付" : "22".equals(o.payType) ? "支付宝支付" : "刷卡");
        row(rows, "订单状态", "1".equals(o.state) ? "已支付" : "0".equals(o.state) ? "待支付" : "已关闭");
        row(rows, "创建时间", o.createTime.format(State.TIME));
        if (o.paidTime != null) {
            row(rows, "支付时间", o.paidTime.format(State.TIME));
        }
        if (!o.terminalSn.isEmpty()) {
            row(rows, "终端号", r.state.terminals.get(o.terminalSn).seed.get("terminalNo").getAsString());
        }
        JsonObject b = new JsonObject();
        b.add("orderInfo", rows);
        return b;
    }

    /** api_511 {customerId, pageNum, pageSize, type}: the short-name changes as "list". */
    static Object nameChanges(Req r) {
        JsonArray all = new JsonArray();
        for (JsonObject c : r.caller().nameChanges) {
            all.add(c);
        }
        return page(r, all, "list");
    }

    /** The account's orders of this kind since the start of the range dateType names, newest first. */
    static List<State.Order> inRange(Req r, State.Account a, String kind) {
        LocalDateTime today = LocalDateTime.now().toLocalDate().atStartOfDay();
        LocalDateTime from;
        switch (r.str("dateType")) {
            case "1": from = today; break;
            case "2": from = today.minusMonths(1); break;
            case "3": from = today.minusMonths(3); break;
            case "4": from = today.minusMonths(6); break;
            case "5": from = today.minusYears(1); break;
            default: throw ApiServer.bad("时间范围错误");
        }
        List<State.Order> found = new ArrayList<>();
        for (State.Order o : r.state.orders(a)) {
            if (o.kind.equals(kind) && !o.createTime.isBefore(from)) {
                found.add(0, o);
            }
        }
        return found;
    }

    /** One page (pageNum from 1) of the rows under the key given, with PARAM. */
    static JsonObject page(Req r, JsonArray all, String key) {
        return page(r.num("pageNum"), r.num("pageSize"), all, key);
    }

    /** One page (from 1) of the given size of the rows under the key given, with PARAM. */
    static JsonObject page(int pageAsked, int sizeAsked, JsonArray all, String key) {
        int page = Math.max(1, pageAsked);
        int size = Math.max(1, sizeAsked);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject param = new JsonObject();
        param.addProperty("M", page);
        param.addProperty("N", size);
        param.addProperty("T", all.size());
        param.addProperty("TP", (all.size() + size - 1) / size);
        JsonObject b = new JsonObject();
        b.add("PARAM", param);
        b.add(key, list);
        return b;
    }

    static void row(JsonArray rows, String label, String value) {
        JsonObject e = new JsonObject();
        e.addProperty("label", label);
        e.addProperty("value", value);
        rows.add(e);
    }
}
