/*
 * Hashes a string's UTF-8 bytes with MD5 into 32 lowercase hex characters, and turns a missing
 * algorithm or charset into an IllegalStateException.
 */
package com.example.michael.esims.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 签名工具类
 */
public class MD5Tools {

    /**
     * 返回字符串 UTF-8 字节的 MD5 值（32 位小写十六进制）
     */
    public static String md5(String string) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking with 0xff turns byte -1 into 255, printed "ff"; %02x pads 10 to "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
