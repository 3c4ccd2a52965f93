/*
 * Lets the user enter a new delivery address and send it to the server. onCreate wires three
 * buttons. The first opens a contacts picker, and onActivityResult copies the picked contact into
 * the name and phone fields. The second opens a province/city/county picker that fills the fields
 * below. The third validates the form and posts it. READ_CONTACTS is requested at start-up and
 * checked again before any contact query runs, and after a successful post a dialog shows the
 * server message and the activity closes once it is confirmed.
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
 * 新增地址
 * 包含读取手机通讯录权限
 */
public class AddAddressActivity extends BaseActivity<ActivityAddAddressBinding> {

    /**
     * Only the area picker callback sets these four, always together. addAddress takes an empty
     * province to mean no area was chosen, and sends the four values as province_id, province,
     * city and district.
     */
    private String provinceId;
    private String province;
    private String city;
    private String county;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);

        initViews();
        initEvent();
    }

    private void initViews() {
        // The form is shown at once, since nothing has to load before it can be used.
        showContentView();
        permission();
        setTitleText("添加地址");
    }

    private void initEvent() {
        bindingView.ibtnAddContact.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // onActivityResult checks for RESULT_OK but ignores this request code 0, so any
                // successful result is read as a picked contact.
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
        // Asks for READ_CONTACTS through RxPermissionsTool. Nothing here waits for the answer, so
        // onActivityResult checks the grant itself before it reads contacts.
        RxPermissionsTool.with(this)
                .addPermission(Manifest.permission.READ_CONTACTS)
                .initPermission();
    }

    /**
     * 省市区三级联动选择
     */
    private void popAddressSel() {
        // Opens the three-level area picker. A completed pick stores the names, and the province's
        // area id, in the fields that addAddress later sends.
        AddressSelUtils.selPcc(this, new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                // Only a toast is shown, and any earlier selection stays in the fields.
                ToastUtils.showShortSafe("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province p, City c, County ct) {
                provinceId = p.getAreaId();
                province = p.getAreaName();
                city = c.getAreaName();
                county = ct.getAreaName();

                // The button shows the three names joined by tabs, for example "A\tB\tC".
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
        // A cancelled pick, or one without the contacts permission (the phone query would throw),
        // leaves the name and phone fields untouched.
        if (resultCode == RESULT_OK && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            ContentResolver contentResolver = getContentResolver();
            // The Uri of the picked contact. The managed cursor reads its display name and _ID,
            // and that _ID then selects the contact's rows in the phone table.
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //得到联系人ID 电话号码Uri
            //得到联系人的电话号码
            Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
            if (phone != null) {
                // Each phone row overwrites both fields, so with several numbers the last row
                // returned is kept, and with no rows the fields stay as they were. Spaces are
                // stripped, so "12 34" becomes "1234".
                while (phone.moveToNext()) {
                    String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    bindingView.etName.setText(username);
                    bindingView.etPhone.setText(usernumber.replace(" ", ""));
                }
            }
            // Only the phone cursor is closed here, because the first cursor came from
            // managedQuery and stays with the activity.
            if (phone != null) {
                phone.close();
            }
        }
    }

    /*****
     * 保存地址
     */
    private void addAddress() {
        // The checks run in form order and stop at the first empty field with a toast. Nothing is
        // sent until name, phone, area and street address are all filled.
        if (TextUtils.isEmpty(bindingView.etName.getText())) {
            ToastUtils.showShortSafe("请输入收货人");
            return;
        }
        if (TextUtils.isEmpty(bindingView.etPhone.getText())) {
            ToastUtils.showShortSafe("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(province)) {
            ToastUtils.showShortSafe("请选择地址");
            return;
        }
        if (TextUtils.isEmpty(bindingView.etAddress.getText())) {
            ToastUtils.showShortSafe("请输入详细地址");
            return;
        }

        // The street text is sent as typed. label is always 家, and is_default is "1" or "0" from
        // the switch.
        Map<String, String> map = new HashMap<>(8);
        map.put("consignee", bindingView.etName.getText().toString());//收货人
        map.put("mobile", bindingView.etPhone.getText().toString());
        map.put("province_id", provinceId);
        map.put("province", province);
        map.put("city", city);
        map.put("district", county);
        map.put("address", bindingView.etAddress.getText().toString());
        map.put("label", "家");
        map.put("is_default", bindingView.svDefault.isOpened() ? "1" : "0");
        // The request runs on the io scheduler and the reply is handled on the main thread. The
        // subscription is passed to addSubscription so the base activity keeps it.
        Subscription parameSubs = HttpClient.Builder.getZgServer()
                .addressSubmit(UserInfo.getUserId(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<Object>

                        (mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<Object> result) {
                        // Shows the server's message, and the activity closes only when the user
                        // confirms it. AddressActivity then reloads its list in onResume.
                        new ZQShowView(mContext).setText(result.getMsg()).setOkListener(new OnOkListener() {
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
