/*
 * Shows the user's saved addresses, either as a manager or as a picker. When the screen is started
 * through startActivityForAddress, the isChooser extra is present and tapping a row returns that
 * address to the caller. Otherwise a row tap, like the edit button, opens a bottom menu to set the
 * address as default, edit it or delete it. Each change ends in loadAddressList, which clears the
 * adapter and fetches the list again. onResume does the same, so edits made in AddAddressActivity
 * or EditAddressActivity show up on return.
 */
package com.callalia.snzg.ui.me.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.callalia.customeview.titleview.OnRightTextBtnClickListener;
import com.callalia.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.adapter.AddressAdapter;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityAddressBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.me.AddressData;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:地址列表
 */
public class AddressActivity extends BaseActivity<ActivityAddressBinding> {
    private AddressAdapter adapter = null;
    /**
     * True whenever the starting intent carries an isChooser extra at all; the extra's value is
     * never read.
     */
    private boolean isChooser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        isChooser = getIntent().hasExtra("isChooser");

        initViews();
        initEvent();
    }

    @Override
    protected void onRefresh() {
        // Reloads through the same path as onResume, and the clearing happens inside
        // loadAddressList.
        super.onRefresh();
        loadAddressList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also covers the first display, since onResume follows onCreate, as well as returns
        // from the add and edit screens.
        adapter.getData().clear();
        loadAddressList();
    }

    private void initViews() {
        setTitleText("地址列表");
        setRightBtnText("添加");

        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AddressAdapter();
        bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent() {
        mBaseBinding.titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add form, and the new address appears when onResume reloads the list.
                RxActivityTool.skipActivity(mContext, AddAddressActivity.class);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<AddressData>() {
            @Override
            public void onClick(AddressData addressData, int position) {
                // In picker mode the row goes back under "address" with result code 258 and the
                // screen closes. In manager mode the tap opens the same menu as the edit button.
                if (isChooser) {
                    Intent intent = new Intent();
                    intent.putExtra("address", addressData);
                    setResult(258, intent);
                    finish();
                } else {
                    popPickWay(position);
                }
            }
        });
        adapter.setOnEditBtnClickListener(new AddressAdapter.OnEditBtnClickListener() {
            @Override
            public void onClick(AddressData item, int position) {
                popPickWay(position);
            }
        });

    }

    /**
     * index is the adapter position of the tapped row. Each menu action reads adapter.getData() at
     * that index only when it is chosen.
     */
    private void popPickWay(int index) {

        List<String> entityList = new ArrayList<>(3);
        entityList.add("设为默认");
        entityList.add("修改");
        entityList.add("删除");
        ZQAlertBottomView<String> view = new ZQAlertBottomView<>(mContext);
        view.setItemsText(entityList);
        view.setItemClickListener(new com.callalia.customeview.zqdialog.impl.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String s, int position) {
                // Positions follow entityList: 0 sets the default and 2 deletes. 1 opens
                // EditAddressActivity with the row as the serializable "address" extra that the
                // edit screen reads in initData.
                if (position == 0) {
                    setDefaultAddress(index);
                } else if (position == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address", adapter.getData().get(index));
                    RxActivityTool.skipActivity(mContext, EditAddressActivity.class, bundle);
                } else if (position == 2) {
                    deleteAddress(index);
                }

            }
        });

        view.show();
    }

    /*****
     * 获取地址列表
     */
    private void loadAddressList() {
        // Old rows are cleared before the request, so a reply replaces the list rather than
        // appending to it.
        adapter.getData().clear();
        Subscription parameSubs = HttpClient.Builder.getZgServer()
                .getAddressList(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<AddressData>() {
                    @Override
                    public void handleSuccess(ResultListBean<AddressData> result) {
                        showContentView();
                        adapter.addAll(result.getResult());
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // The error view appears only when no rows are present. In any other case
                        // a failure leaves the list as it is.
                        if (adapter.getData().isEmpty()) {
                            showError();
                        }
                    }
                });
        addSubscription(parameSubs);
    }

    /*****
     * 删除地址
     *
     * @param index
     */
    private void deleteAddress(int index) {
        // Sends the row's address_id. The list is cleared and reloaded only after the user
        // confirms the server's message, so the deleted row stays visible until then.
        Subscription parameSubs = HttpClient.Builder.getZgServer()
                .deleteAddress(UserInfo.getUserId(), adapter.getData().get(index).getAddress_id())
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
                                        adapter.getData().clear();
                                        loadAddressList();
                                    }
                                }).show();
                    }
                });
        addSubscription(parameSubs);
    }


    /***
     * 设为默认地址
     * @param index
     */
    private void setDefaultAddress(int index) {
        final AddressData data = adapter.getData().get(index);
        // A row already marked "1" is left alone, so choosing default for the current default
        // sends nothing.
        if ("1".equals(data.getIs_default())) return;
        // The whole stored record is sent again to the same edit endpoint that EditAddressActivity
        // uses, with is_default changed to "1" and label always sent as 家.
        Map<String, String> map = new HashMap<>(8);
        map.put("address_id", data.getAddress_id());
        map.put("consignee", data.getConsignee());//收货人
        map.put("mobile", data.getMobile());
        map.put("province", data.getProvince());
        map.put("city", data.getCity());
        map.put("district", data.getDistrict());
        map.put("address", data.getAddress());
        map.put("label", "家");
        map.put("is_default", "1");
        Subscription parameSubs = HttpClient.Builder.getZgServer()
                .editAddressSubmit(UserInfo.getUserId(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<Object>

                        (mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<Object> result) {
                        // Reloads without a dialog, so the new default shows at once.
                        loadAddressList();
                    }
                });
        addSubscription(parameSubs);
    }

    /**
     * Starts this screen in picker mode with request code 257. The caller gets result code 258
     * with the chosen AddressData under "address".
     */
    public static void startActivityForAddress(Activity context) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("isChooser", true);
        context.startActivityForResult(intent, 257);
    }
}
