/*
 * Hosts the app's four tabs in one container: Home2Fragment, ShopFragment, NearFragment and
 * MeFragment are added once and then toggled with hide and show, with currentShow tracking the
 * visible index. The four bottom buttons share onClick, which sends logged-out users to
 * LoginActivity instead of the home or me tab. The shop-car view opens ShopCarActivity with
 * request code 3, and its result can switch back to the store tab. Back must be pressed twice
 * within two seconds to quit.
 */
package com.callalia.snzg.ui;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.databinding.ActivityMainBinding;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.login.LoginActivity;
import com.callalia.snzg.ui.me.MeFragment;
import com.callalia.snzg.ui.near.NearFragment;
import com.callalia.snzg.ui.shop.ShopCarActivity;
import com.callalia.snzg.ui.shop.ShopFragment;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxPermissionsTool;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityMainBinding mainBinding = null;

    private List<Fragment> fragmentList = null;

    /**
     * Index into fragmentList of the visible tab; onClick hides this entry before showing the new
     * one, so it must always match what is on screen.
     */
    private int currentShow = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved fragments are not restored, because initView adds the four tabs afresh each time.
        super.onCreate(null);

        initView();

        initEvent();

        permiss();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 2 is forwarded to index 2, the NearFragment. Request 3 comes from
        // ShopCarActivity, and when its data carries toShopFragment it reuses onClick to switch to
        // the store tab.
        if (requestCode == 1 && resultCode == 2 && data != null) {
            this.fragmentList.get(2).onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 3 && data != null) {
            if (data.hasExtra("toShopFragment")) {
                onClick(mainBinding.btnStore);
            }
        }
    }

    private void initView() {
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        fragmentList = new ArrayList<>();

        fragmentList.add(new Home2Fragment());
        fragmentList.add(new ShopFragment());
        fragmentList.add(new NearFragment());
        fragmentList.add(new MeFragment());

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // All four fragments are added and hidden in one transaction, so later tab switches only
        // toggle visibility and keep each fragment instance alive.
        ft.add(R.id.fy_content, fragmentList.get(0));
        ft.add(R.id.fy_content, fragmentList.get(1));
        ft.add(R.id.fy_content, fragmentList.get(2));
        ft.add(R.id.fy_content, fragmentList.get(3));
        ft.hide(fragmentList.get(0));
        ft.hide(fragmentList.get(1));
        ft.hide(fragmentList.get(2));
        ft.hide(fragmentList.get(3));

        // The store tab at index 1 is the starting tab, matching the pre-selected btnStore.
        ft.show(fragmentList.get(currentShow = 1));
        mainBinding.btnStore.setSelected(true);
        ft.commit();
    }

    private void initEvent() {
        mainBinding.btnHome.setOnClickListener(this);
        mainBinding.btnStore.setOnClickListener(this);
        mainBinding.btnNear.setOnClickListener(this);
        mainBinding.btnMe.setOnClickListener(this);

        mainBinding.tvShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivityForResult(MainActivity.this, ShopCarActivity.class, 3);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_home || v.getId() == R.id.btn_me) {
            // Returning before any selection change leaves the current tab and the button states
            // untouched when login is required.
            if (!UserInfo.isLogin()) {
                RxActivityTool.skipActivity(this, LoginActivity.class);
                return;
            }
        }
        mainBinding.btnHome.setSelected(false);
        mainBinding.btnNear.setSelected(false);
        mainBinding.btnStore.setSelected(false);
        mainBinding.btnMe.setSelected(false);
        v.setSelected(true);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hiding the current fragment first and assigning currentShow inside show keeps the index
        // in step with the visible fragment.
        ft.hide(fragmentList.get(currentShow));
        switch (v.getId()) {
            case R.id.btn_home:
                ft.show(fragmentList.get(currentShow = 0));
                break;
            case R.id.btn_store:
                ft.show(fragmentList.get(currentShow = 1));
                break;
            case R.id.btn_near:
                ft.show(fragmentList.get(currentShow = 2));
                break;
            case R.id.btn_me:
                ft.show(fragmentList.get(currentShow = 3));
                break;
        }
        ft.commit();
    }

    private void permiss() {

        RxPermissionsTool.with(this).
                addPermission(Manifest.permission.ACCESS_WIFI_STATE).
                addPermission(Manifest.permission.ACCESS_COARSE_LOCATION).
                addPermission(Manifest.permission.ACCESS_FINE_LOCATION).
                initPermission();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first down event of a back press is handled, so holding the key does not call
        // exit() repeatedly.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long mExitTime = 0;

    public void exit() {
        // Example: a press at time t sets mExitTime to t. Another press at t + 1500 gives 1500,
        // which is not above 2000, so the app quits. A press at t + 2500 instead shows the toast
        // again and resets the time.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {

            ToastUtils.showLongSafe("再按一次退出");

            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }
}
