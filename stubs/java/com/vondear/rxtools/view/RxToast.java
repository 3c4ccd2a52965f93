package com.vondear.rxtools.view;

import android.widget.Toast;

import com.vondear.rxtools.RxTool;

/**
 * Replacement for RxTools' RxToast (not served by any registry): a short Toast on the Context
 * given to RxTool.init.
 */
public class RxToast {

    public static void success(String message) {
        Toast.makeText(RxTool.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
