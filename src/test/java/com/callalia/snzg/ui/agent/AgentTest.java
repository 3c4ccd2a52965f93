/*
 * Robolectric tests of the agent screens, run against the StubServer from TestServer.get, whose
 * store the tests edit directly with insert, move and delete and read back with find.
 * AgentCenterActivity is checked for its turnover figure, its reload on resume and its two
 * buttons. AgentUpgradeDetailActivity is checked for its flow rows and its error view.
 * ApplyAgentCenterActivity is checked for its region, level and position pickers, the price shown
 * and the order of its form checks. AgentMoneyFragment is checked for rendering a list it is
 * handed. Each picker test opens the form through applyForm, since the region dialog opens only
 * once the regions are read.
 */
package com.callalia.snzg.ui.agent;

import static com.callalia.snzg.TestServer.later;
import static com.callalia.snzg.TestServer.pick;
import static com.callalia.snzg.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.entity.agent.AgentCostDetaiBean;
import com.callalia.snzg.ui.me.JoinAgentAcitivity;
import com.callalia.snzg.utils.CodeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The agent center figures, the upgrade detail, applying to become an agent and the agent cost list fragment. */
@RunWith(RobolectricTestRunner.class)
public class AgentTest {

    /**
     * Kept from setUp so the tests can seed rows and inspect what the screens wrote.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    @Test
    public void agentCenterShowsTheTurnoverAndReloadsOnResume() {
        // User 1 is the agent whose center shows 500.00 before any change.
        TestServer.signIn("1", "13800000001");
        ActivityController<AgentCenterActivity> c = Robolectric.buildActivity(AgentCenterActivity.class).setup();
        AgentCenterActivity a = c.get();
        TestServer.idleUntil(() -> text(a, R.id.tv_dpsy).equals("500.00"));
        TabLayout tabs = a.findViewById(R.id.tab_bar);
        assertEquals(2, tabs.getTabCount());
        // Of the two tabs, the second is titled 上月消费.
        assertEquals("上月消费", tabs.getTabAt(1).getText().toString());

        // A new bill at a shop in the agent's province counts once the center shows again.
        server.store.insert("shop_consumes", "id", new java.util.HashMap<>(Map.of("shop_user_id", "1", "user_id", "3",
                "order_amount", "120.00", "add_time", "1712000000")));
        // pause() then resume() replays a return to the screen; the figure becomes 620.00, the
        // 500.00 plus the 120.00 bill, only if the screen reloads on resume.
        c.pause().resume();
        TestServer.idleUntil(() -> text(a, R.id.tv_dpsy).equals("620.00"));

        // bt_level opens JoinAgentAcitivity and bt_sjmx the upgrade detail; each
        // getNextStartedActivity call takes one Intent off the queue.
        a.findViewById(R.id.bt_level).performClick();
        assertEquals(JoinAgentAcitivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.bt_sjmx).performClick();
        assertEquals(AgentUpgradeDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upgradeDetailListsTheAdvanceIntegralFlow() {
        TestServer.signIn("1", "13800000001");
        Map<String, Object> u = server.store.find("users", "user_id", "1");
        // Debits 500 from user 1's upgrade_integral with this remark, which gives the detail list
        // a second row.
        server.store.move(u, "upgrade_integral", -500, "为13800000003升级银卡会员");
        AgentUpgradeDetailActivity a = Robolectric.buildActivity(AgentUpgradeDetailActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying the list out at 1000 by 2000 binds its rows as child views, so
        // getChildAt returns a row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The newest row comes first and ends with the remark, two spaces and the signed amount.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_money)).getText().toString().endsWith("为13800000003升级银卡会员  -500.00"));
    }

    @Test
    public void upgradeDetailWithNoFlowShowsTheErrorView() {
        // User 3 has no upgrade flow, so the screen is expected to show its error view.
        TestServer.signIn("3", "13800000003");
        AgentUpgradeDetailActivity a = Robolectric.buildActivity(AgentUpgradeDetailActivity.class).setup().get();
        TestServer.idleUntil(() -> a.findViewById(R.id.ll_error_refresh).getVisibility() == View.VISIBLE);
    }

    /** The form with the asset's regions read (they are parsed on another thread): its province button offers them. */
    private static ApplyAgentCenterActivity applyForm() {
        TestServer.signIn("3", "13800000003");
        ApplyAgentCenterActivity a = Robolectric.buildActivity(ApplyAgentCenterActivity.class).setup().get();
        // The click sits inside the condition so it is repeated on each check; per the method
        // comment, the dialog appears only once the regions have been parsed.
        TestServer.idleUntil(() -> {
            a.findViewById(R.id.btn_province).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        // Closing the probe dialog leaves the form with nothing open, so the caller's own picks
        // start from a clean state.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        later();
        return a;
    }

    @Test
    public void applyToBecomeAnAgent() {
        ApplyAgentCenterActivity a = applyForm();
        a.findViewById(R.id.btn_province).performClick();
        pick("广东省");
        a.findViewById(R.id.btn_city).performClick();
        pick("广州市");
        // Picking a province and then one of its cities sets the level to 市级代理.
        TestServer.idleUntil(() -> text(a, R.id.tv_applys_class).equals("市级代理"));
        a.findViewById(R.id.tv_applys_agents_postclass).performClick();
        pick("独家代理");
        a.findViewById(R.id.tv_applys_agent_posit).performClick();
        pick("市级总代理");
        // The exclusive city position 市级总代理 is priced 20000, shown without decimals.
        assertEquals("20000", text(a, R.id.tv_applys_money));
        ((EditText) a.findViewById(R.id.edit_applys_inputname)).setText("张大力");
        ((EditText) a.findViewById(R.id.edit_applys_inputphone)).setText("13800000003");
        ((EditText) a.findViewById(R.id.edt_applys_inputyanz)).setText(CodeUtils.getInstance().getCode());
        // CodeUtils supplies the code the form compares against, so this entry passes the
        // verification check.
        a.findViewById(R.id.btn_applys_submit).performClick();
        // A successful submit finishes the activity; the toast and the stored rows are read only
        // after that.
        TestServer.idleUntil(a::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> app = server.store.find("agent_apps", "user_id", "3");
        // The stored row holds the chosen city's area id, position id "3" and the price with two
        // decimals, and user 3's dlstype changes to 4.
        assertEquals("440100", app.get("area_id"));
        assertEquals("3", app.get("position"));
        assertEquals("20000.00", app.get("money"));
        assertEquals(4, server.store.find("users", "user_id", "3").get("dlstype"));
    }

    @Test
    public void jointAgencyTakesItsPositionAndPriceAndTheFormIsChecked() {
        ApplyAgentCenterActivity a = applyForm();
        a.findViewById(R.id.btn_applys_submit).performClick();
        // With nothing picked, the region check comes first, ahead of name, phone and code.
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        // Beijing's exclusive province agency is taken: only the joint one is offered, at the last position's price.
        a.findViewById(R.id.btn_province).performClick();
        pick("北京市");
        TestServer.idleUntil(() -> text(a, R.id.tv_applys_class).equals("省级代理"));
        a.findViewById(R.id.tv_applys_agents_postclass).performClick();
        pick("联合代理");
        // Choosing the joint agency fills in the position by itself and locks its picker.
        assertEquals("联合代理", text(a, R.id.tv_applys_agent_posit));
        assertEquals("10000", text(a, R.id.tv_applys_money));
        assertFalse(a.findViewById(R.id.tv_applys_agent_posit).isClickable());

        later();
        a.findViewById(R.id.btn_applys_submit).performClick();
        // After the region, the name is the next field checked.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_applys_inputname)).setText("张大力");
        ((EditText) a.findViewById(R.id.edit_applys_inputphone)).setText("13800000003");
        ((EditText) a.findViewById(R.id.edt_applys_inputyanz)).setText("0000");
        later();
        a.findViewById(R.id.btn_applys_submit).performClick();
        // A wrong code is refused with 验证码错误, and no agent_apps row is written for user 3.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.find("agent_apps", "user_id", "3"));
    }

    @Test
    public void levelAndPositionPickersTakeTheEntryThatWasChosen() {
        // No province positions at all, and a city position listed after the joint one.
        server.store.delete("agent_positions", "area_type", "1");
        // The new city position is inserted after the seeded ones, so a picker that took a
        // neighbouring entry would show a price other than 12000.
        server.store.insert("agent_positions", "position_id", new java.util.HashMap<>(Map.of("area_type", "2",
                "position_name", "市级副代理", "price", "12000")));
        ApplyAgentCenterActivity a = applyForm();
        a.findViewById(R.id.btn_province).performClick();
        pick("广东省");
        // With only a province chosen, the level is 省级代理 even though no province positions exist.
        TestServer.idleUntil(() -> text(a, R.id.tv_applys_class).equals("省级代理"));
        // The position picker is clicked with no province positions to offer; no pick follows, and
        // the test goes on to the city.
        a.findViewById(R.id.tv_applys_agent_posit).performClick();
        later();
        a.findViewById(R.id.btn_city).performClick();
        pick("广州市");
        TestServer.idleUntil(() -> text(a, R.id.tv_applys_class).equals("市级代理"));
        a.findViewById(R.id.tv_applys_agents_postclass).performClick();
        pick("联合代理");
        // The joint city agency costs 5000.
        assertEquals("5000", text(a, R.id.tv_applys_money));
        a.findViewById(R.id.tv_applys_agents_postclass).performClick();
        pick("独家代理");
        // Switching back to exclusive clears the price until a position is chosen.
        assertEquals("", text(a, R.id.tv_applys_money));
        a.findViewById(R.id.tv_applys_agent_posit).performClick();
        pick("市级副代理");
        assertEquals("市级副代理", text(a, R.id.tv_applys_agent_posit));
        // The inserted position is taken with its own price, 12000.
        assertEquals("12000", text(a, R.id.tv_applys_money));
    }

    @Test
    public void countiesAreOfferedOnlyForACityOfTheChosenProvince() {
        ApplyAgentCenterActivity a = applyForm();
        a.findViewById(R.id.btn_province).performClick();
        pick("广东省");
        a.findViewById(R.id.btn_city).performClick();
        pick("广州市");
        later();
        a.findViewById(R.id.btn_province).performClick();
        pick("北京市");
        a.findViewById(R.id.btn_county).performClick();
        // After Beijing replaces Guangdong with Guangzhou already picked, the county button opens
        // no dialog, so a city from the old province does not unlock counties.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void agentMoneyFragmentListsTheCostsItIsGiven() {
        // Gson with a TypeToken builds the typed list the fragment takes, with two costs in this
        // order.
        ArrayList<AgentCostDetaiBean> costs = new Gson().fromJson("[{\"pay_time\":\"1711000000\",\"total_amount\":\"500.00\"},"
                + "{\"pay_time\":\"1712000000\",\"total_amount\":\"120.00\"}]", new TypeToken<ArrayList<AgentCostDetaiBean>>() { }.getType());
        TestServer.signIn("1", "13800000001");
        AgentCenterActivity host = Robolectric.buildActivity(AgentCenterActivity.class).setup().get();
        AgentMoneyFragment f = AgentMoneyFragment.newInstance(costs);
        // commitNow attaches the fragment synchronously, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView list = f.getView().findViewById(R.id.list_content);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows keep the given order and prefix the amount with ￥, so index 1 is the 120.00 cost.
        assertEquals("￥120.00", ((TextView) list.getChildAt(1).findViewById(R.id.tv_money)).getText().toString());
    }
}
