/*
 * Tests CollectActivity's two tabs, goods and shops, for user 1, who starts with two collected
 * goods and two collected shops. setUp builds the activity once. tab switches the ViewPager and
 * waits until that tab's list both holds and lays out the expected rows, and next reads which
 * screen a tap started. The title's right button toggles an edit mode with row checkboxes, and
 * tv_delete_order removes the checked goods and shops together, after which both lists show the
 * remaining rows.
 */
package com.callalia.snzg.ui.me.collect;

import static com.callalia.snzg.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.ui.near.shopinfo.ShopInfoActivity;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsInfoActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** My collected goods and shops, and removing the checked ones. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    private StubServer server;
    /**
     * Built in setUp. aCheckedGoodsScrolledOutOfSightStaysChecked replaces it after adding rows,
     * because the first instance loaded before those rows existed.
     */
    private CollectActivity collect;

    @Before
    public void setUp() {
        server = TestServer.get();
        TestServer.signIn("1", "13800000001");
        collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
    }

    /** The list of tab 0 (goods) or 1 (shops), once it holds count rows. */
    private RecyclerView tab(int index, int count) {
        ViewPager pager = collect.findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        // The fragment comes from the adapter's item for that index, and the list is found inside
        // its view.
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.list_content);
        // Both counts must match: the adapter holds the data and the RecyclerView has laid out
        // that many children, so getChildAt returns real rows.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    private String next() {
        return shadowOf(collect).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void collectionsListGoodsAndShopsNewestFirst() {
        // The expected order puts the newest collection first.
        RecyclerView goods = tab(0, 2);
        assertEquals("每日坚果礼盒", text(goods.getChildAt(0), R.id.tv_goods_name));
        assertEquals("红富士苹果", text(goods.getChildAt(1), R.id.tv_goods_name));
        goods.getChildAt(0).performClick();
        // Outside edit mode, tapping a goods row opens its details.
        assertEquals(GoodsInfoActivity.class.getName(), next());

        RecyclerView shops = tab(1, 2);
        assertEquals("潮流服饰", text(shops.getChildAt(0), R.id.tv_name));
        assertEquals("鲜果超市", text(shops.getChildAt(1), R.id.tv_name));
        shops.getChildAt(1).performClick();
        assertEquals(ShopInfoActivity.class.getName(), next());
    }

    @Test
    public void removeTheCheckedGoodsAndShops() {
        RecyclerView goods = tab(0, 2);
        collect.findViewById(R.id.zq_title_right).performClick();
        // The button reads 完成 while edit mode is on.
        assertEquals("完成", text(collect.getWindow().getDecorView(), R.id.zq_title_right));
        TestServer.settle();
        goods.getChildAt(0).findViewById(R.id.checkbox).performClick();
        goods.getChildAt(0).performClick();
        // In edit mode, tapping a row starts nothing.
        assertNull(shadowOf(collect).getNextStartedActivity());
        // Checks are kept across tabs, so goods row 0 and shop row 1 are removed together.
        tab(1, 2).getChildAt(1).findViewById(R.id.checkbox).performClick();
        collect.findViewById(R.id.tv_delete_order).performClick();

        RecyclerView shops = tab(1, 1);
        assertEquals("潮流服饰", text(shops.getChildAt(0), R.id.tv_name));
        assertEquals("红富士苹果", text(tab(0, 1).getChildAt(0), R.id.tv_goods_name));
        // Four collects minus the two checked leaves two.
        assertEquals(2, server.store.where("collects", "user_id", "1").size());

        // Only a shop checked: the goods part is empty.
        shops.getChildAt(0).findViewById(R.id.checkbox).performClick();
        TestServer.later();
        // Deleting again with only a shop checked removes just that shop, leaving one collect.
        collect.findViewById(R.id.tv_delete_order).performClick();
        tab(1, 0);
        assertEquals(1, server.store.where("collects", "user_id", "1").size());
    }

    @Test
    public void aCheckedGoodsScrolledOutOfSightStaysChecked() {
        for (String id : new String[]{"2", "4", "5", "6", "7", "8"}) {
            // Six more goods collects bring the goods tab to eight rows.
            server.store.insert("collects", "id", new LinkedHashMap<>(Map.of("user_id", "1", "type", "1", "sc_id", id, "add_time", "1711000000")));
        }
        // The activity is rebuilt so that it loads the new rows.
        collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        ViewPager pager = collect.findViewById(R.id.view_pager);
        RecyclerView goods = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.list_content);
        TestServer.idleUntil(() -> goods.getAdapter().getItemCount() == 8);
        collect.findViewById(R.id.zq_title_right).performClick();
        TestServer.settle();
        goods.getChildAt(0).findViewById(R.id.checkbox).performClick();
        // Scrolled to the end and back, the checked row's view is bound to other goods meanwhile.
        goods.scrollToPosition(7);
        TestServer.settle();
        goods.scrollToPosition(0);
        TestServer.later();
        collect.findViewById(R.id.tv_delete_order).performClick();
        // Only the checked goods is removed: eight rows become seven.
        TestServer.idleUntil(() -> goods.getAdapter().getItemCount() == 7);
        // The collect with id 2 must be gone, which shows the check followed the data and not the
        // reused view.
        assertNull(server.store.find("collects", "id", "2"));
    }

    @Test
    public void removingWithNothingCheckedShowsTheServersMessage() {
        tab(0, 2);
        collect.findViewById(R.id.zq_title_right).performClick();
        collect.findViewById(R.id.tv_delete_order).performClick();
        // With nothing checked, the message shown is the one the server returns.
        TestServer.idleUntil(() -> "请选择要删除的收藏".equals(ShadowToast.getTextOfLatestToast()));
        // All four collects remain.
        assertEquals(4, server.store.where("collects", "user_id", "1").size());
    }
}
