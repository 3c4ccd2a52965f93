/*
 * Tests the Alipay account screens for user 1, who starts with one seeded account. Started through
 * start(caller, true), the list returns the tapped account to its caller. Opened plainly, it leads
 * to adding through the title's right button, and to editing and deleting through a per-row sheet.
 * In these tests, option 0 of the sheet edits and option 1 deletes. TestServer.list is given the
 * expected row count, and checks also read the server's alipay_accounts rows.
 */
package com.callalia.snzg.ui.me.zhifubao;

import static com.callalia.snzg.TestServer.dialogText;
import static com.callalia.snzg.TestServer.list;
import static com.callalia.snzg.TestServer.sheet;
import static com.callalia.snzg.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.entity.me.AlipayAccountBean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** List (and choose), add, edit and delete my Alipay accounts. */
@RunWith(RobolectricTestRunner.class)
public class AlipayAccountTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        TestServer.signIn("1", "13800000001");
    }

    private void secondAccount() {
        // Inserts a second, non-default account for user 1 holding an email address instead of a
        // phone number.
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("user_id", "1");
        a.put("name", "王小明");
        a.put("zfb_card", "wxm@example.com");
        a.put("is_default", "0");
        server.store.insert("alipay_accounts", "id", a);
    }

    @Test
    public void chooserListsMyAccountsAndReturnsTheTappedOne() {
        secondAccount();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Passing true starts the list for a result, which the test then builds from the recorded
        // intent.
        AlipayAccountListActivity.start(caller, true);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        AlipayAccountListActivity chooser = Robolectric.buildActivity(AlipayAccountListActivity.class, intent).setup().get();

        RecyclerView list = list(chooser, 2);
        assertEquals("王小明", text(list.getChildAt(0), R.id.tv_name));
        // A phone account is split into a masked prefix and its last four characters: 13800000001
        // shows "138****" and "0001".
        assertEquals("138****", text(list.getChildAt(0), R.id.tv_pre));
        assertEquals("0001", text(list.getChildAt(0), R.id.tv_last));
        list.getChildAt(1).performClick();
        // Tapping row 1 sets result code 2 and returns that account as a serialized
        // AlipayAccountBean.
        assertEquals(2, shadowOf(chooser).getResultCode());
        AlipayAccountBean chosen = (AlipayAccountBean) shadowOf(chooser).getResultIntent().getSerializableExtra("alipayAccountBean");
        assertEquals("wxm@example.com", chosen.getZfb_card());
    }

    @Test
    public void addAnAccountAndTheListShowsItOnReturn() {
        // The controller is kept so the list can be paused while the add screen is open and
        // resumed afterwards, which reloads it.
        ActivityController<AlipayAccountListActivity> controller = Robolectric.buildActivity(AlipayAccountListActivity.class).setup();
        list(controller.get(), 1);
        controller.get().findViewById(R.id.zq_title_right).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        controller.pause();
        AlipayAccountAddActivity add = Robolectric.buildActivity(AlipayAccountAddActivity.class, intent).setup().get();

        // An empty name is refused with a toast before any other check.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) add.findViewById(R.id.et_account)).setText("wxm@example.com");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("支付宝账号添加成功", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertTrue(add.isFinishing());

        controller.resume();
        RecyclerView list = list(controller.get(), 2);
        // The new email account shows ".com" in tv_last, so the last four characters are shown
        // whatever the account holds.
        assertEquals(".com", text(list.getChildAt(1), R.id.tv_last));
    }

    @Test
    public void editAnAccountFromTheList() {
        AlipayAccountListActivity accounts = Robolectric.buildActivity(AlipayAccountListActivity.class).setup().get();
        // Row 0, option 0 starts the edit screen. That screen loads the account from the server
        // before filling its fields.
        sheet(list(accounts, 1), 0, 0);
        Intent intent = shadowOf(accounts).getNextStartedActivity();
        AlipayAccountEditActivity edit = Robolectric.buildActivity(AlipayAccountEditActivity.class, intent).setup().get();
        EditText account = edit.findViewById(R.id.et_account);
        TestServer.idleUntil(() -> "13800000001".equals(account.getText().toString()));
        assertEquals("王小明", text(edit.getWindow().getDecorView(), R.id.et_name));

        account.setText("13900000009");
        edit.findViewById(R.id.btn_submit).performClick();
        assertEquals("支付宝账号修改成功", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertTrue(edit.isFinishing());
        assertEquals("13900000009", server.store.find("alipay_accounts", "id", "1").get("zfb_card"));
    }

    @Test
    public void editOfAnotherUsersAccountShowsTheErrorView() {
        // Account 2 is passed directly in the intent. The server does not find it for user 1, so
        // the screen shows the error view and the not-found toast.
        Intent intent = new Intent().putExtra("alipayAccountId", "2");
        AlipayAccountEditActivity edit = Robolectric.buildActivity(AlipayAccountEditActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> edit.findViewById(R.id.ll_error_refresh).getVisibility() == View.VISIBLE);
        assertEquals("支付宝账号不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAnAccountClosesTheList() {
        AlipayAccountListActivity accounts = Robolectric.buildActivity(AlipayAccountListActivity.class).setup().get();
        // Option 1 deletes at once. OK on the success dialog closes the list, and row 1 is gone
        // from the store.
        sheet(list(accounts, 1), 0, 1);

        assertEquals("支付宝账号删除成功", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertTrue(accounts.isFinishing());
        assertNull(server.store.find("alipay_accounts", "id", "1"));
    }
}
