/*
 * Drives the goods detail screen and the evaluation list under Robolectric against the stub
 * server, with user 1 signed in before every test. Each test opens GoodsInfoActivity with a
 * "goodsId" extra and waits until the server's answer is bound. It then clicks views and checks
 * both what the screen shows and the rows in server.store (cart, collects, evaluations). The
 * static helpers open and header are shared, and OrderPayTest starts its buy-now flow through
 * them. The private helpers cartRow and collected read user 1's rows back out of the store.
 */
package com.callalia.snzg.ui.shop;

import static com.callalia.snzg.TestServer.next;
import static com.callalia.snzg.TestServer.row;
import static com.callalia.snzg.TestServer.text;
import static com.callalia.snzg.ui.shop.MallTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.adapter.EvaluateAdapter;
import com.callalia.snzg.ui.near.shopinfo.ShopInfoActivity;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsEvaluateActivity;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsInfoActivity;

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

/** A goods detail, its specs, collecting, adding to the cart and all evaluations. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    /**
     * Set again in setUp before each test. Tests seed its store before building a screen, or read
     * the store afterwards.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        // Every test here acts as user 1, whose cart and collect rows cartRow and collected look
        // up by user_id "1".
        TestServer.signIn("1", "13800000001");
    }

    /** The goods detail page, loaded. */
    static GoodsInfoActivity open(String goodsId) {
        // GoodsInfoActivity takes the id from the "goodsId" extra, while the evaluation screen
        // below takes it as "goods_id".
        Intent intent = new Intent().putExtra("goodsId", goodsId);
        GoodsInfoActivity info = Robolectric.buildActivity(GoodsInfoActivity.class, intent).setup().get();
        // setup() only starts the activity. list_content is shown once the detail answer has
        // arrived, so callers get a page whose header row is already bound.
        TestServer.idleUntil(() -> info.findViewById(R.id.list_content).isShown());
        return info;
    }

    /** The page's header row: goods, price, spec, quantity and shop. */
    static View header(GoodsInfoActivity info) {
        // Position 0 of the content list is the header. The test below finds an evaluation at row
        // 2 and the all-evaluations link at row 3.
        return row((RecyclerView) info.findViewById(R.id.list_content), 0);
    }

    @Test
    public void goodsDetailShowsGoodsShopEvaluationsAndCountsTheQuantity() {
        GoodsInfoActivity info = open("1");
        View header = header(info);
        // Only the first eight texts are compared. The evaluation count, the good-rate and the
        // shop name are read by id below.
        assertEquals(List.of("29.90", "39.90", "会员价：￥27.90", "可用10积分抵扣1元", "红富士苹果", "30", "已选：", "5斤装"),
                texts(header).subList(0, 8));
        assertEquals("评价（2）", text(header, R.id.tv_evaluate_num));
        assertEquals("50%", text(header, R.id.tv_great_evaluate));
        assertEquals("鲜果超市", text(header, R.id.tv_shop_name));
        assertTrue(header.findViewById(R.id.iv_collect).isSelected());
        RecyclerView list = info.findViewById(R.id.list_content);
        // Four rows for goods 1 and its two evaluations: the header, evaluations, and the row
        // carrying tv_all_evaluate.
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 2)).contains("很甜很新鲜，会回购。"));

        header = header(info);
        // The quantity starts at 1 and the minus button does not take it below 1. Two plus clicks
        // and one minus then trace 1 → 3 → 2.
        header.findViewById(R.id.iv_desc).performClick();
        assertEquals("1", text(header, R.id.tv_buy_num));
        header.findViewById(R.id.iv_add).performClick();
        header.findViewById(R.id.iv_add).performClick();
        header.findViewById(R.id.iv_desc).performClick();
        assertEquals("2", text(header, R.id.tv_buy_num));

        header.findViewById(R.id.tv_to_shop).performClick();
        // Each navigation is checked through the intent the click started, without building the
        // target activity.
        assertEquals(ShopInfoActivity.class.getName(), next(info).getComponent().getClassName());
        row(list, 3).findViewById(R.id.tv_all_evaluate).performClick();
        // The all-evaluations link passes the goods id under the key "goods_id", not "goodsId".
        assertEquals("1", next(info).getStringExtra("goods_id"));
        // The banner view holds its ViewPager as child 0. Clicking the first page opens a dialog
        // whose only shown text is "1/2".
        ViewPager banner = (ViewPager) ((ViewGroup) info.findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        assertEquals(List.of("1/2"), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void goodsOffSaleShowsTheErrorView() {
        // Goods 8 is the off-sale goods in the seed data. The page is built by hand here because
        // open() waits for a content list that this goods never shows.
        Intent intent = new Intent().putExtra("goodsId", "8");
        GoodsInfoActivity info = Robolectric.buildActivity(GoodsInfoActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> info.findViewById(R.id.ll_error_refresh).getVisibility() == View.VISIBLE);
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingASpecShowsItsPricesAndAddsThatSpecToTheCart() {
        GoodsInfoActivity info = open("1");
        // The spec dialog loads its specs through a call of its own, so the test waits for two
        // child rows before reading them.
        header(info).findViewById(R.id.iv_sel_guige).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup specs = dialog.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> specs.getChildCount() == 2);
        assertEquals(List.of("5斤装", "10斤装"), texts(specs));
        // The current spec, 5斤装, starts selected, and the dialog's price matches the header's
        // 29.90.
        assertTrue(specs.getChildAt(0).isSelected());
        assertEquals("￥29.90", text(dialog.getWindow().getDecorView(), R.id.tv_price));

        // Picking the second spec updates the dialog, the detail header and the goods bean held by
        // the adapter, whose price becomes 55.00.
        specs.getChildAt(1).performClick();
        assertEquals("10斤装", text(dialog.getWindow().getDecorView(), R.id.tv_sel_guige));
        assertEquals(List.of("55.00", "75.00", "会员价：￥52.00", "可用20积分抵扣2元", "红富士苹果", "购买可奖励55积分", "已选：", "10斤装"),
                texts(header(info)).subList(0, 8));
        RecyclerView page = info.findViewById(R.id.list_content);
        assertEquals("55.00", ((EvaluateAdapter) page.getAdapter()).getGoodsInfo().getGoods().getGoods_price());

        dialog.findViewById(R.id.tv_add_shop_car).performClick();
        // The dialog closes on the click itself. The success toast is only awaited afterwards,
        // once the server has answered.
        assertFalse(dialog.isShowing());
        TestServer.idleUntil(() -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The cart row is found by goods id and spec key. A row for goods 1 under "1_2" exists
        // with the header's quantity of 1.
        assertEquals(1L, cartRow("1", "1_2").get("goods_num"));
    }

    @Test
    public void collectFlipsTheIconAndTheServersCollection() {
        // Goods 1 starts out collected for user 1, as the detail test sees the icon selected. The
        // first click removes the collect and the second adds it back.
        View collect = header(open("1")).findViewById(R.id.iv_collect);
        collect.performClick();
        // Waiting on the icon state lets the server's answer arrive before the collects table is
        // read.
        TestServer.idleUntil(() -> !collect.isSelected());
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertNull(collected());

        collect.performClick();
        TestServer.idleUntil(collect::isSelected);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(collected());
    }

    @Test
    public void addToCartSendsTheQuantityAndAddsToTheSameRow() {
        GoodsInfoActivity info = open("2");
        // One plus click makes the quantity 2. User 1's cart already holds goods 2 with spec "2_1"
        // at quantity 1, so that same row becomes 1 + 2 = 3 and the row count stays at 4.
        header(info).findViewById(R.id.iv_add).performClick();
        // The add-to-cart icon is found through the parent of the buy-now button, in the bottom
        // bar.
        View bottom = (View) info.findViewById(R.id.tv_buy_now).getParent();
        bottom.findViewById(R.id.iv_shop_cart).performClick();
        TestServer.idleUntil(() -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3L, cartRow("2", "2_1").get("goods_num"));
        assertEquals(4, server.store.where("cart", "user_id", "1").size());
    }

    @Test
    public void evaluationTabsCountEachKindAndLoadMore() {
        // Ten copies of evaluation 1, with ids "100" to "109", raise goods 1 to twelve
        // evaluations. The list shows ten at first, so the last two arrive only by load-more.
        for (int i = 0; i < 10; i++) {
            Map<String, Object> e = new LinkedHashMap<>(server.store.find("evaluations", "id", "1"));
            e.put("id", "10" + i);
            e.put("add_time", "1700000000");
            server.store.rows("evaluations").add(e);
        }
        Intent intent = new Intent().putExtra("goods_id", "1");
        GoodsEvaluateActivity all = Robolectric.buildActivity(GoodsEvaluateActivity.class, intent).setup().get();
        TabLayout tabs = all.findViewById(R.id.tab_bar);
        // The tab titles carry per-kind counts from the server. The ten copies count as good along
        // with evaluation 1 (10 + 1 = 11), and the other seeded evaluation is the one medium.
        TestServer.idleUntil(() -> "全部（12）".equals(String.valueOf(tabs.getTabAt(0).getText())));
        assertEquals(List.of("好评（11）", "一般（1）", "差评（0）"),
                List.of(tabs.getTabAt(1).getText(), tabs.getTabAt(2).getText(), tabs.getTabAt(3).getText()));

        // Fragment 0 is the all-evaluations page. Its list fills apart from the tab counts, so it
        // has a wait of its own.
        View page = all.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(List.of("李小红", "个头不太均匀，味道还行。", "红富士苹果10斤装"), texts(row(list, 0)));
        // Row 0 is the medium evaluation, drawn with three star views.
        assertEquals(3, ((ViewGroup) row(list, 0).findViewById(R.id.ly_starts)).getChildCount());
        // A load-more that fails is asked for again on the next pull.
        TestServer.offline(() -> MallTest.pullUp(page.findViewById(R.id.refrensh), list));
        MallTest.pullUp(page.findViewById(R.id.refrensh), list);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 12);
        // Scrolled down and back up, each rebound row shows only its own stars and photos.
        assertEquals(5, ((ViewGroup) row(list, 11).findViewById(R.id.ly_starts)).getChildCount());
        // Forty scrolls of a quarter height each make ten list heights, enough to go from row 11
        // back up to row 0.
        for (int i = 0; i < 40; i++) {
            list.scrollBy(0, -list.getHeight() / 4);
        }
        // Row 0 has no photos, so the nested photo list keeps a null adapter after the rows are
        // rebound.
        assertNull(((RecyclerView) row(list, 0).findViewById(R.id.list_content)).getAdapter());

        // Tab 2 is the medium kind. getFragments also holds the other tabs' pages, so the loop
        // keeps the fragment whose user-visible hint is set.
        tabs.getTabAt(2).select();
        TestServer.settle();
        View shown = null;
        for (Fragment f : all.getSupportFragmentManager().getFragments()) {
            shown = f.getUserVisibleHint() ? f.getView() : shown;
        }
        RecyclerView medium = shown.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> medium.getAdapter().getItemCount() == 1);
        assertEquals("李小红", text(row(medium, 0), R.id.tv_user_name));
    }

    /**
     * Throws an AssertionError with the goods id and spec in the message, rather than returning
     * null, when user 1 has no such cart row.
     */
    private Map<String, Object> cartRow(String goodsId, String spec) {
        for (Map<String, Object> c : server.store.where("cart", "user_id", "1")) {
            if (goodsId.equals(c.get("goods_id")) && spec.equals(c.get("spec_key"))) {
                return c;
            }
        }
        throw new AssertionError("no cart row " + goodsId + " " + spec);
    }

    /**
     * Returns null when user 1 has no collect of type "1" for sc_id "1". The collect test relies
     * on this to check that the collect was removed.
     */
    private Map<String, Object> collected() {
        for (Map<String, Object> c : server.store.where("collects", "user_id", "1")) {
            if ("1".equals(c.get("type")) && "1".equals(c.get("sc_id"))) {
                return c;
            }
        }
        return null;
    }
}
