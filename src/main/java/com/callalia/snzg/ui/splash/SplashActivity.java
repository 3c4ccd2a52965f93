/*
 * Decides at start whether the locally stored reference data must be refreshed, then leaves for
 * the next screen. fistInData asks the server for the data and its version. A version above the
 * stored one sends the payload to dataBaseSave, which replaces nine tables and records the
 * version. A success with or without an update and a failed request each end in toMainActivity,
 * which picks the guide or the main screen from the IS_FIRST_IN preference.
 */
package com.callalia.snzg.ui.splash;

import android.os.Bundle;
import android.view.WindowManager;

import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivitySplashBinding;
import com.callalia.snzg.db.DbConfig;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.splashbean.BdlbBean;
import com.callalia.snzg.entity.splashbean.CzBean;
import com.callalia.snzg.entity.splashbean.FirstInData;
import com.callalia.snzg.entity.splashbean.Scmd;
import com.callalia.snzg.entity.splashbean.Sjbd;
import com.callalia.snzg.entity.splashbean.VipList;
import com.callalia.snzg.entity.splashbean.Vipsj;
import com.callalia.snzg.entity.splashbean.Wymd;
import com.callalia.snzg.entity.splashbean.Wzzs;
import com.callalia.snzg.entity.splashbean.Zcxx;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.ui.MainActivity;
import com.callalia.snzg.utils.mutils.LogUtils;
import com.callalia.snzg.utils.mutils.SPUtils;
import com.vondear.rxtools.RxActivityTool;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * Preference key for the version of the data last written to the database. It is read with a
     * default of 0.
     */
    private static final String DB_DATA_VERSION = "DB_DATA_VERSION";
    private DbManager mDbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Opened before the request starts, because dataBaseSave uses it from the response
        // callback.
        mDbManager = x.getDb(DbConfig.getDaoConfig());
        showContentView();
        fistInData();
    }

    //请求基本数据
    private void fistInData(){
        // The request runs on an io thread and the result arrives on the main thread, so
        // dataBaseSave and the screen switch both run on the main thread.
        Subscription subscription = HttpClient.Builder.getZgServer().firstInData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<FirstInData>() {
                    @Override
                    public void handleSuccess(ResultObjBean<FirstInData> result) {
                        // Example: on a fresh install the stored value is 0, so a server version
                        // of 3 rewrites the tables and stores 3. The next start compares 3 with 3
                        // and goes straight on. An equal or lower server version leaves the
                        // database untouched.
                        if (result.getVersion()>(SPUtils.share().getInt(DB_DATA_VERSION,0))){
                            //更新数据到本地
                            dataBaseSave(result.getResult(),result.getVersion());
                        }else {
                            //不更新数据库，直接跳转
                            toMainActivity();
                        }
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // A failed request still leaves the splash screen and keeps whatever data
                        // is already stored.
                        toMainActivity();
                    }
                });

        addSubscription(subscription);
    }

    /**
     * 数据保存到数据库里面
     * @param result
     * @param version
     */
    private void dataBaseSave(FirstInData result,int version){
        //先删除数据库里面的数据
        try {
            // All nine tables are dropped first, so rows from the previous version do not remain
            // beside the new ones.
            mDbManager.dropTable(Wymd.class);
            mDbManager.dropTable(Sjbd.class);
            mDbManager.dropTable(Scmd.class);
            mDbManager.dropTable(Vipsj.class);
            mDbManager.dropTable(CzBean.class);
            mDbManager.dropTable(VipList.class);
            mDbManager.dropTable(Wzzs.class);
            mDbManager.dropTable(Zcxx.class);
            mDbManager.dropTable(BdlbBean.class);
        } catch (DbException e) {
            // A failed drop is only logged, and the saves below still run.
            LogUtils.e("drop   "+e.toString());
            e.printStackTrace();
        }

        //保存新的数据
        try {
            // One exception skips the remaining saves and the version, so the tables are written
            // again at the next start.
            mDbManager.save(result.getWymd());
            mDbManager.save(result.getSjbd());
            mDbManager.save(result.getScmd());
            mDbManager.save(result.getVipsj());
            mDbManager.save(result.getCz());
            mDbManager.save(result.getVip_list());
            mDbManager.save(result.getWzzs());
            mDbManager.save(result.getZcxx());
            mDbManager.save(result.getBdlb());
            //保存版本
            SPUtils.share().put(DB_DATA_VERSION,version);
        } catch (DbException e) {
            LogUtils.e("find   "+e.toString());
            e.printStackTrace();
        }

        // Also reached after a DbException in either block, so a database error does not keep the
        // user on this screen.
        toMainActivity();
    }

    /**
     * 跳转主界面
     */
    private void toMainActivity(){
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // The default is true, so every start shows the guide until FirstInActivity clears the
        // flag.
        boolean isFirstIn = SPUtils.share().getBoolean("IS_FIRST_IN",true);
        if (!isFirstIn){
            RxActivityTool.skipActivityAndFinish(SplashActivity.this, MainActivity.class);
        }else {
            RxActivityTool.skipActivityAndFinish(SplashActivity.this, FirstInActivity.class);
        }
        overridePendingTransition(0, 0);
    }
}
