/*
 * Exercises UpgradeVipActivity as reached from MainActivity's Me tab. It covers the balance path
 * with its pay-password keypad and the Alipay path with an optional part paid from the balance.
 * setUp first runs SplashActivity so the pay ways are saved locally. open then signs in, visits
 * the Me tab until the zfmm flag is stored and opens the VIP screen, and choose picks the level
 * and pay way from bottom sheets. Assertions check toasts on screen and the member_level, kyye and
 * trade rows in the server store. From the assertions, user 3 starts at level 1 and user 2 at
 * level 0.
 */
package com.callalia.snzg.ui.me;

import static com.callalia.snzg.TestServer.click;
import static com.callalia.snzg.TestServer.dialogText;
import static com.callalia.snzg.TestServer.payPassword;
import static com.callalia.snzg.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.ui.MainActivity;
import com.callalia.snzg.ui.splash.SplashActivity;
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

/** Upgrade my membership with the balance (pay-password step) or by Alipay. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeVipTest {

    /**
     * The shared stub backend; tests seed balances in its users table and read the results back
     * from it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        // The splash saves the pay ways (table vipsj) that the screen offers.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // DB_DATA_VERSION reaching 1 marks that the splash has saved its data. Opening the VIP
        // screen before then would leave it without the pay ways.
        TestServer.idleUntil(() -> SPUtils.share().getInt("DB_DATA_VERSION", 0) == 1);
    }

    /** Opens the screen the way the user does: the main screen, the Me tab (which refreshes the flags), its VIP row. */
    private static UpgradeVipActivity open(String userId, String phone) {
        TestServer.signIn(userId, phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_me).performClick();
        // -1 is only the default passed to getInt, so any stored value, 0 included, ends the wait.
        TestServer.idleUntil(() -> SPUtils.share().getInt("zfmm", -1) != -1);
        TestServer.settle();
        main.findViewById(R.id.ly_vip).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        UpgradeVipActivity vip = Robolectric.buildActivity(UpgradeVipActivity.class, intent).setup().get();
        // Returning only once tv_level_introduce is shown keeps callers from tapping before the
        // screen has loaded.
        TestServer.idleUntil(() -> vip.findViewById(R.id.tv_level_introduce).isShown());
        return vip;
    }

    /** Taps the row and picks the item of that name in the bottom sheet it opens. */
    private static void choose(Activity a, int row, String name) {
        a.findViewById(row).performClick();
        // Both rows open a bottom sheet whose items are TextViews under zq_bottom_items, and an
        // item is matched by its exact text.
        LinearLayout items = ShadowDialog.getLatestDialog().findViewById(R.id.zq_bottom_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (name.equals(((TextView) items.getChildAt(i)).getText().toString())) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        // Reached when no item has that text, which fails the test and names the missing item.
        throw new AssertionError("no item " + name);
    }

    @Test
    public void upgradeWithTheBalanceAfterThePayPassword() {
        // 1500.00 covers the 1000 gold price and leaves 500.00 after the upgrade.
        server.store.find("users", "user_id", "3").put("kyye", "1500.00");
        UpgradeVipActivity vip = open("3", "13800000003");
        click(vip, R.id.btn_buy_now);
        // Buying with no level chosen is refused with a toast.
        assertEquals("请选择vip类别", ShadowToast.getTextOfLatestToast());

        choose(vip, R.id.tv_vip_level, "金卡会员");
        assertEquals("1000元", text(vip, R.id.tv_vip_money));
        choose(vip, R.id.btn_sel_pay_way, "余额");
        // With the balance as the pay way, the row for a partial balance payment is hidden,
        // because the whole sum comes from the balance.
        assertEquals(View.INVISIBLE, vip.findViewById(R.id.ly_sy_money).getVisibility());
        click(vip, R.id.btn_buy_now);
        // Running the main looper lets the password keypad dialog appear before payPassword types
        // into it.
        shadowOf(Looper.getMainLooper()).idle();

        payPassword(vip, "000000");
        TestServer.idleUntil(() -> {
            DialogFragment pad = (DialogFragment) vip.getSupportFragmentManager().findFragmentByTag("PasswordKeypad");
            // A wrong password keeps the keypad open and shows its error line, so the second
            // attempt goes into the same dialog.
            return "密码输入错误".equals(((TextView) pad.getDialog().findViewById(R.id.zq_keypad_error)).getText().toString());
        });
        payPassword(vip, "654321");
        assertEquals("升级成功，您已成为金卡会员", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertTrue(vip.isFinishing());
        Map<String, Object> user = server.store.find("users", "user_id", "3");
        assertEquals("2", user.get("member_level"));
        // 1500.00 less the 1000 price leaves 500.00.
        assertEquals("500.00", user.get("kyye"));
    }

    @Test
    public void upgradeWithTheBalanceTheServerRefusesWhenItIsShort() {
        // Without the 1500.00 seed, user 3's balance is short of the 1000 price, so the server
        // refuses even with the correct password.
        UpgradeVipActivity vip = open("3", "13800000003");
        choose(vip, R.id.tv_vip_level, "金卡会员");
        choose(vip, R.id.btn_sel_pay_way, "余额");
        click(vip, R.id.btn_buy_now);
        shadowOf(Looper.getMainLooper()).idle();
        payPassword(vip, "654321");
        TestServer.idleUntil(() -> "余额不足！".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen stays open and member_level stays at 1.
        assertFalse(vip.isFinishing());
        assertEquals("1", server.store.find("users", "user_id", "3").get("member_level"));
    }

    @Test
    public void upgradeByAlipayChecksThePartAndStaysUnpaidWithTheStandIn() {
        UpgradeVipActivity vip = open("2", "13800000002");
        choose(vip, R.id.tv_vip_level, "银卡会员");
        click(vip, R.id.btn_buy_now);
        // Choosing a level alone is not enough; the pay way is checked next.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        choose(vip, R.id.btn_sel_pay_way, "支付宝");
        // Choosing Alipay shows the row for paying part of the sum from the balance.
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ly_sy_money).getVisibility());
        ((EditText) vip.findViewById(R.id.et_jifen)).setText("500");
        click(vip, R.id.btn_buy_now);
        // 500 is refused because the balance part must be strictly below the amount due.
        assertEquals("使用余额不能大于或等于消费金额！", ShadowToast.getTextOfLatestToast());
        ((EditText) vip.findViewById(R.id.et_jifen)).setText("200");
        click(vip, R.id.btn_buy_now);
        // 200 is below the amount due but more than user 2 holds.
        assertEquals("余额不足！", ShadowToast.getTextOfLatestToast());

        ((EditText) vip.findViewById(R.id.et_jifen)).setText("50");
        click(vip, R.id.btn_buy_now);
        // This test does not set PayTask.answer, and the payment ends in the user-cancelled toast.
        TestServer.idleUntil(() -> "支付失败：用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> trade = server.store.find("trades", "kind", "vip");
        // The trade amount is the price less the 50 balance part: 450.00 + 50 = 500.
        assertEquals("450.00", trade.get("total_amount"));
        // Trade status 0 and member_level 0 show that nothing is charged or raised without a paid
        // answer.
        assertEquals("0", trade.get("status"));
        assertEquals("0", server.store.find("users", "user_id", "2").get("member_level"));
        assertFalse(vip.isFinishing());
    }

    @Test
    public void upgradeByAlipayOncePaidTakesTheBalancePartAndRaisesTheLevel() {
        // PAID makes the Alipay call report success, so the trade completes.
        PayTask.answer = TestServer.PAID;
        UpgradeVipActivity vip = open("2", "13800000002");
        choose(vip, R.id.tv_vip_level, "银卡会员");
        choose(vip, R.id.btn_sel_pay_way, "支付宝");
        ((EditText) vip.findViewById(R.id.et_jifen)).setText("50");
        click(vip, R.id.btn_buy_now);

        assertEquals("升级成功，您已成为银卡会员", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertTrue(vip.isFinishing());
        Map<String, Object> user = server.store.find("users", "user_id", "2");
        assertEquals("1", user.get("member_level"));
        // The 50 balance part is taken only once the trade is paid, and 50.00 remains.
        assertEquals("50.00", user.get("kyye"));
        assertEquals("1", server.store.find("trades", "kind", "vip").get("status"));
    }
}
