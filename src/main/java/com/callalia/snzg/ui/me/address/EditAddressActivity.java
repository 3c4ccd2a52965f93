/*
 * Edits one saved address with the same layout and flow as AddAddressActivity. initData reads the
 * AddressData passed under "address". initViews fills every field from that record, and the
 * contact and area pickers then overwrite fields as in the add form. addAddress validates the form
 * and posts it to the edit endpoint together with the record's address_id, and the activity closes
 * once the server message is confirmed. initData must run before initViews and addAddress, because
 * both read addressData.
 */
package com.callalia.snzg.ui.me.address;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityAddAddressBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.me.AddressData;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.AddressPickTask;
import com.callalia.snzg.utils.AddressSelUtils;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxPermissionsTool;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/***
 * 修改地址
 * 包含读取手机通讯录权限
 */
public class EditAddressActivity extends BaseActivity<ActivityAddAddressBinding> {

    /**
     * These start as the record's own names, so submitting without opening the picker keeps the
     * stored area. No province id is held or sent here.
     */
    private String province;
    private String city;
    private String county;

    /**
     * The record being edited, read once from the intent. Its address_id goes with every submit,
     * and its other values only fill the form.
     */
    private AddressData addressData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);

        initData();

        initViews();
        initEvent();
    }

    private void initData() {
        // Needs intent extras holding a Serializable "address", as AddressActivity's menu
        // supplies. If the intent has no extras, getExtras() returns null and this line throws.
        addressData = (AddressData) getIntent().getExtras().getSerializable("address");
    }

    private void initViews() {
        showContentView();
        permission();
        setTitleText("修改地址");

        province = addressData.getProvince();
        city = addressData.getCity();
        county = addressData.getDistrict();

        bindingView.etName.setText(addressData.getConsignee());
        bindingView.etPhone.setText(addressData.getMobile());
        // Shows the stored area in the same tab-joined form the picker writes.
        bindingView.btnAddressSel.setText(province + "\t" + city + "\t" + county);
        bindingView.etAddress.setText(addressData.getAddress());
        // The switch is turned on only for the exact string "1"; any other value, such as "0",
        // leaves it off.
        bindingView.svDefault.setOpened(addressData.getIs_default().equals("1"));
    }

    private void initEvent() {
        bindingView.ibtnAddContact.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the system contact picker, whose result arrives in onActivityResult below.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
            }
        });

        bindingView.btnAddressSel.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                popAddressSel();
            }
        });

        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                addAddress();
            }
        });
    }

    private void permission(){
        RxPermissionsTool.with(this)
                .addPermission(Manifest.permission.READ_CONTACTS)
                .initPermission();
    }

    /**
     * 省市区三级联动选择
     */
    private void popAddressSel() {
        // The three area names are replaced only when a full pick completes. A failed init leaves
        // the area taken from the record.
        AddressSelUtils.selPcc(this, new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShortSafe("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province p, City c, County ct) {
                province = p.getAreaName();
                city = c.getAreaName();
                county = ct.getAreaName();

                bindingView.btnAddressSel.setText(p.getAreaName() + "\t" + c.getAreaName() + "\t" + ct.getAreaName());
            }
        });
    }

    /***
     * 通讯录选择
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same contact handling as AddAddressActivity: any RESULT_OK result is read as a contact
        // pick, once the contacts permission is granted.
        if (resultCode == RESULT_OK && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            ContentResolver contentResolver = getContentResolver();
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            // The name and _ID come from the picked contact row, and the _ID is the key for the
            // phone query that follows.
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //得到联系人ID 电话号码Uri
            //得到联系人的电话号码
            Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
            if (phone != null) {
                // As in the add form, each phone row overwrites name and phone. The last number
                // returned is kept, and spaces are removed from it.
                while (phone.moveToNext()) {
                    String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    bindingView.etName.setText(username);
                    bindingView.etPhone.setText(usernumber.replace(" ", ""));
                }
            }
            if (phone != null) {
                phone.close();
            }
        }
    }

    /*****
     * 保存地址
     */
    private void addAddress() {
        // Submits the edit. The same four checks as the add form run in order and stop at the
        // first empty one.
        if (TextUtils.isEmpty(bindingView.etName.getText())) {
            ToastUtils.showShortSafe("请输入收货人");
            return;
        }
        if (TextUtils.isEmpty(bindingView.etPhone.getText())) {
            ToastUtils.showShortSafe("请输入手机号");
            return;
        }
        // province starts from the record, so this check fails only if the stored record had no
        // province or an empty one.
        if (TextUtils.isEmpty(province)) {
            ToastUtils.showShortSafe("请选择地址");
            return;
        }
        if (TextUtils.isEmpty(bindingView.etAddress.getText())) {
            ToastUtils.showShortSafe("请输入详细地址");
            return;
        }

        // Uses the same keys as the add form, but adds address_id and leaves out province_id.
        // label is always 家, and is_default follows the switch.
        Map<String, String> map = new HashMap<>(8);
        map.put("address_id", addressData.getAddress_id());
        map.put("consignee", bindingView.etName.getText().toString());//收货人
        map.put("mobile", bindingView.etPhone.getText().toString());
        map.put("province", province);
        map.put("city", city);
        map.put("district", county);
        map.put("address", bindingView.etAddress.getText().toString());
        map.put("label", "家");
        map.put("is_default", bindingView.svDefault.isOpened() ? "1" : "0");
        // The request runs on the io scheduler and the reply is handled on the main thread. The
        // screen closes only after the server's message is confirmed, and AddressActivity then
        // reloads in onResume.
        Subscription parameSubs = HttpClient.Builder.getZgServer()
                .editAddressSubmit(UserInfo.getUserId(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<Object>

                        (mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<Object> result) {
                        new ZQShowView(mContext).setText(result.getMsg())
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                }).show();
                    }
                });
        addSubscription(parameSubs);
    }
}
