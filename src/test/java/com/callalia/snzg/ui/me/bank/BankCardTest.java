/*
 * Covers BankCardsActivity as both list and chooser, plus BankCardAddActivity and
 * BankCardEditActivity, for user 1. User 1's seeded card 1 ends in 3445, and setUp adds a second
 * card ending in 0122, so every list starts with two rows. Screens are driven through their views
 * and TestServer.sheet, where item 0 edits and item 1 deletes, and results are checked in the
 * bank_cards table. Rows show only the last four digits, and the edit screen shows a masked number
 * that must not overwrite the stored one.
 */
package com.callalia.snzg.ui.me.bank;

import static com.callalia.snzg.TestServer.click;
import static com.callalia.snzg.TestServer.dialogText;
import static com.callalia.snzg.TestServer.list;
import static com.callalia.snzg.TestServer.sheet;
import static com.callalia.snzg.TestServer.text;
import static com.callalia.snzg.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.entity.me.BankCard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Bank cards (opened through BankCardsActivity.startActivityForBankCard): list and choose, add, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        TestServer.signIn("1", "13800000001");
        // A second card for user 1, ending in 0122, which the list shows after the seeded card.
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("user_id", "1");
        card.put("name", "王小明");
        card.put("cart_no", "6217001234567890122");
        card.put("bank_name", "建设银行");
        card.put("bank_address", "北京西城支行");
        server.store.insert("bank_cards", "id", card);
    }

    @Test
    public void chooserListsMyCardsAndReturnsTheTappedOne() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 5; started this way, the list returns the tapped card instead of opening
        // it.
        BankCardsActivity.startActivityForBankCard(caller, 5);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        BankCardsActivity chooser = Robolectric.buildActivity(BankCardsActivity.class, intent).setup().get();

        RecyclerView list = list(chooser, 2);
        assertEquals("工商银行", text(list.getChildAt(0), R.id.tv_bank_name));
        // Each row shows only the last four digits of cart_no.
        assertEquals("3445", text(list.getChildAt(0), R.id.tv_bank_code_last));
        assertEquals("0122", text(list.getChildAt(1), R.id.tv_bank_code_last));
        list.getChildAt(1).performClick();
        // Result code 2 and the tapped card are what travel back to the caller.
        assertEquals(2, shadowOf(chooser).getResultCode());
        assertEquals("建设银行", ((BankCard) shadowOf(chooser).getResultIntent().getSerializableExtra("bankCard")).getBank_name());
    }

    @Test
    public void addACardNamesTheBankAndChecksTheNumber() {
        BankCardsActivity cards = Robolectric.buildActivity(BankCardsActivity.class).setup().get();
        list(cards, 2);
        cards.findViewById(R.id.zq_title_right).performClick();
        BankCardAddActivity add = Robolectric.buildActivity(BankCardAddActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();

        type(add, R.id.et_name, "王小明");
        // This number fails the app's format check; the next one, which differs only in its last
        // digit, passes.
        type(add, R.id.et_bank_num, "6228480012345678900");
        type(add, R.id.et_bank_type, "农行");
        type(add, R.id.et_bank_address, "北京海淀支行");
        click(add, R.id.btn_submit);
        assertEquals("银行卡格式不正确", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_bank_num, "6228480012345678903");
        // A valid number replaces the typed bank text with the full bank name, and that full name
        // is what the store receives.
        assertEquals("农业银行", text(add.getWindow().getDecorView(), R.id.et_bank_type));
        click(add, R.id.btn_submit);

        assertEquals("银行卡添加成功", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        assertTrue(add.isFinishing());
        Map<String, Object> card = server.store.find("bank_cards", "cart_no", "6228480012345678903");
        assertEquals("农业银行", card.get("bank_name"));
        assertEquals("北京海淀支行", card.get("bank_address"));
    }

    @Test
    public void editACardKeepsTheStoredNumberWhenLeftAsShown() {
        BankCardsActivity cards = Robolectric.buildActivity(BankCardsActivity.class).setup().get();
        // Row 0 is card 1, and sheet item 0 opens its edit screen.
        sheet(list(cards, 2), 0, 0);
        BankCardEditActivity edit = Robolectric.buildActivity(BankCardEditActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        EditText number = edit.findViewById(R.id.et_bank_num);
        // The number loads asynchronously and is shown masked, with only its first four and last
        // four digits visible.
        TestServer.idleUntil(() -> "6222 **** **** 3445".equals(number.getText().toString()));

        type(edit, R.id.et_bank_address, "");
        click(edit, R.id.btn_submit);
        // An empty branch field is refused with a toast.
        assertEquals("请输入开户网点", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_bank_address, "北京朝阳支行");
        click(edit, R.id.btn_submit);

        assertEquals("银行卡修改成功", dialogText());
        Map<String, Object> card = server.store.find("bank_cards", "id", "1");
        // Left as shown, the masked number does not replace the full stored number.
        assertEquals("6222020200112233445", card.get("cart_no"));
        assertEquals("北京朝阳支行", card.get("bank_address"));
    }

    @Test
    public void deleteACardAndTheListReloads() {
        BankCardsActivity cards = Robolectric.buildActivity(BankCardsActivity.class).setup().get();
        // Sheet item 1 deletes card 1.
        sheet(list(cards, 2), 0, 1);

        assertEquals("银行卡删除成功", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
        // The list reloads with one row, the card added in setUp.
        RecyclerView list = list(cards, 1);
        assertEquals("建设银行", text(list.getChildAt(0), R.id.tv_bank_name));
        assertNull(server.store.find("bank_cards", "id", "1"));
    }
}
