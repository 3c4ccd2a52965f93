/*
 * Drives the integral ledger screens and the gold-to-balance conversion screen against the stub
 * server and checks what they show against the rows that server holds. Every test starts signed in
 * as user 1, and store.move adds to or takes from one of that user's integral columns and leaves a
 * matching ledger row. The open helper starts a ledger and waits until its list holds a set number
 * of rows before any assertion runs. The conversion tests write through the screen and then read
 * the user's row in the store, so they check both the screen and what the server saved.
 */
package com.callalia.snzg.ui.home.integral;

import static com.callalia.snzg.TestServer.later;
import static com.callalia.snzg.TestServer.text;
import static com.callalia.snzg.ui.home.WalletTest.pull;
import static com.callalia.snzg.ui.home.WalletTest.rows;
import static com.callalia.snzg.ui.home.WalletTest.shownDialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.ui.home.integral.gold.GoldChangeActivity;
import com.callalia.snzg.ui.home.integral.gold.NonReturnGoldActivity;
import com.callalia.snzg.ui.home.integral.gold.ReturnGoldActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The gold, silver and shopping integral ledgers and gold integral to balance; the old 已返金积分 ledger. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest {

    /**
     * Stub server shared with TestServer; its store holds the user rows and ledger rows the
     * screens load.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        // Each test acts as user 1, whose seeded rows give the starting figures the tests assert,
        // such as 800 gold, 300 silver, 150 shopping and 5000 balance.
        TestServer.signIn("1", "13800000001");
    }

    private Map<String, Object> user() {
        // The live row map in the store, so edits made through it or by the screens show up on the
        // next read.
        return server.store.find("users", "user_id", "1");
    }

    /**
     * Builds and sets up the screen, then waits until rows(a) has exactly the given number of
     * rows, so the later asserts never run against a list that is still loading.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent, int rows) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        TestServer.idleUntil(() -> rows(a).size() == rows);
        return a;
    }

    /**
     * Types the gold amount and taps submit; later() runs first and then the value is typed.
     */
    private static void submit(Activity a, String gold) {
        later();
        ((EditText) a.findViewById(R.id.changemoney)).setText(gold);
        a.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void goldLedgerListsRowsAndOpensTheConversion() {
        // Adds 200 to the gold column, so the seeded 800 becomes the 1000.00 total and the ledger
        // gets a second row listed first.
        server.store.move(user(), "yfktxye", 200, "推荐金积分");
        NonReturnGoldActivity ledger = open(NonReturnGoldActivity.class, null, 2);

        assertEquals("1000.00", text(ledger, R.id.tv_integral));
        assertEquals(Arrays.asList("推荐金积分 +200.00", "金积分奖励 +800.00"), rows(ledger));
        ledger.findViewById(R.id.zq_title_right).performClick();
        // The title button starts the conversion screen for a result and passes the shown total as
        // the goldIntegral extra.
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
        // With no extra move the conversion screen shows the seeded 800.00 passed on from the
        // ledger.
        assertEquals("800.00", text(change, R.id.tv_integral));

        submit(change, "300");
        TestServer.idleUntil(() -> shownDialogText().startsWith("转换成功"));
        // 300 gold gives 3.00 of balance, so 100 gold makes 1.00.
        assertEquals("转换成功，余额增加3.00元", shownDialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertTrue(change.isFinishing());
        assertEquals("500.00", user().get("yfktxye"));
        // Both sides of the conversion are saved: gold falls from 800 to 500 and balance rises
        // from 5000.00 to 5003.00.
        assertEquals("5003.00", user().get("kyye"));

        // The ledger reloads even on RESULT_CANCELED, so returning from the conversion screen is
        // enough to refresh it.
        shadowOf(ledger).receiveResult(next, Activity.RESULT_CANCELED, null);
        TestServer.idleUntil(() -> text(ledger, R.id.tv_integral).equals("500.00"));
        TestServer.idleUntil(() -> rows(ledger).size() == 2);
        // The conversion row is newest, so it sits above the seeded reward row.
        assertEquals("金积分转余额 -300.00", rows(ledger).get(0));
    }

    @Test
    public void goldConversionChecksTheAmountAndShowsTheServerRefusal() {
        GoldChangeActivity poor = Robolectric.buildActivity(GoldChangeActivity.class,
                new Intent().putExtra("goldIntegral", "50.00")).setup().get();
        submit(poor, "100");
        // With 50.00 on hand, asking for 100 is stopped on the screen before any request is sent.
        assertEquals("积分不足以兑换", ShadowToast.getTextOfLatestToast());

        GoldChangeActivity change = Robolectric.buildActivity(GoldChangeActivity.class,
                new Intent().putExtra("goldIntegral", "800.00")).setup().get();
        submit(change, "");
        assertEquals("请输入金积分", ShadowToast.getTextOfLatestToast());
        submit(change, "250");
        // 250 is refused as not a whole multiple of 100, and the next line shows that 50 is
        // refused in the same way.
        assertEquals("每次转换必须是100的整数倍", ShadowToast.getTextOfLatestToast());
        submit(change, "50");
        assertEquals("每次转换必须是100的整数倍", ShadowToast.getTextOfLatestToast());
        // None of the refused amounts reached the server, so the gold figure is still 800.
        assertEquals("800.00", user().get("yfktxye"));

        submit(change, "900");
        // 900 is more than the 800 the server holds; the server's refusal text comes back as both
        // a toast and a dialog.
        TestServer.idleUntil(() -> "金积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("金积分不足", shownDialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        // Closing the refusal dialog leaves the conversion screen open, unlike the success dialog,
        // and the next line shows the balance unchanged.
        assertFalse(change.isFinishing());
        assertEquals("5000.00", user().get("kyye"));
    }

    @Test
    public void silverLedgerListsNewestFirst() {
        NonReturnIntegralActivity ledger = open(NonReturnIntegralActivity.class, null, 2);

        assertEquals("300.00", text(ledger, R.id.tv_integral));
        // The silver total 300.00 is the sum of the two rows, 50 + 250, with the newer row first.
        assertEquals(Arrays.asList("会员13800000003消费报单 +50.00", "购物赠送积分 SN2024031500001 +250.00"), rows(ledger));
    }

    @Test
    public void shoppingLedgerListsRows() {
        // Takes 50 from the shopping column, so the seeded 150 leaves the 100.00 total.
        server.store.move(user(), "yfkxfye", -50, "购物抵扣");
        ReturnGoldActivity ledger = open(ReturnGoldActivity.class, null, 2);

        assertEquals("100.00", text(ledger, R.id.tv_integral));
        assertEquals(Arrays.asList("购物抵扣 -50.00", "购物积分奖励 +150.00"), rows(ledger));
    }

    @Test
    public void returnedIntegralLedgerShowsTheTwoGoldFiguresThatOpenTheirLedgers() {
        ReturnIntegralActivity ledger = open(ReturnIntegralActivity.class, null, 1);
        // The two figures below the list may fill in after the list does, so the test also waits
        // for tv_dfye.
        TestServer.idleUntil(() -> text(ledger, R.id.tv_dfye).length() > 0);

        assertEquals("120.00", text(ledger, R.id.tv_integral));
        assertEquals(Arrays.asList("积分分红 +120.00"), rows(ledger));
        // These equal the seeded gold (800) and shopping (150) totals that the other ledgers show.
        assertEquals("已返可提现积分800.00", text(ledger, R.id.tv_dfye));
        assertEquals("已返可消费积分150.00", text(ledger, R.id.tv_yfye));
        ledger.findViewById(R.id.tv_yfye).performClick();
        // Tapping the second figure opens ReturnGoldActivity, the screen the shopping ledger test
        // reads.
        assertEquals(ReturnGoldActivity.class.getName(), shadowOf(ledger).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLedgerLoadsMoreAndStartsOverOnPullDown() {
        for (int i = 1; i <= 10; i++) {
            // Ten extra rows of 1 each raise the silver total from 300 to 310 and make 12 rows, of
            // which the first load shows 10.
            server.store.move(user(), "dfye", 1, "消费赠送" + i);
        }
        NonReturnIntegralActivity ledger = Robolectric.buildActivity(NonReturnIntegralActivity.class).setup().get();
        RecyclerView list = ledger.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        View refresh = ledger.findViewById(R.id.refresh);

        list.scrollToPosition(9);
        TestServer.settle();
        // Pulling up from the last visible row asks for the next page, which brings in the last 2
        // rows.
        pull(refresh, -300);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("310.00", text(ledger, R.id.tv_integral));

        // Takes 10 away, so the total goes back to 300 and a newest row is added.
        server.store.move(user(), "dfye", -10, "积分分红");
        list.scrollToPosition(0);
        TestServer.settle();
        pull(refresh, 300);
        // Pulling down reloads from the first page: the count is 10 again, not 13, and the new row
        // comes first.
        TestServer.idleUntil(() -> text(ledger, R.id.tv_integral).equals("300.00"));
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("积分分红 -10.00", rows(ledger).get(0));
    }

    @Test
    public void aLedgerThatFailsShowsTheErrorViewAndRetries() {
        // Signing in with an empty user makes the load fail, so the error view is shown instead of
        // the list.
        TestServer.signIn("", "");
        NonReturnIntegralActivity ledger = Robolectric.buildActivity(NonReturnIntegralActivity.class).setup().get();
        View error = ledger.findViewById(R.id.ll_error_refresh);
        TestServer.idleUntil(() -> error.getVisibility() == View.VISIBLE);

        TestServer.signIn("1", "13800000001");
        // Once signed back in, tapping the error view retries the load; the list fills and the
        // error view is hidden.
        error.performClick();
        TestServer.idleUntil(() -> rows(ledger).size() == 2);
        assertEquals(View.GONE, error.getVisibility());
    }
}
