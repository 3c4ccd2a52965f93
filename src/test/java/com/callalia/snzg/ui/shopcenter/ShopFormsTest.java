/*
 * Fills in the merchant forms under Robolectric against the stub server and checks what reaches
 * its store. The forms are the shop application with region pickers and photo uploads, 报单 with its
 * fee ratio and pay way, the shop info screen with its map address and image slots, and the
 * declaration form with gold integral, invoice upload and a verify code. Each test types into
 * fields and presses buttons, then waits on toasts or the ZQShowView dialog through idleUntil. It
 * then reads rows such as users, trades, shop_applies and shop_images. Tests that list ratios or
 * pay ways run the splash first so the local tables are synced, and validation tests also assert
 * that nothing was stored.
 */
package com.callalia.snzg.ui.shopcenter;

import static com.callalia.snzg.TestServer.later;
import static com.callalia.snzg.TestServer.pick;
import static com.callalia.snzg.TestServer.pickPhoto;
import static com.callalia.snzg.TestServer.text;
import static com.callalia.snzg.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapFragment;
import com.baidu.mapapi.model.LatLng;
import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.ui.login.VerifyCodeUtil;
import com.callalia.snzg.ui.splash.SplashActivity;
import com.callalia.snzg.utils.mutils.SPUtils;

import java.io.IOException;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Applying to open a shop, 报单, completing the shop info and declaring a customer's order. */
@RunWith(RobolectricTestRunner.class)
public class ShopFormsTest {

    /**
     * The stub server whose store rows the tests seed and read.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        TestServer.signIn("1", "13800000001");
    }

    /** Waits for the server's list and picks from it. */
    private static void pickLoaded(String label) {
        // The province, city and county lists come from the server, so the alert dialog shows only
        // after a response; without the wait, pick would see no dialog or an old one.
        TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        pick(label);
    }

    /** Chooses the row of the open bottom sheet (ZQAlertBottomView). */
    private static void sheet(int row) {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.zq_bottom_items)).getChildAt(row).performClick();
    }

    /** The message dialog (ZQShowView) once it shows: its text; its OK is pressed. */
    private static String okDialog() {
        // The wait also requires zq_dialog_message, so a sheet or picker that is still the latest
        // dialog is not taken for the message dialog.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_message) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        String msg = ((TextView) d.findViewById(R.id.zq_dialog_message)).getText().toString();
        // Pressing OK is what lets tests then find their screen finishing.
        d.findViewById(R.id.zq_dialog_ok).performClick();
        return msg;
    }

    private static View slot(RecyclerView list, int position) {
        // A 2000 by 400 layout puts the image slots on screen, so getChildAt(position) returns the
        // slot at that adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 400);
        return list.getChildAt(position);
    }

    private static void syncBaseData() {
        // The ratio and pay-way sheets read the tables the splash fills before it starts its next
        // screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
    }

    @Test
    public void applyToOpenAShop() throws IOException {
        // User 3 is a member without a shop, the one who applies here.
        TestServer.signIn("3", "13800000003");
        ApplyShopActivity a = Robolectric.buildActivity(ApplyShopActivity.class).setup().get();
        type(a, R.id.et_shop_name, "大力五金");
        a.findViewById(R.id.btn_sel_province).performClick();
        pickLoaded("广东省");
        a.findViewById(R.id.btn_sel_city).performClick();
        pickLoaded("深圳市");
        a.findViewById(R.id.btn_sel_county).performClick();
        pickLoaded("南山区");
        // After each picker's list loads, the county button shows the picked name.
        assertEquals("南山区", text(a, R.id.btn_sel_county));

        a.findViewById(R.id.iv_licence).performClick();
        pickPhoto(a);
        TestServer.idleUntil(() -> "图片上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting clears the last toast, so the next wait needs a fresh upload-success toast and
        // not the licence's.
        ShadowToast.reset();
        a.findViewById(R.id.iv_men_img).performClick();
        pickPhoto(a);
        TestServer.idleUntil(() -> "图片上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        // Slot 1 of list_dn is the second in-store photo, stored as dn2, while dn1 stays empty.
        slot(a.findViewById(R.id.list_dn), 1).performClick();
        pickPhoto(a);
        TestServer.idleUntil(() -> "图片上传成功！".equals(ShadowToast.getTextOfLatestToast()));

        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("申请已提交，请等待审核", okDialog());
        assertTrue(a.isFinishing());
        Map<String, Object> apply = server.store.find("shop_applies", "user_id", "3");
        // district holds the server's code for the picked county, not its name.
        assertEquals("440305", apply.get("district"));
        assertTrue(String.valueOf(apply.get("licence")).contains("licence_img"));
        assertTrue(String.valueOf(apply.get("men_img")).contains("men_img"));
        assertTrue(String.valueOf(apply.get("dn2")).contains("dn_img"));
        assertEquals("", apply.get("dn1"));
        // sjtype in the shared preferences becomes 4 after the OK, which the wait allows for.
        TestServer.idleUntil(() -> SPUtils.share().getInt("sjtype", 0) == 4);
    }

    @Test
    public void shopApplicationNeedsNameRegionLicenceAndFrontPhoto() throws IOException {
        TestServer.signIn("3", "13800000003");
        ApplyShopActivity a = Robolectric.buildActivity(ApplyShopActivity.class).setup().get();
        // Checks run in order: shop name, then province, city and county, then licence, then front
        // photo; each press toasts only the first one missing.
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入店铺名", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_shop_name, "大力五金");
        later();
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入省市县", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.btn_sel_province).performClick();
        pickLoaded("浙江省");
        a.findViewById(R.id.btn_sel_city).performClick();
        pickLoaded("杭州市");
        a.findViewById(R.id.btn_sel_county).performClick();
        pickLoaded("西湖区");
        // A new province drops the city and county picked under the old one.
        later();
        a.findViewById(R.id.btn_sel_province).performClick();
        pickLoaded("广东省");
        // The county button is back to 请选择, and submit asks for the region again.
        assertEquals("请选择", text(a, R.id.btn_sel_county));
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入省市县", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.btn_sel_city).performClick();
        pickLoaded("广州市");
        a.findViewById(R.id.btn_sel_county).performClick();
        pickLoaded("天河区");
        later();
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        // The front-photo slot is tapped, and its picker left, while the licence is still uploading.
        Runnable release = TestServer.hold();
        try {
            a.findViewById(R.id.iv_licence).performClick();
            pickPhoto(a);
            a.findViewById(R.id.iv_men_img).performClick();
            // The picker opened for the front photo is dismissed with nothing chosen.
            ShadowDialog.getLatestDialog().dismiss();
        } finally {
            release.run();
        }
        TestServer.idleUntil(() -> "图片上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        later();
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传门头图片", ShadowToast.getTextOfLatestToast());
        // No application row exists for user 3.
        assertNull(server.store.find("shop_applies", "user_id", "3"));
    }

    @Test
    public void recordAMembersPurchasePaidFromTheBalance() {
        syncBaseData();
        BaodanActivity a = Robolectric.buildActivity(BaodanActivity.class).setup().get();
        type(a, R.id.et_phone, "13800000003");
        type(a, R.id.et_money, "200");
        a.findViewById(R.id.btn_sel_bl).performClick();
        // Row 0 of the ratio sheet is 10%, so 200 gives a fee of 20.00.
        sheet(0);
        assertEquals("20.00", text(a, R.id.tv_bdfeiyong));
        a.findViewById(R.id.btn_sel_pay_way).performClick();
        // Pay-way row 1 is the balance.
        sheet(1);
        assertEquals("余额", text(a, R.id.btn_sel_pay_way));
        a.findViewById(R.id.btn_submit).performClick();

        assertEquals("报单成功", okDialog());
        assertTrue(a.isFinishing());
        // The fee comes off the shop's kyye, from 5000.00 to 4980.00, and lands on member 3's
        // dfye, from 50.00 to 70.00.
        assertEquals("4980.00", server.store.find("users", "user_id", "1").get("kyye"));
        assertEquals("70.00", server.store.find("users", "user_id", "3").get("dfye"));
    }

    @Test
    public void baodanFeeFollowsTheRatioAndAlipayLeavesItUnpaid() {
        syncBaseData();
        BaodanActivity a = Robolectric.buildActivity(BaodanActivity.class).setup().get();
        type(a, R.id.et_phone, "13800000003");
        a.findViewById(R.id.btn_sel_bl).performClick();
        // Row 2 is 20%; the fee follows an amount typed after the ratio, so 50 gives 10.00.
        sheet(2);
        type(a, R.id.et_money, "50");
        assertEquals("10.00", text(a, R.id.tv_bdfeiyong));
        a.findViewById(R.id.btn_sel_pay_way).performClick();
        // Pay-way row 0 stores an sjbd trade with status "0" and moves no balance.
        sheet(0);
        a.findViewById(R.id.btn_submit).performClick();

        assertEquals("报单已提交，请完成支付", okDialog());
        assertEquals("0", server.store.find("trades", "kind", "sjbd").get("status"));
        assertEquals("50.00", server.store.find("users", "user_id", "3").get("dfye"));
        assertEquals("5000.00", server.store.find("users", "user_id", "1").get("kyye"));
    }

    @Test
    public void baodanTakesAPartialAmountAndSendsNothingWithoutAPayWay() {
        syncBaseData();
        BaodanActivity a = Robolectric.buildActivity(BaodanActivity.class).setup().get();
        type(a, R.id.et_phone, "13800000003");
        a.findViewById(R.id.btn_sel_bl).performClick();
        sheet(0);
        // A lone "." is typed before 200; the 20.00 fee shows 200 was read at 10%.
        type(a, R.id.et_money, ".");
        type(a, R.id.et_money, "200");
        assertEquals("20.00", text(a, R.id.tv_bdfeiyong));
        // With no pay way chosen, submit sends nothing: the screen stays and kyye is unchanged,
        // and settle() lets any request finish before the check.
        a.findViewById(R.id.btn_submit).performClick();
        TestServer.settle();
        assertFalse(a.isFinishing());
        assertEquals("5000.00", server.store.find("users", "user_id", "1").get("kyye"));
    }

    @Test
    public void completeTheShopInfo() {
        ShopCenterInfoActivity a = Robolectric.buildActivity(ShopCenterInfoActivity.class).setup().get();
        // The fields are filled from the server before editing starts.
        TestServer.idleUntil(() -> text(a, R.id.et_shop_name).equals("王记小馆"));
        type(a, R.id.et_shop_name, "王记小馆（东单店）");
        a.findViewById(R.id.btn_sel_hangye).performClick();
        pick("超市");

        a.findViewById(R.id.btn_shop_address).performClick();
        // The map screen is opened for a result, and its intent builds SelShopAddressActivity.
        ShadowActivity.IntentForResult toMap = shadowOf(a).getNextStartedActivityForResult();
        SelShopAddressActivity map = Robolectric.buildActivity(SelShopAddressActivity.class, toMap.intent).setup().get();
        ((MapFragment) map.getFragmentManager().findFragmentById(R.id.fragment)).getMapView().getMap()
                .getOnMapClickListener().onMapClick(new LatLng(39.908, 116.42));
        type(map, R.id.et_address, "北京市东城区东单北大街2号");
        map.findViewById(R.id.btn_save).performClick();
        // Saving returns this result code with the address, forwarded back by receiveResult.
        assertEquals(258, shadowOf(map).getResultCode());
        shadowOf(a).receiveResult(toMap.intent, 258, shadowOf(map).getResultIntent());
        assertEquals("北京市东城区东单北大街2号", text(a, R.id.btn_shop_address));

        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("店铺信息保存成功", okDialog());
        assertTrue(a.isFinishing());
        Map<String, Object> shop = server.store.find("shops", "user_id", "1");
        assertEquals("王记小馆（东单店）", shop.get("shop_name"));
        // j_w_du stores longitude first: the click at 39.908, 116.42 is saved as "116.42,39.908".
        assertEquals("116.42,39.908", shop.get("j_w_du"));
        assertEquals("北京市东城区东单北大街2号", shop.get("address"));
    }

    @Test
    public void shopImagesAreReplacedAddedAndDeletedSlotBySlot() throws IOException {
        ShopCenterInfoActivity a = Robolectric.buildActivity(ShopCenterInfoActivity.class).setup().get();
        TestServer.idleUntil(() -> text(a, R.id.et_shop_name).equals("王记小馆"));
        RecyclerView list = a.findViewById(R.id.list_upload);
        // The image count before any change, so an added slot can be checked as one more row.
        int before = server.store.where("shop_images", "user_id", "1").size();

        // Slot 0 holds image id 1; a new photo there replaces its imgUrl with an uploads/ path.
        slot(list, 0).performClick();
        pickPhoto(a);
        TestServer.idleUntil(() -> String.valueOf(server.store.find("shop_images", "id", "1").get("imgUrl")).contains("uploads/"));
        // Slot 3 lies past the stored images, so a photo there adds a row.
        slot(list, 3).performClick();
        pickPhoto(a);
        TestServer.idleUntil(() -> server.store.where("shop_images", "user_id", "1").size() == before + 1);

        // Deleting slot 0 removes row id 1; the wait ends once the slot's delete icon is
        // INVISIBLE.
        slot(list, 0).findViewById(R.id.iv_delete).performClick();
        TestServer.idleUntil(() -> slot(list, 0).findViewById(R.id.iv_delete).getVisibility() == View.INVISIBLE);
        assertNull(server.store.find("shop_images", "id", "1"));
    }

    @Test
    public void shopInfoChecksTheFieldsAndAsksForTheAddressWithoutCoordinates() {
        // Clearing j_w_du leaves the shop without coordinates.
        server.store.find("shops", "user_id", "1").put("j_w_du", "");
        ShopCenterInfoActivity a = Robolectric.buildActivity(ShopCenterInfoActivity.class).setup().get();
        TestServer.idleUntil(() -> text(a, R.id.et_shop_name).equals("王记小馆"));
        type(a, R.id.et_shop_ow, "");
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入店主姓名", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_shop_ow, "王小明");
        later();
        a.findViewById(R.id.btn_submit).performClick();
        // With the owner's name filled, saving still fails until an address is chosen again.
        assertEquals("请重新选择地址", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void declareACustomersOrderWithInvoiceAndGold() throws IOException {
        ShopDeclarationFromActivity a = Robolectric.buildActivity(ShopDeclarationFromActivity.class).setup().get();
        // The balance and gold integral show once the form has loaded.
        TestServer.idleUntil(() -> text(a, R.id.tv_money).equals("5000.00"));
        assertEquals("金积分（800.00）", text(a, R.id.tv_gold_integral));
        type(a, R.id.et_user_id, "13800000003");
        type(a, R.id.et_money, "100");
        // The charge is 15% of the amount: 100 gives 15.00.
        assertEquals("15.00", text(a, R.id.tv_charge));
        // With the gold switch on, all 800.00 gold is used, covering 8.00 of the charge and
        // leaving 7.00 to pay. The same 100-to-1 rate gives 150 gold for a 1.50 charge in the next
        // test.
        a.findViewById(R.id.sv_default).performClick();
        assertEquals("800.00", text(a, R.id.tv_sum_gold_integral));
        assertEquals("7.00", text(a, R.id.tv_sum_money));

        a.findViewById(R.id.et_invoice).performClick();
        ShadowActivity.IntentForResult toUpload = shadowOf(a).getNextStartedActivityForResult();
        UploadInvoiceActivity up = Robolectric.buildActivity(UploadInvoiceActivity.class, toUpload.intent).setup().get();
        up.findViewById(R.id.iv_invoice).performClick();
        pickPhoto(up);
        assertEquals("上传成功", okDialog());
        // UploadInvoiceActivity's result code and intent are forwarded as they are, after which
        // the invoice field shows 已上传.
        shadowOf(a).receiveResult(toUpload.intent, shadowOf(up).getResultCode(), shadowOf(up).getResultIntent());
        assertEquals("已上传", text(a, R.id.et_invoice));

        type(a, R.id.et_remark, "午餐");
        // The code is taken in capitals as well.
        type(a, R.id.et_code, VerifyCodeUtil.getInstance().getCode().toUpperCase());
        a.findViewById(R.id.btn_save).performClick();
        assertEquals("报单成功", okDialog());
        assertTrue(a.isFinishing());
        Map<String, Object> me = server.store.find("users", "user_id", "1");
        // yfktxye ends at 0.00, and kyye loses the remaining 7.00, from 5000.00 to 4993.00.
        assertEquals("0.00", me.get("yfktxye"));
        assertEquals("4993.00", me.get("kyye"));
        // The last row in shop_consumes is the new sale, holding the invoice path and the remark.
        Map<String, Object> sale = server.store.rows("shop_consumes").get(server.store.rows("shop_consumes").size() - 1);
        assertTrue(String.valueOf(sale.get("fapiao")).contains("uploads/"));
        assertTrue(String.valueOf(sale.get("comment")).contains("午餐"));
    }

    @Test
    public void declarationChecksTheFormAndShowsTheServersRefusal() {
        ShopDeclarationFromActivity a = Robolectric.buildActivity(ShopDeclarationFromActivity.class).setup().get();
        TestServer.idleUntil(() -> text(a, R.id.tv_money).equals("5000.00"));
        a.findViewById(R.id.btn_save).performClick();
        // Without a consumer ID, the first check fires.
        assertEquals("请输入消费者ID", ShadowToast.getTextOfLatestToast());
        // An ID that matches no member, which the server later refuses.
        type(a, R.id.et_user_id, "13900000000");
        type(a, R.id.et_money, ".");
        // Gold worth more than the charge is used only up to the charge; switched off, none is used.
        type(a, R.id.et_money, "10");
        a.findViewById(R.id.sv_default).performClick();
        // 10 gives a 1.50 charge; gold on uses 150.0 gold to cover all of it, leaving 0.00, while
        // gold off shows 0.00 gold and 1.50 to pay.
        assertEquals("150.0", text(a, R.id.tv_sum_gold_integral));
        assertEquals("0.00", text(a, R.id.tv_sum_money));
        a.findViewById(R.id.sv_default).performClick();
        assertEquals("0.00", text(a, R.id.tv_sum_gold_integral));
        assertEquals("1.50", text(a, R.id.tv_sum_money));
        type(a, R.id.et_code, "?");
        later();
        a.findViewById(R.id.btn_save).performClick();
        // A wrong code is refused with a toast.
        assertEquals("验证码输入有误", ShadowToast.getTextOfLatestToast());

        // A lower-case code passes too.
        type(a, R.id.et_code, VerifyCodeUtil.getInstance().getCode().toLowerCase());
        later();
        a.findViewById(R.id.btn_save).performClick();
        // The server's refusal comes in the dialog; the screen stays open and kyye is untouched.
        assertEquals("该会员不存在", okDialog());
        assertFalse(a.isFinishing());
        assertEquals("5000.00", server.store.find("users", "user_id", "1").get("kyye"));
    }
}
