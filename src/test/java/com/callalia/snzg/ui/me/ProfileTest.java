/*
 * Drives MeInfoActivity2 and IdentityVerificationActivity under Robolectric against the shared
 * StubServer, and checks both what the screens show and the rows the server's store holds
 * afterwards. Each test signs in a seeded user, or none, then builds the activity and waits for
 * the profile to load. It then acts through view clicks, and photo answers come from takePhoto on
 * the camera path or TestServer.pickPhoto on the gallery path. The assertions show user 1 already
 * verified and user 2 not, so only user 2 can edit the ID fields.
 */
package com.callalia.snzg.ui.me;

import static com.callalia.snzg.TestServer.click;
import static com.callalia.snzg.TestServer.dialogText;
import static com.callalia.snzg.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.callalia.customeview.zqdialog.loading.LoadingDialog;
import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Edit my profile and avatar, and identity verification with three photos. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The stub backend from TestServer; tests read its store directly to check server-side rows
     * and write to it to set server-side state.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** Chooses 拍照 in the photo sheet and answers the camera with a picture. */
    private static void takePhoto(Activity a) throws IOException {
        // Item 0 of the bottom sheet is the take-photo entry, and clicking it makes the activity
        // start the camera for a result.
        LinearLayout items = ShadowDialog.getLatestDialog().findViewById(R.id.zq_bottom_items);
        items.getChildAt(0).performClick();
        // The camera intent carries the output Uri in MediaStore.EXTRA_OUTPUT, and that Uri is
        // where the photo bytes are served from below.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 400x300 RGB JPEG gives the app real image bytes to read and upload.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", out);
        Uri shot = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Any read of the output Uri through the content resolver now returns the JPEG bytes. This
        // has to be registered before the result is delivered on the next line.
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(shot, () -> new ByteArrayInputStream(out.toByteArray()));
        // The result data is null, as with a camera that writes to EXTRA_OUTPUT, so only RESULT_OK
        // and the registered bytes tell the app that a photo exists.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, null);
    }

    @Test
    public void editMyProfileWithANewAvatar() throws IOException {
        TestServer.signIn("2", "13800000002");
        MeInfoActivity2 info = Robolectric.buildActivity(MeInfoActivity2.class).setup().get();
        // The user name field shows the phone number once the profile has loaded; assertions made
        // before this would see empty fields.
        TestServer.idleUntil(() -> "13800000002".equals(text(info, R.id.tv_user_name)));
        assertEquals("普通会员", text(info, R.id.tv_user_type));
        assertEquals("广东省 广州市 天河区", text(info, R.id.tv_address));
        assertTrue(((CompoundButton) info.findViewById(R.id.rbtn_woman)).isChecked());
        // An unverified user gets no status line and an editable ID field.
        assertEquals(View.GONE, info.findViewById(R.id.tv_status).getVisibility());
        assertTrue(info.findViewById(R.id.et_identify).isEnabled());

        info.findViewById(R.id.btn_change_photo).performClick();
        TestServer.pickPhoto(info);
        // The avatar upload runs asynchronously. Saving before this toast appears could send the
        // profile without the new head_pic.
        TestServer.idleUntil(() -> "头像上传成功，请保存确认！".equals(ShadowToast.getTextOfLatestToast()));
        ((CompoundButton) info.findViewById(R.id.rbtn_man)).setChecked(true);
        click(info, R.id.btn_save);

        assertEquals("个人信息保存成功", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertTrue(info.isFinishing());
        Map<String, Object> user = server.store.find("users", "user_id", "2");
        // Checking rbtn_man is expected to store sex as 1.
        assertEquals("1", user.get("sex"));
        // head_pic now points at a file under the uploads path, which shows the picked photo
        // reached the server.
        assertTrue(String.valueOf(user.get("head_pic")).contains("/uploads/"));
    }

    @Test
    public void profileLocksTheNameAndIdOnceVerifiedOrUnderReview() {
        TestServer.signIn("1", "13800000001");
        MeInfoActivity2 info = Robolectric.buildActivity(MeInfoActivity2.class).setup().get();
        // User 1 is seeded as verified, so the name and ID fields are locked.
        TestServer.idleUntil(() -> "认证状态：已实名".equals(text(info, R.id.tv_status)));
        assertEquals("王小明", text(info, R.id.et_name));
        assertFalse(info.findViewById(R.id.et_name).isClickable());
        assertFalse(info.findViewById(R.id.et_identify).isEnabled());
        assertEquals("金卡会员", text(info, R.id.tv_user_type));

        // The store is changed behind the screen, and tapping save makes the screen show the fresh
        // status. real_status 1 is expected to read as under review, the same value the
        // verification test leaves behind.
        server.store.find("users", "user_id", "1").put("real_status", "1");
        info.findViewById(R.id.btn_save).performClick();
        TestServer.idleUntil(() -> "认证状态：审核中".equals(text(info, R.id.tv_status)));
    }

    @Test
    public void profileOfNoUserShowsTheErrorView() {
        // This test never calls signIn, so the profile load ends in the log-in toast and the error
        // view with its refresh action.
        MeInfoActivity2 info = Robolectric.buildActivity(MeInfoActivity2.class).setup().get();
        TestServer.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_error_refresh).getVisibility());
    }

    @Test
    public void verifyMyIdentityWithNameIdAndThreePhotos() throws IOException {
        TestServer.signIn("2", "13800000002");
        MeInfoActivity2 info = Robolectric.buildActivity(MeInfoActivity2.class).setup().get();
        TestServer.idleUntil(() -> "13800000002".equals(text(info, R.id.tv_user_name)));
        // For an unverified user, tapping the name field closes the profile and opens identity
        // verification instead of editing in place.
        info.findViewById(R.id.et_name).performClick();
        assertTrue(info.isFinishing());
        Intent intent = shadowOf(info).getNextStartedActivity();
        IdentityVerificationActivity id = Robolectric.buildActivity(IdentityVerificationActivity.class, intent).setup().get();

        ((EditText) id.findViewById(R.id.et_name)).setText("李小红");
        ((EditText) id.findViewById(R.id.et_idCard_number)).setText("44010619950505123X");
        click(id, R.id.btn_save);
        // With the name and ID filled but no photos, the first thing refused is the missing ID
        // front photo.
        assertEquals("请添加身份证正面照", ShadowToast.getTextOfLatestToast());

        // These are the front, back and in-hand photo slots, in the order the store names them
        // file1, file2 and file3.
        int[] slots = {R.id.layout_positive, R.id.layout_reverse, R.id.layout_photo_positive};
        for (int i = 0; i < slots.length; i++) {
            id.findViewById(slots[i]).performClick();
            if (i == 0) {
                // Slot 0 goes through the camera and the others through the gallery, so both
                // result paths are exercised.
                takePhoto(id);
            } else {
                TestServer.pickPhoto(id);
            }
            // Each upload shows a LoadingDialog that closes when it is done. Waiting for it to
            // close keeps the next slot from starting while an upload is still pending.
            TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog && !ShadowDialog.getLatestDialog().isShowing());
        }
        click(id, R.id.btn_save);

        assertEquals("提交成功，请等待审核", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertTrue(id.isFinishing());
        Map<String, Object> row = server.store.find("real_names", "user_id", "2");
        assertEquals("44010619950505123X", row.get("idcode"));
        // Each stored file name ends with its own suffix, showing that each upload landed in its
        // own column.
        assertTrue(String.valueOf(row.get("file1")).endsWith("_id_card_front.jpg"));
        assertTrue(String.valueOf(row.get("file2")).endsWith("_id_card_behind.jpg"));
        assertTrue(String.valueOf(row.get("file3")).endsWith("_licence_img.jpg"));
        // Submitting also moves the user to real_status 1.
        assertEquals("1", server.store.find("users", "user_id", "2").get("real_status"));
    }
}
