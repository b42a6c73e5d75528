package server;

import static server.ApiServer.refused;

import com.google.gson.JsonObject;
import com.yf.module_bean.generaluser.mine.DeviceBean;
import com.yf.module_bean.generaluser.mine.MyTerminalBean;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's terminal methods (see ApiServer): the bound terminal's details, the
 * device list with monthly takings, unbinding. Binding is State.bindTerminal.
 */
public class DeviceApi {

    static void register(ApiServer s) {
        s.on("api_009", DeviceApi::terminal);
        s.on("api_130", DeviceApi::devices);
        s.on("api_131", DeviceApi::unbind);
    }

    /** api_009 {accountType, id}: the first bound terminal, its rates and paid takings. */
    static Object terminal(Req r) {
        State.Account a = r.caller();
        List<State.Terminal> own = r.state.terminals(a);
        if (own.isEmpty()) {
            throw refused("尚未绑定终端");
        }
        State.Terminal t = own.get(0);
        JsonObject seed = t.seed;
        MyTerminalBean b = new MyTerminalBean();
        b.customerNo = a.customerNo;
        b.customerName = r.state.merchantName(a);
        b.terminalNo = seed.get("terminalNo").getAsString();
        b.bindSN = t.sn;
        b.actnState = t.actnState;
        b.depositAmt = seed.get("depositAmt").getAsLong();
        b.totalTxnCount = 0L;
        b.totalTxnAmt = 0L;
        for (State.Order o : r.state.orders(a)) {
            if ("1".equals(o.state) && t.sn.equals(o.terminalSn)) {
                b.totalTxnCount++;
                b.totalTxnAmt += o.amount;
            }
        }
        b.rate = seed.get("rate").getAsString();
        b.fee = seed.get("fee").getAsString();
        b.debitFeeRate = seed.get("debitFeeRate").getAsString();
        b.debitHighestAmount = seed.get("debitHighestAmount").getAsString();
        b.unionPayRate = seed.get("unionPayRate").getAsString();
        return b;
    }

    /**
     * api_130 {accountType, id}: the bound terminals; for each, per year the months since binding
     * with the paid takings in yuan, middle "1" once the terminal was activated.
     */
    static Object devices(Req r) {
        State.Account a = r.caller();
        DeviceBean b = new DeviceBean();
        b.realName = a.realName;
        b.customerNo = a.customerNo;
        b.data = new ArrayList<>();
        for (State.Terminal t : r.state.terminals(a)) {
            DeviceBean.Data d = new DeviceBean.Data();
            d.bindType = 1;
            d.orderNo = b.data.size() + 1;
            d.fullSn = t.sn;
            d.activationTime = t.activationTime == null ? "" : t.activationTime.format(State.TIME);
            d.activityAmount = t.seed.get("depositAmt").getAsLong();
            d.activeType = d.activityAmount > 0 ? 1 : 0;
            d.snTxnList = new ArrayList<>();
            DeviceBean.Data.SnTxnList year = null;
            for (YearMonth m = YearMonth.from(t.bindTime); !m.isAfter(YearMonth.now()); m = m.plusMonths(1)) {
                if (year == null || !year.left.equals(String.valueOf(m.getYear()))) {
                    year = new DeviceBean.Data.SnTxnList();
                    year.left = String.valueOf(m.getYear());
                    year.right = new ArrayList<>();
                    d.snTxnList.add(year);
                }
                DeviceBean.Data.SnTxnList.RightList month = new DeviceBean.Data.SnTxnList.RightList();
                month.left = String.format("%02d", m.getMonthValue());
                month.middle = t.activationTime != null && !YearMonth.from(t.activationTime).isAfter(m) ? "1" : "0";
                long fen = 0;
                for (State.Order o : r.state.orders(a)) {
                    if ("1".equals(o.state) && t.sn.equals(o.terminalSn) && YearMonth.from(o.paidTime).equals(m)) {
                        fen += o.amount;
                    }
                }
                month.right = fen / 100;
                year.right.add(month);
            }
            b.data.add(d);
        }
        return b;
    }

    /** api_131 {accountType, id, fullSn}: unbinds the terminal, which goes back in stock. */
    static Object unbind(Req r) {
        State.Account a = r.caller();
        r.state.unbindTerminal(a, r.str("fullSn"));
        return null;
    }
}
