package com.callalia.snzg.ui.home.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.ui.home.integral.gold.GoldChangeActivity;
import com.callalia.snzg.ui.home.integral.gold.NonReturnGoldActivity;
import com.callalia.snzg.ui.home.integral.gold.ReturnGoldActivity;

import java.time.Duration;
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

/** Jobs 8-11: the gold, silver and shopping integral ledgers and gold integral to balance; the old 已返金积分 ledger. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        TestServer.signIn("1", "13800000001");
    }

    private Map<String, Object> user() {
        return server.store.find("users", "user_id", "1");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown ledger rows as "remark money". */
    private static List<String> rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.list_content);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.tv_remark)).getText() + " " + ((TextView) row.findViewById(R.id.tv_money)).getText());
        }
        return out;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent, int rows) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        TestServer.idleUntil(() -> rows(a).size() == rows);
        return a;
    }

    /** The message of the latest ZQShowView, "" while another dialog (the loading one) is the latest. */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null ? null : (TextView) d.findViewById(R.id.zq_dialog_message);
        return message == null ? "" : message.getText().toString();
    }

    private static void submit(Activity a, String gold) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ((EditText) a.findViewById(R.id.changemoney)).setText(gold);
        a.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void goldLedgerListsRowsAndOpensTheConversion() {
        server.store.move(user(), "yfktxye", 200, "推荐金积分");
        NonReturnGoldActivity ledger = open(NonReturnGoldActivity.class, null, 2);

        assertEquals("1000.00", text(ledger, R.id.tv_integral));
        assertEquals(Arrays.asList("推荐金积分 +200.00", "金积分奖励 +800.00"), rows(ledger));
        ledger.findViewById(R.id.zq_title_right).performClick();
        Intent next = shadowOf(ledger).getNextStartedActivityForResult().intent;
        assertEquals(GoldChangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1000.00", next.getStringExtra("goldIntegral"));
    }

    @Test
    public void goldConvertsToBalanceAndTheLedgerReloads() {
        NonReturnGoldActivity ledger = open(NonReturnGoldActivity.class, null, 1);
        ledger.findViewById(R.id.zq_title_right).performClick();
        Intent next = shadowOf(ledger).getNextStartedActivityForResult().intent;
        GoldChangeActivity change = Robolectric.buildActivity(GoldChangeActivity.class, next).setup().get();
        assertEquals("800.00", text(change, R.id.tv_integral));

        submit(change, "300");
        TestServer.idleUntil(() -> dialogText().startsWith("转换成功"));
        assertEquals("转换成功，余额增加3.00元", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertTrue(change.isFinishing());
        assertEquals("500.00", user().get("yfktxye"));
        assertEquals("5003.00", user().get("kyye"));

        shadowOf(ledger).receiveResult(next, Activity.RESULT_CANCELED, null);
        TestServer.idleUntil(() -> text(ledger, R.id.tv_integral).equals("500.00"));
        TestServer.idleUntil(() -> rows(ledger).size() == 2);
        assertEquals("金积分转余额 -300.00", rows(ledger).get(0));
    }

    @Test
    public void goldConversionChecksTheAmountAndShowsTheServerRefusal() {
        GoldChangeActivity poor = Robolectric.buildActivity(GoldChangeActivity.class,
                new Intent().putExtra("goldIntegral", "50.00")).setup().get();
        submit(poor, "100");
        assertEquals("积分不足以兑换", ShadowToast.getTextOfLatestToast());

        GoldChangeActivity change = Robolectric.buildActivity(GoldChangeActivity.class,
                new Intent().putExtra("goldIntegral", "800.00")).setup().get();
        submit(change, "");
        assertEquals("请输入金积分", ShadowToast.getTextOfLatestToast());
        submit(change, "250");
        assertEquals("每次转换必须是100的整数倍", ShadowToast.getTextOfLatestToast());
        submit(change, "50");
        assertEquals("每次转换必须是100的整数倍", ShadowToast.getTextOfLatestToast());
        assertEquals("800.00", user().get("yfktxye"));

        submit(change, "900");
        TestServer.idleUntil(() -> "金积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("金积分不足", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertFalse(change.isFinishing());
        assertEquals("5000.00", user().get("kyye"));
    }

    @Test
    public void silverLedgerListsNewestFirst() {
        NonReturnIntegralActivity ledger = open(NonReturnIntegralActivity.class, null, 2);

        assertEquals("300.00", text(ledger, R.id.tv_integral));
        assertEquals(Arrays.asList("会员13800000003消费报单 +50.00", "购物赠送积分 SN2024031500001 +250.00"), rows(ledger));
    }

    @Test
    public void shoppingLedgerListsRows() {
        server.store.move(user(), "yfkxfye", -50, "购物抵扣");
        ReturnGoldActivity ledger = open(ReturnGoldActivity.class, null, 2);

        assertEquals("100.00", text(ledger, R.id.tv_integral));
        assertEquals(Arrays.asList("购物抵扣 -50.00", "购物积分奖励 +150.00"), rows(ledger));
    }

    @Test
    public void returnedIntegralLedgerShowsTheTwoGoldFiguresThatOpenTheirLedgers() {
        ReturnIntegralActivity ledger = open(ReturnIntegralActivity.class, null, 1);
        TestServer.idleUntil(() -> text(ledger, R.id.tv_dfye).length() > 0);

        assertEquals("120.00", text(ledger, R.id.tv_integral));
        assertEquals(Arrays.asList("积分分红 +120.00"), rows(ledger));
        assertEquals("已返可提现积分800.00", text(ledger, R.id.tv_dfye));
        assertEquals("已返可消费积分150.00", text(ledger, R.id.tv_yfye));
        ledger.findViewById(R.id.tv_yfye).performClick();
        assertEquals(ReturnGoldActivity.class.getName(), shadowOf(ledger).getNextStartedActivity().getComponent().getClassName());
    }

    /** Drags a finger over the refresh layout by dy (down > 0 refreshes, up < 0 loads more). */
    private static void pull(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void aLedgerLoadsMoreAndStartsOverOnPullDown() {
        for (int i = 1; i <= 10; i++) {
            server.store.move(user(), "dfye", 1, "消费赠送" + i);
        }
        NonReturnIntegralActivity ledger = Robolectric.buildActivity(NonReturnIntegralActivity.class).setup().get();
        RecyclerView list = ledger.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        View refresh = ledger.findViewById(R.id.refresh);

        list.scrollToPosition(9);
        TestServer.settle();
        pull(refresh, -300);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("310.00", text(ledger, R.id.tv_integral));

        server.store.move(user(), "dfye", -10, "积分分红");
        list.scrollToPosition(0);
        TestServer.settle();
        pull(refresh, 300);
        TestServer.idleUntil(() -> text(ledger, R.id.tv_integral).equals("300.00"));
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("积分分红 -10.00", rows(ledger).get(0));
    }

    @Test
    public void aLedgerThatFailsShowsTheErrorViewAndRetries() {
        TestServer.signIn("", "");
        NonReturnIntegralActivity ledger = Robolectric.buildActivity(NonReturnIntegralActivity.class).setup().get();
        View error = ledger.findViewById(R.id.ll_error_refresh);
        TestServer.idleUntil(() -> error.getVisibility() == View.VISIBLE);

        TestServer.signIn("1", "13800000001");
        error.performClick();
        TestServer.idleUntil(() -> rows(ledger).size() == 2);
        assertEquals(View.GONE, error.getVisibility());
    }
}
