package com.callalia.customeview.apppay;

/**
 * Events of {@link PasswordKeypad}.
 */
public interface OnCallBack {

    /**
     * The keypad was closed with 取消 or back.
     */
    void onCancel();

    /**
     * 忘记密码 was tapped.
     */
    void onForgetPassword();

    /**
     * All digits are in. Answer with keypad.setPasswordState(..) once the password is checked.
     */
    void onInputCompleted(CharSequence password, PasswordKeypad keypad);

    /**
     * setPasswordState(true) was called.
     */
    void onPasswordCorrectly();
}
