/*
 * Shows a two-page swipeable guide and, from its last page, leaves for the main screen. onCreate
 * fills the pager, links the tab indicator to it and wires the button, and onPageSelected swaps
 * the indicator for the button on the second page. The button stores IS_FIRST_IN as false, which
 * SplashActivity reads so that later starts skip this screen.
 */
package com.callalia.snzg.ui.splash;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.GuidePageAdapter;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityFitrstInBinding;
import com.callalia.snzg.ui.MainActivity;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.SPUtils;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

public class FirstInActivity extends BaseActivity<ActivityFitrstInBinding> implements ViewPager.OnPageChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitrst_in);
        showContentView();

        initViewPager();
        // initViewPager runs first, so the tab view is linked to a pager that already has its
        // adapter and both pages.
        bindingView.tabView.setViewPager(bindingView.viewPager);

        initEvent();

    }

    private void initViewPager() {
        List<View> viewList = new ArrayList<>();
        viewList.add(LayoutInflater.from(this).inflate(R.layout.first_in_guide_2, null));
        viewList.add(LayoutInflater.from(this).inflate(R.layout.first_in_guide_3, null));
        bindingView.viewPager.setAdapter(new GuidePageAdapter(viewList));
        bindingView.viewPager.addOnPageChangeListener(this);
    }


    private void initEvent() {

        bindingView.btnLjty.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Clearing the flag makes SplashActivity.toMainActivity go straight to
                // MainActivity on later starts.
                SPUtils.share().put("IS_FIRST_IN", false);
                // Leaves fullscreen mode before switching, as SplashActivity.toMainActivity also
                // does, and the zero transition animations make the switch instant.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                RxActivityTool.skipActivityAndFinish(mContext, MainActivity.class);
                overridePendingTransition(0, 0);
            }
        });
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 1 is the last of the two pages, so only there the indicator hides and the
        // button shows. ViewPager does not call this for the page shown at start.
        if (position == 1) {
            bindingView.tabView.setVisibility(View.INVISIBLE);
            bindingView.btnLjty.setVisibility(View.VISIBLE);
        } else {
            bindingView.tabView.setVisibility(View.VISIBLE);
            bindingView.btnLjty.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
