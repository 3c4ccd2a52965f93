/*
 * Shows a payment QR code. At start it reads the BdlbBean row with sfmr equal to "1", wraps it
 * with "0" in a QrCodeBean, turns that into JSON with Gson and encodes the string, with the
 * launcher icon as logo, on a background AsyncTask. The set-money button opens SetQrCodeActivity,
 * and any result intent's "data" string is encoded the same way in place of the code. The save
 * button writes the last generated bitmap to the gallery.
 */
package com.callalia.snzg.ui.shopcenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityCreatQrCodeBinding;
import com.callalia.snzg.db.DbConfig;
import com.callalia.snzg.entity.shopcenter.QrCodeBean;
import com.callalia.snzg.entity.splashbean.BdlbBean;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.SaveImageUtils;
import com.callalia.snzg.utils.mutils.ToastUtils;

import org.xutils.ex.DbException;
import org.xutils.x;

public class CreatQrCodeActivity extends BaseActivity<ActivityCreatQrCodeBinding>{

    /**
     * Last bitmap that encoded successfully; the save button does nothing while it is null.
     */
    private Bitmap codeBitmap = null;
    private String imageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_qr_code);
        initViews();
        initEvent();
        initData();
    }

    /**
     * requestCode and resultCode are not checked; any result with an intent triggers a new code
     * from its "data" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null){
            createQRCodeWithLogo(data.getStringExtra("data"));
        }
    }

    private void initData() {
        try {
            // Takes the first row whose sfmr equals "1" and builds the starting code from it.
            BdlbBean selBdlbBean = x.getDb(DbConfig.getDaoConfig()).selector(BdlbBean.class).where("sfmr", "=", "1").findFirst();
            createQRCodeWithLogo(createJson(selBdlbBean));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private void initEvent() {
        bindingView.btnSetMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetQrCodeActivity.start((Activity) mContext);
            }
        });

        bindingView.btnSaveImg.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Saving is only tried after a code exists, and the success toast follows the call
                // without checking a result.
                if (codeBitmap != null){
                    SaveImageUtils.saveImageToGallery(mContext, codeBitmap);
                    ToastUtils.showLongSafe("保存到相册成功！");
                }
            }
        });
    }

    private void initViews() {
        setTitleText("收款码");
        showContentView();
    }

    /**
     * IDENTITY keeps the Java field names as JSON keys, so the scanned text uses QrCodeBean's
     * field names as they stand.
     */
    private String createJson(BdlbBean selBdlbBean){
        QrCodeBean resultData = new QrCodeBean("0",selBdlbBean);

        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create();

        return gson.toJson(resultData);
    }

    /**
     * Decoding the logo and encoding run off the main thread; onPostExecute runs on the main
     * thread and may set views. The size is 130 dp in pixels, e.g. 390 px at density 3, black on
     * white.
     */
    private void createQRCodeWithLogo(final String url) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap logoBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
                return QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(mContext, 130), Color.BLACK, Color.WHITE, logoBitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    codeBitmap = bitmap;
                    bindingView.ivLinkCode.setImageBitmap(bitmap);
                } else {
                    // On failure the toast shows and the earlier bitmap, if any, stays in place.
                    ToastUtils.showShortSafe("生成带logo的英文二维码失败");
                }
            }
        }.execute();
    }
}
