package com.lorvevel.heyni.utils;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signing.
 */
public class ApiSecurityExample {

    /**
     * HMAC-SHA256 of data (UTF-8) under key, as lowercase hex.
     */
    public static String hmacSha256(String key, String data) {
        try {
            Charset utf8 = Charset.forName("UTF-8");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(utf8), "HmacSHA256"));
            byte[] bytes = mac.doFinal(data.getBytes(utf8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // HmacSHA256 is always available, so this cannot happen with a non-empty key.
            throw new IllegalStateException(e);
        }
    }
}
