/*
 * Drives the order screens against the stub server's five seeded orders for user 1. Each test
 * opens the order pager in setUp, and tab() switches to a page and waits for its list. Actions go
 * through each row's buttons tv1 to tv4 and the confirmation dialog's OK. Results are checked on
 * the order's status in the server store, not only on screen. Two tests bracket their clicks
 * between TestServer.hold() and running the runnable it returns; the finally block makes sure that
 * runnable runs even if a click throws.
 */
package com.callalia.snzg.ui.me.order;

import static com.callalia.snzg.TestServer.dialogText;
import static com.callalia.snzg.TestServer.later;
import static com.callalia.snzg.TestServer.pickPhoto;
import static com.callalia.snzg.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.adapter.OrderAdapter;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsInfoActivity;
import com.callalia.snzg.ui.shop.WebToolsActivity;

import java.io.IOException;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/** My orders by status, cancel, track, confirm receipt, return or exchange with photos, evaluate. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private StubServer server;
    /**
     * Built once per test in setUp. Every helper below (tab, twoUnpaid, open) acts on this same
     * activity.
     */
    private OrderActivity orders;

    @Before
    public void setUp() {
        server = TestServer.get();
        TestServer.signIn("1", "13800000001");
        orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
    }

    /**
     * Confirms whichever dialog was shown last, so callers must have just opened a confirmation
     * dialog.
     */
    private static void ok() {
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
    }

    /** Shows the tab of that status and waits until its list holds count orders. */
    private RecyclerView tab(int status, int count) {
        ViewPager pager = orders.findViewById(R.id.view_pager);
        // The page index doubles as the order status in these tests: tab n holds the seeded order
        // whose status is n, for n from 1 to 4, and tab 0 lists all orders.
        pager.setCurrentItem(status);
        // Lets the page change finish before the fragment's view is looked up.
        TestServer.settle();
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(status).getView().findViewById(R.id.list_content);
        // For count 0 only the adapter count is checked, because an empty list lays out no rows.
        // Otherwise at least one laid-out row is required, so getChildAt(0) is usable.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == count && (count == 0 || list.getChildCount() > 0));
        return list;
    }

    /**
     * The unpaid tab with orders 1 and 2, order 2 made unpaid too: the pager jumps away without smoothing and back, so
     * the tab's page is made again and loads both (under Robolectric a smooth page change detaches no page).
     */
    private RecyclerView twoUnpaid() {
        // Sets order 2's status to 1 in the server store before the unpaid page is rebuilt, so the
        // rebuilt page loads it together with order 1.
        server.store.find("orders", "order_id", "2").put("status", 1);
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(4, false);
        TestServer.settle();
        return tab(1, 2);
    }

    private int status(String orderId) {
        // Reads the status from the server store, so tests can wait for a server-side change
        // rather than a screen update.
        return (int) Store.num(server.store.find("orders", "order_id", orderId).get("status"));
    }

    /** Clicks the button of the first order and returns the screen it starts. */
    private Intent open(RecyclerView list, int button) {
        // Always clicks the first row's button.
        list.getChildAt(0).findViewById(button).performClick();
        return shadowOf(orders).getNextStartedActivity();
    }

    @Test
    public void ordersShowByStatusWithTheirButtons() {
        // The all tab holds all five orders. Its first row is order ...004, which awaits
        // evaluation, so its fourth button offers evaluation.
        RecyclerView all = tab(0, 5);
        View first = all.getChildAt(0);
        assertEquals("SN2024040100004", text(first, R.id.tv_order_no));
        assertEquals("待评价", text(first, R.id.tv_order_status));
        assertEquals("已支付：￥88.00", text(first, R.id.tv_sfk));
        assertEquals("去评价", text(first, R.id.tv4));

        View unpaid = tab(1, 1).getChildAt(0);
        assertEquals("待支付：￥69.00", text(unpaid, R.id.tv_sfk));
        assertEquals("取消订单", text(unpaid, R.id.tv1));
        // The unpaid row hides the second button, the one the shipped tab uses for tracking.
        assertEquals(View.GONE, unpaid.findViewById(R.id.tv2).getVisibility());
        assertEquals("去付款", text(unpaid, R.id.tv4));
        ((RecyclerView) unpaid.findViewById(R.id.list_content)).getChildAt(0).performClick();
        Intent goods = shadowOf(orders).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
    }

    @Test
    public void cancelAnUnpaidOrder() {
        RecyclerView unpaid = tab(1, 1);
        unpaid.getChildAt(0).findViewById(R.id.tv1).performClick();
        assertEquals("是否取消订单？", dialogText());
        ok();

        // Waiting on the stored status proves the cancel reached the server, where it ends as 7.
        // tab(1, 0) then requires the unpaid list to have reloaded empty.
        TestServer.idleUntil(() -> status("1") == 7);
        tab(1, 0);
    }

    @Test
    public void aRevisitedTabListsEachRemainingOrderOnceAfterACancel() {
        RecyclerView unpaid = twoUnpaid();
        // Holds on to the second order's object so the wait below can tell a freshly loaded list
        // from the old one still on screen.
        Object kept = ((OrderAdapter) unpaid.getAdapter()).getData().get(1);
        unpaid.getChildAt(0).findViewById(R.id.tv1).performClick();
        ok();

        // Waits until order 2 is cancelled and the adapter's first item is no longer the object
        // kept above, which means a new load has replaced the list. After settle, the count must
        // be exactly 1, so the remaining order appears only once.
        TestServer.idleUntil(() -> status("2") == 7 && unpaid.getAdapter().getItemCount() > 0
                && ((OrderAdapter) unpaid.getAdapter()).getData().get(0) != kept);
        TestServer.settle();
        assertEquals(1, unpaid.getAdapter().getItemCount());
    }

    @Test
    public void twoCancelsAnsweredTogetherEachDropTheirOwnOrder() {
        RecyclerView unpaid = twoUnpaid();
        // Both cancels are clicked and confirmed before release runs.
        Runnable release = TestServer.hold();
        try {
            unpaid.getChildAt(0).findViewById(R.id.tv1).performClick();
            ok();
            unpaid.getChildAt(1).findViewById(R.id.tv1).performClick();
            ok();
        } finally {
            release.run();
        }

        TestServer.idleUntil(() -> status("1") == 7 && status("2") == 7);
        tab(1, 0);
        // Both cancels must succeed without the app showing its network-error toast.
        assertFalse(ShadowToast.showedToast("网络请求异常"));
    }

    @Test
    public void trackTheParcelOnItsWebPage() {
        // Tab 3 holds the shipped order 3, and its second button starts the web screen. Building
        // that screen from the same intent checks its title and the express URL ending in order id
        // 3.
        Intent web = open(tab(3, 1), R.id.tv2);
        assertEquals("物流详情", web.getStringExtra("title"));

        WebToolsActivity page = Robolectric.buildActivity(WebToolsActivity.class, web).setup().get();
        assertEquals("物流详情", text(page.getWindow().getDecorView(), R.id.zq_title_text));
        assertEquals("https://www.shop.example/index.php/Mobile/User/express/order_id/3",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void confirmReceiptMovesTheOrderToEvaluate() {
        RecyclerView shipped = tab(3, 1);
        // The third button confirms receipt. Afterwards order 3 must reach status 4 and leave the
        // shipped tab.
        shipped.getChildAt(0).findViewById(R.id.tv3).performClick();
        assertEquals("是否确认收货？", dialogText());
        ok();

        TestServer.idleUntil(() -> status("3") == 4);
        tab(3, 0);
    }

    @Test
    public void returnAnOrderWithAPhotoInTheLastSlot() throws IOException {
        // Tab 2 holds order 2, and its fourth button starts the return screen. That screen loads
        // the order number, amount and goods from the server.
        Intent intent = open(tab(2, 1), R.id.tv4);
        BackOrderGoodsActivity back = Robolectric.buildActivity(BackOrderGoodsActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> "订单编号：SN2024040100002".equals(text(back.getWindow().getDecorView(), R.id.tv_sn)));
        assertEquals("实付：￥59.80", text(back.getWindow().getDecorView(), R.id.tv_sfk));
        assertEquals(1, ((RecyclerView) back.findViewById(R.id.list_content)).getAdapter().getItemCount());

        ((RecyclerView) back.findViewById(R.id.list_photo)).getChildAt(2).performClick();
        pickPhoto(back);
        // Waits for the upload-success toast before submitting, so the uploaded URL is already
        // known to the screen.
        TestServer.idleUntil(() -> "图片上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        ((RadioButton) back.findViewById(R.id.rbtn_th)).setChecked(true);
        ((EditText) back.findViewById(R.id.et_reason)).setText("尺码不合适");
        // With rbtn_th checked the stored request has thh_type "2", and the typed reason is stored
        // as given.
        back.findViewById(R.id.tv_submit).performClick();

        assertEquals("提交成功，请等待商家处理", dialogText());
        Map<String, Object> request = server.store.find("order_returns", "order_id", "2");
        assertEquals("2", request.get("thh_type"));
        assertEquals("尺码不合适", request.get("reason"));
        assertTrue(String.valueOf(request.get("img3")).startsWith(server.baseUrl() + "uploads/"));
        // After the request the order's status is 6, and it leaves tab 2.
        assertEquals(6, status("2"));
        tab(2, 0);
    }

    @Test
    public void returnOfAFinishedOrderShowsTheErrorView() {
        // Order 5 is passed straight in the intent, not picked from a list. The server refuses it,
        // and the screen shows both the error view and the refusal toast.
        Intent intent = new Intent().putExtra("orderId", "5");
        BackOrderGoodsActivity back = Robolectric.buildActivity(BackOrderGoodsActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> back.findViewById(R.id.ll_error_refresh).getVisibility() == View.VISIBLE);
        assertEquals("该订单不能退换货", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void evaluateAnOrder() throws IOException {
        Intent intent = open(tab(4, 1), R.id.tv4);
        GoodsOrderEvaluateActivity evaluate = Robolectric.buildActivity(GoodsOrderEvaluateActivity.class, intent).setup().get();
        // An empty content field is refused with a toast before anything else happens.
        evaluate.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = evaluate.findViewById(R.id.list_upload);
        // Slot 0 starts the photo pick. While the upload is held back, slot 1 is clicked too.
        // Afterwards only slot 0 shows a delete icon, so the click on slot 1 added no photo.
        photos.getChildAt(0).performClick();
        Runnable release = TestServer.hold();
        try {
            pickPhoto(evaluate);
            photos.getChildAt(1).performClick();
        } finally {
            release.run();
        }
        TestServer.idleUntil(() -> photos.getChildAt(0).findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, photos.getChildAt(1).findViewById(R.id.iv_delete).getVisibility());
        // Deleting the only photo is why the stored evaluation's img is expected to be empty.
        photos.getChildAt(0).findViewById(R.id.iv_delete).performClick();

        ((EditText) evaluate.findViewById(R.id.et_pj_content)).setText("很好用");
        ((RatingBar) evaluate.findViewById(R.id.ratingbar_msxf)).setRating(4);
        later();
        evaluate.findViewById(R.id.btn_submit).performClick();

        assertEquals("评价成功", dialogText());
        Map<String, Object> evaluation = server.store.find("evaluations", "order_id", "4");
        assertEquals("很好用", evaluation.get("content"));
        // goods_id "7" is the goods of order 4, and goods_rank "4" comes from the four stars set
        // above; both are stored as strings.
        assertEquals("7", evaluation.get("goods_id"));
        assertEquals("4", evaluation.get("goods_rank"));
        assertEquals("", evaluation.get("img"));
        // Evaluating moves order 4 to status 5 and off tab 4.
        assertEquals(5, status("4"));
        tab(4, 0);
    }
}
