/*
 * Covers the merchant dashboard and the screens it opens, running each activity under Robolectric
 * against the stub server, signed in as user 1. The dashboard test reads the shop figures, then
 * clicks each entry and checks which activity and extras it starts. List screens are checked by
 * laying the RecyclerView out at a fixed size and reading row text, with paging driven by
 * synthetic drags on the SmartRefreshLayout. Rows are seeded into or removed from the server's
 * store before a screen is built, so its first load already sees them.
 */
package com.callalia.snzg.ui.shopcenter;

import static com.callalia.snzg.TestServer.dialogText;
import static com.callalia.snzg.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.ui.home.FenHongQuanActivity;
import com.callalia.snzg.ui.splash.SplashActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The shop dashboard, consumption detail, undivided and divided integral, dividend units and the default ratio. */
@RunWith(RobolectricTestRunner.class)
public class ShopCenterTest {

    /**
     * The stub server's store is written before screens load and read after they save.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        TestServer.signIn("1", "13800000001");
    }

    private static String started(Activity a, int clicked) {
        // Clicks the view and returns the class name of the activity the click started.
        a.findViewById(clicked).performClick();
        // getNextStartedActivity takes the intent off the queue, so consecutive calls each see
        // their own click; a click that starts nothing gives null and a NullPointerException.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** The list laid out, and the text of one view of its row. */
    private static String row(RecyclerView list, int position, int id) {
        // With a 20000-pixel height, the child index is used as the adapter position; this holds
        // only while every row up to that position fits from the top.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** A finger dragging the list up past its end (load more) or down from its top (refresh). */
    private static void drag(SmartRefreshLayout refresh, float dy) {
        // All four events share one timestamp; the finger moves halfway, then the full dy, then
        // lifts.
        long t = SystemClock.uptimeMillis();
        // Negative dy moves up, so -600 ends at y 400 for load more; positive dy pulls down to
        // refresh.
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 1000 + dy / 2, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 1000 + dy, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000 + dy, 0));
    }

    private void bills(int n) {
        for (int i = 0; i < n; i++) {
            // Bill i has amount (i+1).00, comment 账单i and an add_time rising with i, so with n =
            // 11 the newest is 账单10 at 11.00.
            server.store.insert("shop_consumes", "id", new HashMap<>(Map.of("shop_user_id", "1", "user_id", "3",
                    "order_amount", (i + 1) + ".00", "comment", "账单" + i, "add_time", String.valueOf(1712000000 + i))));
        }
    }

    @Test
    public void dashboardShowsTheShopAndOpensItsScreens() {
        ShopCenterActivity a = Robolectric.buildActivity(ShopCenterActivity.class).setup().get();
        // The shop name appearing is the sign that the dashboard's load has been applied.
        TestServer.idleUntil(() -> text(a, R.id.tv_dpmc).equals("王记小馆"));
        assertEquals("500.00", text(a, R.id.tv_dpsy));
        assertEquals("120.00", text(a, R.id.tv_yfjf));

        // The undivided-integral entry passes the dashboard's 300.00 as the data extra.
        a.findViewById(R.id.ly_wfjf).performClick();
        Intent wfjf = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopNonReturnIntegralActivity.class.getName(), wfjf.getComponent().getClassName());
        assertEquals("300.00", wfjf.getStringExtra("data"));
        a.findViewById(R.id.btn_fhq).performClick();
        // The dividend-units button passes uType 2.
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("uType", 0));
        assertEquals(BaodanActivity.class.getName(), started(a, R.id.btn_baodan));
        assertEquals(ShopCenterInfoActivity.class.getName(), started(a, R.id.btn_shxx));
        assertEquals(ShopConsDetailActivity.class.getName(), started(a, R.id.btn_xfmx));
        assertEquals(ShopReturnIntegralActivity.class.getName(), started(a, R.id.ly_yfjf));
        assertEquals(CreatQrCodeActivity.class.getName(), started(a, R.id.btn_creat_qrcode));
        assertEquals(SetBaoDanBlActivity.class.getName(), started(a, R.id.btn_set_baodan_bl));
        assertEquals(ShopDeclarationFromActivity.class.getName(), started(a, R.id.layout_declaration_from));
    }

    @Test
    public void dashboardOfANonMerchantShowsTheErrorView() {
        // User 3 has no shop: the dashboard shows its error view and a toast.
        TestServer.signIn("3", "13800000003");
        ShopCenterActivity a = Robolectric.buildActivity(ShopCenterActivity.class).setup().get();
        TestServer.idleUntil(() -> a.findViewById(R.id.ll_error_refresh).getVisibility() == View.VISIBLE);
        assertEquals("您还不是商家", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consumptionDetailPagesTheShopsBills() {
        // Eleven new bills plus the row already stored make twelve.
        bills(11);
        ShopConsDetailActivity a = Robolectric.buildActivity(ShopConsDetailActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_content);
        // The first page holds ten rows, newest first.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("账单10", row(list, 0, R.id.tv_remark));
        assertEquals("11.00", row(list, 0, R.id.tv_money));

        // Load more brings the other two; position 11 is the stored row, the oldest.
        drag(a.findViewById(R.id.refresh), -600);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("张大力在王记小馆消费（报单）", row(list, 11, R.id.tv_remark));

        // Pulling down starts again from the first page.
        drag(a.findViewById(R.id.refresh), 600);
        // Pulling down brings the list back to ten rows.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void undividedIntegralListsTheLedgerUnderTheFigure() {
        Map<String, Object> u = server.store.find("users", "user_id", "1");
        // Moving 20 onto user 1's dfye adds a ledger row, listed on top as +20.00.
        server.store.move(u, "dfye", 20, "会员13800000003消费报单");
        ShopNonReturnIntegralActivity a = Robolectric.buildActivity(ShopNonReturnIntegralActivity.class,
                new Intent().putExtra("data", "320.00")).setup().get();
        RecyclerView list = a.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // tv_integral shows the data extra as passed.
        assertEquals("320.00", text(a, R.id.tv_integral));
        assertEquals("+20.00", row(list, 0, R.id.tv_money));
    }

    @Test
    public void dividedIntegralListsTheLedgerAndAnEmptyOneShowsTheErrorView() {
        ShopReturnIntegralActivity a = Robolectric.buildActivity(ShopReturnIntegralActivity.class,
                new Intent().putExtra("data", "120.00")).setup().get();
        RecyclerView list = a.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The one stored yfye row lists as 积分分红.
        assertEquals("积分分红", row(list, 0, R.id.tv_remark));

        // With every yfye ledger row gone, a fresh screen built without a data extra shows the
        // error view instead of a list.
        server.store.rows("ledger").removeIf(r -> "yfye".equals(r.get("type")));
        ShopReturnIntegralActivity empty = Robolectric.buildActivity(ShopReturnIntegralActivity.class).setup().get();
        TestServer.idleUntil(() -> empty.findViewById(R.id.ll_error_refresh).getVisibility() == View.VISIBLE);
    }

    @Test
    public void dividendUnitsOfTheShop() {
        // uType 2 is the value the dashboard's btn_fhq passes; the units screen shows ten units
        // and the same 500.00, 300.00 and 120.00 the dashboard reads.
        FenHongQuanActivity a = Robolectric.buildActivity(FenHongQuanActivity.class,
                new Intent().putExtra("uType", 2)).setup().get();
        TestServer.idleUntil(() -> text(a, R.id.tv_num).equals("10"));
        assertEquals("500.00", text(a, R.id.tv_amount));
        assertEquals("300.00", text(a, R.id.tv_wfhjf));
        assertEquals("120.00", text(a, R.id.tv_yfhjf));
    }

    @Test
    public void defaultRatioShowsTheCurrentOneAndSetsTheChosenOne() {
        // The splash runs until it has started its next screen, filling the local ratio table the
        // picker lists.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        SetBaoDanBlActivity a = Robolectric.buildActivity(SetBaoDanBlActivity.class).setup().get();
        // The current default ratio shows as 15%.
        TestServer.idleUntil(() -> text(a, R.id.btn_sel_pay_way).equals("15%"));

        a.findViewById(R.id.btn_sel_pay_way).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.zq_bottom_items)).getChildAt(2).performClick();
        assertEquals("20%", text(a, R.id.btn_sel_pay_way));
        a.findViewById(R.id.tv_submit).performClick();
        // Submitting shows a confirmation dialog, and its OK finishes the screen.
        assertEquals("默认报单比例已设置为20%", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertTrue(a.isFinishing());
        assertEquals("3", server.store.find("shops", "user_id", "1").get("bdbl_id"));
    }
}
