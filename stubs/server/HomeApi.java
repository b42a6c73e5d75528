package server;

import static server.ApiServer.refused;

import com.google.gson.JsonObject;
import com.yf.module_bean.generaluser.home.FaceH5Bean;
import com.yf.module_bean.generaluser.home.OrderInfoBean;
import com.yf.module_bean.generaluser.home.OrderItemBean;
import com.yf.module_bean.generaluser.home.UserHomeBean;
import com.yf.module_bean.generaluser.mine.UserDeviceActBean;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's general user home methods (see ApiServer): the home page's notices and
 * terminal notice, binding a terminal by its serial (after one face check of the account, on the
 * face page of AuthApi), and the quota query.
 */
public class HomeApi {

    /** How many of the latest messages the home page rolls. */
    public static final int NOTICES = 5;
    /** The card payment limits in fen: one payment, one day. */
    public static final long SINGLE_LIMIT = 5000000, DAY_LIMIT = 20000000;
    /** The coupon a terminal's first binding brings: its amount in fen and its days of validity. */
    public static final long BIND_COUPON = 1000;
    public static final int BIND_COUPON_DAYS = 30;

    static void register(ApiServer s) {
        s.on("api_132", HomeApi::notices);
        s.on("api_133", HomeApi::terminalNotice);
        s.on("api_134", HomeApi::bindCheck);
        s.on("api_135", HomeApi::bind);
        s.on("api_149", HomeApi::quota);
    }

    /** api_132 {accountType, id}: the latest messages of the account. */
    static Object notices(Req r) {
        State.Account a = r.caller();
        UserHomeBean b = new UserHomeBean();
        b.noticeList = new ArrayList<>(a.messages.subList(0, Math.min(NOTICES, a.messages.size())));
        return b;
    }

    /** api_133 {accountType, id}: a notice while a bound terminal with a deposit is not yet activated. */
    static Object terminalNotice(Req r) {
        State.Account a = r.caller();
        UserDeviceActBean b = new UserDeviceActBean();
        b.isAlert = "0";
        b.alertMsg = "";
        b.record = "";
        List<State.Terminal> own = r.state.terminals(a);
        b.isBuyVip = !own.isEmpty();
        for (State.Terminal t : own) {
            int deposit = t.seed.get("depositAmt").getAsInt();
            if (t.actnState != 10 && deposit > 0) {
                b.isAlert = "1";
                b.depositAmount = deposit;
                b.alertMsg = "终端" + t.sn + "尚未激活，完成首笔刷卡交易即可激活，押金" + State.yuan(deposit) + "元可返还";
            }
        }
        return b;
    }

    /**
     * api_134 {accountType, id, fullSn}: before binding, the face check the account still needs (a
     * face order and its page), or an empty h5Url once it passed one.
     */
    static Object bindCheck(Req r) {
        State.Account a = r.caller();
        terminal(r, a);
        FaceH5Bean b = new FaceH5Bean();
        b.h5Url = "";
        if (!a.faceOrders.containsValue(Boolean.TRUE)) {
            b.orderNo = r.state.newNo("FC");
            b.h5Url = r.url("face?orderNo=" + b.orderNo);
            a.faceOrders.put(b.orderNo, false);
        }
        return b;
    }

    /**
     * api_135 {accountType, id, fullSn}: binds the terminal once the account passed a face check;
     * its deposit, and a coupon for the account. A terminal already the account's comes back with
     * the record to confirm before it is unbound (api_131).
     */
    static Object bind(Req r) {
        State.Account a = r.caller();
        State.Terminal t = terminal(r, a);
        if (!a.faceOrders.containsValue(Boolean.TRUE)) {
            throw refused("请先完成人脸核身");
        }
        UserDeviceActBean b = new UserDeviceActBean();
        b.alertMsg = "";
        b.isBuyVip = true;
        b.isAlert = "0";
        b.record = "";
        if (t.ownerId == a.id) {
            b.isAlert = "1";
            b.record = "终端" + t.sn + "已绑定在您的账户下，是否解绑？";
            return b;
        }
        r.state.bindTerminal(a, t.sn);
        b.depositAmount = t.seed.get("depositAmt").getAsInt();
        JsonObject coupon = new JsonObject();
        coupon.addProperty("couponName", "手续费抵扣券");
        coupon.addProperty("couponAmount", BIND_COUPON);
        coupon.addProperty("endTime", LocalDate.now().plusDays(BIND_COUPON_DAYS).format(State.DAY));
        a.coupons.add(coupon);
        r.state.addMessage(a, "终端绑定", "终端" + t.sn + "绑定成功，获得" + State.yuan(BIND_COUPON) + "元手续费抵扣券");
        return b;
    }

    /** The terminal of the request's fullSn: "004" if there is none, "003" if another account's. */
    static State.Terminal terminal(Req r, State.Account a) {
        State.Terminal t = r.state.terminals.get(r.str("fullSn"));
        if (t == null) {
            throw ApiServer.notFound("终端序列号不存在");
        }
        if (t.ownerId != 0 && t.ownerId != a.id) {
            throw refused("该终端已被其他商户绑定");
        }
        return t;
    }

    /** api_149 {id}: the card payment limits and what today's paid orders used of them. */
    static Object quota(Req r) {
        State.Account a = r.caller();
        if (r.state.terminals(a).isEmpty()) {
            throw refused("尚未绑定终端");
        }
        long used = 0;
        for (State.Order o : r.state.orders(a)) {
            if ("1".equals(o.state) && o.paidTime.toLocalDate().equals(LocalDate.now())) {
                used += o.amount;
            }
        }
        OrderInfoBean b = new OrderInfoBean();
        b.orderInfo = new ArrayList<>();
        b.orderInfo.add(new OrderItemBean("单笔限额", State.yuan(SINGLE_LIMIT) + "元"));
        b.orderInfo.add(new OrderItemBean("单日限额", State.yuan(DAY_LIMIT) + "元"));
        b.orderInfo.add(new OrderItemBean("今日已收款", State.yuan(used) + "元"));
        b.orderInfo.add(new OrderItemBean("今日剩余额度", State.yuan(Math.max(0, DAY_LIMIT - used)) + "元"));
        return b;
    }
}
