/*
 * Tests AddressActivity as both list and chooser, plus AddAddressActivity and EditAddressActivity,
 * against the StubServer's addresses table. Every test is signed in as user 1, whose seeded
 * addresses are 1 in Beijing, the default, and 2 in Guangzhou. The Contacts provider answers the
 * contact picker's queries so the add test can follow the pick-contact path, including the case
 * where READ_CONTACTS is not yet granted. pick drives the three-level region picker.
 * TestServer.sheet opens a row's action sheet, where item 0 sets the default, item 1 edits and
 * item 2 deletes. Each test ends by checking store rows as well as screen text.
 */
package com.callalia.snzg.ui.me.address;

import static com.callalia.snzg.TestServer.dialogText;
import static com.callalia.snzg.TestServer.later;
import static com.callalia.snzg.TestServer.list;
import static com.callalia.snzg.TestServer.sheet;
import static com.callalia.snzg.TestServer.text;
import static com.callalia.snzg.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.callalia.customeview.widgets.SwitchView;
import com.callalia.snzg.R;
import com.callalia.snzg.TestServer;
import com.callalia.snzg.entity.me.AddressData;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** List, add (region picker, contact pick), set default, edit and delete my addresses. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        // Every test here acts for user 1, who owns addresses 1 and 2.
        TestServer.signIn("1", "13800000001");
    }

    /** The phone's contacts as the picker hands them over: contact 7, 赵六, with the number 139 1234 5678. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A query on a contacts path returns the single contact, id 7; any other path is
            // treated as the phone-number lookup.
            if (uri.getPath().startsWith("/contacts")) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                c.addRow(new Object[]{"7", "赵六"});
                return c;
            }
            // Unlike the contact row, the number lookup needs READ_CONTACTS, so the add test can
            // see how the app handles a refused permission before it is granted.
            if (getContext().checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("Permission Denial: the phone numbers require " + Manifest.permission.READ_CONTACTS);
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            // args[0] is the contact id from the selection. Only contact 7 has a number, and any
            // other id gets an empty cursor.
            if ("7".equals(args[0])) {
                c.addRow(new Object[]{"139 1234 5678"});
            }
            return c;
        }

        @Override
        public boolean onCreate() {
            // There is nothing to prepare, because the rows are built fresh for each query.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Type lookups and writes return null or 0; only query supplies data.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void ok() {
        // Confirms the latest dialog, which is the result dialog shown after a save or delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.zq_dialog_ok).performClick();
    }

    /** Picks the item in the region picker's next list. */
    private static void pick(int index) {
        // Each choice opens the next level's AlertDialog asynchronously, so the click waits until
        // a dialog is showing.
        TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    @Test
    public void listShowsMyAddressesWithTheDefaultMarked() {
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView list = list(addresses, 2);

        assertEquals("北京市北京市东城区东长安街1号", text(list.getChildAt(0), R.id.tv_address));
        // Only the default address, 1, shows the default tag.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_default).getVisibility());
        assertEquals("广东省广州市天河区天河路100号", text(list.getChildAt(1), R.id.tv_address));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_default).getVisibility());
        // The title's right button opens the add screen.
        addresses.findViewById(R.id.zq_title_right).performClick();
        assertEquals(AddAddressActivity.class.getName(), shadowOf(addresses).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chooserReturnsTheTappedAddress() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Started through startActivityForAddress, the list acts as a chooser: a tap returns the
        // address instead of opening it.
        AddressActivity.startActivityForAddress(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        AddressActivity chooser = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();

        list(chooser, 2).getChildAt(1).performClick();
        // The caller receives this result code along with the AddressData of the tapped row,
        // address 2.
        assertEquals(258, shadowOf(chooser).getResultCode());
        assertEquals("2", ((AddressData) shadowOf(chooser).getResultIntent().getSerializableExtra("address")).getAddress_id());
    }

    @Test
    public void addAnAddressWithAContactAndAPickedRegion() {
        // Registers Contacts under the contacts authority, so the app's queries reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.ibtn_add_contact).performClick();
        Intent pickContact = shadowOf(add).getNextStartedActivityForResult().intent;
        // The picker's answer is the Uri of contact 7.
        Intent contact = new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7));
        shadowOf(add).receiveResult(pickContact, Activity.RESULT_OK, contact);
        // Without READ_CONTACTS the number query throws, and the name stays empty, so no
        // half-filled pick is left behind.
        assertEquals("", text(add, R.id.et_name));
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The same result, delivered again after the permission is granted, fills both fields.
        shadowOf(add).receiveResult(pickContact, Activity.RESULT_OK, contact);
        assertEquals("赵六", text(add, R.id.et_name));
        // The spaces in 139 1234 5678 are stripped.
        assertEquals("13912345678", text(add, R.id.et_phone));
        add.findViewById(R.id.btn_address_sel).performClick();
        // These are indices into the province, city and district lists in turn; the button text
        // checked below confirms the region they select.
        pick(4);
        pick(1);
        pick(2);
        assertEquals("广东省\t深圳市\t南山区", text(add, R.id.btn_address_sel));
        type(add, R.id.et_address, "科技园路1号");
        ((SwitchView) add.findViewById(R.id.sv_default)).setOpened(true);
        later();
        add.findViewById(R.id.btn_submit).performClick();

        assertEquals("地址添加成功", dialogText());
        ok();
        assertTrue(add.isFinishing());
        Map<String, Object> row = server.store.find("addresses", "consignee", "赵六");
        assertEquals("440000", row.get("province_id"));
        assertEquals("南山区", row.get("district"));
        assertEquals("13912345678", row.get("mobile"));
        // The new address becomes the default and address 1 loses the flag, leaving one default
        // for the user.
        assertEquals("1", row.get("is_default"));
        assertEquals("0", server.store.find("addresses", "address_id", "1").get("is_default"));
    }

    @Test
    public void setAnotherAddressAsTheDefault() {
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // Row 1 with sheet item 0 makes address 2 the default.
        sheet(list(addresses, 2), 1, 0);

        RecyclerView list = addresses.findViewById(R.id.list_content);
        // The wait covers both the store and the reloaded list, because the list is fetched again
        // after the request.
        TestServer.idleUntil(() -> "1".equals(server.store.find("addresses", "address_id", "2").get("is_default"))
                && list.getChildCount() == 2 && list.getChildAt(1).findViewById(R.id.tv_default).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_default).getVisibility());
        // The old default is cleared in the store as well.
        assertEquals("0", server.store.find("addresses", "address_id", "1").get("is_default"));
    }

    @Test
    public void editAnAddressFromTheList() {
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // Sheet item 1 opens the edit screen for address 2 with its fields already filled.
        sheet(list(addresses, 2), 1, 1);
        Intent intent = shadowOf(addresses).getNextStartedActivity();
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
        assertEquals("广东省\t广州市\t天河区", text(edit, R.id.btn_address_sel));
        assertEquals("王小明", text(edit, R.id.et_name));

        // An empty street field is refused with a toast.
        type(edit, R.id.et_address, "");
        edit.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_address, "体育西路5号");
        later();
        edit.findViewById(R.id.btn_submit).performClick();

        assertEquals("地址修改成功", dialogText());
        ok();
        assertTrue(edit.isFinishing());
        Map<String, Object> row = server.store.find("addresses", "address_id", "2");
        assertEquals("体育西路5号", row.get("address"));
        // Fields left untouched keep their values: the same province id, and still not the
        // default.
        assertEquals("440000", row.get("province_id"));
        assertEquals("0", row.get("is_default"));
    }

    @Test
    public void deleteAnAddressAndTheListReloads() {
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // Sheet item 2 deletes address 2 and shows a result dialog.
        sheet(list(addresses, 2), 1, 2);

        assertEquals("地址删除成功", dialogText());
        ok();
        // After the dialog is confirmed, the list reloads with only address 1.
        RecyclerView list = list(addresses, 1);
        assertEquals("北京市北京市东城区东长安街1号", text(list.getChildAt(0), R.id.tv_address));
        assertNull(server.store.find("addresses", "address_id", "2"));
    }
}
