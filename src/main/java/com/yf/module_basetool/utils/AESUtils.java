package com.yf.module_basetool.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of the request message (ReqMessage, when the stored setting "1" is 1): AES-128/CBC/PKCS5Padding
 * over the UTF-8 JSON, Base64 text on the wire. The server reads it with cipher's other mode, so both
 * sides share KEY and IV here.
 */
public class AESUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    // 密钥与向量（16字节），服务端与客户端一致
    private static final byte[] KEY = "ReqMessageAesKey".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "ReqMessageAes-IV".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String content) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE)
                .doFinal(content.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * The cipher with the shared KEY and IV, for Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE.
     */
    public static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
