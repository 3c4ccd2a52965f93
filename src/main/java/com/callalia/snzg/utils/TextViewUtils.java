package com.callalia.snzg.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.callalia.snzg.utils.mutils.ToastUtils;

/**
 * Reads the trimmed text of a TextView (EditText, Button, ...).
 */
public class TextViewUtils {

    private TextViewUtils() {
    }

    public static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * The trimmed text, or defaultIfEmpty when there is none.
     */
    public static String getText(TextView textView, String defaultIfEmpty) {
        String text = getText(textView);
        return TextUtils.isEmpty(text) ? defaultIfEmpty : text;
    }

    public static boolean isEmpty(TextView textView) {
        return TextUtils.isEmpty(getText(textView));
    }

    /**
     * Like isEmpty; an empty view also shows its hint (e.g. "请输入姓名") as a toast.
     */
    public static boolean isEmptyWithToash(TextView textView) {
        if (!isEmpty(textView)) {
            return false;
        }
        CharSequence hint = textView.getHint();
        ToastUtils.showShortSafe(TextUtils.isEmpty(hint) ? "请填写完整信息" : hint);
        return true;
    }
}
