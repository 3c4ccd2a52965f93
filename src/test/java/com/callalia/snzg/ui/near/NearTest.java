/*
 * Tests the near tab and its related screens against the stub server's seeded shops, industries
 * and articles. The position comes from the system property baidu.location, which tearDown clears
 * along with LocalConstant's city and coordinates, since those statics outlive a single test.
 * Lists load in pages. pull() drags the refresh layout to load the next page, and counts such as
 * 12 growing to 15 show a page being appended. Each tap is checked through next(), which gives the
 * intent the screen started.
 */
package com.callalia.snzg.ui.near;

import static com.callalia.snzg.TestServer.later;
import static com.callalia.snzg.TestServer.next;
import static com.callalia.snzg.TestServer.row;
import static com.callalia.snzg.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.constant.LocalConstant;
import com.callalia.snzg.ui.MainActivity;
import com.callalia.snzg.ui.near.shopinfo.ShopInfoActivity;
import com.callalia.snzg.ui.shop.WebToolsActivity;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsInfoActivity;
import com.callalia.snzg.utils.SearchHistoryUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Store;

/** The near tab, picking a city, searching shops, shops of an industry, the news flash list. */
@RunWith(RobolectricTestRunner.class)
public class NearTest {

    private Store store;

    @Before
    public void setUp() {
        // The shared server store; tests insert rows into it before any screen loads.
        store = TestServer.get().store;
    }

    /** The location stand-in's answer stays in these globals for the whole run: back to "not located". */
    @After
    public void tearDown() {
        System.clearProperty("baidu.location");
        LocalConstant.CITY = null;
        LocalConstant.PROVINCE = null;
        LocalConstant.COUNTY = null;
        LocalConstant.LATITUDE = 0;
        LocalConstant.LONGGITUDE = 0;
    }

    /** Drags a finger over the refresh layout: up (dy < 0) at the list's end loads more, down at its top refreshes. */
    private static void pull(View layout, int dy) {
        later();
        long t = SystemClock.uptimeMillis();
        // An upward drag starts low, at y 400, so the finger has room to travel up. A downward
        // drag starts near the top, at y 10.
        float y = dy < 0 ? 400 : 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Two moves, first a tenth of the distance and then all of it, 10 ms apart, so the layout
        // sees a drag rather than a tap.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + dy / 10f, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    private static View nearTab(MainActivity main) {
        // Switches to the near tab, then returns the root view of the attached NearFragment,
        // failing the test if there is none.
        main.findViewById(R.id.btn_near).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no near tab");
    }

    private void addShops(int count, String city) {
        for (int i = 0; i < count; i++) {
            // Each copy of user 4's shop gets user_id 100+i and the name 新店i, so ten shops get ids
            // 100 to 109.
            Map<String, Object> shop = new LinkedHashMap<>(store.find("shops", "user_id", "4"));
            shop.put("user_id", String.valueOf(100 + i));
            shop.put("shop_name", "新店" + i);
            shop.put("city", city);
            store.insert("shops", "user_id", shop);
        }
    }

    @Test
    public void nearTabShowsHeaderAndShopsLoadsMoreAndOpensWhatIsTapped() {
        addShops(10, "北京市");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View near = nearTab(main);
        RecyclerView list = near.findViewById(R.id.list_bottom);
        // Rows 0 and 1 are the header and the group row. So 12 rows hold a first page of 10 shops,
        // and 15 after loading more means 13 shops in all: the 10 added plus 3 seeded.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 12);

        // The stand-in location knows no position: the label waits and every city is listed.
        assertEquals("定位中", text(near, R.id.tv_city));
        assertEquals("王记小馆", text(row(list, 2), R.id.tv_name));
        // Scrolls to the last row so the upward pull happens at the list's end.
        list.scrollToPosition(11);
        pull(near.findViewById(R.id.refrensh), -600);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 15);
        assertEquals("新店9", text(row(list, 14), R.id.tv_name));

        row(list, 14).performClick();
        Intent shop = next(main);
        assertEquals(ShopInfoActivity.class.getName(), shop.getComponent().getClassName());
        // 新店9 is the tenth copy, so its shopUserId is 100+9 = 109.
        assertEquals("109", shop.getStringExtra("shopUserId"));
        assertEquals("新店9", shop.getStringExtra("shopName"));

        RecyclerView groups = row(list, 1).findViewById(R.id.list_top);
        // Row 1 holds a list of groups, and each group holds a list of goods. Tapping the first
        // goods of the first group starts the goods detail screen.
        RecyclerView groupGoods = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_content);
        groupGoods.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(GoodsInfoActivity.class.getName(), next(main).getComponent().getClassName());

        View header = row(list, 0);
        RecyclerView industries = header.findViewById(R.id.list_type);
        // The header lists four industries. The one at index 1 starts the industry list with id
        // "2" and its name as extras.
        assertEquals(4, industries.getAdapter().getItemCount());
        industries.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent industry = next(main);
        assertEquals(IndustryStoreListActivity.class.getName(), industry.getComponent().getClassName());
        assertEquals("2", industry.getStringExtra("industryId"));
        assertEquals("超市", industry.getStringExtra("name"));

        // Header images lead to different targets: iv_1 opens goods 4, while iv_6 opens the web
        // screen with an event URL.
        header.findViewById(R.id.iv_1).performClick();
        assertEquals("4", next(main).getStringExtra("goodsId"));
        header.findViewById(R.id.iv_6).performClick();
        Intent web = next(main);
        assertEquals(WebToolsActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.shop.example/event", web.getStringExtra("url"));
        // The scrolling news text opens the web screen at an article's newsdetail URL.
        header.findViewById(R.id.vst_text).performClick();
        assertTrue(next(main).getStringExtra("url").contains("/newsdetail/article_id/"));
        header.findViewById(R.id.tv_more_kuaibao).performClick();
        assertEquals(KuaiBaoActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void pickedCityReloadsTheListWithDistancesFromTheLocation() {
        // Sets a located position in a city, so the list is reloaded for that city only.
        System.setProperty("baidu.location", "39.915,116.404,北京市,北京市,东城区");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View near = nearTab(main);
        RecyclerView list = near.findViewById(R.id.list_bottom);
        // Located once the first page was asked for: the list is loaded again with the located city's two shops.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("北京市", text(near, R.id.tv_city));

        near.findViewById(R.id.tv_city).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // The city picker is started with request code 1 and answers with result code 2 and the
        // chosen city.
        assertEquals(1, pick.requestCode);
        SelCityActivity sel = Robolectric.buildActivity(SelCityActivity.class, pick.intent).setup().get();
        RecyclerView cities = sel.findViewById(R.id.recy_view);
        // The filter matches by substring: 35 cities in all, "州" leaves 5, and clearing the text
        // brings back all 35.
        assertEquals(35, cities.getAdapter().getItemCount());
        EditText filter = sel.findViewById(R.id.et_search);
        filter.setText("州");
        assertEquals(5, cities.getAdapter().getItemCount());
        filter.setText("");
        assertEquals(35, cities.getAdapter().getItemCount());
        filter.setText("广州");
        row(cities, 0).performClick();
        assertTrue(sel.isFinishing());
        assertEquals(2, shadowOf(sel).getResultCode());
        assertEquals("广州市", shadowOf(sel).getResultIntent().getStringExtra("city"));

        // The picker's result is handed back to the main screen by hand, with the same intent and
        // code 2.
        shadowOf(main).receiveResult(pick.intent, 2, shadowOf(sel).getResultIntent());
        // 3 rows are the header, the group row and the one shop in the picked city.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("广州市", text(near, R.id.tv_city));
        View shop = row(list, 2);
        assertEquals("潮流服饰", text(shop, R.id.tv_name));
        // The distance is measured from the located position to the shop. The pattern accepts
        // 1800.0 to 1899.9 km, and the actual text is the failure message.
        assertTrue(text(shop, R.id.tv_distance), text(shop, R.id.tv_distance).matches("18\\d\\d\\.\\dkm"));
    }

    @Test
    public void searchShopsByNameKeepsAHistoryThatCanBeCleared() {
        SearchShopActivity search = Robolectric.buildActivity(SearchShopActivity.class).setup().get();
        EditText name = search.findViewById(R.id.et_search);
        View go = search.findViewById(R.id.tv_search);
        RecyclerView list = search.findViewById(R.id.list_content);
        View history = search.findViewById(R.id.ly_search_history);
        ViewGroup tags = search.findViewById(R.id.tfl_history);

        // Searching with an empty field keeps the history visible.
        go.performClick();
        assertEquals(View.VISIBLE, history.getVisibility());

        name.setText("超市");
        later();
        // The search term is stored in the history, and while results are shown the history panel
        // is hidden.
        go.performClick();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, history.getVisibility());
        assertEquals("鲜果超市", text(row(list, 0), R.id.tv_name));
        row(list, 0).performClick();
        assertEquals("4", next(search).getStringExtra("shopUserId"));

        // Emptying the field shows the history again, with the last term as its first tag. Tapping
        // the tag fills the field and searches again.
        name.setText("");
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("超市", text(tags.getChildAt(0), R.id.tv_item));
        tags.getChildAt(0).performClick();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("超市", name.getText().toString());

        // Clearing removes the tag views and empties the list kept by SearchHistoryUtils.
        search.findViewById(R.id.iv_clear).performClick();
        assertEquals(0, tags.getChildCount());
        assertEquals(0, SearchHistoryUtils.getInstance().searchShopList().size());
        assertEquals("返回", text(search, R.id.iv_back));
        search.findViewById(R.id.iv_back).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void industryListsItsShopsAndShowsTheErrorViewWhenItHasNone() {
        Activity ctx = Robolectric.buildActivity(Activity.class).setup().get();
        // Industry 1 lists one shop, and a tap starts its detail with the shop's user id. Industry
        // 4 has no shops, so its screen shows the error view.
        IndustryStoreListActivity.startActivity(ctx, "1", "美食");
        IndustryStoreListActivity food = Robolectric.buildActivity(IndustryStoreListActivity.class, next(ctx)).setup().get();
        RecyclerView list = food.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("王记小馆", text(row(list, 0), R.id.tv_name));
        row(list, 0).performClick();
        assertEquals("1", next(food).getStringExtra("shopUserId"));

        IndustryStoreListActivity.startActivity(ctx, "4", "美容");
        IndustryStoreListActivity beauty = Robolectric.buildActivity(IndustryStoreListActivity.class, next(ctx)).setup().get();
        View error = beauty.findViewById(R.id.ll_error_refresh);
        TestServer.idleUntil(() -> error.getVisibility() == View.VISIBLE);
    }

    @Test
    public void newsFlashLoadsMorePagesAndOpensAnArticle() {
        // Adds articles 20 to 29 with add_time counting down from 1700000000, so 旧快报9 has the
        // smallest time of the ten.
        for (int i = 0; i < 10; i++) {
            Map<String, Object> a = new LinkedHashMap<>(store.find("articles", "article_id", "1"));
            a.put("article_id", String.valueOf(20 + i));
            a.put("title", "旧快报" + i);
            a.put("add_time", String.valueOf(1700000000 - i));
            store.insert("articles", "article_id", a);
        }
        KuaiBaoActivity news = Robolectric.buildActivity(KuaiBaoActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.list_content);
        // A first page of 10 rows. Row 0 is article 3, whose URL is checked at the end.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("积分兑换规则调整公告", text(row(list, 0), R.id.tv_message_title));

        list.scrollToPosition(9);
        pull(news.findViewById(R.id.refresh), -600);
        // 13 rows after the pull means 3 more arrived on the second page. The last of them is
        // 旧快报9.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("旧快报9", text(row(list, 12), R.id.tv_message_title));

        row(list, 0).performClick();
        Intent web = next(news);
        assertEquals(WebToolsActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/newsdetail/article_id/3"));
    }
}
