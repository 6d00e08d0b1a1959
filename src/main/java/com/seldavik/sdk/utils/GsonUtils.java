/*
 * A single shared Gson parses JSON into any given class.
 */
package com.seldavik.sdk.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * 解析JSON，格式错误时返回 null
     */
    public static <T> T getObject(String json, Class<T> cls) {
        // Malformed JSON gives null, the same as Gson returns for null or empty input, so callers
        // need only a null check.
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
