package server;

import com.yf.module_bean.generaluser.home.MyVipBean;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/**
 * The stand-in server's VIP methods (see ApiServer). A VIP order is a State order with vipDays;
 * once paid (ApiServer.markPaid) it extends Account.vipUntil.
 */
public class VipApi {

    static void register(ApiServer s) {
        s.on("api_044", VipApi::myVip);
    }

    /** api_044 {id}: state 2 while a VIP order is unpaid, 11 expired, 1 active (0 never bought), the days left and the amount paid (fen). */
    static Object myVip(Req r) {
        State.Account a = r.caller();
        MyVipBean b = new MyVipBean();
        LocalDate today = LocalDate.now();
        b.amout = a.vipAmount;
        b.state = a.vipUntil == null ? 0 : a.vipUntil.isBefore(today) ? 11 : 1;
        b.remainingDay = b.state == 1 ? (int) ChronoUnit.DAYS.between(today, a.vipUntil) : 0;
        for (State.Order o : r.state.orders(a)) {
            if (o.vipDays > 0 && "0".equals(o.state)) {
                b.state = 2;
                b.amout = o.amount;
            }
        }
        return b;
    }
}
