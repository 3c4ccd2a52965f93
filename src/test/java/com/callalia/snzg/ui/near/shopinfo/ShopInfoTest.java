/*
 * Robolectric tests for the shop page, driven against the stub server's store: each test signs in
 * user 1, fires the page's static starter from a plain host activity, replays the captured intent
 * into the real activity, and waits until server-backed views fill. Clicks are followed by waits
 * on a visible result, and the test then checks both the screen and the store rows the click
 * wrote. The helpers open, page and cartPage share this click-then-wait pattern. The map test sets
 * the static location fields, and tearDown puts them back to zero.
 */
package com.callalia.snzg.ui.near.shopinfo;

import static com.callalia.snzg.TestServer.choose;
import static com.callalia.snzg.TestServer.dialogText;
import static com.callalia.snzg.TestServer.later;
import static com.callalia.snzg.TestServer.payPassword;
import static com.callalia.snzg.TestServer.row;
import static com.callalia.snzg.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.baidumap.BaiDuGuideActivity;
import com.callalia.snzg.constant.LocalConstant;
import com.callalia.snzg.entity.shop.ShopCarPayResult;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.shop.ShopCarBuyConfirmOrderActivity;
import com.callalia.snzg.ui.splash.SplashActivity;
import com.callalia.snzg.utils.mutils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

/** The shop page with its home, goods and cart pages, collecting the shop, paying it directly, its location. */
@RunWith(RobolectricTestRunner.class)
public class ShopInfoTest {

    /**
     * Rows of the stub server; tests read it after a click to check what was written, such as
     * collects, cart rows, user balances and trades.
     */
    private Store store;
    /**
     * Plain host activity used only to fire the static starters, so the intent each one starts can
     * be taken with shadowOf(ctx).
     */
    private Activity ctx;

    @Before
    public void setUp() {
        store = TestServer.get().store;
        // Every test begins with user 1 signed in; wymd signs in again for the pay tests.
        TestServer.signIn("1", "13800000001");
        ctx = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Resets the location fields that
        // shopLocationShowsTheShopOnTheMapAndHandsTheRouteToNavigation sets, so no later test
        // plans routes from that point.
        LocalConstant.LONGGITUDE = 0;
        LocalConstant.LATITUDE = 0;
    }

    /** The shop page as the near list opens it, once its data is shown. */
    private ShopInfoActivity open(String shopUserId) {
        ShopInfoActivity.startActivity(ctx, shopUserId, "");
        // Replays the intent the starter fired into a real ShopInfoActivity, so the page gets
        // exactly the extras the starter put in.
        ShopInfoActivity shop = Robolectric.buildActivity(ShopInfoActivity.class, shadowOf(ctx).getNextStartedActivity()).setup().get();
        // The shop name is the sign that the shop detail request has come back; callers then read
        // the header without waiting again.
        TestServer.idleUntil(() -> text(shop.getWindow().getDecorView(), R.id.tv_shop_name).length() > 0);
        return shop;
    }

    private long shopFans(String shopUserId) {
        // Only collects rows of type "2" for this shop are counted; the test compares this count
        // with the fans label.
        return store.where("collects", "sc_id", shopUserId).stream().filter(c -> "2".equals(c.get("type"))).count();
    }

    /**
     * Returns the view of the first fragment of that class the activity holds. It fails with the
     * class name if none is attached, for example when its tab was never opened.
     */
    private static View page(ShopInfoActivity shop, Class<?> type) {
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The shop page's cart page, once it lists that many rows. */
    private static View cartPage(ShopInfoActivity shop, int rows) {
        // Switches to the cart tab; later() runs before the fragment lookup, then the wait holds
        // until the list shows the expected row count.
        shop.findViewById(R.id.btn_shop_car).performClick();
        later();
        View cart = page(shop, ShopInnerShopCarFragment.class);
        RecyclerView list = cart.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == rows);
        return cart;
    }

    private static String goodsNames(RecyclerView list) {
        // Names are joined with a trailing ';' so the row order is compared as one string, for
        // example "海南香蕉;红富士苹果;".
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.append(text(row(list, i), R.id.tv_goods_name)).append(';');
        }
        return names.toString();
    }

    @Test
    public void shopPageShowsTheShopItsHomeGoodsAndSortsAllGoods() {
        // A shop id of "0" is refused with a toast, and no activity is started.
        ShopInfoActivity.startActivity(ctx, "0", "平台自营");
        assertEquals("自营商品无法查看店铺", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ctx).getNextStartedActivity());

        ShopInfoActivity shop = open("4");
        assertEquals("鲜果超市", text(shop.getWindow().getDecorView(), R.id.tv_shop_name));
        assertEquals("新鲜水果、零食，满50元送货上门", text(shop.getWindow().getDecorView(), R.id.tv_describe));
        // For shop 4 the store holds two fans, and user 1 is already one of them, hence 已收藏.
        assertEquals("2", text(shop.getWindow().getDecorView(), R.id.tv_fans_num));
        assertEquals("已收藏", text(shop.getWindow().getDecorView(), R.id.tv_collect));
        // The home tab is the one showing on open, so its fragment is already attached.
        RecyclerView home = page(shop, ShopHomeFragment.class).findViewById(R.id.list_content);
        TestServer.idleUntil(() -> home.getAdapter().getItemCount() == 2);
        assertEquals("海南香蕉;红富士苹果;", goodsNames(home));

        shop.findViewById(R.id.btn_goods).performClick();
        later();
        View goodsPage = page(shop, ShopGoodsFragment.class);
        RecyclerView goods = goodsPage.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> goods.getAdapter().getItemCount() == 2);
        // The goods tab lists the same two goods in the reverse order from the home tab.
        assertEquals("红富士苹果;海南香蕉;", goodsNames(goods));
        // The first tap on the price header puts 海南香蕉 first, and a second tap reverses it. Each
        // wait checks both the count and the first name, because the list reloads.
        goodsPage.findViewById(R.id.tv_price).performClick();
        TestServer.idleUntil(() -> goods.getAdapter().getItemCount() == 2 && goodsNames(goods).startsWith("海南"));
        later();
        goodsPage.findViewById(R.id.tv_price).performClick();
        TestServer.idleUntil(() -> goods.getAdapter().getItemCount() == 2 && goodsNames(goods).startsWith("红富士"));
        // After the second sort, row 1 is 海南香蕉, so the goods page it opens must carry goodsId "2".
        row(goods, 1).performClick();
        assertEquals("2", shadowOf(shop).getNextStartedActivity().getStringExtra("goodsId"));
    }

    @Test
    public void shopPageOfAnUnknownShopShowsTheErrorView() {
        // Id "99" matches no shop in the store.
        ShopInfoActivity.startActivity(ctx, "99", "");
        ShopInfoActivity shop = Robolectric.buildActivity(ShopInfoActivity.class, shadowOf(ctx).getNextStartedActivity()).setup().get();
        // The wait is on the error view, since the shop name never fills for an unknown shop.
        TestServer.idleUntil(() -> shop.findViewById(R.id.ll_error_refresh).getVisibility() == View.VISIBLE);
        assertEquals("店铺不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectingAShopMovesItsFanCountBothWays() {
        ShopInfoActivity shop = open("1");
        TextView fans = shop.findViewById(R.id.tv_fans_num);
        TextView collect = shop.findViewById(R.id.tv_collect);
        assertEquals("0", fans.getText().toString());

        collect.performClick();
        // Collecting is asynchronous, so the test waits on the fans label; then the label, the
        // button text and the store count are all checked to agree.
        TestServer.idleUntil(() -> "1".equals(fans.getText().toString()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", collect.getText().toString());
        assertEquals(1, shopFans("1"));

        // later() is called before each repeated click on the same button.
        later();
        collect.performClick();
        TestServer.idleUntil(() -> "0".equals(fans.getText().toString()));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // "十 收藏" is the label of the button when it is not selected.
        assertEquals("十 收藏", collect.getText().toString());
        assertEquals(0, shopFans("1"));

        // Signed out: the server refuses and the button stays as it was.
        SPUtils.share().put("user_id", "");
        later();
        collect.performClick();
        TestServer.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The count and the selected state are unchanged, because the refused request changes
        // nothing.
        assertEquals("0", fans.getText().toString());
        assertFalse(collect.isSelected());
    }

    @Test
    public void shopCartPageTotalsCheckedRowsChangesDeletesAndChecksOut() {
        ShopInfoActivity shop = open("4");
        View cart = cartPage(shop, 2);
        RecyclerView list = cart.findViewById(R.id.list_content);
        TextView total = cart.findViewById(R.id.tv_amount_money);

        // Submitting with no row checked starts no activity.
        cart.findViewById(R.id.tv_submit).performClick();
        later();
        assertNull(shadowOf(shop).getNextStartedActivity());

        cart.findViewById(R.id.cb_check_all).performClick();
        // Checking all gives ￥79.60. One more unit on row 0 raises it to ￥109.50, so one unit of
        // row 0 costs 29.90.
        assertEquals("￥79.60", total.getText().toString());
        row(list, 0).findViewById(R.id.iv_add).performClick();
        assertEquals("3", text(row(list, 0), R.id.tv_buy_num));
        assertEquals("￥109.50", total.getText().toString());
        // The new quantity reaches cart row 1 asynchronously; goods_num is read as any Number and
        // compared through longValue.
        TestServer.idleUntil(() -> "3".equals(String.valueOf(((Number) store.find("cart", "id", "1").get("goods_num")).longValue())));

        row(list, 1).findViewById(R.id.iv_delete).performClick();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The deleted row was cart id 4, which is now gone from the store.
        assertNull(store.find("cart", "id", "4"));

        row(list, 0).findViewById(R.id.cb_check).performClick();
        // Only row 0 is counted now: 3 × 29.90 = ￥89.70.
        assertEquals("￥89.70", total.getText().toString());
        later();
        cart.findViewById(R.id.tv_submit).performClick();
        // peek waits without taking the intent, so getNextStartedActivity can still take it on the
        // next line.
        TestServer.idleUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopCarBuyConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The confirm page gets the amount without the currency sign.
        assertEquals("89.70", ((ShopCarPayResult) confirm.getSerializableExtra("data")).getMoney());
    }

    @Test
    public void shopCartCheckAllLeavesOutRowsThatCanNoLongerBeBought() {
        // Shop 5 also lists two cart rows, but checking all totals only ￥59.00, and submitting
        // still opens the confirm page.
        ShopInfoActivity shop = open("5");
        View cart = cartPage(shop, 2);

        cart.findViewById(R.id.cb_check_all).performClick();
        assertEquals("￥59.00", text(cart, R.id.tv_amount_money));
        later();
        cart.findViewById(R.id.tv_submit).performClick();
        TestServer.idleUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
        assertEquals(ShopCarBuyConfirmOrderActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shopLocationShowsTheShopOnTheMapAndHandsTheRouteToNavigation() {
        // Grants storage, fine location and phone state, so the map page and navigation can start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // This is the user's own spot; it becomes the first route node checked below.
        LocalConstant.LONGGITUDE = 116.404;
        LocalConstant.LATITUDE = 39.915;
        ShopInfoActivity shop = open("4");
        shop.findViewById(R.id.tv_address).performClick();
        Intent at = shadowOf(shop).getNextStartedActivity();
        // The location extra is "longitude,latitude"; the map page reads it back as a marker at
        // latitude 39.92, longitude 116.48.
        assertEquals("116.480,39.920", at.getStringExtra("location"));

        // External storage is reported as mounted before the map page is set up.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShopMapBaiDuActivity map = Robolectric.buildActivity(ShopMapBaiDuActivity.class, at).setup().get();
        List<?> overlays = ((MapView) map.findViewById(R.id.mapview)).getMap().getOverlays();
        assertEquals(1, overlays.size());
        assertEquals(39.92, ((Marker) overlays.get(0)).getPosition().latitude, 1e-9);
        assertEquals(116.48, ((Marker) overlays.get(0)).getPosition().longitude, 1e-9);

        map.findViewById(R.id.ly_daohang).performClick();
        // Node 0 of the last planned route is the user's spot (116.404), and node 1 is the shop
        // (latitude 39.92).
        List<BNRoutePlanNode> route = BaiduNaviManager.getLastRoute();
        assertEquals(116.404, route.get(0).getLongitude(), 1e-9);
        assertEquals(39.92, route.get(1).getLatitude(), 1e-9);
        Intent guide = shadowOf(map).getNextStartedActivity();
        assertEquals(BaiDuGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertNotNull(guide.getSerializableExtra(ShopMapBaiDuActivity.ROUTE_PLAN_NODE));

        // An empty location gives a toast instead of a map marker.
        ShopMapBaiDuActivity.startActivity(ctx, "");
        Robolectric.buildActivity(ShopMapBaiDuActivity.class, shadowOf(ctx).getNextStartedActivity()).setup();
        assertEquals("未获取到商家位置信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigationStartsOnlyOnceItsEngineIsInitialisedAfterThePermissionsAreGranted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Storage and location not granted yet (the device grants the app what it asks for in its manifest).
        PackageInfo app = shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName());
        // The full requested list is kept so it can be put back once the grant result is
        // delivered.
        String[] asked = app.requestedPermissions;
        app.requestedPermissions = new String[]{Manifest.permission.READ_PHONE_STATE};
        ShopMapBaiDuActivity.startActivity(ctx, "116.480,39.920");
        ShopMapBaiDuActivity map = Robolectric.buildActivity(ShopMapBaiDuActivity.class, shadowOf(ctx).getNextStartedActivity()).setup().get();
        // Drops activities started during setup, so the null check below refers only to the click.
        shadowOf(map).clearNextStartedActivities();
        map.findViewById(R.id.ly_daohang).performClick();
        // Without the permissions the engine is not initialised, and tapping navigation only shows
        // this toast.
        assertEquals("还未初始化!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(map).getNextStartedActivity());

        app.requestedPermissions = asked;
        ShadowActivity.PermissionsRequest request = shadowOf(map).getLastRequestedPermission();
        // Delivers two grants to the request the activity itself made; later() then runs before
        // navigation is tapped again.
        map.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        later();
        map.findViewById(R.id.ly_daohang).performClick();
        assertEquals(BaiDuGuideActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs the splash as the app starts, which keeps the pay ways and ratios in the local tables. */
    private static void baseData() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starting its next activity is taken as the sign that its loading is done.
        TestServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
    }

    /** 我要买单 of shop 4 for the signed-in user, reached from the shop page, with amount, pay way and ratio chosen. */
    private WymdActivity wymd(String userId, String money, int payWay) {
        TestServer.signIn(userId, "");
        // VIPTYPE is cleared and user info refreshed; waiting for a non-zero value shows the
        // refresh has come back before the shop is opened.
        SPUtils.share().put("VIPTYPE", 0);
        UserInfo.refreshInfoStatus(null);
        TestServer.idleUntil(() -> SPUtils.share().getInt("VIPTYPE", 0) != 0);
        ShopInfoActivity shop = open("4");
        shop.findViewById(R.id.tv_md).performClick();
        WymdActivity pay = Robolectric.buildActivity(WymdActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        ((EditText) pay.findViewById(R.id.et_money)).setText(money);
        // Pay way index 1 shows 余额, and index 0 goes through PayTask; ratio index 0 shows 10%.
        choose(pay, R.id.btn_sel_pay_way, payWay);
        choose(pay, R.id.btn_sel_bl, 0);
        return pay;
    }

    @Test
    public void payingAShopWithTheBalanceAsksThePayPasswordAndMovesTheMoney() {
        baseData();
        WymdActivity pay = wymd("1", "100", 1);
        assertEquals("余额", text(pay.getWindow().getDecorView(), R.id.btn_sel_pay_way));
        assertEquals("10%", text(pay.getWindow().getDecorView(), R.id.btn_sel_bl));

        pay.findViewById(R.id.btn_submit).performClick();
        later();
        // A wrong password first: the keypad stays open and shows its error.
        payPassword(pay, "111111");
        View pad = ((DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("PasswordKeypad")).getDialog().getWindow().getDecorView();
        TestServer.idleUntil(() -> "密码输入错误".equals(text(pad, R.id.zq_keypad_error)));
        payPassword(pay, "123456");
        assertEquals("买单成功", dialogText());
        // After paying 100 with the balance, user 1 holds kyye 4900.00 and dfye 310.00.
        assertEquals("4900.00", store.find("users", "user_id", "1").get("kyye"));
        assertEquals("310.00", store.find("users", "user_id", "1").get("dfye"));
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void payingAShopByAlipayWaitsForTheSdkAndSettlesOncePaid() {
        baseData();
        WymdActivity pay = wymd("1", "50", 0);
        pay.findViewById(R.id.btn_submit).performClick();
        TestServer.idleUntil(() -> "支付失败：用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        // The cancelled payment leaves its wymd trade at status "0", and the page stays open.
        assertEquals("0", store.find("trades", "kind", "wymd").get("status"));
        assertFalse(pay.isFinishing());

        // From here PayTask answers as paid, so the second submit settles.
        PayTask.answer = TestServer.PAID;
        later();
        pay.findViewById(R.id.btn_submit).performClick();
        assertEquals("买单成功", dialogText());
        // The second wymd trade is the one marked paid, and the shop's last consume row records
        // 50.00.
        assertEquals("1", store.where("trades", "kind", "wymd").get(1).get("status"));
        assertEquals("305.00", store.find("users", "user_id", "1").get("dfye"));
        assertEquals("50.00", store.rows("shop_consumes").get(store.rows("shop_consumes").size() - 1).get("order_amount"));
    }
}
