/*
 * Checks the agent and shop center entries on the Me tab and the screen that upgrades another
 * member with agent integral. The Me tab asks the server for the user's status, and those answers
 * are written into SPUtils, where the gate clicks read VIPTYPE, dlstype and sjtype. The helpers
 * blank those keys before each load and wait until they fill again, so each assertion reads the
 * latest answer and not a value left by an earlier user. Tests then change the user's flags in the
 * store, load the tab again and read either the notice toast or the next screen that was started.
 */
package com.callalia.snzg.ui.me;

import static com.callalia.snzg.TestServer.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.ui.MainActivity;
import com.callalia.snzg.ui.agent.AgentCenterActivity;
import com.callalia.snzg.ui.agent.ApplyAgentCenterActivity;
import com.callalia.snzg.ui.login.VerifyCodeUtil;
import com.callalia.snzg.ui.shopcenter.ApplyShopActivity;
import com.callalia.snzg.ui.shopcenter.ShopCenterActivity;
import com.callalia.snzg.utils.mutils.SPUtils;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The agent and shop center gates on the Me tab, and upgrading a member with agent integral. */
@RunWith(RobolectricTestRunner.class)
public class CentersTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** The Me tab of a signed-in user, once its status flags have come from the server. */
    private static MainActivity meTab(String userId, String phone) {
        TestServer.signIn(userId, phone);
        // VIPTYPE and nickname are blanked first, so the wait below can pass only once this
        // sign-in's answers arrive.
        SPUtils.share().put("VIPTYPE", 0);
        SPUtils.share().put("nickname", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_me).performClick();
        // Waits for both the status answer (VIPTYPE) and the header answer (nickname).
        TestServer.idleUntil(() -> SPUtils.share().getInt("VIPTYPE", 0) != 0 && !SPUtils.share().getString("nickname", "").isEmpty());
        return main;
    }

    /**
     * Shows the Me tab again and waits until both of its answers have landed (status and header; the header
     * writes user_id back, so a late one would sign the next user out) and the flag reads the given value.
     */
    private static void reshow(MainActivity main, String flag, int value) {
        SPUtils.share().put("nickname", "");
        // Switching to the store tab and back makes the Me tab load again with the changed server
        // flags.
        main.findViewById(R.id.btn_store).performClick();
        main.findViewById(R.id.btn_me).performClick();
        TestServer.idleUntil(() -> SPUtils.share().getInt(flag, 0) == value && !SPUtils.share().getString("nickname", "").isEmpty());
    }

    /** The screen the last click started, or null (intents without a screen, such as permission asks, are skipped). */
    private static String next(MainActivity main) {
        // Pulls started intents one by one until one names a screen, which skips intents with no
        // component.
        for (android.content.Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                return i.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void agentCenterGateOpensTheCenterOrTheApplication() {
        // User 1's flags open the agent center itself.
        MainActivity agent = meTab("1", "13800000001");
        agent.findViewById(R.id.tv_dls_center).performClick();
        assertEquals(AgentCenterActivity.class.getName(), next(agent));

        // User 3 gets the application screen instead of the center.
        MainActivity member = meTab("3", "13800000003");
        member.findViewById(R.id.tv_dls_center).performClick();
        assertEquals(ApplyAgentCenterActivity.class.getName(), next(member));
    }

    @Test
    public void shopCenterGateOpensTheCenterOrTheApplication() {
        MainActivity merchant = meTab("1", "13800000001");
        merchant.findViewById(R.id.tv_shop_center).performClick();
        assertEquals(ShopCenterActivity.class.getName(), next(merchant));

        MainActivity member = meTab("3", "13800000003");
        member.findViewById(R.id.tv_shop_center).performClick();
        assertEquals(ApplyShopActivity.class.getName(), next(member));
    }

    @Test
    public void gatesStopNonVipFrozenAndReviewedUsersWithANotice() {
        MainActivity main = meTab("1", "13800000001");
        Map<String, Object> u = server.store.find("users", "user_id", "1");
        // Both flags set to 3 give the frozen notices asserted below.
        u.put("dlstype", 3);
        u.put("sjtype", 3);
        // Waits until dlstype reads 3, which shows the tab has loaded the changed flags from the
        // server.
        reshow(main, "dlstype", 3);
        main.findViewById(R.id.tv_dls_center).performClick();
        assertEquals("代理已冻结", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.tv_shop_center).performClick();
        assertEquals("店铺已冻结", ShadowToast.getTextOfLatestToast());

        u.put("dlstype", 4);
        u.put("sjtype", 4);
        // Flags of 4 give the under-review notices.
        reshow(main, "dlstype", 4);
        main.findViewById(R.id.tv_dls_center).performClick();
        assertEquals("您的代理权限正在审核中，请等待!", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.tv_shop_center).performClick();
        assertEquals("店铺信息审核中", ShadowToast.getTextOfLatestToast());

        // User 2 is stopped by both gates with the upgrade notice.
        MainActivity plain = meTab("2", "13800000002");
        plain.findViewById(R.id.tv_dls_center).performClick();
        assertEquals("请升级会员", ShadowToast.getTextOfLatestToast());
        // Both clicks give the same text, so clearing the toast proves the second notice is new.
        ShadowToast.reset();
        plain.findViewById(R.id.tv_shop_center).performClick();
        assertEquals("请升级会员", ShadowToast.getTextOfLatestToast());
        // No gate that showed a notice started a screen.
        assertNull(next(main));
        assertNull(next(plain));
    }

    private static JoinAgentAcitivity joinAgent(String account, String again) {
        TestServer.signIn("1", "13800000001");
        JoinAgentAcitivity a = Robolectric.buildActivity(JoinAgentAcitivity.class).setup().get();
        // User 1 starts with 3000 agent integral, and the form is filled only after that figure
        // shows.
        TestServer.idleUntil(() -> "3000".contentEquals(((TextView) a.findViewById(R.id.tv_integral)).getText()));
        ((EditText) a.findViewById(R.id.et_account)).setText(account);
        ((EditText) a.findViewById(R.id.et_accountagain)).setText(again);
        return a;
    }

    @Test
    public void upgradeAMemberWithAgentIntegral() {
        JoinAgentAcitivity a = joinAgent("13800000003", "13800000003");
        // Picking a level looks up the member and shows their name and the level's price in
        // layout_info.
        a.findViewById(R.id.rbtn_golden).performClick();
        TestServer.idleUntil(() -> a.findViewById(R.id.layout_info).getVisibility() == View.VISIBLE);
        assertEquals("张大力", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        // The golden level costs 1000, so user 1's 3000 becomes 2000.00 after the upgrade, checked
        // below.
        assertEquals("1000", ((TextView) a.findViewById(R.id.tv_amount)).getText().toString());

        ((EditText) a.findViewById(R.id.edt_memberupactivity_inputyanz)).setText(VerifyCodeUtil.getInstance().getCode().toLowerCase());
        a.findViewById(R.id.btn_submit).performClick();
        TestServer.idleUntil(a::isFinishing);

        assertEquals("升级成功", ShadowToast.getTextOfLatestToast());
        // Member 3 is stored at level 2 after the golden upgrade.
        assertEquals("2", server.store.find("users", "user_id", "3").get("member_level"));
        assertEquals("2000.00", server.store.find("users", "user_id", "1").get("upgrade_integral"));
    }

    @Test
    public void upgradeChecksTheAccountsTheLevelAndTheCaptcha() {
        JoinAgentAcitivity a = joinAgent("13800000003", "13800000003");
        // Submitting with no level picked is refused first.
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择会员等级", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_accountagain)).setText("13800000004");
        a.findViewById(R.id.rbtn_golden).performClick();
        assertEquals("两次输入账号不同", ShadowToast.getTextOfLatestToast());
        // When the two accounts differ, picking a level shows a notice and leaves the radio
        // unchecked.
        assertFalse(((android.widget.RadioButton) a.findViewById(R.id.rbtn_golden)).isChecked());

        ((EditText) a.findViewById(R.id.et_accountagain)).setText("13800000003");

        // With the accounts matching again, the silvery level loads the member's info.
        a.findViewById(R.id.rbtn_silvery).performClick();
        TestServer.idleUntil(() -> a.findViewById(R.id.layout_info).getVisibility() == View.VISIBLE);
        ((EditText) a.findViewById(R.id.edt_memberupactivity_inputyanz)).setText("0000");
        later();
        a.findViewById(R.id.btn_submit).performClick();
        // A wrong captcha is refused on the screen before any request.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // 张大力 is a silver member already: the server refuses and the screen stays.
        ((EditText) a.findViewById(R.id.edt_memberupactivity_inputyanz)).setText(VerifyCodeUtil.getInstance().getCode());
        later();
        a.findViewById(R.id.btn_submit).performClick();
        TestServer.idleUntil(() -> "该会员已是此等级或更高等级".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // The refused upgrade leaves user 1's agent integral at 3000.
        assertEquals("3000", server.store.find("users", "user_id", "1").get("upgrade_integral"));
    }
}
