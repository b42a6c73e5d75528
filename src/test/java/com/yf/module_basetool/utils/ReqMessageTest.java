/*
 * Checks the envelope that ReqMessage.message builds from a map and a Context, in plain and
 * encrypted form, and the static query-string and sign helpers. The test gets the encrypted form
 * by storing 1 under SPTool key "1". The result is then ciphertext that ApiServer.decrypt turns
 * back into the envelope, with a MAC in HEAD. The shared body() map includes a null value, so
 * assertBody can show that such entries are left out of BODY.
 */
package com.yf.module_basetool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import server.ApiServer;

/**
 * The request message every presenter sends: the HEAD/BODY envelope, its encryption, and the signing
 * helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class ReqMessageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Map<String, Object> body() {
        Map<String, Object> body = new HashMap<>();
        body.put("id", 42);
        body.put("realName", "张三");
        // assertBody expects this entry to be dropped from BODY, not sent as JSON null.
        body.put("remark", null);
        return body;
    }

    private static void assertBody(JsonObject body) {
        assertEquals(42, body.get("id").getAsInt());
        assertEquals("张三", body.get("realName").getAsString());
        assertFalse(body.has("remark"));
    }

    @Test
    public void plainMessageIsHeadAndBodyWithoutMac() {
        // Nothing is stored under SPTool key "1" here, so message returns plain JSON.
        JsonObject json = JsonParser.parseString(ReqMessage.getInstance().message(body(), context)).getAsJsonObject();

        // The top level holds exactly two members, HEAD and BODY.
        assertEquals(2, json.size());
        JsonObject head = json.getAsJsonObject("HEAD");
        assertEquals("2", head.get("TYPE").getAsString());
        assertEquals(1, head.get("ACCOUNT_TYPE").getAsInt());
        // VERSION carries the app's version code as read by AppUtil.
        assertEquals(AppUtil.getAppVersionCode(context), head.get("VERSION").getAsInt());
        assertFalse(head.has("MAC"));
        assertBody(json.getAsJsonObject("BODY"));

        // the builder's form: its own params as BODY, no ACCOUNT_TYPE
        JsonObject built = JsonParser.parseString(new ReqMessage.Builder().addParam("orderNo", "A1").build()
                .getRequestString(context)).getAsJsonObject();
        assertEquals("A1", built.getAsJsonObject("BODY").get("orderNo").getAsString());
        assertEquals("2", built.getAsJsonObject("HEAD").get("TYPE").getAsString());
        assertFalse(built.getAsJsonObject("HEAD").has("ACCOUNT_TYPE"));
    }

    @Test
    public void encryptedMessageCarriesMacAndDecryptsToTheEnvelope() throws Exception {
        // Storing 1 under this key switches message to the encrypted form.
        SPTool.put(context, "1", 1);

        String message = ReqMessage.getInstance().message(body(), context);

        // The encrypted result is not a JSON object, so it cannot start with a brace.
        assertFalse(message.trim().startsWith("{"));
        JsonObject json = JsonParser.parseString(ApiServer.decrypt(message)).getAsJsonObject();
        JsonObject head = json.getAsJsonObject("HEAD");
        assertTrue(head.has("MAC"));
        assertEquals(1, head.get("ACCOUNT_TYPE").getAsInt());
        assertBody(json.getAsJsonObject("BODY"));
    }

    @Test
    public void queryStringSortsKeysIgnoringCaseAndSkipsEmptyValues() {
        Map<String, Object> map = new HashMap<>();
        map.put("b", 2);
        map.put("A", 1);
        map.put("c", "");
        map.put("d", null);
        // "A" sorts before "b" because case is ignored, and the empty-string and null entries are
        // skipped.
        assertEquals("A=1&b=2", ReqMessage.getQueryString(map));

        map.remove("A");
        map.remove("b");
        // With only empty values left, or a null map, the result is an empty string with no
        // separators.
        assertEquals("", ReqMessage.getQueryString(map));
        assertEquals("", ReqMessage.getQueryString(null));
    }

    /**
     * sign hashes getQueryString's output followed by "&key=" and the key, and returns upper-case
     * hex. The empty "c" entry therefore has no effect on the signature.
     */
    @Test
    public void signIsUpperCaseMd5OfQueryStringAndKey() {
        Map<String, Object> map = new HashMap<>();
        map.put("b", 2);
        map.put("A", 1);
        map.put("c", "");
        // MD5("A=1&b=2&key=K")
        assertEquals("1BFFF43ED76F8F8C0F491AD907D9EB9D", ReqMessage.sign(map, "K"));
    }
}
