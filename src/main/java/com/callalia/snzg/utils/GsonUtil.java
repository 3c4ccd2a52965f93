package com.callalia.snzg.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson parsing of one object or of a JSON array into a list.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    private GsonUtil() {
    }

    /**
     * Text that is not a JSON object of the type (e.g. a scanned code of another kind) gives an empty
     * object, whose fields the caller checks.
     */
    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        T t = null;
        try {
            t = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            // not JSON of the type
        }
        return t != null ? t : gson.fromJson("{}", type);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> parseJsonArrayWithGson(String json, Class<T> type) {
        return (List<T>) gson.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }
}
