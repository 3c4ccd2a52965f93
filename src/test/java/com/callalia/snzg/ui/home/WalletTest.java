/*
 * Robolectric tests of the wallet screens, run against StubServer. setUp signs in user 1, whose
 * seeded figures appear in the assertions as balance 5000.00, reward 200.00 and shopping reward
 * 100.00. Tests change balances with store.move, which also adds a ledger row, and then check both
 * the screens and the store. The helpers read the visible rows, read the latest message dialog,
 * perform pull gestures, act as the Alipay account chooser and reload the verification and
 * pay-password flags. refreshStatus runs before each withdraw submit. Payment outcomes come from
 * PayTask.answer and TestServer.failing.
 */
package com.callalia.snzg.ui.home;

import static com.callalia.snzg.TestServer.choose;
import static com.callalia.snzg.TestServer.click;
import static com.callalia.snzg.TestServer.payPassword;
import static com.callalia.snzg.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.home.money.NonReturnMoneyActivity;
import com.callalia.snzg.ui.home.money.ReturnMoneyActivity;
import com.callalia.snzg.ui.me.MeInfoActivity2;
import com.callalia.snzg.ui.me.setting.SetPayPwdActivity;
import com.callalia.snzg.ui.me.zhifubao.AlipayAccountListActivity;
import com.callalia.snzg.ui.splash.SplashActivity;
import com.callalia.snzg.utils.mutils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Wallet, balance detail, the two reward ledgers, recharge, withdraw and its records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Kept from setUp so the tests can change balances and read the rows the screens wrote.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        // Every test starts as user 1; tests that need another user sign in again.
        TestServer.signIn("1", "13800000001");
    }

    private Map<String, Object> user(String id) {
        // Returns the store's row map itself, so reads after an action see the new values, and a
        // put changes what later requests read.
        return server.store.find("users", "user_id", id);
    }

    private static String started(Activity a) {
        // Takes the Intent off the queue, so successive calls see successive starts.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** The shown list rows as "remark money". */
    public static List<String> rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.list_content);
        List<String> out = new ArrayList<>();
        // Only the child views currently laid out are read, not the whole adapter; count gives the
        // adapter's total instead.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), R.id.tv_remark) + " " + text(list.getChildAt(i), R.id.tv_money));
        }
        return out;
    }

    private static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.list_content)).getAdapter().getItemCount();
    }

    /** The message of the latest ZQShowView, "" while another dialog (the loading one) is the latest. */
    public static String shownDialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog without zq_dialog_message, such as the loading one, gives null here and so "".
        TextView message = d == null ? null : (TextView) d.findViewById(R.id.zq_dialog_message);
        return message == null ? "" : message.getText().toString();
    }

    /** Drags a finger over the refresh layout by dy (down > 0 refreshes, up < 0 loads more). */
    public static void pull(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        // The finger goes down at the centre, moves in ten steps of dy/10, ten milliseconds apart,
        // and lifts at y + dy; with dy = -300 it passes y - 30, y - 60 and so on down to y - 300.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // dy * i is an int product before the float division, so each step lands exactly on a
            // tenth of dy.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Picks the user's one Alipay account in the account list the withdraw screen opens as a chooser. */
    private static void pickTheAccount(Activity apply) {
        click(apply, R.id.btn_sel_bank_card);
        // The withdraw screen starts the list for a result; building the list with that same
        // Intent makes it run as the chooser.
        Intent choose = shadowOf(apply).getNextStartedActivityForResult().intent;
        AlipayAccountListActivity accounts = Robolectric.buildActivity(AlipayAccountListActivity.class, choose).setup().get();
        // User 1 has one Alipay account, so the wait ends once its single row is laid out.
        TestServer.idleUntil(() -> ((RecyclerView) accounts.findViewById(R.id.list_content)).getChildCount() == 1);
        ((RecyclerView) accounts.findViewById(R.id.list_content)).getChildAt(0).performClick();
        // Hands the chooser's result code and Intent back to the withdraw screen as its activity
        // result.
        shadowOf(apply).receiveResult(choose, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
    }

    /** Reads the verified / pay-password flags the way the app does (Pub/grxx). */
    private static void refreshStatus() {
        // -1 marks the flag unread, so the wait ends only after the refresh has stored a fresh
        // value, not one left over from an earlier user.
        SPUtils.share().put("zfmm", -1);
        UserInfo.refreshInfoStatus(null);
        TestServer.idleUntil(() -> SPUtils.share().getInt("zfmm", -1) != -1);
    }

    @Test
    public void walletShowsTheBalancesAndOpensItsScreens() {
        TotalAmountActivity wallet = Robolectric.buildActivity(TotalAmountActivity.class).setup().get();
        // Waits until both the balance and the reward line are filled before either is read.
        TestServer.idleUntil(() -> text(wallet, R.id.tv_amount).equals("5000.00") && text(wallet, R.id.tv_dfye).length() > 0);

        assertEquals("奖励余额：200.00", text(wallet, R.id.tv_dfye));
        assertEquals("奖励购物余额：100.00", text(wallet, R.id.tv_yfye));
        wallet.findViewById(R.id.tv_dfye).performClick();
        assertEquals(NonReturnMoneyActivity.class.getName(), started(wallet));
        wallet.findViewById(R.id.tv_yfye).performClick();
        assertEquals(ReturnMoneyActivity.class.getName(), started(wallet));
        wallet.findViewById(R.id.btn_cz).performClick();
        assertEquals(RechargeActivity.class.getName(), started(wallet));
        wallet.findViewById(R.id.btn_tui_e).performClick();
        assertEquals(ApplyMoneyActivity.class.getName(), started(wallet));
        // The title's right button is looked up inside container.
        wallet.findViewById(R.id.container).findViewById(R.id.zq_title_right).performClick();
        assertEquals(MoneyDetailActivity.class.getName(), started(wallet));
    }

    @Test
    public void balanceDetailListsTheBalanceLedger() {
        // Debits 120 and records the remark, so the ledger gains a row above the seeded recharge.
        server.store.move(user("1"), "kyye", -120, "商城购物");
        MoneyDetailActivity detail = Robolectric.buildActivity(MoneyDetailActivity.class).setup().get();
        TestServer.idleUntil(() -> rows(detail).size() == 2);

        // Rows run newest first, with debits signed - and credits +, each with two decimals.
        assertEquals(Arrays.asList("商城购物 -120.00", "余额充值 +5000.00"), rows(detail));
    }

    @Test
    public void ledgersPageOnLoadMoreAndStartOverOnPullDown() {
        // Eleven debits plus the seeded recharge make 12 rows, more than the first page of 10.
        for (int i = 1; i <= 11; i++) {
            server.store.move(user("1"), "kyye", -1, "消费" + i);
        }
        MoneyDetailActivity detail = Robolectric.buildActivity(MoneyDetailActivity.class).setup().get();
        TestServer.idleUntil(() -> count(detail) == 10);
        RecyclerView list = detail.findViewById(R.id.list_content);
        View refresh = detail.findViewById(R.id.refresh);

        // Scrolling to row 9, the last of the first page, lets the upward drag load more.
        list.scrollToPosition(9);
        TestServer.settle();
        pull(refresh, -300);
        TestServer.idleUntil(() -> count(detail) == 12);
        // A second load more finds nothing new, since 12 = 10 + 2 and both pages are already in.
        pull(refresh, -300);
        TestServer.settle();
        assertEquals(12, count(detail));

        server.store.move(user("1"), "kyye", -1, "消费12");
        list.scrollToPosition(0);
        TestServer.settle();
        // A pull down starts over from the first page, which now begins with the newest debit.
        pull(refresh, 300);
        TestServer.idleUntil(() -> count(detail) == 10);
        assertEquals("消费12 -1.00", rows(detail).get(0));
    }

    @Test
    public void rewardLedgersShowTheirFigureAndRows() {
        server.store.move(user("1"), "ktxye", -50, "奖励余额转出");
        NonReturnMoneyActivity reward = Robolectric.buildActivity(NonReturnMoneyActivity.class).setup().get();
        TestServer.idleUntil(() -> rows(reward).size() == 2);
        // 150.00 is 200.00 less 50; the shopping reward below is 100.00 less 30, which is 70.00.
        assertEquals("150.00", text(reward, R.id.tv_integral));
        assertEquals(Arrays.asList("奖励余额转出 -50.00", "推荐奖励 +200.00"), rows(reward));

        server.store.move(user("1"), "kxfye", -30, "购物使用");
        ReturnMoneyActivity shopping = Robolectric.buildActivity(ReturnMoneyActivity.class).setup().get();
        TestServer.idleUntil(() -> rows(shopping).size() == 2);
        assertEquals("70.00", text(shopping, R.id.tv_integral));
        assertEquals(Arrays.asList("购物使用 -30.00", "推荐购物奖励 +100.00"), rows(shopping));
    }

    @Test
    public void rechargeCreditsTheBalanceOnlyWhenAlipayReportsPaid() {
        // Runs the splash until it starts its next screen, before the recharge screen opens.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        TestServer.idleUntil(() -> text(recharge, R.id.tv_statement).startsWith("充值金额将存入账户余额"));

        // The empty amount is checked before the pay way.
        click(recharge, R.id.btn_submit);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.et_money)).setText("200");
        click(recharge, R.id.btn_submit);
        assertEquals("选择支付方式", ShadowToast.getTextOfLatestToast());
        recharge.findViewById(R.id.btn_sel_pay_way).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.zq_bottom_items)).getChildAt(0).performClick();
        // The first bottom item selects 支付宝.
        assertEquals("支付宝", text(recharge, R.id.btn_sel_pay_way));

        // With PayTask.answer not yet set here, the payment reports a user cancel and the balance
        // stays 5000.00.
        click(recharge, R.id.btn_submit);
        TestServer.idleUntil(() -> "支付失败：用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5000.00", user("1").get("kyye"));

        // Once PayTask reports paid, the 200 is credited and OK on the success dialog closes the
        // screen: 5000.00 + 200 = 5200.00.
        PayTask.answer = TestServer.PAID;
        click(recharge, R.id.btn_submit);
        TestServer.idleUntil(() -> shownDialogText().equals("充值成功"));
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertTrue(recharge.isFinishing());
        assertEquals("5200.00", user("1").get("kyye"));
    }

    @Test
    public void aPaidRechargeIsCreditedWhenItsPaymentNoticeFails() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        ((EditText) recharge.findViewById(R.id.et_money)).setText("200");
        choose(recharge, R.id.btn_sel_pay_way, 0);
        PayTask.answer = TestServer.PAID;
        // This request path fails while the block runs, yet the success dialog and the 5200.00
        // balance still follow, so the credit does not depend on it.
        TestServer.failing("Zfbyz/zfbwymdurl", () -> {
            click(recharge, R.id.btn_submit);
            TestServer.idleUntil(() -> shownDialogText().equals("充值成功"));
        });
        assertEquals("5200.00", user("1").get("kyye"));
    }

    @Test
    public void withdrawToAnAlipayAccountAfterThePayPassword() {
        // Loads user 1's flags so that the submit reaches the pay-password keypad.
        refreshStatus();
        ApplyMoneyActivity apply = Robolectric.buildActivity(ApplyMoneyActivity.class).setup().get();
        TestServer.idleUntil(() -> text(apply, R.id.tv_ktxed).equals("可提现金额：5000.00元"));
        assertTrue(text(apply, R.id.tv_txsm).startsWith("提现金额最低100元"));

        pickTheAccount(apply);
        // The button shows the account holder and the account, separated by three tabs.
        assertEquals("王小明\t\t\t13800000001", text(apply, R.id.btn_sel_bank_card));

        ((EditText) apply.findViewById(R.id.et_tx_jin_e)).setText("300");
        click(apply, R.id.btn_submit);
        // 654321 is refused for user 1 with an error inside the keypad dialog; 123456 then goes
        // through.
        payPassword(apply, "654321");
        TestServer.idleUntil(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.zq_keypad_error).equals("密码输入错误"));
        payPassword(apply, "123456");
        TestServer.idleUntil(() -> shownDialogText().equals("提现申请已提交，请等待审核"));
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertTrue(apply.isFinishing());
        // 4700.00 is 5000.00 less the 300 withdrawn, and the request is stored with two decimals.
        assertEquals("4700.00", user("1").get("kyye"));
        assertEquals("300.00", server.store.find("withdrawals", "user_id", "1").get("money"));
    }

    @Test
    public void withdrawChecksTheAccountAndTheLimitsAfterThePayPassword() {
        TestServer.signIn("3", "13800000003");
        refreshStatus();
        ApplyMoneyActivity apply = Robolectric.buildActivity(ApplyMoneyActivity.class).setup().get();
        TestServer.idleUntil(() -> text(apply, R.id.tv_ktxed).length() > 0);
        EditText amount = apply.findViewById(R.id.et_tx_jin_e);

        click(apply, R.id.btn_submit);
        payPassword(apply, "654321");
        // Even the missing account is reported only after the keypad has been answered.
        TestServer.idleUntil(() -> "请选择支付宝账号".equals(ShadowToast.getTextOfLatestToast()));
        apply.findViewById(R.id.btn_tx_all).performClick();
        // btn_tx_all fills in the whole available 800 as a double's text, hence "800.0".
        assertEquals("800.0", amount.getText().toString());

        // Each expected toast differs from the one before, so no wait can pass on the previous
        // case's toast: empty, above the 50000 maximum, below the 100 minimum, then above the 800
        // available.
        String[][] cases = {{"", "请输入提现金额"}, {"60000", "提现金额最大50000.0元"}, {"50", "提现金额最小100.0元"},
                {"900", "可用余额不足800.0元"}};
        pickTheAccount(apply);
        for (String[] c : cases) {
            amount.setText(c[0]);
            click(apply, R.id.btn_submit);
            payPassword(apply, "654321");
            TestServer.idleUntil(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        // None of the refused requests touched the balance or wrote a withdrawal.
        assertEquals("800.00", user("3").get("kyye"));
        assertNull(server.store.find("withdrawals", "user_id", "3"));
    }

    @Test
    public void payPasswordStepSendsTheUnverifiedAndThoseWithoutPayPasswordAway() {
        // User 2 is not verified, so the submit turns the user away before any keypad appears.
        TestServer.signIn("2", "13800000002");
        refreshStatus();
        ApplyMoneyActivity apply = Robolectric.buildActivity(ApplyMoneyActivity.class).setup().get();
        click(apply, R.id.btn_submit);
        assertEquals("请先实名认证！", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
        assertEquals(MeInfoActivity2.class.getName(), started(apply));

        // Marks user 2 as verified in the stored row; the next refresh reads the new flag, so the
        // pay-password check comes next.
        user("2").put("real_status", "2");
        refreshStatus();
        ApplyMoneyActivity again = Robolectric.buildActivity(ApplyMoneyActivity.class).setup().get();
        click(again, R.id.btn_submit);
        assertEquals("请设置支付密码！", ShadowToast.getTextOfLatestToast());
        assertEquals(SetPayPwdActivity.class.getName(), started(again));
    }

    @Test
    public void withdrawRecordsListTheWithdrawals() {
        // An older request with status "1" and a newer one with status "0".
        server.store.insert("withdrawals", "id", new java.util.LinkedHashMap<>(Map.of("user_id", "1", "zfb_card", "13800000001",
                "money", "100.00", "status", "1", "time", "1711000000")));
        server.store.insert("withdrawals", "id", new java.util.LinkedHashMap<>(Map.of("user_id", "1", "zfb_card", "13800000001",
                "money", "300.00", "status", "0", "time", "1712000000")));
        ApplyMoneyActivity apply = Robolectric.buildActivity(ApplyMoneyActivity.class).setup().get();
        apply.findViewById(R.id.zq_title_right).performClick();
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(TxInfoActivity.class.getName(), next.getComponent().getClassName());

        // Built with the Intent the title button started, so it carries whatever the withdraw
        // screen put in it.
        TxInfoActivity records = Robolectric.buildActivity(TxInfoActivity.class, next).setup().get();
        TestServer.idleUntil(() -> rows(records).size() == 2);
        // Rows run newest first; status "0" reads 审核中 and status "1" reads 已到账.
        assertEquals(Arrays.asList("提现到支付宝 13800000001（审核中） 300.00", "提现到支付宝 13800000001（已到账） 100.00"), rows(records));
    }
}
