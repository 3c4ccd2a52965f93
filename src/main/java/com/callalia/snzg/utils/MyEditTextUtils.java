package com.callalia.snzg.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filters for EditText.
 */
public class MyEditTextUtils {

    /** Digits with at most one dot and at most 2 decimals. */
    private static final Pattern MONEY = Pattern.compile("\\d*(\\.\\d{0,2})?");

    private MyEditTextUtils() {
    }

    /**
     * Money input: an edit that would leave more than 2 decimals or a second dot is refused; a dot
     * typed first becomes "0.".
     */
    public static InputFilter[] filterOfInputMoney() {
        return new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String input = source.subSequence(start, end).toString();
                String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
                if (!MONEY.matcher(result).matches()) {
                    return "";
                }
                if (result.startsWith(".") && dstart == 0 && input.startsWith(".")) {
                    return "0" + input;
                }
                return null;
            }
        }};
    }
}
