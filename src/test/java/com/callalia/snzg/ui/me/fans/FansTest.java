/*
 * Checks the fan screens against the stub server. setUp signs in user 1 and adds a sixth user,
 * cloned from user 2, as a second fan of user 1. The first test reads the tiered fan pager and the
 * intent that opens a fan's detail. The second test seeds two paid orders for fan 2 and reads its
 * spending pages. Every view read first waits on a condition through TestServer.idleUntil, so
 * assertions run only after the data has arrived.
 */
package com.callalia.snzg.ui.me.fans;

import static com.callalia.snzg.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** My fans by tier and a fan's spending. */
@RunWith(RobolectricTestRunner.class)
public class FansTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        TestServer.signIn("1", "13800000001");
        // A second direct fan of user 1, newer than user 2.
        Map<String, Object> fan = new LinkedHashMap<>(server.store.find("users", "user_id", "2"));
        fan.put("user_id", "6");
        fan.put("mobile", "13800000006");
        fan.put("member_level", "1");
        fan.put("reg_time", "1712000000");
        server.store.insert("users", "user_id", fan);
    }

    /**
     * Gets the fragment at index from the pager's adapter and returns its list. It waits until
     * both the adapter count and the laid-out child count equal count, so callers can read
     * children 0 to count-1 directly.
     */
    private static RecyclerView page(android.app.Activity a, int index, int count) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.list_content);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    private void order(String userId, String amount, long paidAt) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("user_id", userId);
        o.put("status", 2);
        o.put("total_amount", amount);
        o.put("pay_time", String.valueOf(paidAt));
        server.store.insert("orders", "order_id", o);
    }

    @Test
    public void fansShowTheirCountAndEachTier() {
        FansActivity fans = Robolectric.buildActivity(FansActivity.class).setup().get();
        TestServer.idleUntil(() -> "我的粉丝：3（人）".equals(text(fans.getWindow().getDecorView(), R.id.tv_fans_num)));

        // The third tier button shows page 2, whose two rows are fan 6 and then fan 2. The masked
        // phone keeps the first three and last four digits, so 13800000006 becomes 138****0006.
        fans.findViewById(R.id.rbtn_3).performClick();
        RecyclerView direct = page(fans, 2, 2);
        assertEquals("手机：138****0006", text(direct.getChildAt(0), R.id.tv_phone));
        assertEquals("银卡会员", text(direct.getChildAt(0), R.id.tv_vip_type));
        assertEquals("手机：138****0002", text(direct.getChildAt(1), R.id.tv_phone));
        fans.findViewById(R.id.rbtn_2).performClick();
        assertEquals("手机：138****0003", text(page(fans, 1, 1).getChildAt(0), R.id.tv_phone));

        // Row 1 is fan 2, so the started intent must carry "2" as a string extra and the tier as
        // the int extra "type".
        direct.getChildAt(1).performClick();
        Intent detail = shadowOf(fans).getNextStartedActivity();
        assertEquals("2", detail.getStringExtra("fansId"));
        assertEquals(1, detail.getIntExtra("type", 0));
    }

    @Test
    public void fanDetailShowsTodaysAndLastMonthsSpending() {
        // pay_time is stored in epoch seconds, not milliseconds, so this order falls on today's
        // page.
        order("2", "30.00", System.currentTimeMillis() / 1000);
        // Midnight on the 15th of the previous month lies inside last month whatever today's date
        // is, so this order appears only on the second page.
        order("2", "45.50", LocalDate.now().withDayOfMonth(15).minusMonths(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        Intent intent = new Intent().putExtra("fansId", "2").putExtra("type", 1);
        FansInfoActivity info = Robolectric.buildActivity(FansInfoActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> "李小红".equals(text(info.getWindow().getDecorView(), R.id.tv_nickname)));

        // Page 0 is checked before the pager moves. page(info, 1, 1) then waits for the second
        // fragment's list to load its single row.
        assertEquals("￥30.00", text(page(info, 0, 1).getChildAt(0), R.id.tv_money));
        ((ViewPager) info.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertEquals("￥45.50", text(page(info, 1, 1).getChildAt(0), R.id.tv_money));
    }
}
