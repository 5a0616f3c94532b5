/*
 * Parses and writes JSON through one shared Gson instance, and reads single fields with org.json.
 * Each reader prints a parse failure's stack trace and returns a fallback value instead of
 * throwing.
 */
package com.solvalin.oldphotorp.example.commonutils;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class JsonUtils {

    private JsonUtils() {

    }

    private static Gson gson = new Gson();

    /**
     * Returns null when the text is malformed JSON for the class, so callers must cast the Object
     * result and check it for null.
     */
    public static <T> Object fromJson(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, (Type) cls);
        } catch (com.google.gson.JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }

    }

    public static Object fromJsonWithType(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (com.google.gson.JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A missing key, a non-numeric value or text that isn't a JSON object all come back as null
     * rather than a number.
     */
    public static Double getDoubleFromJson(String json, String key) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.getDouble(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Failure yields 0, which can't be told apart from a stored 0.
     */
    public static int getIntFromJson(String json, String key) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Reads the string under the fixed key "list"; the result is null when the key is missing or
     * the text isn't a JSON object.
     */
    public static String getListFromJson(String json) {
        String list = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            list = jsonObject.getString("list");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static String getStringFromJson(String json, String key) {
        String content = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            content = jsonObject.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * A null argument becomes the JSON literal null as text, not a null String.
     */
    public static String toJson(Object advs) {
        if (advs == null)
            return gson.toJson(JsonNull.INSTANCE);
        try {
            return gson.toJson(advs);
        } catch (com.google.gson.JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
