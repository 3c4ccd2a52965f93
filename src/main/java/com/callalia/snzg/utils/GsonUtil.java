package com.callalia.snzg.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson parsing of one object or of a JSON array into a list.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    private GsonUtil() {
    }

    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> parseJsonArrayWithGson(String json, Class<T> type) {
        return (List<T>) gson.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }
}
