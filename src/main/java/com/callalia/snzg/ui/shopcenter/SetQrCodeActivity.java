/*
 * Collects an amount and a BdlbBean choice and hands both back to the caller as JSON. The choice
 * comes from a bottom list filled once from the local xUtils database, in the same way as in
 * SetBaoDanBlActivity. Submit returns a result only when the amount field is non-empty and an
 * entry is chosen. getResultData wraps both values in a QrCodeBean and turns it into JSON with
 * Gson.
 */
package com.callalia.snzg.ui.shopcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.callalia.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.callalia.customeview.zqdialog.impl.OnItemClickListener;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivitySetQrCodeBinding;
import com.callalia.snzg.db.DbConfig;
import com.callalia.snzg.entity.shopcenter.QrCodeBean;
import com.callalia.snzg.entity.splashbean.BdlbBean;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;
import org.xutils.x;

public class SetQrCodeActivity extends BaseActivity<ActivitySetQrCodeBinding> {

    private ZQAlertBottomView<BdlbBean> bdblView = null;
    private List<BdlbBean> bdlbBeanList = new ArrayList<>();
    private BdlbBean selBdlbBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_qr_code);
        initViews();
        initEvent();
    }

    private void initViews() {
        setTitleText("设置金额");
        showContentView();
    }

    private void initEvent() {
        bindingView.btnSelBl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selBdbl();
            }
        });
        bindingView.tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Both checks must pass; otherwise the tap does nothing and no message is shown.
                if ( !TextViewUtils.isEmpty(bindingView.etMoney)) {
                    if ( selBdlbBean != null ) {
                        Intent intent = new Intent();
                        intent.putExtra("data", getResultData());
                        // Result code 258, with the JSON string in the "data" extra.
                        setResult(258, intent);
                        finish();
                    }
                }
            }
        });
    }

    private String getResultData() {
        QrCodeBean qrCodeBean = new QrCodeBean(TextViewUtils.getText(bindingView.etMoney), selBdlbBean);
        // IDENTITY keeps the JSON keys equal to the field names of QrCodeBean.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create();
        return gson.toJson(qrCodeBean);
    }

    private void selBdbl() {
        // Built once on the first tap, and the database is read only then. A DbException leaves
        // the empty initial list.
        if ( bdblView == null ) {
            bdblView = new ZQAlertBottomView<>(mContext);
            try {
                bdlbBeanList = x.getDb(DbConfig.getDaoConfig()).findAll(BdlbBean.class);
            } catch (DbException e) {
                e.printStackTrace();
            }
            bdblView.setItemsText(bdlbBeanList);
            bdblView.setItemClickListener(new OnItemClickListener<BdlbBean>() {
                @Override
                public void onItemClick(BdlbBean item, int position) {
                    selBdlbBean = item;
                    bindingView.btnSelBl.setText(item.toString());
                }
            });
        }
        // A null or empty list leaves the dialog closed, so no entry can be chosen and submit
        // stays blocked.
        if ( bdlbBeanList != null && bdlbBeanList.size() != 0) {
            bdblView.show();
        }
    }

    /**
     * Opens this screen with request code 1, so the caller's onActivityResult sees request code 1
     * with result code 258.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, SetQrCodeActivity.class);
        context.startActivityForResult(starter, 1);
    }
}
