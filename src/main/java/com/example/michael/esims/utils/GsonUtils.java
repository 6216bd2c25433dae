/*
 * Turns reply JSON into a response class, and returns null when the text cannot be parsed.
 */
package com.example.michael.esims.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Json 解析工具类
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    /**
     * 把服务器返回的 json 解析成实体类，解析失败时返回 null
     */
    public static <T> T paserJsonToBean(String json, Class<T> cls) {
        try {
            // Empty or null input also returns null without throwing.
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
