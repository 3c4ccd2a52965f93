/*
 * Walks the ordering paths under Robolectric against the stub server: buy now from a goods detail,
 * the cart, checkout from the cart, choosing an address, and paying by balance or Alipay. Screens
 * are chained by hand. follow waits until a screen has started the expected activity, then builds
 * that activity from the started intent, so each step runs on what the server answered to the one
 * before. Results are checked on screen and in the server.store tables orders, cart, users and
 * trades. Paying needs SplashActivity's load and the user's status first, which payOrder sets up
 * before buying goods 2.
 */
package com.callalia.snzg.ui.shop;

import static com.callalia.snzg.TestServer.dialogText;
import static com.callalia.snzg.TestServer.later;
import static com.callalia.snzg.TestServer.next;
import static com.callalia.snzg.TestServer.payPassword;
import static com.callalia.snzg.TestServer.row;
import static com.callalia.snzg.TestServer.text;
import static com.callalia.snzg.ui.shop.MallTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.MainActivity;
import com.callalia.snzg.ui.me.address.AddressActivity;
import com.callalia.snzg.ui.me.order.OrderActivity;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsInfoActivity;
import com.callalia.snzg.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Buying now, the cart, checking it out, choosing the address and paying the order. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    /**
     * Set again in setUp. lastOrder and the cart checks read its tables.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        // User 1 has an address, a four-row cart and a balance of 5000.00. Tests that need an
        // empty address book or an empty cart sign in as user 2 or user 3 instead.
        TestServer.signIn("1", "13800000001");
    }

    /** The activity the screen started once the server answered, created and shown. */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // peekNextStartedActivity leaves the intent in place, so the class can be checked and
        // next(from) can still take the intent afterwards. If the next started activity has
        // another class, the condition stays false.
        TestServer.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null
                && cls.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
        return Robolectric.buildActivity(cls, next(from)).setup().get();
    }

    /** Buy now of goods 2 (19.80) in the quantity given, from its detail page, up to the confirm screen. */
    private static NowBuyConfirmOrderActivity buyNow(int quantity) {
        GoodsInfoActivity info = GoodsTest.open("2");
        // The detail page starts at quantity 1, so quantity − 1 plus clicks reach the wanted
        // count. A quantity of 1 or less makes no click.
        for (int i = 1; i < quantity; i++) {
            GoodsTest.header(info).findViewById(R.id.iv_add).performClick();
        }
        info.findViewById(R.id.tv_buy_now).performClick();
        return follow(info, NowBuyConfirmOrderActivity.class);
    }

    /** The user's newest order in the server. */
    private Map<String, Object> lastOrder() {
        List<Map<String, Object>> orders = server.store.rows("orders");
        // Takes the last row of the whole orders table, with no filter on user. get throws when
        // the table is empty.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void buyNowShowsTheOrderAndConfirmingCreatesItUnpaid() {
        NowBuyConfirmOrderActivity confirm = buyNow(2);
        // Texts from index 2 onward cover the address, shop, goods, spec, price, points and the "X
        // 2" quantity. The first two texts of the root view are left out.
        assertEquals(List.of("王小明", "13800000001", "东长安街1号", "鲜果超市", "海南香蕉", "3斤装", "￥19.80", "可得40积分", "X 2"),
                texts(confirm.findViewById(R.id.ly_sel_address).getRootView()).subList(2, 11));
        // 2 × 19.80 = 39.60.
        assertEquals("￥39.60", text(confirm, R.id.tv_amount_money));

        ((EditText) confirm.findViewById(R.id.et_marks)).setText("下午送");
        confirm.findViewById(R.id.tv_submit).performClick();
        NowPayActivity pay = follow(confirm, NowPayActivity.class);
        // Submitting creates the order, starts the pay screen and finishes the confirm screen.
        assertTrue(confirm.isFinishing());
        assertEquals("￥39.60", text(pay, R.id.tv_non_payment));
        // The order is stored with status 1. The payment tests below see it move to 2 once paid.
        assertEquals(1, lastOrder().get("status"));
        assertEquals("下午送", lastOrder().get("user_note"));
        assertEquals("2", ((Map<?, ?>) ((List<?>) lastOrder().get("goods")).get(0)).get("goods_num"));
    }

    @Test
    public void withoutAnAddressTheOrderIsNotSent() {
        // User 2 has no address, so the confirm screen shows the choose-address prompt instead of
        // the address block.
        TestServer.signIn("2", "13800000002");
        NowBuyConfirmOrderActivity confirm = buyNow(1);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_sel_address).getVisibility());
        assertEquals(View.GONE, confirm.findViewById(R.id.ly_address_info).getVisibility());
        // The order count is taken before submitting. After settling it must be unchanged, so the
        // toast is the only outcome of the click.
        int orders = server.store.rows("orders").size();
        confirm.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        TestServer.settle();
        assertEquals(orders, server.store.rows("orders").size());
    }

    @Test
    public void theChosenAddressIsShownAndTheOrderGoesThere() {
        NowBuyConfirmOrderActivity confirm = buyNow(1);
        confirm.findViewById(R.id.ly_sel_address).performClick();
        // The address screen is started for result. Its chosen row goes back to the confirm screen
        // through receiveResult, using the screen's result code and intent.
        Intent choose = shadowOf(confirm).getNextStartedActivityForResult().intent;
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, choose).setup().get();
        RecyclerView list = addresses.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        assertTrue(addresses.isFinishing());
        shadowOf(confirm).receiveResult(choose, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("天河路100号", text(confirm, R.id.tv_address));

        // The order stores the full joined address, province to street, while the confirm screen
        // shows only the street part.
        later();
        confirm.findViewById(R.id.tv_submit).performClick();
        follow(confirm, NowPayActivity.class);
        assertEquals("广东省广州市天河区天河路100号", lastOrder().get("address"));
    }

    /** The cart of user 1: goods 1 (2 x 29.90), goods 5 (1 x 59.00), goods 8 (off sale), goods 2 (1 x 19.80). */
    private static ShopCarActivity cart() {
        // Waiting for four rows means the cart answer is bound, off-sale row included, before any
        // test touches the cart.
        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        return cart;
    }

    private static View cartRow(ShopCarActivity cart, int position) {
        return row((RecyclerView) cart.findViewById(R.id.list_content), position);
    }

    /**
     * Checks a row by setting its checkbox, which runs the box's change listener without a click.
     */
    private static void check(ShopCarActivity cart, int position) {
        ((CompoundButton) cartRow(cart, position).findViewById(R.id.cb_check)).setChecked(true);
    }

    /**
     * Counts adapter items. Tests wait on this count to see a deletion come back from the server.
     */
    private static int rows(ShopCarActivity cart) {
        return ((RecyclerView) cart.findViewById(R.id.list_content)).getAdapter().getItemCount();
    }

    @Test
    public void cartTotalsTheCheckedRowsAndChangesQuantitiesOnTheServer() {
        ShopCarActivity cart = cart();
        // Row 0 is goods 1 from shop 鲜果超市, spec 5斤装, at quantity 2.
        assertEquals(List.of("鲜果超市", "红富士苹果", "￥29.90", "5斤装", "2"), texts(cartRow(cart, 0)));
        // Row 2 is the off-sale goods 8: its checkbox is invisible and the invalid marker is
        // shown.
        View invalid = cartRow(cart, 2);
        assertEquals(View.INVISIBLE, invalid.findViewById(R.id.cb_check).getVisibility());
        assertEquals(View.VISIBLE, invalid.findViewById(R.id.tv_no_use).getVisibility());

        ((CompoundButton) cart.findViewById(R.id.cb_check_all)).setChecked(true);
        // Check-all counts only the valid rows: 2 × 29.90 + 59.00 + 19.80 = 138.60.
        assertEquals("￥138.60", text(cart, R.id.tv_amount_money));
        cartRow(cart, 3).findViewById(R.id.iv_add).performClick();
        cartRow(cart, 0).findViewById(R.id.iv_desc).performClick();
        // Goods 2 goes up to 2 and goods 1 down to 1: 138.60 + 19.80 − 29.90 = 128.50. Both
        // changes also reach the server, where cart rows 1 and 4 end at 1 and 2.
        assertEquals("￥128.50", text(cart, R.id.tv_amount_money));
        TestServer.idleUntil(() -> server.store.find("cart", "id", "1").get("goods_num").equals(1L));
        assertEquals(2L, server.store.find("cart", "id", "4").get("goods_num"));
        later();
        // Another minus at quantity 1 leaves it at 1.
        cartRow(cart, 0).findViewById(R.id.iv_desc).performClick();
        assertEquals("1", text(cartRow(cart, 0), R.id.tv_buy_num));

        // Deleting row 1, goods 5, removes cart row 2 on the server. Afterwards the total reads
        // 0.00.
        cartRow(cart, 1).findViewById(R.id.iv_delete).performClick();
        TestServer.idleUntil(() -> rows(cart) == 3);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("￥0.00", text(cart, R.id.tv_amount_money));
        assertNull(server.store.find("cart", "id", "2"));
    }

    @Test
    public void manageModeDeletesTheCheckedRowsAndClearsTheInvalidOnes() {
        ShopCarActivity cart = cart();
        // The title's right button opens manage mode, where submit deletes the checked rows and
        // starts no activity.
        cart.findViewById(R.id.zq_title_right).performClick();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ly_top_manage).getVisibility());
        check(cart, 0);
        check(cart, 3);
        cart.findViewById(R.id.tv_submit).performClick();
        cart.findViewById(R.id.tv_delete_order).performClick();
        TestServer.idleUntil(() -> rows(cart) == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("￥0.00", text(cart, R.id.tv_amount_money));
        assertNull(shadowOf(cart).peekNextStartedActivity());

        // Clearing the invalid goods leaves cart row 2, the only row that was neither checked nor
        // off sale.
        cart.findViewById(R.id.tv_clear_order).performClick();
        TestServer.idleUntil(() -> rows(cart) == 1);
        assertEquals("已清空失效商品", ShadowToast.getTextOfLatestToast());
        assertEquals("2", server.store.where("cart", "user_id", "1").get(0).get("id"));
    }

    @Test
    public void anEmptyCartSendsTheUserBackToTheMallTab() {
        // User 3's cart is empty, so the cart screen shows its empty view.
        TestServer.signIn("3", "13800000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_near).performClick();
        // The tab bar's cart button (the mall header has one too).
        ((View) main.findViewById(R.id.btn_near).getParent()).findViewById(R.id.tv_shop_car).performClick();
        // The first intent taken may not be the cart's, so the loop below keeps taking started
        // intents until it reaches ShopCarActivity.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        while (!ShopCarActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(main).getNextStartedActivityForResult().intent; // past the location permission requests
        }
        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class, open).setup().get();
        TestServer.idleUntil(() -> cart.findViewById(R.id.ly_empty).getVisibility() == View.VISIBLE);
        cart.findViewById(R.id.tv_to_shop).performClick();
        assertTrue(cart.isFinishing());
        // The cart finishes with a result, which is handed to MainActivity by hand. MainActivity
        // then selects the btn_store tab.
        shadowOf(main).receiveResult(open, shadowOf(cart).getResultCode(), shadowOf(cart).getResultIntent());
        assertTrue(main.findViewById(R.id.btn_store).isSelected());
    }

    @Test
    public void cartCheckoutConfirmsTheCheckedRowsIntoOneOrder() {
        ShopCarActivity cart = cart();
        check(cart, 0);
        check(cart, 3);
        cart.findViewById(R.id.tv_submit).performClick();
        ShopCarBuyConfirmOrderActivity confirm = follow(cart, ShopCarBuyConfirmOrderActivity.class);
        // Rows 0 and 3 are goods 1 at 2 × 29.90 and goods 2 at 19.80: 59.80 + 19.80 = 79.60.
        assertEquals("￥79.60", text(confirm, R.id.tv_amount_money));
        assertEquals("王小明", text(confirm, R.id.tv_name));
        RecyclerView goods = confirm.findViewById(R.id.list_content);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertTrue(texts(row(goods, 1)).contains("海南香蕉"));

        confirm.findViewById(R.id.tv_submit).performClick();
        NowPayActivity pay = follow(confirm, NowPayActivity.class);
        assertEquals("￥79.60", text(pay, R.id.tv_non_payment));
        // One order holds both goods. Their two cart rows are removed, leaving user 1 with the
        // other two.
        assertEquals(2, ((List<?>) lastOrder().get("goods")).size());
        assertEquals(2, server.store.where("cart", "user_id", "1").size());
        // The cart screen reloads once the order reaches the pay screen.
        TestServer.idleUntil(() -> rows(cart) == 2);
    }

    /** The pay screen of a buy-now order of goods 2 (19.80), with the splash's pay ways and the user's status loaded. */
    private static NowPayActivity payOrder() {
        // Waiting for the splash to start its next screen means its loading has finished before
        // the order is made.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestServer.idleUntil(() -> shadowOf(splash).getNextStartedActivity() != null);
        // Refreshing the user's status and waiting on isSetPayPwd means the pay screen knows a pay
        // password is set when it opens.
        UserInfo.refreshInfoStatus(null);
        TestServer.idleUntil(UserInfo::isSetPayPwd);
        NowBuyConfirmOrderActivity confirm = buyNow(1);
        confirm.findViewById(R.id.tv_submit).performClick();
        return follow(confirm, NowPayActivity.class);
    }

    @Test
    public void morePayWaysThanButtonsShowTheFirstThree() {
        // Two more pay ways in "scmd" make four in all. The radio group shows three of them,
        // leaving out 银行卡.
        server.store.rows("scmd").add(new LinkedHashMap<>(Map.of("paycode", 2L, "payname", "微信")));
        server.store.rows("scmd").add(new LinkedHashMap<>(Map.of("paycode", 4L, "payname", "银行卡")));
        NowPayActivity pay = payOrder();
        assertEquals(List.of("支付宝", "余额", "微信"), texts(pay.findViewById(R.id.radioGroup)));
    }

    @Test
    public void payingWithTheBalanceAfterThePayPasswordMarksTheOrderPaid() {
        NowPayActivity pay = payOrder();
        // The balance shown is user 1's 5000.00, and the order is a single goods 2 at 19.80.
        assertEquals("可用余额：5000.00元", text(pay, R.id.tv_kyye));
        assertEquals(List.of("支付宝", "余额"), texts(pay.findViewById(R.id.radioGroup)));

        ((CompoundButton) pay.findViewById(R.id.btn_pay_way_2)).setChecked(true);
        // Choosing balance payment hides ly_money.
        assertEquals(View.GONE, pay.findViewById(R.id.ly_money).getVisibility());
        pay.findViewById(R.id.btn_submit).performClick();
        // A wrong password shows an error on the keypad, found by its "PasswordKeypad" tag, and
        // the order stays at status 1.
        payPassword(pay, "111111");
        Dialog keypad = ((DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("PasswordKeypad")).getDialog();
        TestServer.idleUntil(() -> "密码输入错误".equals(((TextView) keypad.findViewById(R.id.zq_keypad_error)).getText().toString()));
        assertEquals(1, lastOrder().get("status"));

        // The right password pays the order: status becomes 2 and the balance is 5000.00 − 19.80 =
        // 4980.20.
        payPassword(pay, "123456");
        assertEquals("支付成功", dialogText());
        assertEquals(2, lastOrder().get("status"));
        assertEquals("4980.20", server.store.find("users", "user_id", "1").get("kyye"));
        // Confirming the success dialog opens the order list and finishes the pay screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertEquals(OrderActivity.class.getName(), next(pay).getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void alipayChecksTheBalancePartAndLeavesTheOrderUnpaidUntilAlipayPays() {
        NowPayActivity pay = payOrder();
        ((CompoundButton) pay.findViewById(R.id.btn_pay_way_1)).setChecked(true);
        EditText part = pay.findViewById(R.id.et_money);
        // A balance part of 19.8 equals the whole 19.80 order, so it is refused with a toast and
        // the field is cleared.
        part.setText("19.8");
        pay.findViewById(R.id.btn_submit).performClick();
        assertEquals("使用余额不能大于或等于消费金额！", ShadowToast.getTextOfLatestToast());
        assertEquals("", part.getText().toString());

        part.setText("9.8");
        later();
        pay.findViewById(R.id.btn_submit).performClick();
        // With 9.8 from the balance, the trade sent for Alipay is the rest: 19.80 − 9.80 = 10.00.
        // With no paid answer set, the order stays at 1 and the screen stays open.
        TestServer.idleUntil(() -> server.store.where("trades", "kind", "order").size() == 1);
        TestServer.settle();
        assertEquals("10.00", server.store.where("trades", "kind", "order").get(0).get("total_amount"));
        assertEquals(1, lastOrder().get("status"));
        assertFalse(pay.isFinishing());

        // Setting PayTask.answer to TestServer.PAID makes the next Alipay call report payment. The
        // order becomes 2, and only the 9.80 part leaves the balance: 5000.00 − 9.80 = 4990.20.
        PayTask.answer = TestServer.PAID;
        later();
        pay.findViewById(R.id.btn_submit).performClick();
        assertEquals("支付成功", dialogText());
        assertEquals(2, lastOrder().get("status"));
        assertEquals("4990.20", server.store.find("users", "user_id", "1").get("kyye"));
    }

    @Test
    public void alipayPaidIsReportedEvenWhenItsNotifyIsDropped() {
        NowPayActivity pay = payOrder();
        ((CompoundButton) pay.findViewById(R.id.btn_pay_way_1)).setChecked(true);
        PayTask.answer = TestServer.PAID;
        // The path given to failing errors only for calls made inside the lambda. The success
        // dialog is checked there, and the stored status after the lambda.
        TestServer.failing("Zfbyz/zfbwymdurl", () -> {
            pay.findViewById(R.id.btn_submit).performClick();
            assertEquals("支付成功", dialogText());
        });
        assertEquals(2, lastOrder().get("status"));
    }
}
