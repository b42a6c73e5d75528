/*
 * Assembles outgoing request strings: a map with a HEAD of device and app fields and a BODY of
 * parameters is serialized to JSON with Gson, and passed through AESUtils.encrypt when
 * SPTool.getInt(context, "1") returns 1. A Builder fills the tag and parameter map that
 * getRequestString sends as BODY. message instead takes its BODY from the caller and adds
 * ACCOUNT_TYPE to the HEAD. Static helpers build a key-sorted query string, hash it with a key
 * into a signature, and read a "result" field from response JSON, falling back to "1" on any
 * failure.
 */
package com.yf.module_basetool.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.yf.module_basetool.utils.networkutil.NetWorkTool;

import util.log.Logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReqMessage {

    /**
     * BODY used by getRequestString; Builder.build replaces this map, and it is null when the
     * Builder got no addParam call.
     */
    public Map<String, Object> mParams;
    /**
     * Set by the Builder and read only when non-empty, as the "request api" line of a text
     * assembled in message and getRequestString.
     */
    public String mApiName;

    // 签名key
    public final String signKey = "YOUR_SIGN_KEY";

    public ReqMessage() {

        mParams = new HashMap<>();
    }

    public static volatile ReqMessage instance;
    /**
     * Double-checked lazy creation: the volatile field plus the second null check inside the lock
     * give concurrent first callers one shared instance. That instance has no tag and an empty
     * map; Builder.build makes separate instances instead.
     */
    public static ReqMessage getInstance() {
        if (instance == null) {
            synchronized(ReqMessage.class) {
                if (instance == null) {
                    instance = new ReqMessage();
                }
            }
        }
        return instance;
    }

    private void setTag(String tag) {
        this.mApiName = tag;
    }

    private void setParams(Map<String, Object> params) {
        this.mParams = params;
    }


    // ===============================================================================================
    //
    //                                      Builder
    //
    // ===============================================================================================
    public static class Builder {

        public String logTag;

        /**
         * Stays null until the first addParam call.
         */
        public Map<String, Object> params;

        public Builder() {
        }

        public Builder setLogTag(String logTag) {
            this.logTag = logTag;
            return this;
        }

        public Builder addParam(String key, Object value) {
            if (null == params) {
                params = new HashMap<>();
            }

            // A repeated key overwrites the earlier value.
            params.put(key, value);
            return this;
        }

        /**
         * Each call makes a new ReqMessage holding this same map object, so later addParam calls
         * on the Builder also change messages already built.
         */
        public ReqMessage build() {
            ReqMessage reqMessage = new ReqMessage();
            // 设置log标志
            reqMessage.setTag(logTag);
            // 设置参数
            reqMessage.setParams(params);
            return reqMessage;
        }

    }

    // ===============================================================================================
    //
    //                                      按需组装接口
    //
    // ===============================================================================================
    @SuppressLint("NewApi")
    public String message(Map<String, Object> mBodyParams, Context context){
        String jsonData = null;
        Map<String, Object> reqMap = new HashMap<>();
        try {
            //组装HEAD内容
            Map<String, Object> headParams = new HashMap<>();
            // MAC is added only when this stored int is 1; the same check, read again below,
            // decides whether the JSON is encrypted.
            if (1 == SPTool.getInt(context, "1")) {
                headParams.put("MAC", MacUtil.getMac(context));
            }
            headParams.put("IP", NetWorkTool.getIPAddress(true));
            headParams.put("TYPE", "2");
            headParams.put("VERSION", AppUtil.getAppVersionCode(AppUtil.getContext()));
            headParams.put("ACCOUNT_TYPE", 1);
            //组装BODY内容
            reqMap.put("BODY", mBodyParams);
            reqMap.put("HEAD", headParams);
            Logger.log("请求参数：" + reqMap.toString());
            //组装请求json串
            GsonBuilder jsonBuilder = new GsonBuilder();
            Gson jsonSerializer = jsonBuilder.disableHtmlEscaping().create();
            jsonData = jsonSerializer.toJson(reqMap);
            //AES加密参数
            if (1 == SPTool.getInt(context, "1")) {
                jsonData = AESUtils.encrypt(jsonData);
            }
            StringBuilder stringBuilder = new StringBuilder();

            if (mApiName != null && !mApiName.isEmpty()) {
                stringBuilder.append("request api = ");
                stringBuilder.append(mApiName);
                stringBuilder.append("\n");
            }
            stringBuilder.append("request body = ").append(jsonData);
        }catch(Exception e){
            // Any failure is only printed: the result is null if it happened before toJson, or the
            // unencrypted JSON if encryption failed.
            e.printStackTrace();
        }
        return jsonData;
    }

    /**
     * Same steps as message, but BODY is this object's mParams and HEAD has no ACCOUNT_TYPE.
     */
    @SuppressLint("NewApi")
    public String getRequestString(Context context) {
        String jsonData = null;
        Map<String, Object> reqMap = new HashMap<>();
        try {
            Map<String, Object> head = new HashMap<>();
            if (1 == SPTool.getInt(context, "1")) {
                head.put("MAC", MacUtil.getMac(context));
            }
            head.put("IP", NetWorkTool.getIPAddress(true));
            head.put("TYPE", "2");
            head.put("VERSION", AppUtil.getAppVersionCode(AppUtil.getContext()));
            reqMap.put("BODY",  mParams);
            reqMap.put("HEAD", head);
            GsonBuilder jsonBuilder = new GsonBuilder();
            Gson jsonSerializer = jsonBuilder.disableHtmlEscaping().create();
            Logger.log("请求参数：" + reqMap.toString());

            jsonData = jsonSerializer.toJson(reqMap);
            if (1 == SPTool.getInt(context, "1")) {
                jsonData = AESUtils.encrypt(jsonData);
            }
            StringBuilder stringBuilder = new StringBuilder();

            if (mApiName != null && !mApiName.isEmpty()) {
                stringBuilder.append("request api = ");
                stringBuilder.append(mApiName);
                stringBuilder.append("\n");
            }
            stringBuilder.append("request body = ").append(jsonData);
        }catch(Exception e){
            e.printStackTrace();
        }
        return jsonData;
    }

    /**
     * Appends "&key=" and the key to the sorted query string, hashes it with RMD5.encryption32 and
     * upper-cases it; for {b=2, A=1} and key k the hashed text is "A=1&b=2&key=k".
     */
    public static String sign(Map<String, Object> paramsMap,final String signKey) {

        return RMD5.encryption32(getQueryString(paramsMap) + "&key=" + signKey).toUpperCase();
    }

    public static String getQueryString(Map<String, Object> map) {

        if (map == null)
            return "";
        int count = map.keySet().size();
        if (count == 0)
            return "";

        // 排序
        String[] keys = map.keySet().toArray(new String[count]);
        // Case-insensitive sort, so keys "b" and "A" order as A, b.
        Arrays.sort(keys, String.CASE_INSENSITIVE_ORDER);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {

            String key = keys[i];
            Object obj = map.get(key);
            // Null values and values whose toString is empty are dropped together with their keys.
            if (obj == null || "".equals(obj.toString()))
                continue;
            sb.append(key).append("=");
            sb.append(obj);
            sb.append("&");
        }

        // If every value was skipped, return early, since deleting from an empty builder would
        // throw.
        if (sb.length() == 0)
            return "";
        // Removes the trailing "&".
        sb = sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Returns the top-level "result" as a string; invalid JSON or a missing field also yields "1".
     */
    public static String toJsonStr(String strs) {
        String result = "";

        try {
            JSONObject jsonObject = new JSONObject(strs);
            result = jsonObject.getString("result");
        } catch (Exception e) {
            e.printStackTrace();
            result = "1";
        }
        return result;
    }

    /**
     * Same as toJsonStr, but reads "result" from inside the "msg" object.
     */
    public static String toJsonStr2(String strs) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject(strs);
            JSONObject msg = jsonObject.getJSONObject("msg");
            result = msg.getString("result");
        } catch (Exception e) {
            e.printStackTrace();
            result = "1";
        }
        return result;
    }

}
