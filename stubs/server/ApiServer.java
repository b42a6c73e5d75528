package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.yf.module_basetool.utils.AESUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Stands in for the app's server, which cannot be had: HttpApi under /api-web-srv/ and HttpApi2
 * under /kpos-oos-web-srv/ on a loopback port (point the app at origin() with the system property
 * server.origin), answering each method from the request and what earlier requests stored in
 * State. No fixed replies.
 *
 * A request is POST <base>/<method>: the form field REQ_MESSAGE, or multipart parts (the file part
 * and REQ_MESSAGE; cst_014 carries customerId and type in its query), holding ReqMessage's
 * {"HEAD":{...},"BODY":{...}}, AES-encrypted (AESUtils) when it is not plain JSON; the header TOKEN
 * names the logged-in account (State.caller). The method is the path's last segment. The reply is
 * {"HEAD":{"CODE","MSG"},"BODY":...}: CODE "000" with the BODY the handler returns (a bean, a
 * JsonElement or null), or an error CODE with its MSG:
 *   001 bad request: a field missing or malformed
 *   002 not logged in: no or unknown TOKEN, or an id naming another account
 *   003 refused by a business rule: wrong password or SMS code, card or terminal already bound,
 *       a state that does not allow it
 *   004 not found: unknown terminal serial, order, sign request
 *   005 unknown method
 *   999 server error
 * GET <base>/files/<name> serves an uploaded file; GET <base>/<page> a page of the server's own
 * (face check, e-signing, pay code, the agreements and policy).
 *
 * Handlers are grouped by domain, one file each (AccountApi, AuthApi, MerchantApi, CardApi,
 * DeviceApi, PayApi, VipApi; HomeApi, CreditCardApi, CouponApi, VipOrderApi, RecordApi of the general user),
 * each registering its methods and pages in its register(ApiServer);
 * a new method goes into its domain's file. Outside services are not rebuilt: the SMS gateway
 * (State.sendSms prints the code), payment (an order stays unpaid; only a test marks it paid with
 * markPaid), OCR and face checks (the face page passes whoever opens it).
 */
public class ApiServer {

    public static final String OK = "000", BAD_REQUEST = "001", NOT_LOGGED_IN = "002", REFUSED = "003",
            NOT_FOUND = "004", UNKNOWN_METHOD = "005", SERVER_ERROR = "999";

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A method's handler: the reply BODY for "000", or it throws an ApiError. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A page of the server's own: its HTML, or a redirect set with Req.redirect. */
    public interface Page {
        String html(Req req);
    }

    /** An error reply: its CODE and MSG. */
    public static class ApiError extends RuntimeException {
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static ApiError bad(String message) {
        return new ApiError(BAD_REQUEST, message);
    }

    public static ApiError refused(String message) {
        return new ApiError(REFUSED, message);
    }

    public static ApiError notFound(String message) {
        return new ApiError(NOT_FOUND, message);
    }

    public final State state = new State();
    private final Map<String, Handler> methods = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private HttpServer http;

    public ApiServer() {
        AccountApi.register(this);
        AuthApi.register(this);
        MerchantApi.register(this);
        CardApi.register(this);
        DeviceApi.register(this);
        PayApi.register(this);
        VipApi.register(this);
        HomeApi.register(this);
        CreditCardApi.register(this);
        CouponApi.register(this);
        VipOrderApi.register(this);
        RecordApi.register(this);
    }

    public void on(String method, Handler handler) {
        methods.put(method, handler);
    }

    public void page(String name, Page page) {
        pages.put(name, page);
    }

    /** Listens on 127.0.0.1 at the port (0: a free one). */
    public ApiServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What server.origin must be set to. */
    public String origin() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Tests only: the payment channel's notice that the order was paid. */
    public void markPaid(String orderNo) {
        state.markPaid(orderNo);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("server stand-in at " + server.origin() + "  (run the app with -Dserver.origin="
                + server.origin() + ")");
    }

    private void serve(HttpExchange ex) throws IOException {
        // Repeated slashes count as one, as web servers merge them (the authorisation letter's address has "//").
        String[] parts = ex.getRequestURI().getPath().replaceAll("/+", "/").split("/", 3);
        String path = parts.length > 2 ? parts[2] : "";
        Req req = new Req(this, path, form(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders().getFirst("TOKEN"));
        if ("GET".equals(ex.getRequestMethod())) {
            get(ex, req);
            return;
        }
        String method = path.substring(path.lastIndexOf('/') + 1);
        try {
            read(ex, req);
            Handler handler = methods.get(method);
            if (handler == null) {
                throw new ApiError(UNKNOWN_METHOD, "未知接口：" + method);
            }
            Object body;
            synchronized (state) {
                body = handler.handle(req);
            }
            reply(ex, method, OK, "成功", body);
        } catch (ApiError e) {
            reply(ex, method, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, method, SERVER_ERROR, "服务器错误", null);
        }
    }

    private void get(HttpExchange ex, Req req) throws IOException {
        byte[] file = req.path.startsWith("files/") ? state.file(req.path.substring(6)) : null;
        Page page = pages.get(req.path);
        if (file != null) {
            send(ex, 200, "image/jpeg", file);
        } else if (page == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            String html;
            try {
                synchronized (state) {
                    html = page.html(req);
                }
            } catch (ApiError e) {
                html = e.getMessage();
            }
            if (req.location != null) {
                ex.getResponseHeaders().set("Location", req.location);
                send(ex, 302, "text/plain", new byte[0]);
            } else {
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                        + "</head><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** Reads REQ_MESSAGE (form field or multipart part, decrypted when not plain JSON) and a file part. */
    private void read(HttpExchange ex, Req req) throws IOException {
        byte[] data = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String message = null;
        if (type.startsWith("multipart/")) {
            byte[] delimiter = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))
                    .getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(data, delimiter, 0);
            while (at >= 0 && at + delimiter.length + 2 <= data.length && data[at + delimiter.length] != '-') {
                int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
                int next = indexOf(data, delimiter, headersEnd + 4);
                if (headersEnd < 0 || next < 0) {
                    break;
                }
                String headers = new String(data, at, headersEnd - at, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(data, headersEnd + 4, next - 2);
                if (headers.contains("filename=")) {
                    req.file = content;
                    req.fileName = between(headers, "filename=\"", "\"");
                } else if (headers.contains("name=\"REQ_MESSAGE\"")) {
                    message = new String(content, StandardCharsets.UTF_8);
                }
                at = next;
            }
        } else {
            message = form(new String(data, StandardCharsets.UTF_8)).get("REQ_MESSAGE");
        }
        if (message == null || message.trim().isEmpty()) {
            return;
        }
        try {
            String json = message.trim().startsWith("{") ? message : decrypt(message);
            JsonObject all = JsonParser.parseString(json).getAsJsonObject();
            if (all.get("HEAD") instanceof JsonObject) {
                req.head = all.getAsJsonObject("HEAD");
            }
            if (all.get("BODY") instanceof JsonObject) {
                req.body = all.getAsJsonObject("BODY");
            }
        } catch (Exception e) {
            throw bad("请求报文无法解析");
        }
    }

    /** The JSON of an AES-encrypted message, with the cipher and key the app's AESUtils gives. */
    public static String decrypt(String message) throws Exception {
        return new String(AESUtils.cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(message.trim())),
                StandardCharsets.UTF_8);
    }

    private void reply(HttpExchange ex, String method, String code, String msg, Object body) throws IOException {
        JsonObject head = new JsonObject();
        head.addProperty("CODE", code);
        head.addProperty("MSG", msg);
        JsonObject all = new JsonObject();
        all.add("HEAD", head);
        if (body != null) {
            all.add("BODY", body instanceof JsonElement ? (JsonElement) body : GSON.toJsonTree(body));
        }
        System.out.println("[server] " + method + " " + code + " " + msg);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(all).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static Map<String, String> form(String text) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            int k = 0;
            while (k < part.length && data[i + k] == part[k]) {
                k++;
            }
            if (k == part.length) {
                return i;
            }
        }
        return -1;
    }

    private static String between(String text, String start, String end) {
        int from = text.indexOf(start) + start.length();
        return text.substring(from, text.indexOf(end, from));
    }
}
