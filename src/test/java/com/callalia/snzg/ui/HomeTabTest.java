/*
 * Robolectric tests of the home screens against the server replacement. Each test starts from the
 * server's seed data with user 1 signed in, waits on the main looper until the balances arrive,
 * then checks the shown texts and which activity each tap starts. An older home fragment is hosted
 * in a bare FragmentActivity and followed into the dividend-unit screen with the intent it builds.
 */
package com.callalia.snzg.ui;

import static com.callalia.snzg.TestServer.later;
import static com.callalia.snzg.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.home.FenHongQuanActivity;
import com.callalia.snzg.ui.home.HomeFragment;
import com.callalia.snzg.ui.home.QRGetActivity;
import com.callalia.snzg.ui.home.TotalAmountActivity;
import com.callalia.snzg.ui.home.integral.NonReturnIntegralActivity;
import com.callalia.snzg.ui.home.integral.ReturnIntegralActivity;
import com.callalia.snzg.ui.home.integral.gold.NonReturnGoldActivity;
import com.callalia.snzg.ui.home.integral.gold.ReturnGoldActivity;
import com.callalia.snzg.ui.shopcenter.CreatQrCodeActivity;
import com.callalia.snzg.utils.mutils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home tab shows the balances and leads on; the old home tab and its dividend units when started directly. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void setUp() {
        // get() puts the server's store back to its seed data, so every test sees the same
        // balances whatever an earlier test changed.
        TestServer.get();
        TestServer.signIn("1", "13800000001");
    }

    /**
     * Returns the class name of the activity the tap starts, or null when none starts. later()
     * first moves past the one-second click guard, because the tests tap several views in a row.
     * The loop empties the queue of started activities so the result belongs to this tap alone.
     */
    private static String click(Activity a, int id) {
        later();
        while (shadowOf(a).getNextStartedActivity() != null) {
            // drops what started before (the permission request)
        }
        a.findViewById(id).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeTabShowsTheFourBalancesAndLeadsToTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_home).performClick();
        // The balances come back from the server on another thread, so the test waits for the
        // total before reading the other three.
        TestServer.idleUntil(() -> text(main, R.id.tv_amount_money).equals("5000.00"));

        assertEquals("800.00", text(main, R.id.tv_jin));
        assertEquals("300.00", text(main, R.id.tv_yin));
        assertEquals("150.00", text(main, R.id.tv_gouwu));
        assertEquals(TotalAmountActivity.class.getName(), click(main, R.id.tv_amount_money));
        assertEquals(TotalAmountActivity.class.getName(), click(main, R.id.tv_amount_money2));
        assertEquals(NonReturnGoldActivity.class.getName(), click(main, R.id.ly_jin));
        assertEquals(NonReturnIntegralActivity.class.getName(), click(main, R.id.ly_yin));
        assertEquals(ReturnGoldActivity.class.getName(), click(main, R.id.ly_gouwu));
        assertEquals(QRGetActivity.class.getName(), click(main, R.id.tv_saoma));
    }

    @Test
    public void collectOpensOnlyForAMerchant() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_home).performClick();
        // Before the user info is refreshed, the stored sjtype is not 1, so the tap starts nothing
        // and only toasts.
        assertEquals(null, click(main, R.id.tv_shoukuan));
        assertEquals("您还不是商家", ShadowToast.getTextOfLatestToast());

        // The wait uses 2 as the default, so a key that is still missing does not count as
        // merchant; the next tap relies on sjtype having become 1.
        UserInfo.refreshInfoStatus(null);
        TestServer.idleUntil(() -> SPUtils.share().getInt("sjtype", 2) == 1);
        assertEquals(CreatQrCodeActivity.class.getName(), click(main, R.id.tv_shoukuan));
    }

    @Test
    public void oldHomeTabShowsBalancesBannerAndDividendUnits() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist before the wait below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        TestServer.idleUntil(() -> text(host, R.id.tv_amount_money).equals("5000.00"));

        assertEquals("待返积分：300.00", text(host, R.id.tv_dfye));
        assertEquals("已返积分：120.00", text(host, R.id.tv_yfye));
        assertEquals("10", text(host, R.id.tv_zfhq));
        assertEquals("2", text(host, R.id.tv_wcfhq));
        assertEquals("8", text(host, R.id.tv_kyfhq));
        assertEquals("100.0", text(host, R.id.tv_zgfhq));
        // 80 equals the 8 usable units out of the 10 shown above, as a percentage.
        assertEquals(80, ((ProgressBar) host.findViewById(R.id.ll_progress_bar)).getProgress());
        // The banner's first child is taken as its ViewPager, and two pages are expected in it.
        assertEquals(2, ((ViewPager) ((ViewGroup) host.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(ReturnIntegralActivity.class.getName(), click(host, R.id.tv_yfye));

        // This tap is checked by hand rather than through click(), because the test needs the
        // whole intent: its uType extra, 1 here, and the intent itself to launch
        // FenHongQuanActivity.
        host.findViewById(R.id.ly_fhq).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("uType", 0));
        FenHongQuanActivity fhq = Robolectric.buildActivity(FenHongQuanActivity.class, next).setup().get();
        // FenHongQuanActivity loads its numbers from the server, so the test waits for the unit
        // count before checking the amounts.
        TestServer.idleUntil(() -> text(fhq, R.id.tv_num).equals("10"));
        assertEquals("100", text(fhq, R.id.tv_fhzs));
        assertEquals("0.00", text(fhq, R.id.tv_amount));
        assertEquals("300.00", text(fhq, R.id.tv_wfhjf));
        assertEquals("120.00", text(fhq, R.id.tv_yfhjf));
    }
}
