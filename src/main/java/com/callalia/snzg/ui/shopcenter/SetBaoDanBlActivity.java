/*
 * Lets the user view and change a default BdlbBean entry held on the server. On open, the current
 * default is fetched and its text shown on btnSelPayWay. Tapping that button opens a bottom list
 * of BdlbBean entries read from the local xUtils database, and picking one sets selBdlbBean.
 * Submit sends the chosen entry's bd_id to the server and closes the screen after the user
 * confirms the returned message. showContentView is called only once the fetch has succeeded or
 * failed.
 */
package com.callalia.snzg.ui.shopcenter;

import android.os.Bundle;
import android.view.View;

import com.callalia.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.callalia.customeview.zqdialog.impl.OnItemClickListener;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivitySetBaoDanBlBinding;
import com.callalia.snzg.db.DbConfig;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.splashbean.BdlbBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.PerfectClickListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;
import org.xutils.x;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetBaoDanBlActivity extends BaseActivity<ActivitySetBaoDanBlBinding> {

    private ZQAlertBottomView<BdlbBean> bdblView = null;
    private List<BdlbBean> bdlbBeanList = new ArrayList<>();
    /**
     * The chosen entry, set from the server default or from a list pick. Submit does nothing while
     * it is null.
     */
    private BdlbBean selBdlbBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_bao_dan_bl);
        initViews();
        initEvent();
        getDefaultBaodan();
    }

    /**
     * 获取默认的报单比例
     */
    private void getDefaultBaodan() {
        Subscription subscription = HttpClient.Builder.getZgServer().getDefaultBaodan(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<BdlbBean>() {
                    @Override
                    public void handleSuccess(ResultListBean<BdlbBean> result) {
                        // Only the first returned entry is taken as the current default; an empty
                        // list leaves the button text and selection unchanged.
                        if ( !result.getResult().isEmpty() ) {
                            selBdlbBean = result.getResult().get(0);
                            bindingView.btnSelPayWay.setText(selBdlbBean.toString());
                        }
                        showContentView();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        showContentView();
                    }
                });

        addSubscription(subscription);
    }

    private void initViews() {
        setTitleText("设置默认报单比例");

    }

    private void initEvent() {
        bindingView.btnSelPayWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selBdbl();
            }
        });
        bindingView.tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    private void selBdbl() {
        // The dialog and its rows are built once, on the first tap. Later taps reuse them without
        // reading the database again.
        if ( bdblView == null ) {
            bdblView = new ZQAlertBottomView<>(mContext);
            try {
                // On a DbException the list keeps its previous value, which on first use is the
                // empty list from the field initializer.
                bdlbBeanList = x.getDb(DbConfig.getDaoConfig()).findAll(BdlbBean.class);
            } catch (DbException e) {
                e.printStackTrace();
            }
            bdblView.setItemsText(bdlbBeanList);
            bdblView.setItemClickListener(new OnItemClickListener<BdlbBean>() {
                @Override
                public void onItemClick(BdlbBean item, int position) {
                    selBdlbBean = item;
                    bindingView.btnSelPayWay.setText(item.toString());
                }
            });
        }
        // The dialog opens only when the list is non-null and non-empty; otherwise the tap has no
        // visible effect.
        if ( bdlbBeanList != null && bdlbBeanList.size() != 0) {
            bdblView.show();
        }
    }

    private void submit() {
        // Without a chosen entry the submit tap is ignored.
        if ( selBdlbBean != null ) {
            Subscription subscription = HttpClient.Builder.getZgServer()
                    .setDefaultBaodan(UserInfo.getUserId(), selBdlbBean.getBd_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObjSubscriber<String>(mContext) {
                        @Override
                        public void handleSuccess(ResultObjBean<String> result) {
                            // Shows the server's message and closes the screen only when the user
                            // confirms it.
                            new ZQShowView(mContext)
                                    .setText(result.getMsg())
                                    .setOkListener(new OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            finish();
                                        }
                                    }).show();
                        }
                    });
            addSubscription(subscription);
        }

    }
}
