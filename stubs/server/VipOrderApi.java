package server;

import static server.ApiServer.bad;
import static server.ApiServer.refused;

import com.google.gson.JsonObject;

/**
 * The stand-in server's VIP orders (see ApiServer, VipApi): placing one for a service, cancelling
 * an unpaid one, refunding a paid one, and buying the service with a paid order. The payment
 * channel is not rebuilt: an order stays unpaid until a test calls ApiServer.markPaid, which
 * grants its days.
 */
public class VipOrderApi {

    static void register(ApiServer s) {
        s.on("api_147", VipOrderApi::order);
        s.on("api_148", VipOrderApi::buy);
    }

    /** The service of a price in fen: its days, else "001". */
    static int days(long amount) {
        if (amount == 9000) {
            return 90;
        }
        if (amount == 15000) {
            return 180;
        }
        throw bad("VIP服务不存在");
    }

    /**
     * api_147 {type, id, orderAmount | orderNo}: type "1" places an order for the service of that
     * price (an earlier unpaid one is closed), "2" refunds a paid order (its days taken back), "3"
     * cancels an unpaid one. The order back: orderNo, amount in yuan.
     */
    static Object order(Req r) {
        State.Account a = r.caller();
        String type = r.str("type");
        State.Order o;
        if ("1".equals(type)) {
            if (r.state.terminals(a).isEmpty()) {
                throw refused("尚未绑定终端");
            }
            long amount = State.fen(r.str("orderAmount"));
            int days = days(amount);
            for (State.Order old : r.state.orders(a)) {
                if (old.vipDays > 0 && "0".equals(old.state)) {
                    old.state = "3";
                }
            }
            o = r.state.newOrder(a, "vip", amount);
            o.vipDays = days;
        } else if ("2".equals(type) || "3".equals(type)) {
            o = r.state.order(a, r.str("orderNo"));
            if (o.vipDays == 0) {
                throw ApiServer.notFound("订单不存在");
            }
            if ("2".equals(type) && !"1".equals(o.state)) {
                throw refused("订单未支付，无法退款");
            }
            if ("3".equals(type) && !"0".equals(o.state)) {
                throw refused("订单已支付或已关闭");
            }
            if ("2".equals(type) && a.vipUntil != null) {
                a.vipUntil = a.vipUntil.minusDays(o.vipDays);
            }
            o.state = "2".equals(type) ? "4" : "3";
        } else {
            throw bad("操作类型错误");
        }
        JsonObject b = new JsonObject();
        b.addProperty("orderNo", o.orderNo);
        b.addProperty("amount", State.yuan(o.amount));
        return b;
    }

    /** api_148 {id, orderNo, orderAmount (yuan), deviceState}: the VIP service of a paid order. */
    static Object buy(Req r) {
        State.Account a = r.caller();
        State.Order o = r.state.order(a, r.str("orderNo"));
        if (o.vipDays == 0 || State.fen(r.str("orderAmount")) != o.amount) {
            throw refused("订单信息不符");
        }
        if ("0".equals(o.state)) {
            throw refused("订单未支付");
        }
        if (!"1".equals(o.state)) {
            throw refused("订单已关闭");
        }
        return new JsonObject();
    }
}
