/*
 * Exercises the mall tab and the goods-list screens (hot sale, popular goods, categories and
 * search) under Robolectric against the stub server. Tests edit server.store first where they need
 * other data, then build the screen. Each test waits for the server's answers to be bound, then
 * drives clicks, touch drags and text input. It compares the resulting goods order, counts,
 * visibility and started intents. The package-level helpers texts and pullUp are reused by
 * GoodsTest and OrderPayTest: texts flattens the visible text of a view tree, and pullUp performs
 * the load-more drag.
 */
package com.callalia.snzg.ui.shop;

import static com.callalia.snzg.TestServer.later;
import static com.callalia.snzg.TestServer.next;
import static com.callalia.snzg.TestServer.row;
import static com.callalia.snzg.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.ui.MainActivity;
import com.callalia.snzg.ui.home.QRGetActivity;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The mall tab, hot sale and popular goods, categories and search. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    /**
     * Set again in setUp for each test. Tests add, edit and read its goods rows directly.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        // All tests run as user 1, which also fixes the unread message count shown by the mall's
        // message badge.
        TestServer.signIn("1", "13800000001");
    }

    @Test
    public void mallHomeShowsBannerCategoryGoodsAndLikeGoodsAndLoadsMore() {
        // Five more goods, the least sold: "you may like" (by sales, 10 a page) has them last, over two pages.
        for (int i = 1; i <= 5; i++) {
            // Each copy takes all of goods 2's fields, its price of 19.80 included, and changes
            // only the id (101 to 105), the name and sales_sum.
            Map<String, Object> copy = new LinkedHashMap<>(server.store.find("goods", "goods_id", "2"));
            copy.put("goods_id", "10" + i);
            copy.put("goods_name", "香蕉" + i);
            copy.put("sales_sum", 1);
            server.store.rows("goods").add(copy);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment 1 of MainActivity is the mall tab. Its view exists right after setup, but its
        // lists fill in later.
        View mall = main.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = mall.findViewById(R.id.list_bottom);
        // Both the goods list and every part of the header must have arrived, since they come back
        // from separate calls and any of them can be last.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 12 && headerLoaded(mall));

        ViewPager banner = (ViewPager) ((ViewGroup) mall.findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        // The first banner page opens the detail of goods 1 through the "goodsId" extra.
        assertEquals("1", next(main).getStringExtra("goodsId"));
        RecyclerView groups = mall.findViewById(R.id.list_top);
        assertEquals(3, groups.getAdapter().getItemCount());
        assertTrue(texts(row(groups, 0)).containsAll(List.of("红富士苹果", "￥29.90", "每日坚果礼盒")));
        // The message badge (one unread message) stands beside the button.
        assertEquals(View.VISIBLE, ((ViewGroup) mall.findViewById(R.id.ibtn_message)).getChildAt(1).getVisibility());

        // The drag loads the second page. Its last row is the fifth copy, which carries goods 2's
        // price and the id 105 that the click passes on.
        pullUp(mall.findViewById(R.id.refrensh), list);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 14);
        assertEquals(List.of("香蕉5", "￥19.80"), texts(row(list, 13)));
        row(list, 13).performClick();
        assertEquals("105", next(main).getStringExtra("goodsId"));
        mall.findViewById(R.id.ibtn_scan).performClick();
        assertEquals(QRGetActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void hotSaleSortsByTimeSalesAndPriceAndTheActiveTabFlipsTheOrder() {
        // The four hot goods of the seed data load in the default order, before any sort tab is
        // touched.
        ZpRmActivity hot = Robolectric.buildActivity(ZpRmActivity.class).setup().get();
        RecyclerView list = hot.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(List.of("每日坚果礼盒", "红富士苹果", "男士纯棉T恤", "碎花连衣裙"), names(list));
        assertEquals(2, ((ViewPager) ((ViewGroup) hot.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());

        View sales = hot.findViewById(R.id.tv_sales_num);
        // The first click on the sales tab selects it and sorts. A second click on the same, now
        // active, tab gives the exact reverse of that order, as the two asserted lists show.
        sales.performClick();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(List.of("男士纯棉T恤", "碎花连衣裙", "红富士苹果", "每日坚果礼盒"), names(list));
        assertTrue(sales.isSelected());
        later();
        sales.performClick();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(List.of("每日坚果礼盒", "红富士苹果", "碎花连衣裙", "男士纯棉T恤"), names(list));

        // Switching to the price tab sorts by price. Only the order after a single click is
        // checked here.
        hot.findViewById(R.id.tv_price).performClick();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(List.of("红富士苹果", "男士纯棉T恤", "每日坚果礼盒", "碎花连衣裙"), names(list));
    }

    @Test
    public void hotSaleAsksAgainForAPageThatFailedToLoad() {
        // Seven hot copies of goods 1 give eleven hot goods in all (the four seeded plus seven),
        // one more than the first page of ten.
        for (int i = 1; i <= 7; i++) {
            Map<String, Object> copy = new LinkedHashMap<>(server.store.find("goods", "goods_id", "1"));
            copy.put("goods_id", "10" + i);
            server.store.rows("goods").add(copy);
        }
        ZpRmActivity hot = Robolectric.buildActivity(ZpRmActivity.class).setup().get();
        RecyclerView list = hot.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // The load-more made offline fails. The next drag must ask for that same page again,
        // taking the count from 10 to 11 rather than skipping a page.
        TestServer.offline(() -> pullUp(hot.findViewById(R.id.refresh), list));
        pullUp(hot.findViewById(R.id.refresh), list);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void hotSaleWithNothingToShowOffersARetry() {
        // With no goods marked hot the first answer is empty, and the screen shows its error view
        // in place of the list.
        for (Map<String, Object> g : server.store.rows("goods")) {
            g.put("is_hot", "0");
        }
        ZpRmActivity hot = Robolectric.buildActivity(ZpRmActivity.class).setup().get();
        View error = hot.findViewById(R.id.ll_error_refresh);
        TestServer.idleUntil(() -> error.getVisibility() == View.VISIBLE);

        // Marking goods 7 hot before the retry click lets the same screen recover: the list shows
        // that one goods and the error view is gone.
        server.store.find("goods", "goods_id", "7").put("is_hot", "1");
        error.performClick();
        RecyclerView list = hot.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(List.of("保湿面霜"), names(list));
    }

    @Test
    public void popularGoodsListsTheRecommendedGoodsByPriceDescending() {
        RqSpActivity popular = Robolectric.buildActivity(RqSpActivity.class).setup().get();
        RecyclerView list = popular.findViewById(R.id.list_content);
        // There are five recommended goods. The first price click sorts them, and the second click
        // on the same tab flips the order, which the name of this test calls descending by price.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 5);
        View price = popular.findViewById(R.id.tv_price);
        price.performClick();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 5);
        later();
        price.performClick();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(List.of("碎花连衣裙", "保湿面霜", "每日坚果礼盒", "手撕牛肉干", "海南香蕉"), names(list));
    }

    @Test
    public void categoriesShowTheirGroupsAndAChildListsItsGoods() {
        GoodsCategoryActivity categories = Robolectric.buildActivity(GoodsCategoryActivity.class).setup().get();
        RecyclerView left = categories.findViewById(R.id.list_content);
        // The left list holds the three top categories. Clicking row 1 moves the pager to page 1.
        TestServer.idleUntil(() -> left.getAdapter().getItemCount() == 3);
        row(left, 1).performClick();
        assertEquals(1, ((UltraViewPager) categories.findViewById(R.id.view_pager)).getCurrentItem());
        // Fragment 1 is that category's page. Its group list loads on its own, hence the separate
        // wait.
        View page = categories.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView groups = page.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> groups.getAdapter().getItemCount() == 1);
        assertEquals(List.of("服装", "男装", "女装"), texts(row(groups, 0)));

        // A group row nests a list of its child categories. Clicking child 1, "女装", starts the
        // goods list screen, and that started intent is passed straight into buildActivity.
        row((RecyclerView) row(groups, 0).findViewById(R.id.list_content), 1).performClick();
        GoodsCateGoryListActivity goods = Robolectric.buildActivity(GoodsCateGoryListActivity.class, next(categories)).setup().get();
        RecyclerView list = goods.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("碎花连衣裙", "￥139.00"), texts(row(list, 0)));
    }

    @Test
    public void searchIgnoresAnEmptyNameKeepsTheHistoryAndSortsTheResults() {
        SearchGoodsActivity search = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        EditText name = search.findViewById(R.id.et_search);
        View go = search.findViewById(R.id.tv_search);
        View price = search.findViewById(R.id.tv_price);
        RecyclerView list = search.findViewById(R.id.list_content);
        // With the field empty, neither the search nor the price tab acts: the result container
        // stays invisible and the tab is not selected.
        go.performClick();
        price.performClick();
        TestServer.settle();
        assertEquals(View.INVISIBLE, search.findViewById(R.id.ly_container).getVisibility());
        assertFalse(price.isSelected());

        name.setText("果");
        later();
        go.performClick();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // "果" matches two goods, and the price tab then reverses their order.
        assertEquals(List.of("每日坚果礼盒", "红富士苹果"), names(list));
        later();
        price.performClick();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("红富士苹果", "每日坚果礼盒"), names(list));

        // Clearing the field brings back the history, kept for later visits; a tag searches again.
        name.setText("");
        ViewGroup history = search.findViewById(R.id.tfl_history);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ly_search_history).getVisibility());
        assertEquals(List.of("果"), texts(history));
        history.getChildAt(0).performClick();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("果", name.getText().toString());
        // A fresh SearchGoodsActivity shows the same history tag, so the history outlives the
        // first screen.
        Activity again = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        assertEquals(List.of("果"), texts(again.findViewById(R.id.tfl_history)));
        // The back control is a text view reading "返回", and clicking it finishes the screen.
        assertEquals("返回", text(search, R.id.iv_back));
        search.findViewById(R.id.iv_back).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void aNewSortDropsTheAnswerOfTheSearchBeforeIt() {
        SearchGoodsActivity search = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.list_content);
        ((EditText) search.findViewById(R.id.et_search)).setText("果");
        // Both clicks happen between TestServer.hold() and release, so the price sort is issued
        // while the plain search is still open. The finally block releases even if a click throws.
        Runnable release = TestServer.hold();
        try {
            search.findViewById(R.id.tv_search).performClick();
            search.findViewById(R.id.tv_price).performClick();
        } finally {
            release.run();
        }
        // After release, settle lets every held answer land. The list must end in price order, so
        // the plain search's answer is not allowed to replace the sorted one.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() >= 2);
        TestServer.settle();
        assertEquals(List.of("红富士苹果", "每日坚果礼盒"), names(list));
    }

    /** The goods names of the list's rows, in order; the first row shows its name. */
    private static List<String> names(RecyclerView list) {
        // Names come from the adapter's data, so rows that are not laid out are covered. The first
        // row's shown name is compared to tie that data to what is on screen.
        List<String> out = new ArrayList<>();
        for (Object g : ((BaseRecyclerViewAdapter<?>) list.getAdapter()).getData()) {
            out.add(((GoodsBean) g).getGoods_name());
        }
        assertEquals(out.get(0), text(row(list, 0), R.id.tv_goods_name));
        return out;
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A hidden or gone view adds nothing, and neither do its children, so collapsed sections
        // drop out of the result.
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        // EditText contents and empty texts are left out. A view's own text comes before its
        // children's, depth first, which gives the layout order the tests compare against.
        if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The mall header has its two banners, three goods groups and the message badge (each comes by its own call). */
    private static boolean headerLoaded(View mall) {
        // Returns false rather than throwing while any part is still missing, so it can be used as
        // an idleUntil condition before the header has loaded.
        ViewGroup banner = mall.findViewById(R.id.banner);
        RecyclerView groups = mall.findViewById(R.id.list_top);
        View badge = ((ViewGroup) mall.findViewById(R.id.ibtn_message)).getChildAt(1);
        // Requires the banner's pager adapter with 2 pages, the group adapter with 3 items and the
        // badge visible. The badge is child 1 of the message button.
        return banner != null && ((ViewPager) banner.getChildAt(0)).getAdapter() != null
                && ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 2
                && groups != null && groups.getAdapter() != null && groups.getAdapter().getItemCount() == 3
                && badge != null && badge.getVisibility() == View.VISIBLE;
    }

    /** Drags the refresh layout's content up from its end, the user's load-more gesture. */
    static void pullUp(View refresh, RecyclerView list) {
        // Scrolling to the last item puts the list at its end, and 100 ms of main-looper time lets
        // that scroll settle before the drag starts.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        // The drag moves 400 pixels upward in the refresh view's coordinates: down at y 400, then
        // moves to 300 and 0, then up at 0. The events are 10 ms apart, starting from the current
        // uptime.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 0, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 0, 0));
    }
}
