/*
 * Drives the shop's QR screens under Robolectric against the stub server. One test renders the
 * collect code, decodes its image back into JSON with zxing, and checks that the code follows the
 * amount and ratio set on the next screen. Two tests go from the mall tab's scan button through a
 * faked scan into the pay screen, then read the stub server's store to check what the payment
 * moved. setUp signs in user 1 and runs the splash until it hands off, so the local pay-way and
 * ratio tables are filled. It then waits for the pay-password status, which the balance payment's
 * password step depends on.
 */
package com.callalia.snzg.ui.shop;

import static com.callalia.snzg.TestServer.choose;
import static com.callalia.snzg.TestServer.dialogText;
import static com.callalia.snzg.TestServer.later;
import static com.callalia.snzg.TestServer.next;
import static com.callalia.snzg.TestServer.payPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.MainActivity;
import com.callalia.snzg.ui.home.FuKuanActivity;
import com.callalia.snzg.ui.home.QRGetActivity;
import com.callalia.snzg.ui.shopcenter.CreatQrCodeActivity;
import com.callalia.snzg.ui.shopcenter.SetQrCodeActivity;
import com.callalia.snzg.ui.splash.SplashActivity;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import stubserver.StubServer;

/** Scanning a merchant's code and paying it, and showing one's own collect code. */
@RunWith(RobolectricTestRunner.class)
public class QrPayTest {

    /**
     * The stub server from TestServer.get(); its store holds the users, shops and trades rows that
     * the assertions read directly.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        TestServer.signIn("1", "13800000001");
        // The splash keeps the pay ways and ratios in the local tables; the status gives the pay-password step.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash having started its next screen is the sign that its sync has finished;
        // nothing later in setUp waits for it otherwise.
        TestServer.idleUntil(() -> shadowOf(splash).getNextStartedActivity() != null);
        // refreshInfoStatus(null) asks for the status with no callback, and idleUntil runs the
        // looper until isSetPayPwd turns true, so every test starts with the pay password known to
        // be set.
        UserInfo.refreshInfoStatus(null);
        TestServer.idleUntil(UserInfo::isSetPayPwd);
    }

    /** The text of the QR code the image view shows, read back with zxing. */
    private static Map<?, ?> code(ImageView view) throws Exception {
        // The view must already hold a BitmapDrawable, otherwise the cast throws; callers wait for
        // that before calling.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The array holds one ARGB int per pixel.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills it row by row, with the bitmap width as stride, which is the layout
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns luminance into black and white and QRCodeReader decodes it; a
        // picture with no readable code makes decode throw, failing the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The payload is JSON, and Gson gives nested objects as maps. The assertions compare
        // against strings, which holds only while the code writes its fields as JSON strings; Gson
        // would give a JSON number as a Double.
        return new Gson().fromJson(text, Map.class);
    }

    @Test
    public void collectCodeShowsTheMerchantsDataAndTheSetAmount() throws Exception {
        CreatQrCodeActivity create = Robolectric.buildActivity(CreatQrCodeActivity.class).setup().get();
        ImageView image = create.findViewById(R.id.iv_link_code);
        // The code image is drawn after setup returns, so the test waits until the view's drawable
        // is a bitmap before decoding.
        TestServer.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        Map<?, ?> code = code(image);
        // Before any amount is set, the code carries the merchant's user id, money "0" and the
        // default ratio under bdbl with bd_id "2".
        assertEquals("1", code.get("shop_user_id"));
        assertEquals("0", code.get("money"));
        assertEquals("2", ((Map<?, ?>) code.get("bdbl")).get("bd_id"));

        // The set-amount button opens SetQrCodeActivity for a result; that same intent builds the
        // screen here and is later handed back through receiveResult.
        create.findViewById(R.id.btn_set_money).performClick();
        Intent setIntent = shadowOf(create).getNextStartedActivityForResult().intent;
        SetQrCodeActivity set = Robolectric.buildActivity(SetQrCodeActivity.class, setIntent).setup().get();
        ((EditText) set.findViewById(R.id.et_money)).setText("50");
        // With an amount typed but no ratio chosen, submit keeps the screen open.
        set.findViewById(R.id.tv_submit).performClick();
        assertFalse(set.isFinishing());
        // Row 0 of the ratio list is 10%, which the redrawn code reports as bd_id "1".
        choose(set, R.id.btn_sel_bl, 0);
        assertEquals("10%", ((TextView) set.findViewById(R.id.btn_sel_bl)).getText().toString());
        // later() sits between two presses of the same submit button, as it does before every
        // repeated press in these tests.
        later();
        set.findViewById(R.id.tv_submit).performClick();
        assertTrue(set.isFinishing());
        // This result code and the result intent are what the create screen receives below.
        assertEquals(258, shadowOf(set).getResultCode());

        // The old bitmap is kept so the wait below can end once the view holds a different bitmap
        // object, that is, once the code has been redrawn.
        Bitmap before = ((BitmapDrawable) image.getDrawable()).getBitmap();
        shadowOf(create).receiveResult(setIntent, 258, shadowOf(set).getResultIntent());
        TestServer.idleUntil(() -> ((BitmapDrawable) image.getDrawable()).getBitmap() != before);
        code = code(image);
        // After the result, the code carries money "50" and the chosen 10% ratio's bd_id "1".
        assertEquals("50", code.get("money"));
        assertEquals("1", ((Map<?, ?>) code.get("bdbl")).get("bd_id"));

        // Saving shows the success toast and leaves one file in the snzg folder of the public
        // Pictures directory.
        create.findViewById(R.id.btn_save_img).performClick();
        assertEquals("保存到相册成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "snzg").list().length);
    }

    /** From the mall tab's scan button to the scanner, which reads the text. */
    private static QRGetActivity scanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen loads the user info first; the scan button is clicked only after
        // getKyMaxMoney is filled.
        TestServer.idleUntil(() -> UserInfo.getKyMaxMoney() != null);
        // Fragment 1 of the main screen's fragment manager is the mall tab, whose scan button
        // starts the scanner.
        main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.ibtn_scan).performClick();
        // Camera and storage are granted before the scanner is built from the intent the click
        // started.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QRGetActivity q = Robolectric.buildActivity(QRGetActivity.class, next(main)).setup().get();
        // next(q) is called until it returns null, draining what the scanner has queued. After
        // that, the scanning test's peekNextStartedActivity and next calls see only what a scan
        // starts.
        while (next(q) != null) {
            // the main screen's location permission requests
        }
        return q;
    }

    /** The scan view's camera recognises a code: it hands the text to the screen's delegate. */
    private static void scan(QRGetActivity scanner, String text) throws Exception {
        // The scanner's delegate sits in QRCodeView's private field mDelegate; reading it by
        // reflection lets the test call onScanQRCodeSuccess as the camera would. A library release
        // that renames the field makes getDeclaredField throw NoSuchFieldException.
        java.lang.reflect.Field delegate = QRCodeView.class.getDeclaredField("mDelegate");
        delegate.setAccessible(true);
        ((QRCodeView.Delegate) delegate.get(scanner.findViewById(R.id.zx_view))).onScanQRCodeSuccess(text);
    }

    /**
     * A merchant code for user 4 with money "0", which leaves the amount open, and the 15% ratio
     * with bd_id "2"; the fixed-amount test rewrites its money field.
     */
    private static final String SHOP_4 = "{\"shop_user_id\":\"4\",\"money\":\"0\",\"bdbl\":{\"bd_id\":\"2\",\"bd_bl\":\"15%\","
            + "\"bd_bl_num\":\"0.15\",\"sfmr\":\"1\"}}";

    @Test
    public void scanningAMerchantCodeAndPayingWithTheBalanceMovesTheMoney() throws Exception {
        QRGetActivity scanner = scanner();
        // Text that is not a merchant code is shown as a toast, and the scanner starts nothing.
        scan(scanner, "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scanner).peekNextStartedActivity());

        // A merchant code finishes the scanner and starts FuKuanActivity, built here from that
        // intent.
        scan(scanner, SHOP_4);
        assertTrue(scanner.isFinishing());
        FuKuanActivity pay = Robolectric.buildActivity(FuKuanActivity.class, next(scanner)).setup().get();
        EditText money = pay.findViewById(R.id.et_money);
        // With money "0" the amount field stays editable, and the ratio button shows the code's
        // 15%.
        assertTrue(money.isEnabled());
        assertEquals("15%", ((TextView) pay.findViewById(R.id.btn_sel_bl)).getText().toString());

        money.setText("100");
        // Pay way 1 is the balance; choosing it hides the points row ly_sy_jifen.
        choose(pay, R.id.btn_sel_pay_way, 1);
        assertEquals(View.INVISIBLE, pay.findViewById(R.id.ly_sy_jifen).getVisibility());
        pay.findViewById(R.id.btn_submit).performClick();
        // Paying from the balance asks for the pay password that setUp waited for.
        payPassword(pay, "123456");
        assertEquals("买单成功", dialogText());
        // The figures match 100 paid at 15%. The payer's kyye goes from 5000.00 to 4900.00, the
        // merchant's kyye gets the other 85.00, and 15.00 lands on the payer's dfye, giving
        // 315.00.
        assertEquals("4900.00", server.store.find("users", "user_id", "1").get("kyye"));
        assertEquals("315.00", server.store.find("users", "user_id", "1").get("dfye"));
        assertEquals("85.00", server.store.find("users", "user_id", "4").get("kyye"));
        // Pressing the success dialog's OK finishes the pay screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aFixedAmountCodeWithAlipayChecksThePointsAndStaysUnpaid() throws Exception {
        QRGetActivity scanner = scanner();
        // A non-zero money in the code fixes the amount: the field is disabled and shows 30.
        scan(scanner, SHOP_4.replace("\"money\":\"0\"", "\"money\":\"30\""));
        FuKuanActivity pay = Robolectric.buildActivity(FuKuanActivity.class, next(scanner)).setup().get();
        EditText money = pay.findViewById(R.id.et_money);
        assertFalse(money.isEnabled());
        assertEquals("30", money.getText().toString());

        // Before a pay way is chosen, submit creates no wymd trade; settle() lets any request
        // finish first, so the zero count is not read too early.
        pay.findViewById(R.id.btn_submit).performClick();
        TestServer.settle();
        assertEquals(0, server.store.where("trades", "kind", "wymd").size());
        // Pay way 0, the Alipay way the test name refers to, leaves the points field shown.
        choose(pay, R.id.btn_sel_pay_way, 0);
        EditText points = pay.findViewById(R.id.et_jifen);
        points.setText("30");
        later();
        pay.findViewById(R.id.btn_submit).performClick();
        // Points equal to the 30 amount are refused, and the field is cleared.
        assertEquals("使用积分不能大于或等于消费金额！", ShadowToast.getTextOfLatestToast());
        assertEquals("", points.getText().toString());

        points.setText("10");
        later();
        pay.findViewById(R.id.btn_submit).performClick();
        // 10 points leave 20.00 to pay. The wymd trade is stored with that total and status "0",
        // while the payer's kyye stays at 5000.00.
        TestServer.idleUntil(() -> server.store.where("trades", "kind", "wymd").size() == 1);
        TestServer.settle();
        assertEquals("20.00", server.store.where("trades", "kind", "wymd").get(0).get("total_amount"));
        assertEquals("0", server.store.where("trades", "kind", "wymd").get(0).get("status"));
        assertEquals("5000.00", server.store.find("users", "user_id", "1").get("kyye"));
        // The pay screen stays open while the trade is unpaid.
        assertFalse(pay.isFinishing());
    }
}
