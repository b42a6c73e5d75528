package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * The stand-in server's coupon methods (see ApiServer): the account's usable coupons
 * (State.Account.coupons: couponName, couponAmount in fen, endTime yyyyMMdd; a used one carries
 * useTime and orderNo) and, a page at a time, the coupons used.
 */
public class CouponApi {

    static void register(ApiServer s) {
        s.on("api_145", CouponApi::coupons);
        s.on("api_146", CouponApi::records);
    }

    /** api_145 {id}: the coupons not used and not expired. */
    static Object coupons(Req r) {
        State.Account a = r.caller();
        String today = LocalDate.now().format(State.DAY);
        JsonArray list = new JsonArray();
        for (JsonObject c : a.coupons) {
            if (!c.has("useTime") && c.get("endTime").getAsString().compareTo(today) >= 0) {
                list.add(c);
            }
        }
        JsonObject b = new JsonObject();
        b.add("couponList", list);
        return b;
    }

    /** api_146 {id, page (from 1), pageSize}: one page of the used coupons, PARAM M page, N size, T count, TP pages. */
    static Object records(Req r) {
        State.Account a = r.caller();
        JsonArray used = new JsonArray();
        for (JsonObject c : a.coupons) {
            if (c.has("useTime")) {
                used.add(c);
            }
        }
        return RecordApi.page(r.num("page"), r.num("pageSize"), used, "couponDetailList");
    }
}
