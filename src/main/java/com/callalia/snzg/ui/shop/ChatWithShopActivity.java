/*
 * Shows the chat history between the logged-in user and a shop user, and lets the user send new
 * messages tied to one goods item. start puts both ids into the extras, and onCreate reads them
 * before the first history request. loadChatList puts each page it gets at the top of the list and
 * moves the shared page counter forward only on success, so each pull-to-refresh asks for the
 * next, older page. submit posts the input text and adds it at the bottom on success. A layout
 * listener scrolls to the end when the list's bottom rises by more than a third of the screen,
 * which it takes as the soft keyboard opening.
 */
package com.callalia.snzg.ui.shop;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.ChatWithShopAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityChatWithShopBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.shop.ChatBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.TextViewUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtools.RxActivityTool;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatWithShopActivity extends BaseActivity<ActivityChatWithShopBinding> {
    private int screenHeight = 0;//屏幕高度
    /**
     * Set in initViews to a third of the screen height, e.g. 1920 px gives 640 px.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    private ChatWithShopAdapter adapter = null;
    private String shopUserId = null;
    private String goodsId = null;
    /**
     * The next history page to request; it is never reset, so every successful load moves one page
     * further back.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_with_shop);
        // Both ids come from the bundle built by start; without extras, getExtras() returns null
        // and this line throws.
        shopUserId = getIntent().getExtras().getString("shopUserId");
        goodsId = getIntent().getExtras().getString("goodsId");
        initViews();
        initEvent();
        loadChatList();
        showContentView();
    }

    private void initViews() {
        setTitleText("留言咨询");

        //获取屏幕高度
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        //阀值设置为屏幕高度的1/3
        keyHeight = screenHeight / 3;

        //-------刷新控件-------
        bindingView.refresh.setEnableLoadmore(false);
        //-------列表-------
        bindingView.listContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChatWithShopAdapter();
        bindingView.listContent.setAdapter(adapter);
    }

    private void initEvent() {
        bindingView.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // page is not reset here, so a refresh asks for the next older page rather than
                // reloading the newest one.
                loadChatList();
            }
        });
        bindingView.tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });
        bindingView.listContent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //现在认为只要控件将Activity向上推的高度超过了1/3屏幕高，就认为软件盘已经弹出
                if (bottom != 0 && oldBottom != 0 && oldBottom - bottom > keyHeight) {

                    // Reached only when both bottoms are non-zero, which skips the first layout,
                    // and the list shrank past the threshold. For example, with a 1920 px screen
                    // the bottom dropping from 1800 to 1000 is 800 > 640.
                    int dist = bindingView.getRoot().getBottom() - bottom;
                    if (dist > 0) {
                        //滚动到最后一个
                        bindingView.listContent.smoothScrollToPosition(adapter.getData().size());
                    }
                }
            }
        });
    }

    /**
     * 加载聊天记录
     */
    private void loadChatList() {
        Subscription subscription = HttpClient.Builder.getZgServer().chatList(UserInfo.getUserId(), shopUserId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<ChatBean>(bindingView.refresh) {
                    @Override
                    public void handleSuccess(ResultListBean<ChatBean> result) {
                        // Inserting at index 0 keeps older pages above the messages already shown.
                        // page advances only here, so a failed load retries the same page next
                        // time.
                        adapter.getData().addAll(0, result.getResult());
                        page++;
                        adapter.notifyDataSetChanged();
                        bindingView.listContent.smoothScrollToPosition(adapter.getData().size());
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 提交信息
     */
    private void submit() {
        // An empty input sends no request at all.
        if (!TextViewUtils.isEmpty(bindingView.etInput)) {
            // final so the success callback can compare it with whatever the box holds by the time
            // the reply arrives.
            final String content = TextViewUtils.getText(bindingView.etInput);
            Subscription subscription = HttpClient.Builder.getZgServer().chatSubmit(UserInfo.getUserId(), shopUserId, goodsId,
                    content)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObjSubscriber<String>() {
                        @Override
                        public void handleSuccess(ResultObjBean<String> result) {
                            // The sent message is shown locally instead of reloading history, with
                            // the text that was sent. The box is cleared only if it still holds
                            // that text, so anything typed since stays.
                            ChatBean chatBean = new ChatBean();
                            chatBean.setCounte(content);
                            chatBean.setGave("1");
                            adapter.add(chatBean);
                            adapter.notifyDataSetChanged();
                            bindingView.listContent.smoothScrollToPosition(adapter.getData().size());
                            if (content.equals(TextViewUtils.getText(bindingView.etInput))) {
                                bindingView.etInput.setText("");
                            }
                        }
                    });
            addSubscription(subscription);
        }
    }

    /**
     * Builds the bundle under the two keys onCreate reads; goodsId is sent with every submitted
     * message.
     */
    public static void start(Context context, String shopUserId, String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("shopUserId", shopUserId);
        bundle.putString("goodsId", goodsId);
        RxActivityTool.skipActivity(context, ChatWithShopActivity.class, bundle);
    }
}
