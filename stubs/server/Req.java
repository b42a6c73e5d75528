package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * One request to the stand-in for the app's server (ApiServer): the path after the base URL,
 * the query, the TOKEN header, the HEAD and BODY of the REQ_MESSAGE, and an uploaded file part.
 */
public class Req {

    public final ApiServer server;
    public final State state;
    public final String path;
    public final Map<String, String> query;
    public final String token;
    public JsonObject head = new JsonObject();
    public JsonObject body = new JsonObject();
    public byte[] file;
    public String fileName;
    /** Set by a page to answer with a redirect. */
    public String location;

    Req(ApiServer server, String path, Map<String, String> query, String token) {
        this.server = server;
        this.state = server.state;
        this.path = path;
        this.query = query;
        this.token = token;
    }

    /** A BODY (or query) value as text, "" when absent; numbers and strings alike. */
    public String opt(String key) {
        JsonElement e = body.get(key);
        if (e != null && !e.isJsonNull()) {
            return (e.isJsonPrimitive() ? e.getAsString() : e.toString()).trim();
        }
        String q = query.get(key);
        return q == null ? "" : q.trim();
    }

    /** A required value, else "001". */
    public String str(String key) {
        String v = opt(key);
        if (v.isEmpty()) {
            throw ApiServer.bad("缺少参数：" + key);
        }
        return v;
    }

    public int num(String key) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            throw ApiServer.bad("参数格式错误：" + key);
        }
    }

    public boolean flag(String key) {
        String v = opt(key);
        return "true".equals(v) || "1".equals(v);
    }

    public State.Account caller() {
        return state.caller(this);
    }

    /** The URL of a page or file of this server, e.g. url("files/x.jpg"). */
    public String url(String page) {
        return server.origin() + "/api-web-srv/" + page;
    }

    public void redirect(String url) {
        location = url;
    }
}
