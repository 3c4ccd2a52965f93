/*
 * Checks the Me tab and the screens it leads to: my QR code, messages, help, and MeInfoActivity
 * started directly. Each test runs as user 1 and compares the screen with the seeded server rows
 * or with what it wrote back to the store. The next helper reads the last screen a click started.
 * List tests wait for a set count of child rows before they tap them. The Me tab test first runs
 * the splash screen and waits for its data version flag before opening the main screen.
 */
package com.callalia.snzg.ui.me;

import static com.callalia.snzg.TestServer.dialogText;
import static com.callalia.snzg.TestServer.later;
import static com.callalia.snzg.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.ui.MainActivity;
import com.callalia.snzg.ui.me.address.AddressActivity;
import com.callalia.snzg.ui.me.collect.CollectActivity;
import com.callalia.snzg.ui.me.fans.FansActivity;
import com.callalia.snzg.ui.me.order.OrderActivity;
import com.callalia.snzg.ui.me.zhifubao.AlipayAccountListActivity;
import com.callalia.snzg.ui.shop.WebToolsActivity;
import com.callalia.snzg.ui.splash.SplashActivity;
import com.callalia.snzg.utils.mutils.SPUtils;

import java.io.IOException;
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

/** The Me tab, my QR, messages, help, and the deprecated MeInfoActivity started directly. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        TestServer.signIn("1", "13800000001");
    }

    /**
     * The class name of the screen the last action started, or null if none was started; it reads
     * a single intent.
     */
    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void meTabShowsTheServersHeaderAndItsCellsOpenTheirScreens() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The Me tab test runs the splash screen first and waits until DB_DATA_VERSION is 1.
        TestServer.idleUntil(() -> SPUtils.share().getInt("DB_DATA_VERSION", 0) == 1);
        // An old nickname is saved first, so seeing 王小明 proves the header came from the server.
        SPUtils.share().put("nickname", "旧名字");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_me).performClick();

        // Waits for both the header name and the zfmm flag, which the server's answer writes to
        // SPUtils.
        TestServer.idleUntil(() -> "王小明".equals(text(main, R.id.tv_nickname)) && SPUtils.share().getInt("zfmm", 0) == 1);
        assertEquals("金卡会员", text(main, R.id.tv_vip_level));
        // The smrz flag is saved from the same answer.
        assertEquals(1, SPUtils.share().getInt("smrz", 0));
        RecyclerView cells = main.findViewById(R.id.list);
        String[] labels = {"我的订单", "我的二维码", "会员卡升级", "我的地址", "粉丝", "支付宝账号", "用户帮助", "我的收藏", "消息中心"};
        Class<?>[] opens = {OrderActivity.class, EwmActivity.class, UpgradeVipActivity.class, AddressActivity.class,
                FansActivity.class, AlipayAccountListActivity.class, HelpCenterActivity.class, CollectActivity.class,
                MessageInfoActivity.class};
        for (int i = 0; i < labels.length; i++) {
            cells.scrollToPosition(i);
            // Scrolls each cell into view and idles the looper so its view holder exists before it
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            View cell = cells.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(labels[i], text(cell, R.id.tv_text));
            cell.performClick();
            // Each of the nine cells opens the screen at the same index in opens.
            assertEquals(opens[i].getName(), next(main));
        }
    }

    @Test
    public void myQrCodeEncodesTheServersReferralLinkAndShares() {
        SPUtils.share().put("nickname", "王小明");
        EwmActivity ewm = Robolectric.buildActivity(EwmActivity.class).setup().get();
        ImageView qr = ewm.findViewById(R.id.iv_erweima);
        TestServer.idleUntil(() -> qr.getDrawable() instanceof BitmapDrawable);

        assertEquals("ID:王小明", text(ewm, R.id.tv_id));
        // The QR encodes the server's base URL plus the register path with user 1's phone as the
        // tuijian value.
        assertEquals(server.baseUrl() + "register?tuijian=13800000001",
                QRCodeDecoder.syncDecodeQRCode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        // Sharing is only tapped; nothing about it is asserted.
        ewm.findViewById(R.id.btn_share).performClick();
    }

    @Test
    public void messagesShowNewestFirstOpenTheArticleAndReadAgainOnReturn() {
        ActivityController<MessageInfoActivity> controller = Robolectric.buildActivity(MessageInfoActivity.class).setup();
        MessageInfoActivity messages = controller.get();
        RecyclerView list = messages.findViewById(R.id.list_content);
        TestServer.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("会员升级成功", text(list.getChildAt(0), R.id.tv_message_title));
        // The newest message is first and unread; the older one is read.
        assertEquals("未读", text(list.getChildAt(0), R.id.tv_yd));
        assertEquals("已读", text(list.getChildAt(1), R.id.tv_yd));

        list.getChildAt(0).performClick();
        Intent web = shadowOf(messages).getNextStartedActivity();
        assertEquals(WebToolsActivity.class.getName(), web.getComponent().getClassName());
        // The article URL carries both the article id, 8, and the user id, 1.
        assertTrue(web.getStringExtra("url").endsWith("/Mobile/user/newsdetail/article_id/8/user_id/1"));

        // Pausing and resuming reloads the list, and the opened message now shows as read.
        controller.pause().resume();
        TestServer.idleUntil(() -> list.getChildCount() == 2 && "已读".equals(text(list.getChildAt(0), R.id.tv_yd)));
    }

    @Test
    public void messagesOfNoUserShowTheServersMessageAndClose() {
        // An empty user id makes the server answer with its message, which is shown in a dialog;
        // closing the dialog finishes the screen.
        SPUtils.share().put("user_id", "");
        MessageInfoActivity messages = Robolectric.buildActivity(MessageInfoActivity.class).setup().get();

        assertEquals("请先登录", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertTrue(messages.isFinishing());
    }

    @Test
    public void helpListsTheArticlesAndOpensOne() {
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        RecyclerView list = help.findViewById(R.id.list_content);
        // Three help articles, with the registration article first.
        TestServer.idleUntil(() -> list.getChildCount() == 3);
        assertEquals("如何注册和登录", text(list.getChildAt(0), R.id.tv_message_title));

        list.getChildAt(2).performClick();
        Intent web = shadowOf(help).getNextStartedActivity();
        assertEquals("如何申请提现", web.getStringExtra("title"));
        // Help article URLs carry only the article id, without a user id.
        assertTrue(web.getStringExtra("url").endsWith("/Mobile/user/newsdetail/article_id/6"));
    }

    @Test
    public void oldProfileScreenChecksTheIdUploadsAPhotoAndSaves() throws IOException {
        MeInfoActivity info = Robolectric.buildActivity(MeInfoActivity.class).setup().get();
        TestServer.idleUntil(() -> "13800000001".equals(text(info, R.id.tv_user_name)));
        assertEquals("王小明", text(info, R.id.et_name));
        assertEquals("金卡会员", text(info, R.id.tv_user_type));

        EditText id = info.findViewById(R.id.et_identify);
        // Fourteen digits fail the ID check before anything is sent.
        id.setText("11010119900101");
        info.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

        info.findViewById(R.id.civ_photo).performClick();
        // Picks a photo through TestServer, and the screen uploads it before saving.
        TestServer.pickPhoto(info);
        TestServer.idleUntil(() -> "头像上传成功，请保存确认！".equals(ShadowToast.getTextOfLatestToast()));
        // An 18-character ID passes, and choosing woman is saved as sex 2.
        id.setText("110101199001011234");
        ((RadioButton) info.findViewById(R.id.rbtn_woman)).setChecked(true);
        later();
        info.findViewById(R.id.btn_save).performClick();

        assertEquals("个人信息保存成功", dialogText());
        Map<String, Object> user = server.store.find("users", "user_id", "1");
        // The uploaded photo is stored as a URL under the server's uploads path.
        assertTrue(String.valueOf(user.get("head_pic")).startsWith(server.baseUrl() + "uploads/"));
        assertEquals("2", user.get("sex"));
    }
}
