/*
 * Shows the current user's messages in a vertical list loaded from the server, and opens a web
 * page for a message when its row is tapped. onCreate sets up the adapter and click handler, and
 * onResume clears the adapter and reloads. A refresh reloads without clearing. A failed load shows
 * a dialog that closes the screen once confirmed.
 */
package com.callalia.snzg.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.adapter.MessageDataAdapter;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityMessageinfoBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.me.MessageData;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.shop.WebToolsActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageInfoActivity extends BaseActivity<ActivityMessageinfoBinding> {

	private MessageDataAdapter adapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messageinfo);
		initViews();
		initData();
		initEvent();
	}

	@Override protected void onRefresh() {
		super.onRefresh();
		loadMessageData();
	}

	/**
	 * This also runs right after onCreate, so the first load happens here. Clearing first keeps
	 * rows from an earlier visit from being listed twice when the screen returns to the front.
	 */
	@Override protected void onResume() {
		super.onResume();
		adapter.clear();
		loadMessageData();
	}

	private void initViews() {
		setTitleText("消息中心");
	}

	private void initData() {
		adapter = new MessageDataAdapter();
		bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
		bindingView.listContent.setAdapter(adapter);
	}

	private void initEvent(){
		adapter.setOnItemClickListener(new OnItemClickListener<MessageData>() {
			@Override public void onClick(MessageData messageData, int position) {
				// The detail page address is built from the tapped message's article id and the
				// current user id, and the message title is passed as the page title.
				WebToolsActivity.startWebActivity(mContext,messageData.getTitle(),
						"https://www.shop.example/index.php/Mobile/user/newsdetail/article_id/"+ messageData.getArticle_id()
								+ "/user_id/"+ UserInfo.getUserId());
			}
		});
	}

	private void loadMessageData(){
		Subscription subscription = HttpClient.Builder.getZgServer().getNews(UserInfo.getUserId())
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new MyListSubscriber<MessageData>() {
					// This runs on the main thread because of observeOn, so views and the adapter
					// can be touched directly. New results are appended, not swapped in.
					@Override public void handleSuccess(ResultListBean<MessageData> resultListBean) {
						showContentView();
						adapter.addAll(resultListBean.getResult());
					}

					@Override public void handleFail(String msg) {
						new ZQShowView(mContext).setText(msg).setOkListener(new OnOkListener() {
							@Override public void onOk() {
								finish();
							}
						}).show();
					}
				});
		// The subscription is handed to the base class, which keeps it along with the others this
		// screen starts.
		addSubscription(subscription);
	}
}
