package server;

import static server.ApiServer.bad;
import static server.ApiServer.notFound;
import static server.ApiServer.refused;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yf.module_bean.agent.home.MerchantCertificationInfo;
import com.yf.module_bean.agent.home.MerchantProtocalDataBean;

import java.time.LocalDateTime;

/**
 * The stand-in server's merchant certification methods (see ApiServer): basic info, the
 * certification data, submission for review, MCC codes, e-signing with its page, the certified
 * merchant's info and its short-name change.
 */
public class MerchantApi {

    static void register(ApiServer s) {
        s.on("api_401", MerchantApi::basicInfo);
        s.on("api_402", MerchantApi::certification);
        s.on("api_403", MerchantApi::submit);
        s.on("api_405", MerchantApi::mccList);
        s.on("api_191", MerchantApi::startSign);
        s.on("api_192", MerchantApi::signState);
        s.on("api_412", MerchantApi::merchantInfo);
        s.on("api_510", MerchantApi::changeShortName);
        s.page("sign", MerchantApi::signPage);
        s.page("sign/confirm", MerchantApi::signConfirm);
        s.page("sign/result", r -> "<h3>签约完成</h3>");
    }

    /** api_401: the merchant's basic info (place, address, MCC, licence, full and short name). */
    static Object basicInfo(Req r) {
        State.Account a = r.caller();
        editable(r, a);
        String mccCode = r.str("mccCode");
        String mccName = null;
        for (JsonElement e : r.state.seed("mcc")) {
            if (e.getAsJsonObject().get("mccCode").getAsString().equals(mccCode)) {
                mccName = e.getAsJsonObject().get("mccName").getAsString();
            }
        }
        if (mccName == null) {
            throw bad("经营类目不存在");
        }
        MerchantCertificationInfo info = a.cert.authInfo;
        info.mercProv = r.str("mercProv");
        info.mercCity = r.str("mercCity");
        info.mercAddress = r.str("mercAddress");
        info.mercFullName = r.str("mercFullName");
        info.merShortName = r.str("merShortName");
        info.mercAreaId = r.opt("mercAreaId");
        info.mercAreaName = r.opt("mercAreaName");
        info.detailRegion = info.mercProv + info.mercCity + info.mercAreaName;
        info.mccCode = mccCode;
        info.businessNo = r.opt("businessNo");
        info.businessBeginDate = r.opt("businessBeginDate");
        info.businessEndDate = r.opt("businessEndDate");
        info.longTimeFlag = r.flag("longTimeFlag");
        info.abCustomerFlag = r.flag("abCustomerFlag") ? "1" : "0";
        a.cert.mccCode = info.mccCode;
        a.cert.mccName = mccName;
        return new JsonObject();
    }

    /** "003" once the certification is submitted or approved. */
    static void editable(Req r, State.Account a) {
        int examine = r.state.examineState(a);
        if (examine == 1 || examine == 2) {
            throw refused(examine == 1 ? "商户认证已通过" : "商户认证审核中");
        }
    }

    /** api_402 {customerId}: the certification data and its examine state. */
    static Object certification(Req r) {
        return r.state.certification(r.caller());
    }

    /**
     * api_403 {customerId[, code, orderNo]}: submits the certification for review (examine state 2).
     * With code and orderNo, the face check of that order must have passed (code "0").
     */
    static Object submit(Req r) {
        State.Account a = r.caller();
        editable(r, a);
        if (!r.opt("code").isEmpty() || !r.opt("orderNo").isEmpty()) {
            if (!"0".equals(r.opt("code")) || !Boolean.TRUE.equals(a.faceOrders.get(r.opt("orderNo")))) {
                throw refused("人脸核身未通过");
            }
        }
        if (a.authState != 3) {
            throw refused("请先完成实名认证");
        }
        if (r.state.settlement(a) == null) {
            throw refused("请先绑定结算卡");
        }
        a.examineState = 2;
        a.reviewPending = true;
        return null;
    }

    /** api_405 {type}: the MCC list of the seed, as {"list":[{mccCode, mccName}]}. */
    static Object mccList(Req r) {
        JsonObject b = new JsonObject();
        b.add("list", r.state.seed("mcc").deepCopy());
        return b;
    }

    /** api_191 {customerId, bankNo, bankName}: starts the e-signing; its request number and page. */
    static Object startSign(Req r) {
        State.Account a = r.caller();
        if (!r.str("bankNo").matches("\\d{12,19}")) {
            throw bad("银行卡号格式错误");
        }
        r.str("bankName"); // required
        if (a.authState != 3) {
            throw refused("请先完成实名认证");
        }
        MerchantProtocalDataBean b = new MerchantProtocalDataBean();
        b.reqNo = r.state.newNo("SG");
        b.signH5 = r.url("sign?reqNo=" + b.reqNo);
        b.signedState = "SIGNING";
        a.signs.put(b.reqNo, b.signedState);
        a.cert.authInfo.signedState = b.signedState;
        return b;
    }

    /** api_192 {customerId, reqNo}: the state of an e-sign request (SIGNING, FINISHED). */
    static Object signState(Req r) {
        State.Account a = r.caller();
        String reqNo = r.str("reqNo");
        if (!a.signs.containsKey(reqNo)) {
            throw notFound("签约流水不存在");
        }
        MerchantProtocalDataBean b = new MerchantProtocalDataBean();
        b.reqNo = reqNo;
        b.signedState = a.signs.get(reqNo);
        return b;
    }

    static String signPage(Req r) {
        String reqNo = r.opt("reqNo");
        return "<h3>商户服务协议</h3><p>签约流水：" + reqNo + "</p><p>本人已阅读并同意商户服务协议。</p>"
                + "<p><a href=\"" + r.url("sign/confirm?reqNo=" + reqNo) + "\">确认签署</a></p>";
    }

    /** The sign page's 确认签署: the request is FINISHED and the page ends with code 0. */
    static String signConfirm(Req r) {
        String reqNo = r.opt("reqNo");
        for (State.Account a : r.state.accounts()) {
            if (a.signs.containsKey(reqNo)) {
                a.signs.put(reqNo, "FINISHED");
                a.cert.authInfo.signedState = "FINISHED";
                r.redirect(r.url("sign/result?code=0&reqNo=" + reqNo));
                return "";
            }
        }
        throw notFound("签约流水不存在");
    }

    /** api_412 {customerId}: the certified merchant's names and numbers. */
    static Object merchantInfo(Req r) {
        State.Account a = r.caller();
        if (r.state.examineState(a) != 1) {
            throw refused("商户认证未通过");
        }
        MerchantCertificationInfo info = a.cert.authInfo;
        String defShortName = info.merShortName == null || info.merShortName.isEmpty() ? a.realName : info.merShortName;
        JsonObject b = new JsonObject();
        b.addProperty("customerName", r.state.merchantName(a));
        b.addProperty("customerNo", a.customerNo);
        b.addProperty("merShortName", a.shortName.isEmpty() ? defShortName : a.shortName);
        b.addProperty("defShortName", defShortName);
        b.addProperty("isModified", a.nameChanges.isEmpty() ? 0 : 1);
        b.addProperty("alipayState", a.payCustomer == null ? "5" : "0");
        return b;
    }

    /** api_510 {customerId, shortName, remark}: the one change of the merchant's short name (2 to 4 Chinese characters). */
    static Object changeShortName(Req r) {
        State.Account a = r.caller();
        String name = r.str("shortName");
        if (!name.matches("[\\u4e00-\\u9fa5]{2,4}")) {
            throw bad("商户简称须为2~4个汉字");
        }
        if (r.state.examineState(a) != 1) {
            throw refused("商户认证未通过");
        }
        if (!a.nameChanges.isEmpty()) {
            throw refused("商户简称只能修改一次");
        }
        String now = LocalDateTime.now().format(State.TIME);
        JsonObject change = new JsonObject();
        change.addProperty("modifiedValue", name);
        change.addProperty("remark", r.opt("remark"));
        change.addProperty("createTime", now);
        change.addProperty("examineResult", "审核通过");
        change.addProperty("operationTime", now);
        a.nameChanges.add(0, change);
        a.shortName = name;
        return null;
    }
}
