/*
 * Robolectric tests of the app's start. On a fresh run the splash screen writes its base data and
 * hands over to the guide. With stored data version 1 and the guide marked as seen, it leaves the
 * tables alone and goes to MainActivity. The guide's start button opens MainActivity and stops
 * later splashes from showing the guide. The main tabs switch, while btn_me and btn_home open
 * LoginActivity. Each test calls TestServer.get first, and launch builds an activity and returns
 * the first Intent it starts.
 */
package com.callalia.snzg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.db.DbConfig;
import com.callalia.snzg.entity.splashbean.BdlbBean;
import com.callalia.snzg.entity.splashbean.Wymd;
import com.callalia.snzg.ui.login.LoginActivity;
import com.callalia.snzg.ui.splash.FirstInActivity;
import com.callalia.snzg.ui.splash.SplashActivity;
import com.callalia.snzg.utils.mutils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.xutils.x;

/** The splash syncs the base data, the guide runs once, the tabs switch. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Only the call matters here; the returned StubServer is not kept, unlike in the other
        // test classes, which edit its store.
        TestServer.get();
    }

    private static Intent launch(Class<? extends android.app.Activity> cls) {
        ShadowActivity shadow = shadowOf(Robolectric.buildActivity(cls).setup().get());
        // peekNextStartedActivity leaves the Intent queued, so the condition can be checked again
        // and again and the next line can still take it with getNextStartedActivity.
        TestServer.idleUntil(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void splashSavesBaseDataAndOpensTheGuideOnFirstRun() throws Exception {
        Intent next = launch(SplashActivity.class);

        assertEquals(FirstInActivity.class.getName(), next.getComponent().getClassName());
        // Exactly two Wymd rows are expected once the base data has been written.
        assertEquals(2, x.getDb(DbConfig.getDaoConfig()).findAll(Wymd.class).size());
        // Finds the row flagged sfmr = "1" and checks it through its toString, so a change to that
        // method's format breaks this assertion as well.
        assertEquals("15%", x.getDb(DbConfig.getDaoConfig()).selector(BdlbBean.class).where("sfmr", "=", "1").findFirst().toString());
        // The default 0 makes a missing key fail, so the splash must itself have stored version 1.
        assertEquals(1, SPUtils.share().getInt("DB_DATA_VERSION", 0));
    }

    @Test
    public void splashKeepsTheTablesWhenTheVersionIsNotNewer() throws Exception {
        // Dropping the table first makes any rewrite by the splash visible, because a fresh sync
        // would bring Wymd back.
        x.getDb(DbConfig.getDaoConfig()).dropTable(Wymd.class);
        SPUtils.share().put("DB_DATA_VERSION", 1);
        SPUtils.share().put("IS_FIRST_IN", false);

        Intent next = launch(SplashActivity.class);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // findAll is expected to give null for the dropped table, showing that with version 1
        // already stored the splash left it untouched.
        assertNull(x.getDb(DbConfig.getDaoConfig()).findAll(Wymd.class));
    }

    @Test
    public void guideStartButtonOpensMainOnceAndForAll() {
        FirstInActivity guide = Robolectric.buildActivity(FirstInActivity.class).setup().get();
        View start = guide.findViewById(R.id.btn_ljty);
        // assertFalse, rather than a compare with GONE, accepts either hidden state on the first
        // page.
        assertFalse(start.getVisibility() == View.VISIBLE);

        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The start button shows only after the pager has moved to its second page.
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // A new splash now goes to MainActivity, so the click must have recorded that the guide
        // was seen.
        assertEquals(MainActivity.class.getName(), launch(SplashActivity.class).getComponent().getClassName());
    }

    @Test
    public void tabsSwitchAndHomeAndMeNeedLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View store = main.findViewById(R.id.btn_store);
        View near = main.findViewById(R.id.btn_near);
        // At start, the fragment at index 1 of the manager is the visible tab.
        assertTrue(main.getSupportFragmentManager().getFragments().get(1).isVisible());

        near.performClick();
        TestServer.settle();
        assertTrue(near.isSelected());
        assertTrue(main.getSupportFragmentManager().getFragments().get(2).isVisible());
        assertFalse(main.getSupportFragmentManager().getFragments().get(1).isVisible());

        // btn_me and btn_home open LoginActivity here rather than switching tabs.
        main.findViewById(R.id.btn_me).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_home).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Neither login redirect moved the selection off btn_near.
        assertTrue(near.isSelected());
        assertFalse(store.isSelected());
    }

    @Test
    public void mainRecreatedAfterARotationHoldsTheFourTabsOnce() {
        // recreate() rebuilds the activity as after a rotation; restored fragments plus newly
        // added ones would push the fy_content count above 4.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        TestServer.settle();
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fy_content).count());
        assertTrue(main.getSupportFragmentManager().getFragments().get(1).isVisible());
    }
}
