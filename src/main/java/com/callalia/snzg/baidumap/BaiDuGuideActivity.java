/*
 * Reads the route node from the intent extra under ShopMapBaiDuActivity.ROUTE_PLAN_NODE and shows
 * its name as a plain text view. The screen stays in the shared static activity list for as long
 * as it is alive.
 */
package com.callalia.snzg.baidumap;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.callalia.snzg.ui.near.shopinfo.ShopMapBaiDuActivity;

/**
 * 导航界面：持有导航 SDK 的引导视图（此处为 SDK 的替身，只显示目的地）。
 * 打开时登记到 ShopMapBaiDuActivity.activityList，避免重复打开。
 */
public class BaiDuGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adding here pairs with the removal in onDestroy. Without either step, the shared list
        // would disagree with the screens actually open.
        ShopMapBaiDuActivity.activityList.add(this);
        BNRoutePlanNode node = (BNRoutePlanNode) getIntent().getSerializableExtra(ShopMapBaiDuActivity.ROUTE_PLAN_NODE);
        TextView textView = new TextView(this);
        // A missing extra gives a null node and an empty label rather than a crash.
        textView.setText(node == null ? "" : "导航至：" + node.getName());
        setContentView(textView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShopMapBaiDuActivity.activityList.remove(this);
    }
}
