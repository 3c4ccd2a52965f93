package com.callalia.snzg.ui.login;

import com.callalia.snzg.utils.CodeUtils;

/**
 * The login and form screens' image captcha. The captcha itself is CodeUtils; this name keeps its
 * own instance, so its code is independent of CodeUtils.getInstance()'s.
 */
public class VerifyCodeUtil extends CodeUtils {

    private static VerifyCodeUtil instance;

    private VerifyCodeUtil() {
    }

    public static synchronized VerifyCodeUtil getInstance() {
        if (instance == null) {
            instance = new VerifyCodeUtil();
        }
        return instance;
    }
}
