/*
 * Lists the current user's Alipay accounts and works in one of two modes chosen by the launching
 * intent. In chooser mode a tapped account is returned to the caller as a result and the screen
 * closes. Otherwise a tap opens a bottom sheet to edit or delete that account. The list is cleared
 * and fetched again on every onResume, so returning from the add or edit screens shows fresh data,
 * and the title bar's right button opens the add screen.
 */
package com.callalia.snzg.ui.me.zhifubao;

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
import com.callalia.snzg.adapter.AlipayAccountAdapter;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityAlipayAccountListBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.me.AlipayAccountBean;
import com.callalia.snzg.entity.me.AlipayAccountListBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlipayAccountListActivity extends BaseActivity<ActivityAlipayAccountListBinding> {
	/**
	 * Created in initViews during onCreate, which runs before onResume, so the clear() in onResume
	 * always has an adapter.
	 */
	private AlipayAccountAdapter adapter = null;
	/**
	 * True when the caller wants an account picked. It is read once from the intent and defaults
	 * to false.
	 */
	private boolean beChooser = false;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_account_list);

        beChooser = getIntent().getBooleanExtra("beChooser", false);
        initViews();

        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first is needed because loadAccountList appends with addAll. Without it, each
        // resume would duplicate the rows.
        adapter.clear();
        loadAccountList();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        loadAccountList();
    }

    private void initViews() {
    	setTitleText("支付宝账户");
    	mBaseBinding.titleView.setRightBtnText("添加");
    	mBaseBinding.titleView.setRightBtnTextSize(12);
    	adapter = new AlipayAccountAdapter();
    	bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
    	bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent() {
    	mBaseBinding.titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
			@Override
			public void onClick(View view) {
				RxActivityTool.skipActivity(mContext, AlipayAccountAddActivity.class);
			}
		});
    	adapter.setOnItemClickListener(new OnItemClickListener<AlipayAccountBean>() {
    		@Override
    		public void onClick(AlipayAccountBean alipayAccountBean, int position) {
    			if(beChooser) {
    				Intent intent = new Intent();
    				intent.putExtra("alipayAccountBean", alipayAccountBean);
    				// RESULT_FIRST_USER is 1, so the result code here is 2, while start() uses 1
    				// as the request code. The caller therefore matches requestCode 1 and
    				// resultCode 2. The bean must be Parcelable or Serializable for putExtra to
    				// accept it.
    				setResult(Activity.RESULT_FIRST_USER + 1, intent);
    				finish();
    			}else {
    				popEditOrDelete(position);
    			}
    		}
		});
    }

    private void popEditOrDelete(int index) {
        List<String> items = new ArrayList<>();
        items.add("编辑");
        items.add("删除");
        ZQAlertBottomView<String> pickWay = new ZQAlertBottomView<>(mContext);
        pickWay.setItemsText(items);
        pickWay.setItemClickListener(new com.callalia.customeview.zqdialog.impl.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String s, int position) {
                // Position 0 is the first item, edit, and any other position (here only the second
                // item, delete) deletes. The account id is read from the adapter when the option
                // is picked, using the row index captured when the sheet was opened.
                if (position == 0) {
                    AlipayAccountEditActivity.start(mContext, adapter.getData().get(index).getId());
                } else {
                    deleteAlipayAccount(adapter.getData().get(index).getId());
                }
            }
        });
        pickWay.show();
    }

    private void deleteAlipayAccount(String alipayAccountId) {
        Subscription subscription = HttpClient.Builder.getZgServer().deleteAlipayAccount(UserInfo.getUserId(), alipayAccountId)
        		.observeOn(AndroidSchedulers.mainThread())
        		.subscribeOn(Schedulers.io())
        		.subscribe(new MyObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(ResultObjBean<String> result) {
                    	// After a successful delete, the dialog's OK finishes this list screen
                    	// rather than reloading it.
                    	new ZQShowView(mContext).setText(result.getMsg()).setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                });
        addSubscription(subscription);
    }

    private void loadAccountList() {
        Subscription subscription = HttpClient.Builder.getZgServer().alipayAccountList(UserInfo.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<AlipayAccountListBean>() {
                    @Override
                    public void handleSuccess(ResultObjBean<AlipayAccountListBean> result) {
                        // addAll appends to whatever the adapter already holds, so a fresh list
                        // needs a prior clear(), as in onResume.
                        adapter.addAll(result.getResult().getZfb_list());
                        showContentView();
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        // The error view replaces the list only when no rows are shown, so a
                        // failed load leaves earlier rows visible.
                        if (adapter.getData().isEmpty()) {
                            showError();
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * @param beChooser 是否为选择模式
     * */
    public static void start(Activity context, boolean beChooser) {
        Intent starter = new Intent(context, AlipayAccountListActivity.class);
        starter.putExtra("beChooser", beChooser);
        // The screen is always started for a result, even when beChooser is false. The context
        // must be an Activity, and it receives RESULT_FIRST_USER, which is 1, as the request code.
        context.startActivityForResult(starter, Activity.RESULT_FIRST_USER);
    }
}
