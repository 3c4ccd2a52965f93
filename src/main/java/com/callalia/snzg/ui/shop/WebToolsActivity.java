/*
 * startWebActivity passes a title and a URL as intent extras, and onCreate reads them back under
 * the same two keys to load the page in a WebView with JavaScript enabled. A key renamed on only
 * one side would leave the page blank or untitled.
 */
package com.callalia.snzg.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityWebToolsBinding;

/**
 * 网页：标题 + WebView（广告、快报、物流等链接）。标题为空时显示网页自己的标题。
 */
public class WebToolsActivity extends BaseActivity<ActivityWebToolsBinding> {

    private static final String TITLE = "title";
    private static final String URL = "url";

    public static void startWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebToolsActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_tools);
        final String title = getIntent().getStringExtra(TITLE);
        setTitleText(title);
        bindingView.webView.getSettings().setJavaScriptEnabled(true);
        bindingView.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // title was taken from the intent once. When it is null or empty, every page that
                // finishes loading replaces the bar text with that page's own title.
                if (TextUtils.isEmpty(title)) {
                    setTitleText(view.getTitle());
                }
            }
        });
        bindingView.webView.loadUrl(getIntent().getStringExtra(URL));
        showContentView();
    }
}
