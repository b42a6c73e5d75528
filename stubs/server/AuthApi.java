package server;

import static server.ApiServer.bad;
import static server.ApiServer.notFound;
import static server.ApiServer.refused;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_bean.agent.home.MerchantCertificationInfo;
import com.yf.module_bean.generaluser.home.FaceH5Bean;

import java.time.LocalDate;

/**
 * The stand-in server's real-name methods (see ApiServer): image uploads, personal and merchant
 * real-name authentication with its authorisation letter pages and e-sign contract page, ID card
 * change, the area list, and the face check with its page.
 */
public class AuthApi {

    static void register(ApiServer s) {
        s.on("api_007", AuthApi::upload);
        s.on("api_182", AuthApi::upload);
        s.on("cst_014", AuthApi::upload);
        s.on("api_008", AuthApi::personalAuth);
        s.on("api_180", AuthApi::merchantAuth);
        s.on("api_409", AuthApi::areas);
        s.on("api_509", AuthApi::changeIdCard);
        s.on("api_184", AuthApi::faceCheck);
        s.page("face", AuthApi::facePage);
        s.page("face/confirm", AuthApi::faceConfirm);
        s.page("face/result", r -> "<h3>人脸核身完成</h3>");
        s.page("html/personAuth.html", AuthApi::authLetterPage);
        s.page("html/dbqAuth.html", r -> AccountApi.document("个人信息授权书"));
        s.page("html/electronicSign.html", AuthApi::contractPage);
    }

    /** The personal information authorisation letter (HttpApiUrl.getPersonAuthUrl); the app's own button agrees. */
    static String authLetterPage(Req r) {
        return "<title>个人信息授权书</title><h3>个人信息授权书</h3><p>本人" + escape(r.opt("name")) + "（身份证号："
                + escape(r.opt("idCard")) + "）授权本平台查询、核验本人的身份信息，用于实名认证。</p>";
    }

    /**
     * The real-name form's e-sign contract (HttpApiUrl.getElectronicSign), with the signature once
     * uploaded (the app sends "null" before).
     */
    static String contractPage(Req r) {
        String signature = r.opt("merchantSignature");
        return "<title>商户服务协议</title><h3>商户服务协议</h3><p>商户名称：" + escape(r.opt("merchantName"))
                + "</p><p>经营地址：" + escape(r.opt("merchantAddress")) + "</p><p>商户签名："
                + (signature.isEmpty() || "null".equals(signature) ? ""
                : "<img src=\"" + escape(signature) + "\" width=\"160\">") + "</p>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * api_007, api_182 {id, imageType, bizType} and cst_014 (?customerId&type), with the file part:
     * keeps the image and answers its URL. A signature (imageType 7) is the merchant's contract;
     * a certificate photo (cst_014) of type 1 to 5 is the licence, shop front, checkstand, premises
     * or other photo of the certification.
     */
    static Object upload(Req r) {
        State.Account a = r.caller();
        if (r.file == null || r.file.length == 0) {
            throw bad("缺少上传的图片");
        }
        String url = r.url("files/" + r.state.saveFile(a, r.fileName, r.file));
        MerchantCertificationInfo info = a.cert.authInfo;
        if ("7".equals(r.opt("imageType"))) {
            info.businessElcContractPath = url;
        }
        if (r.path.endsWith("cst_014")) {
            switch (r.opt("type")) {
                case "1": info.kposBusinessImgPath = url; break;
                case "2": info.kposMercFrontPath = url; break;
                case "3": info.kposCheckstandPath = url; break;
                case "4": info.kposMercAddressPath = url; break;
                case "5": info.kposMercOtherPath = url; break;
                default: break;
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("imgPath", url);
        return b;
    }

    /** api_008: personal real-name authentication; answers the customer record. */
    static Object personalAuth(Req r) {
        State.Account a = r.caller();
        realName(r, a);
        return r.state.customerInfo(a);
    }

    /** api_180: the real name together with the business place and licence, before the merchant review. */
    static Object merchantAuth(Req r) {
        State.Account a = r.caller();
        int examine = r.state.examineState(a);
        if (examine == 1 || examine == 2) {
            throw refused("商户认证已提交，不能修改");
        }
        String prov = r.str("mercProv");
        String city = r.str("mercCity");
        String address = r.str("mercAddress");
        realName(r, a);
        MerchantCertificationInfo info = a.cert.authInfo;
        info.mercProv = prov;
        info.mercCity = city;
        info.mercAddress = address;
        info.mercAreaId = r.opt("mercAreaId");
        info.mercAreaName = r.opt("mercAreaName");
        info.detailRegion = prov + city + info.mercAreaName;
        info.businessNo = r.opt("businessNo");
        info.businessBeginDate = r.opt("businessBeginDate");
        info.businessEndDate = r.opt("businessEndDate");
        info.longTimeFlag = r.flag("longTimeFlag");
        info.abCustomerFlag = r.flag("abCustomerFlag") ? "1" : "0";
        return r.state.customerInfo(a);
    }

    /** Checks and stores realName, idCard, the ID photos (uploaded by this account) and validity dates. */
    private static void realName(Req r, State.Account a) {
        String name = r.str("realName");
        String idCard = r.str("idCard").toUpperCase();
        if (!CheckTool.isIDCard(idCard)) {
            throw bad("身份证号码格式错误");
        }
        String begin = r.str("expiryDateBegin");
        String end = r.str("expiryDateEnd");
        for (String key : new String[]{"frontPath", "backPath", "holdPath", "facePath"}) {
            String path = r.opt(key);
            if ((!path.isEmpty() || key.equals("frontPath") || key.equals("backPath")) && !r.state.ownsFile(a, path)) {
                throw refused("请先上传身份证照片");
            }
        }
        State.Account other = r.state.byIdCard(idCard);
        if (other != null && other != a) {
            throw refused("该身份证已被其他账户认证");
        }
        if (a.authState == 3 && !a.idCard.equals(idCard)) {
            throw refused("已完成实名认证，不能更换身份证");
        }
        a.realName = name;
        a.idCard = idCard;
        a.authState = 3;
        a.agreementState = 1;
        a.signTime = LocalDate.now().format(State.DAY);
        a.cert.frontPath = r.opt("frontPath");
        a.cert.backPath = r.opt("backPath");
        a.cert.holdPath = r.opt("holdPath");
        a.cert.address = r.opt("address");
        a.cert.expiryDateBegin = begin;
        a.cert.expiryDateEnd = end;
    }

    /** api_409: the province / city / area list of the seed. */
    static Object areas(Req r) {
        JsonArray result = new JsonArray();
        for (JsonElement p : r.state.seed("areas")) {
            JsonArray cities = new JsonArray();
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                JsonArray areas = new JsonArray();
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("areas")) {
                    JsonObject area = new JsonObject();
                    area.add("areaId", e.getAsJsonObject().get("code"));
                    area.add("name", e.getAsJsonObject().get("name"));
                    areas.add(area);
                }
                JsonObject city = new JsonObject();
                city.add("name", c.getAsJsonObject().get("name"));
                city.add("areaList", areas);
                cities.add(city);
            }
            JsonObject province = new JsonObject();
            province.add("name", p.getAsJsonObject().get("name"));
            province.add("cityList", cities);
            result.add(province);
        }
        JsonObject b = new JsonObject();
        b.add("result", result);
        return b;
    }

    /** api_509 {realName, idCard}: a new ID card number of the verified person. */
    static Object changeIdCard(Req r) {
        State.Account a = r.caller();
        if (a.authState != 3) {
            throw refused("请先完成实名认证");
        }
        if (!r.str("realName").equals(a.realName)) {
            throw refused("姓名与实名信息不符");
        }
        String idCard = r.str("idCard").toUpperCase();
        if (!CheckTool.isIDCard(idCard)) {
            throw bad("身份证号码格式错误");
        }
        State.Account other = r.state.byIdCard(idCard);
        if (other != null && other != a) {
            throw refused("该身份证已被其他账户认证");
        }
        a.idCard = idCard;
        return r.state.certification(a);
    }

    /** api_184 {customerId}: a face-check order and the URL of this server's face page. */
    static Object faceCheck(Req r) {
        State.Account a = r.caller();
        if (a.authState != 3) {
            throw refused("请先完成实名认证");
        }
        FaceH5Bean b = new FaceH5Bean();
        b.orderNo = r.state.newNo("FC");
        b.h5Url = r.url("face?orderNo=" + b.orderNo);
        a.faceOrders.put(b.orderNo, false);
        return b;
    }

    static String facePage(Req r) {
        String orderNo = r.opt("orderNo");
        return "<h3>人脸核身</h3><p>核身订单：" + orderNo + "</p><p>请正对屏幕，按提示完成动作。</p>"
                + "<p><a href=\"" + r.url("face/confirm?orderNo=" + orderNo) + "\">完成</a></p>";
    }

    /** The face page's 完成: the order passes (no face is checked) and the page ends with code 0. */
    static String faceConfirm(Req r) {
        String orderNo = r.opt("orderNo");
        for (State.Account a : r.state.accounts()) {
            if (a.faceOrders.containsKey(orderNo)) {
                a.faceOrders.put(orderNo, true);
                r.redirect(r.url("face/result?code=0&orderNo=" + orderNo));
                return "";
            }
        }
        throw notFound("核身订单不存在");
    }
}
