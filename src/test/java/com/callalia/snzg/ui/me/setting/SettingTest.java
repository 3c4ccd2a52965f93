/*
 * Exercises the settings screens against the stub server. SettingActivity's buttons start other
 * screens; the pay-password button's target depends on the zfmm value in SPUtils. The password
 * screens reject bad input with a toast, then submit. On success they show a dialog whose OK
 * closes the screen. Results are checked on the user's row in the server store and in SPUtils.
 * setUp only fetches the server, so each test signs in the user it needs.
 */
package com.callalia.snzg.ui.me.setting;

import static com.callalia.snzg.TestServer.click;
import static com.callalia.snzg.TestServer.dialogText;
import static com.callalia.snzg.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.ui.MainActivity;
import com.callalia.snzg.ui.agent.ApplyAgentActivity;
import com.callalia.snzg.ui.me.zhifubao.AlipayAccountListActivity;
import com.callalia.snzg.utils.mutils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The settings hub, the login and pay passwords, the bound phone and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** Confirms the open message dialog and tells whether the screen closed. */
    private static boolean okCloses(Activity a) {
        // isFinishing is read right after the click, so it is true only if the OK handler finishes
        // the activity during the click itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        return a.isFinishing();
    }

    private static String opens(Activity from, int button) {
        // Clicks the button and returns the class name of the screen that click started.
        click(from, button);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsHubOpensEachScreenAndThePayPasswordOneByItsState() {
        TestServer.signIn("2", "13800000002");
        // zfmm 0 makes the pay-password button start SetPayPwdActivity. Changing it to 1 on the
        // same open screen makes the button start ForgotPayPwdActivity, so the flag is read at
        // click time, not when the screen is built.
        SPUtils.share().put("zfmm", 0);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        assertEquals(ChangeLoginPwdActivity.class.getName(), opens(setting, R.id.btn_change_login_pwd));
        assertEquals(SetPayPwdActivity.class.getName(), opens(setting, R.id.btn_set_pay_pwd));
        assertEquals(AlipayAccountListActivity.class.getName(), opens(setting, R.id.btn_bank_card));
        SPUtils.share().put("zfmm", 1);
        assertEquals(ForgotPayPwdActivity.class.getName(), opens(setting, R.id.btn_set_pay_pwd));
    }

    @Test
    public void changeTheLoginPassword() {
        TestServer.signIn("1", "13800000001");
        ChangeLoginPwdActivity change = Robolectric.buildActivity(ChangeLoginPwdActivity.class).setup().get();
        // "123456" is user 1's stored login password, as the next test confirms by checking it
        // stays unchanged.
        type(change, R.id.et_pwd_old, "123456");
        type(change, R.id.et_pwd_new, "abcdef");
        // The mismatched confirmation is caught on the screen itself: its toast is read at once,
        // with no wait.
        type(change, R.id.et_pwd_new_again, "abcdeg");
        click(change, R.id.tv_submit);
        assertEquals("新密码两次输入不一致", ShadowToast.getTextOfLatestToast());

        // Only the confirmation is retyped; the old and new password fields keep their earlier
        // text.
        type(change, R.id.et_pwd_new_again, "abcdef");
        click(change, R.id.tv_submit);
        assertEquals("登录密码修改成功", dialogText());
        assertTrue(okCloses(change));
        assertEquals("abcdef", server.store.find("users", "user_id", "1").get("password"));
    }

    @Test
    public void changeTheLoginPasswordRefusesAWrongOldOne() {
        TestServer.signIn("1", "13800000001");
        ChangeLoginPwdActivity change = Robolectric.buildActivity(ChangeLoginPwdActivity.class).setup().get();
        type(change, R.id.et_pwd_old, "000000");
        type(change, R.id.et_pwd_new, "abcdef");
        type(change, R.id.et_pwd_new_again, "abcdef");
        click(change, R.id.tv_submit);
        // The wrong old password is rejected by the server. The screen stays open and the stored
        // password is unchanged.
        TestServer.idleUntil(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        assertEquals("123456", server.store.find("users", "user_id", "1").get("password"));
    }

    @Test
    public void setThePayPasswordAndRefreshTheStoredFlag() {
        TestServer.signIn("2", "13800000002");
        SetPayPwdActivity set = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        type(set, R.id.et_pwd, "112233");
        type(set, R.id.et_pwd_again, "112234");
        click(set, R.id.tv_submit);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        type(set, R.id.et_pwd_again, "112233");
        click(set, R.id.tv_submit);
        assertEquals("支付密码设置成功", dialogText());
        // After success the screen refreshes zfmm. The default of 2 in getInt separates a missing
        // value from the stored 0 or 1.
        TestServer.idleUntil(() -> SPUtils.share().getInt("zfmm", 2) == 1);
        assertTrue(okCloses(set));
        assertEquals("112233", server.store.find("users", "user_id", "2").get("pay_password"));
    }

    @Test
    public void setThePayPasswordOnlyOnceAndOnlyAsSixDigits() {
        TestServer.signIn("2", "13800000002");
        SetPayPwdActivity set = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        type(set, R.id.et_pwd, "1122");
        type(set, R.id.et_pwd_again, "1122");
        click(set, R.id.tv_submit);
        // The six-digit rule is waited for with idleUntil rather than read at once.
        TestServer.idleUntil(() -> "支付密码必须是6位数字".equals(ShadowToast.getTextOfLatestToast()));

        // Switches the signed-in user to user 1 while the same screen stays open. User 1 already
        // has a pay password, so this submit is refused and the stored value stays "123456".
        TestServer.signIn("1", "13800000001");
        type(set, R.id.et_pwd, "112233");
        type(set, R.id.et_pwd_again, "112233");
        click(set, R.id.tv_submit);
        TestServer.idleUntil(() -> "支付密码已设置，请通过忘记支付密码修改".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", server.store.find("users", "user_id", "1").get("pay_password"));

        // The forgot link starts ForgotPayPwdActivity and also finishes this screen.
        click(set, R.id.forget_pay_pwd_tv);
        assertEquals(ForgotPayPwdActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertTrue(set.isFinishing());
    }

    @Test
    public void resetThePayPasswordWithAnSmsCodeToTheStoredPhone() {
        TestServer.signIn("1", "13800000001");
        ForgotPayPwdActivity forgot = Robolectric.buildActivity(ForgotPayPwdActivity.class).setup().get();
        // The stored phone 13800000001 is shown masked as 138****0001.
        assertEquals("需要验证手机号：138****0001", ((TextView) forgot.findViewById(R.id.tv_phone)).getText().toString());

        click(forgot, R.id.btn_get_auth_code);
        // Waiting for the button to disable means the code request has gone out, and the wait on
        // the error toast below lets it be answered before lastCode is read again.
        TestServer.idleUntil(() -> !forgot.findViewById(R.id.btn_get_auth_code).isEnabled());
        // Always types a code that differs from the stored one: "1111" if the stored code is
        // "0000", otherwise "0000".
        type(forgot, R.id.et_auth_code, "0000".equals(server.store.lastCode("13800000001")) ? "1111" : "0000");
        type(forgot, R.id.et_pwd, "654321");
        type(forgot, R.id.et_pwd_again, "654321");
        click(forgot, R.id.tv_submit);
        TestServer.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Retyping only the code field with the stored code makes the same submit succeed.
        type(forgot, R.id.et_auth_code, server.store.lastCode("13800000001"));
        click(forgot, R.id.tv_submit);
        assertEquals("支付密码修改成功", dialogText());
        assertTrue(okCloses(forgot));
        assertEquals("654321", server.store.find("users", "user_id", "1").get("pay_password"));
    }

    @Test
    public void changeTheBoundPhoneShowsTheServiceNumberToDial() {
        TestServer.signIn("1", "13800000001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The bind-phone button starts ApplyAgentActivity. It is built here from that intent and
        // shows the service number to call.
        click(setting, R.id.btn_change_bind_phone);
        Intent intent = shadowOf(setting).getNextStartedActivity();
        ApplyAgentActivity apply = Robolectric.buildActivity(ApplyAgentActivity.class, intent).setup().get();

        assertEquals("更换绑定手机请联系客服", ((TextView) apply.findViewById(R.id.tv_remark)).getText().toString());
        // The number field is filled only after a server reply, so the test waits for it to be
        // non-empty.
        TestServer.idleUntil(() -> ((TextView) apply.findViewById(R.id.et_phone_num)).length() > 0);
        assertEquals("400-800-1234", ((TextView) apply.findViewById(R.id.et_phone_num)).getText().toString());
        click(apply, R.id.tv_call);
        Intent dial = shadowOf(apply).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is the shown number with a tel: prefix.
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void logOutClearsTheUserAndRestartsTheMainScreen() {
        TestServer.signIn("1", "13800000001");
        // zfmm is set to 1 beforehand, so the later getInt with default 2 returning 2 shows that
        // logout removed the value.
        SPUtils.share().put("zfmm", 1);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.tv_logout);
        assertEquals("退出登陆？", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();

        assertFalse(SPUtils.share().getBoolean("is_login"));
        assertEquals("", SPUtils.share().getString("user_id", ""));
        assertEquals(2, SPUtils.share().getInt("zfmm", 2));
        // IS_FIRST_IN is read with a default of true, so false here means the value is stored as
        // false after logout.
        assertFalse(SPUtils.share().getBoolean("IS_FIRST_IN", true));
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is started with FLAG_ACTIVITY_CLEAR_TASK and the settings screen
        // finishes.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(setting.isFinishing());
    }
}
