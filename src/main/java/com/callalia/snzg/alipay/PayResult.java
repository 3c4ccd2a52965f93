/*
 * Parses the semicolon-separated string from a payment call into status, result and memo parts,
 * then decodes the result part with Gson into nested ResultData and AlipayTradeAppPayResponse
 * objects. The constructor does all the work once. The getters only read fields, which stay null
 * when the input is empty or a part is missing or malformed.
 */
package com.callalia.snzg.alipay;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The string PayTask.pay returns: resultStatus={9000};memo={...};result={json}. The result JSON
 * carries alipay_trade_app_pay_response with the order's out_trade_no and total_amount. Only
 * resultStatus 9000 means paid.
 */
public class PayResult {

    /** 支付成功 */
    public static final String STATUS_SUCCESS = "9000";

    private String resultStatus;
    private String result;
    private String memo;
    private ResultData resultData;

    /**
     * A null or empty input leaves every field null, so isSuccess returns false and getResultData
     * returns null.
     */
    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // This test must come before the "result" test, because "resultStatus" also starts
            // with "result". With the branches swapped, the status part would go to the result
            // branch, where getValue finds no "result={" prefix and returns null.
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = getValue(part, "result");
            } else if (part.startsWith("memo")) {
                memo = getValue(part, "memo");
            }
        }
        if (!TextUtils.isEmpty(result)) {
            try {
                // Taken with or without its own braces: result={{...}} and result={...} both parse.
                String json = result.startsWith("{") ? result : "{" + result + "}";
                resultData = new Gson().fromJson(json, ResultData.class);
            } catch (JsonParseException e) {
                // Malformed JSON leaves resultData null, so callers must null-check it before
                // reading the response.
                resultData = null;
            }
        }
    }

    /** "key={value}" gives "value". */
    private static String getValue(String content, String key) {
        // The value runs from just after "key={" to the last closing brace, so inner braces
        // survive: "result={{"a":1}}" gives "{"a":1}". It returns null when the prefix is absent
        // or no brace follows it, and "" for "memo={}".
        String prefix = key + "={";
        int end = content.lastIndexOf("}");
        if (!content.startsWith(prefix) || end < prefix.length()) {
            return null;
        }
        return content.substring(prefix.length(), end);
    }

    /**
     * A missing status or any value other than "9000" counts as not paid.
     */
    public boolean isSuccess() {
        return STATUS_SUCCESS.equals(resultStatus);
    }

    public String getMemo() {
        return memo;
    }

    public ResultData getResultData() {
        return resultData;
    }

    public static class ResultData {
        /**
         * Gson fills fields by their exact names, so these underscored names must match the JSON
         * keys.
         */
        private AlipayTradeAppPayResponse alipay_trade_app_pay_response;

        public AlipayTradeAppPayResponse getAlipay_trade_app_pay_response() {
            return alipay_trade_app_pay_response;
        }
    }

    public static class AlipayTradeAppPayResponse {
        private String out_trade_no;
        private String total_amount;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getTotal_amount() {
            return total_amount;
        }
    }
}
