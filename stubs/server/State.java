package server;

import static server.ApiServer.NOT_LOGGED_IN;
import static server.ApiServer.bad;
import static server.ApiServer.notFound;
import static server.ApiServer.refused;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yf.module_bean.agent.home.MerchantCertificationDataBean;
import com.yf.module_bean.agent.home.MerchantCertificationInfo;
import com.yf.module_bean.publicbean.AuthBean;
import com.yf.module_bean.publicbean.Notice;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The in-memory state of the stand-in for the app's server (ApiServer): accounts with their
 * profile, certification data, bank cards, messages, coupons and VIP; SMS codes; uploaded files;
 * terminals bound by serial; orders (a paid order is a transaction record). seed.json (read at
 * start) gives the areas, MCC codes, banks and the terminals in stock.
 *
 * The calling account: a handler calls r.caller(), which is caller(r): the account the TOKEN
 * header was issued to by login(account), else "002". A positive id or customerId in the BODY
 * (or the query), as the app sends its SP_CustomerId, must name that same account, else "002".
 * Methods used before login (SMS code, register, login, reset password) find the account by
 * mobile with byMobile.
 *
 * Operations for handlers: createAccount(mobile, password) ("003" if taken), byMobile, byId,
 * byToken, byIdCard, accounts(), login(account) (issues a new token), logout(account),
 * sendSms(mobile, type) (prints "[sms] mobile: code" in place of the SMS gateway and keeps the
 * code), checkSms(mobile, type, code) ("003" when wrong; a code is used once), smsCode (tests: the
 * code sent), customerInfo(account) (the customer record of the logon and auth replies),
 * certification(account), examineState(account) (finishes a pending review), merchantName,
 * settlement(account), cardOwner(cardNo), bankOf(cardNo), addMessage(account, title, content),
 * saveFile/file/ownsFile, bindTerminal/unbindTerminal/terminals, newOrder/order/orders, serial,
 * newNo, fen/yuan, markPaid(orderNo) (tests only: the payment channel is not rebuilt, an order
 * stays unpaid). Every public method holds the state's lock; ApiServer runs each handler
 * holding it too.
 */
public class State {

    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    public static class Account {
        public final int id;
        public final String mobile;
        public String password, token;
        public String realName = "", idCard = "", signTime = "", failMsg = "", customerNo = "";
        /** authState 1 not verified, 3 verified; examineState 0 none, 1 approved, 2 in review, 10 rejected */
        public int authState = 1, agreementState, examineState, state = 1;
        public boolean reviewPending;
        /** Certification data as api_402 answers it; the bank fields come from the settlement card. */
        public final MerchantCertificationDataBean cert = new MerchantCertificationDataBean();
        public final List<Card> cards = new ArrayList<>();
        public final List<Notice> messages = new ArrayList<>();
        public final List<JsonObject> coupons = new ArrayList<>();
        /** Merchant short-name changes: modifiedValue, createTime, examineResult, operationTime. */
        public final List<JsonObject> nameChanges = new ArrayList<>();
        /** Face-check orders (true once the face page was passed) and e-sign requests (their state). */
        public final Map<String, Boolean> faceOrders = new HashMap<>();
        public final Map<String, String> signs = new HashMap<>();
        public JsonObject payCustomer;
        public String specialMchtId = "", shortName = "";
        public LocalDate vipUntil;
        public long vipAmount;

        Account(int id, String mobile, String password) {
            this.id = id;
            this.mobile = mobile;
            this.password = password;
            cert.authInfo = new MerchantCertificationInfo();
            cert.authInfo.customerId = id;
        }
    }

    /** A bank card: the settlement card (one per account) or another debit ("1") or credit ("2") card. */
    public static class Card {
        public int id;
        public boolean settlement;
        public int isPublic;
        public String type = "1", account, accountName = "", bankName = "", bankMobile = "", paybankNo = "",
                bankbranchName = "", provinceCode = "", cityCode = "", provinceName = "", cityName = "",
                bankLogUrl = "", frontPath = "", permitPath = "";
    }

    /** A POS terminal of the seed; actnState 0 in stock, 1 bound, 10 activated (by its first paid order). */
    public static class Terminal {
        public final JsonObject seed;
        public final String sn;
        public int ownerId, actnState;
        public LocalDateTime bindTime, activationTime;

        Terminal(JsonObject seed) {
            this.seed = seed;
            this.sn = seed.get("sn").getAsString();
        }
    }

    /**
     * An order; amounts in fen; state "0" unpaid, "1" paid, other values closed. kind: "card" on a
     * terminal (api_073/074), "code" a pay code (api_p_004), others as their handlers name them.
     */
    public static class Order {
        public final String orderNo, kind;
        public final int customerId;
        public final long amount;
        public final LocalDateTime createTime = LocalDateTime.now();
        public LocalDateTime paidTime;
        public String state = "0", payType = "", orderType = "", terminalSn = "", report = "";
        /** VIP days granted when paid. */
        public int vipDays;

        Order(String orderNo, int customerId, String kind, long amount) {
            this.orderNo = orderNo;
            this.customerId = customerId;
            this.kind = kind;
            this.amount = amount;
        }
    }

    public final JsonObject seed;
    public final Map<String, Terminal> terminals = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> fileOwners = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 10001, counter;

    public State() {
        seed = JsonParser.parseReader(new InputStreamReader(State.class.getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("terminals")) {
            Terminal t = new Terminal(e.getAsJsonObject());
            terminals.put(t.sn, t);
        }
    }

    public synchronized JsonArray seed(String key) {
        return seed.getAsJsonArray(key);
    }

    // ---- accounts ----

    public synchronized Account createAccount(String mobile, String password) {
        if (byMobile(mobile) != null) {
            throw refused("该手机号已注册");
        }
        Account a = new Account(nextId++, mobile, password);
        accounts.put(a.id, a);
        addMessage(a, "欢迎使用", "注册成功，请完成实名认证与商户认证后开始收款。");
        return a;
    }

    public synchronized Account byMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account byId(int id) {
        return accounts.get(id);
    }

    public synchronized Account byIdCard(String idCard) {
        for (Account a : accounts.values()) {
            if (a.idCard.equalsIgnoreCase(idCard)) {
                return a;
            }
        }
        return null;
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    public synchronized Account byToken(String token) {
        for (Account a : accounts.values()) {
            if (token != null && token.equals(a.token)) {
                return a;
            }
        }
        return null;
    }

    public synchronized String login(Account a) {
        a.token = UUID.randomUUID().toString().replace("-", "");
        return a.token;
    }

    public synchronized void logout(Account a) {
        a.token = null;
    }

    public synchronized Account caller(Req r) {
        Account a = r.token == null || r.token.isEmpty() ? null : byToken(r.token);
        if (a == null) {
            throw new ApiServer.ApiError(NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        for (String key : new String[]{"id", "customerId"}) {
            String v = r.opt(key);
            if (v.matches("\\d+") && !v.matches("0+") && !v.equals(String.valueOf(a.id))) {
                throw new ApiServer.ApiError(NOT_LOGGED_IN, "账户与登录信息不符");
            }
        }
        return a;
    }

    public synchronized String sendSms(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "#" + type, code);
        System.out.println("[sms] " + mobile + ": " + code);
        return code;
    }

    /** Tests only: the code the SMS gateway would have delivered (null if none is pending). */
    public synchronized String smsCode(String mobile, String type) {
        return smsCodes.get(mobile + "#" + type);
    }

    public synchronized void checkSms(String mobile, String type, String code) {
        String key = mobile + "#" + type;
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(key))) {
            throw refused("验证码错误");
        }
        smsCodes.remove(key);
    }

    public synchronized AuthBean customerInfo(Account a) {
        AuthBean b = new AuthBean();
        List<Terminal> own = terminals(a);
        b.customerId = a.id;
        b.mobile = a.mobile;
        b.realName = a.realName;
        b.idCard = a.idCard;
        b.authState = a.authState;
        b.agreementState = a.agreementState;
        b.signTime = a.signTime;
        b.examineState = examineState(a);
        b.bankState = settlement(a) == null ? 1 : 2;
        b.bindState = own.isEmpty() ? 0 : 1;
        b.actnState = own.isEmpty() ? 0 : own.get(0).actnState;
        b.depositAmount = own.isEmpty() ? 0 : own.get(0).seed.get("depositAmt").getAsInt();
        b.state = a.state;
        return b;
    }

    /**
     * The merchant examine state. A submitted certification (api_403) is reviewed at its next
     * reading: approved when the real name is verified, the ID card not expired, a settlement
     * card bound and a business address given; else rejected with failMsg.
     */
    public synchronized int examineState(Account a) {
        if (a.reviewPending) {
            a.reviewPending = false;
            String end = a.cert.expiryDateEnd;
            String fail = a.authState != 3 ? "实名认证未通过"
                    : end != null && end.matches("\\d{8}") && end.compareTo(LocalDate.now().format(DAY)) < 0 ? "身份证已过期"
                    : settlement(a) == null ? "未绑定结算卡"
                    : a.cert.authInfo.mercAddress == null || a.cert.authInfo.mercAddress.isEmpty() ? "缺少经营地址" : "";
            a.examineState = fail.isEmpty() ? 1 : 10;
            a.failMsg = fail;
            if (fail.isEmpty() && a.customerNo.isEmpty()) {
                a.customerNo = String.format("M%08d", a.id);
            }
            addMessage(a, "商户认证", fail.isEmpty() ? "商户认证审核通过" : "商户认证未通过：" + fail);
        }
        return a.examineState;
    }

    /** The certification data with the current states and the settlement card. */
    public synchronized MerchantCertificationDataBean certification(Account a) {
        MerchantCertificationDataBean c = a.cert;
        Card card = settlement(a);
        c.examineState = examineState(a);
        c.mobile = a.mobile;
        c.realName = a.realName;
        c.idCard = a.idCard;
        c.account = card == null ? null : card.account;
        c.bankName = card == null ? null : card.bankName;
        c.bankMobile = card == null ? null : card.bankMobile;
        c.paybankNo = card == null ? null : card.paybankNo;
        c.bankbranchName = card == null ? null : card.bankbranchName;
        c.bankOpenProv = card == null ? null : card.provinceCode;
        c.bankOpenCity = card == null ? null : card.cityCode;
        c.kposBankFrontPath = card == null ? null : card.frontPath;
        c.kposBankOpenPermitPath = card == null ? null : card.permitPath;
        c.isPublicAcc = card == null ? 0 : card.isPublic;
        return c;
    }

    /** The merchant's full name, else the real name. */
    public synchronized String merchantName(Account a) {
        String name = a.cert.authInfo.mercFullName;
        return name == null || name.isEmpty() ? a.realName : name;
    }

    public synchronized Notice addMessage(Account a, String title, String content) {
        Notice n = new Notice();
        n.messageId = newNo("N");
        n.title = title;
        n.content = content;
        n.createTime = LocalDateTime.now().format(TIME);
        a.messages.add(0, n);
        return n;
    }

    // ---- files, cards, terminals ----

    /** Keeps an uploaded file; its name, served back at GET /api-web-srv/files/<name>. */
    public synchronized String saveFile(Account a, String fileName, byte[] data) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String name = newNo("F") + ext;
        files.put(name, data);
        fileOwners.put(name, a.id);
        return name;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** Whether the url names a file this account uploaded. */
    public synchronized boolean ownsFile(Account a, String url) {
        String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        return url != null && url.contains("/files/") && Integer.valueOf(a.id).equals(fileOwners.get(name));
    }

    public synchronized Card settlement(Account a) {
        for (Card c : a.cards) {
            if (c.settlement) {
                return c;
            }
        }
        return null;
    }

    public synchronized Account cardOwner(String cardNo) {
        for (Account a : accounts.values()) {
            for (Card c : a.cards) {
                if (c.account.equals(cardNo)) {
                    return a;
                }
            }
        }
        return null;
    }

    /** The seed bank a card number belongs to, with "type" debit or credit; null if none. */
    public synchronized JsonObject bankOf(String cardNo) {
        for (JsonElement e : seed("banks")) {
            for (String type : new String[]{"debit", "credit"}) {
                for (JsonElement prefix : e.getAsJsonObject().getAsJsonArray(type)) {
                    if (cardNo.startsWith(prefix.getAsString())) {
                        JsonObject bank = e.getAsJsonObject().deepCopy();
                        bank.addProperty("type", type);
                        return bank;
                    }
                }
            }
        }
        return null;
    }

    public synchronized List<Terminal> terminals(Account a) {
        List<Terminal> own = new ArrayList<>();
        for (Terminal t : terminals.values()) {
            if (t.ownerId == a.id) {
                own.add(t);
            }
        }
        return own;
    }

    public synchronized Terminal bindTerminal(Account a, String sn) {
        Terminal t = terminals.get(sn);
        if (t == null) {
            throw notFound("终端序列号不存在");
        }
        if (t.ownerId != 0) {
            throw refused(t.ownerId == a.id ? "该终端已绑定" : "该终端已被其他商户绑定");
        }
        t.ownerId = a.id;
        t.bindTime = LocalDateTime.now();
        t.actnState = 1;
        return t;
    }

    public synchronized void unbindTerminal(Account a, String sn) {
        Terminal t = terminals.get(sn);
        if (t == null || t.ownerId != a.id) {
            throw notFound("未绑定该终端");
        }
        t.ownerId = 0;
        t.bindTime = null;
        t.activationTime = null;
        t.actnState = 0;
    }

    // ---- orders ----

    public synchronized Order newOrder(Account a, String kind, long amount) {
        Order o = new Order(newNo("O"), a.id, kind, amount);
        orders.put(o.orderNo, o);
        return o;
    }

    /** The account's order, else "004". */
    public synchronized Order order(Account a, String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || o.customerId != a.id) {
            throw notFound("订单不存在");
        }
        return o;
    }

    public synchronized List<Order> orders(Account a) {
        List<Order> own = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.customerId == a.id) {
                own.add(o);
            }
        }
        return own;
    }

    /**
     * Tests only, in place of the payment channel's notice: the unpaid order is paid. Its
     * terminal is activated, a VIP order extends the VIP, and the account gets a message.
     */
    public synchronized void markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || !"0".equals(o.state)) {
            throw new IllegalStateException("no unpaid order " + orderNo);
        }
        o.state = "1";
        o.paidTime = LocalDateTime.now();
        Account a = accounts.get(o.customerId);
        Terminal t = terminals.get(o.terminalSn);
        if (t != null && t.actnState != 10) {
            t.actnState = 10;
            t.activationTime = o.paidTime;
        }
        if (o.vipDays > 0) {
            LocalDate today = LocalDate.now();
            a.vipUntil = (a.vipUntil == null || a.vipUntil.isBefore(today) ? today : a.vipUntil).plusDays(o.vipDays);
            a.vipAmount = o.amount;
        }
        addMessage(a, "支付通知", "订单" + o.orderNo + "支付成功，金额" + yuan(o.amount) + "元");
    }

    // ---- helpers ----

    /** A number unique in this server (card ids...). */
    public synchronized int serial() {
        return ++counter;
    }

    public synchronized String newNo(String prefix) {
        return prefix + LocalDateTime.now().format(TIME) + String.format("%04d", ++counter);
    }

    /** A yuan amount ("12.30") in fen; "001" unless a positive amount. */
    public static long fen(String yuan) {
        try {
            long fen = new BigDecimal(yuan).movePointRight(2).longValueExact();
            if (fen > 0) {
                return fen;
            }
        } catch (RuntimeException e) {
            // falls through to the error below
        }
        throw bad("金额格式错误");
    }

    public static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }
}
