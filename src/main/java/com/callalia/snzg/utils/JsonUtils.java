/*
 * Joins the objects of two JSON arrays into one JSON array string, with the first array's items
 * first. For valid input both methods build the same text and differ only in where they add the
 * comma between the two arrays. Every element must be a JSONObject.
 */
package com.callalia.snzg.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Example: [a,b] and [c] give "[a,b,c]", and two empty arrays give "[]". If anything throws,
     * for example an element that fails the JSONObject cast, the method returns an empty string.
     */
    public static String joinJSONArray(JSONArray mData, JSONArray selectedArr) {
        StringBuffer sbf = new StringBuffer();
        String str = "";
        try {
            int size = mData.length();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObj = (JSONObject) mData.get(i);
                if (i == size - 1) {
                    sbf.append(jsonObj.toString());
                } else {
                    sbf.append(jsonObj.toString()).append(",");
                }
            }
            int length = selectedArr.length();
            // The separator is added only when both arrays have items, e.g. [a] and [b] give
            // "[a,b]".
            if (size > 0 && length > 0) {
                sbf.append(",");
            }
            for (int i = 0; i < length; i++) {
                JSONObject jsonObj = (JSONObject) selectedArr.get(i);
                if (i == length - 1) {
                    sbf.append(jsonObj.toString());
                } else {
                    sbf.append(jsonObj.toString()).append(",");
                }
            }
            sbf.insert(0, "[").append("]");
            str = sbf.toString();
        } catch (Exception e) {

        }
        return str;
    }

    /**
     * Here the joining comma is added after the last item of orgArr when destArr is not empty. If
     * anything throws part way, the method returns the text built so far without brackets, because
     * the insert is skipped.
     */
    public static String joinJSONArry(JSONArray orgArr, JSONArray destArr) {
        StringBuilder builder = new StringBuilder();
        try {
            int size = orgArr.length();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObj = (JSONObject) orgArr.get(i);
                if (i == size - 1) {
                    builder.append(jsonObj.toString()).append(destArr.length() > 0 ? "," : "");
                } else {
                    builder.append(jsonObj.toString()).append(",");
                }
            }

            int length = destArr.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObj = (JSONObject) destArr.get(i);
                if (i == length - 1) {
                    builder.append(jsonObj.toString());
                } else {
                    builder.append(jsonObj.toString()).append(",");
                }
            }
            builder.insert(0,"[").append("]");
        } catch (Exception e) {

        }
        return builder.toString();
    }
}
