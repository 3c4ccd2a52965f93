/*
 * Drives the login, registration and forgotten-password screens against the stub server, then
 * checks what each saves in SPUtils or in the server's user rows. Each form is filled with the
 * shared type and click helpers. The tests first check local refusals, which appear at once as
 * toasts, and then server answers, which the tests wait for. Registration and password reset take
 * an SMS code, which the tests read from the store with lastCode after asking the server to send
 * it.
 */
package com.callalia.snzg.ui.login;

import static com.callalia.snzg.TestServer.click;
import static com.callalia.snzg.TestServer.dialogText;
import static com.callalia.snzg.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.ui.MainActivity;
import com.callalia.snzg.utils.mutils.SPUtils;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Log in, register (image captcha, SMS code, agreement), reset a forgotten login password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /**
     * Opens a fresh login screen, fills both fields and taps login, and returns the screen without
     * waiting for the answer.
     */
    private static LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void logInSavesTheUserAndOpensTheMainScreen() {
        LoginActivity login = login("13800000003", "123456");
        // The screen finishes only after the server accepts the login, so this waits for that
        // answer.
        TestServer.idleUntil(login::isFinishing);

        // A login saves user_id, is_login and the phone number, and the next line checks the login
        // flag.
        assertEquals("3", SPUtils.share().getString("user_id", ""));
        assertTrue(SPUtils.share().getBoolean("is_login"));
        assertEquals("13800000003", SPUtils.share().getString("user_phone_number", ""));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logInChecksTheFormAndShowsTheServersRefusal() {
        // Ten digits fail the phone check before the password is looked at.
        LoginActivity login = login("1380000000", "123456");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_password, "999999");
        click(login, R.id.btn_login);
        TestServer.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused password leaves the screen open and does not set the login flag.
        assertFalse(SPUtils.share().getBoolean("is_login"));
    }

    @Test
    public void registerWithCaptchaSmsCodeAndReferrer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_register).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        RegistActivity reg = Robolectric.buildActivity(RegistActivity.class, intent).setup().get();

        type(reg, R.id.et_phone, "13900000009");
        click(reg, R.id.btn_get_auth_code);
        // Idles the main looper so the captcha dialog is built and becomes the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog captcha = ShadowDialog.getLatestDialog();
        // Tapping the image draws a new code: the one shown before no longer passes.
        String shown = VerifyCodeUtil.getInstance().getCode();
        captcha.findViewById(R.id.iv_showCode).performClick();
        ((EditText) captcha.findViewById(R.id.et_phoneCodes)).setText(shown);
        captcha.findViewById(R.id.btn_verify).performClick();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) captcha.findViewById(R.id.et_phoneCodes)).setText(VerifyCodeUtil.getInstance().getCode().toUpperCase());
        captcha.findViewById(R.id.btn_verify).performClick();
        // After the captcha passes, the server sends an SMS code and the get-code button turns
        // disabled; the dialog is also closed.
        TestServer.idleUntil(() -> !reg.findViewById(R.id.btn_get_auth_code).isEnabled());
        assertFalse(captcha.isShowing());
        // The code the server sent for this number, read from the store as a user would read it
        // off the SMS.
        String code = server.store.lastCode("13900000009");
        assertNotNull(code);

        type(reg, R.id.et_auth_code, code);
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_password_again, "abc123");
        // The referrer field takes a phone number; the account it names becomes the new user's
        // referrer, checked below as tj_user_id 1.
        type(reg, R.id.et_tuijianren_code, "13800000001");
        click(reg, R.id.btn_rigister);
        // Every other field is valid, but registration still waits until the agreement is
        // accepted.
        assertEquals("尚未接受注册协议", ShadowToast.getTextOfLatestToast());
        reg.findViewById(R.id.btn_accepet).performClick();
        click(reg, R.id.btn_rigister);

        assertEquals("注册成功", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertTrue(reg.isFinishing());
        Map<String, Object> user = server.store.find("users", "mobile", "13900000009");
        assertEquals("abc123", user.get("password"));
        // The password is saved as typed, and the referrer phone 13800000001 becomes user id 1.
        assertEquals("1", user.get("tj_user_id"));
    }

    @Test
    public void registerChecksTheFormBeforeSending() {
        RegistActivity reg = Robolectric.buildActivity(RegistActivity.class).setup().get();
        reg.findViewById(R.id.btn_accepet).performClick();
        type(reg, R.id.et_phone, "13900000009");
        type(reg, R.id.et_auth_code, "12");
        click(reg, R.id.btn_rigister);
        // A two-character code is refused here; the four-character code below gets past this
        // check.
        assertEquals("请检查验证码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_auth_code, "1234");
        type(reg, R.id.et_password, "abc12");
        click(reg, R.id.btn_rigister);
        // Five characters are too short; six is the least accepted.
        assertEquals("密码长度不能小于6位", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_password_again, "abc124");
        click(reg, R.id.btn_rigister);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        // A code the server never sent is refused there, and no account is made.
        type(reg, R.id.et_password_again, "abc123");
        click(reg, R.id.btn_rigister);
        TestServer.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store.find("users", "mobile", "13900000009"));
    }

    @Test
    public void resetAForgottenLoginPasswordWithAnSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_forget_pwd).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class, intent).setup().get();

        click(forgot, R.id.btn_get_auth_code);
        // The SMS code is not requested until a valid phone is entered.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.et_phone, "13800000002");
        click(forgot, R.id.btn_get_auth_code);
        TestServer.idleUntil(() -> !forgot.findViewById(R.id.btn_get_auth_code).isEnabled());

        // Uses the code the server sent to user 2's number.
        type(forgot, R.id.et_auth_code, server.store.lastCode("13800000002"));
        type(forgot, R.id.et_password, "newpass1");
        type(forgot, R.id.et_password_again, "newpass1");
        click(forgot, R.id.btn_ok);

        assertEquals("密码找回成功", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertTrue(forgot.isFinishing());
        // Logging in with the new password succeeds and saves user 2's id, proving the reset was
        // stored.
        LoginActivity again = login("13800000002", "newpass1");
        TestServer.idleUntil(again::isFinishing);
        assertEquals("2", SPUtils.share().getString("user_id", ""));
    }
}
