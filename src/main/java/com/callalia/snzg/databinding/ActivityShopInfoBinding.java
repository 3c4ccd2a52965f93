/*
 * Builds typed references to the views of the activity_shop_info layout, including an
 * AppBarLayout, a Toolbar, a ViewPager and a Banner from the com.youth.banner library. The
 * constructor hands the root to mapBindings with 19 slots, with the static table fixing which id
 * fills which slot, then casts each slot into its field. No variables exist, so the dirty-flag
 * methods only track whether a pass is pending, and executeBindings writes nothing. Callers get
 * instances from inflate, with or without a parent, or from bind on a view already inflated from
 * this layout.
 */
package com.callalia.snzg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.youth.banner.Banner;

public class ActivityShopInfoBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings the layout has no included sub-layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * Cast from slot 2; the view with id banner must be a com.youth.banner Banner, or the
     * constructor throws ClassCastException.
     */
    @NonNull
    public final Banner banner;
    @NonNull
    public final Button btnClassic;
    @NonNull
    public final Button btnGoods;
    @NonNull
    public final Button btnHome;
    @NonNull
    public final Button btnMovie;
    @NonNull
    public final Button btnShopCar;
    @NonNull
    public final ImageView ivShopLogo;
    @NonNull
    public final LinearLayout lyTabbar;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbarCollapsing;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView tvDescribe;
    @NonNull
    public final TextView tvFansNum;
    @NonNull
    public final TextView tvMd;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final ViewPager viewPager;

    public ActivityShopInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Nineteen slots cover the root at 0 and ids 1 to 18; the largest, tv_md at 18, fixes the
        // size.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.banner = (Banner) bindings[2];
        this.btnClassic = (Button) bindings[13];
        this.btnGoods = (Button) bindings[11];
        this.btnHome = (Button) bindings[10];
        this.btnMovie = (Button) bindings[12];
        this.btnShopCar = (Button) bindings[14];
        this.ivShopLogo = (ImageView) bindings[3];
        this.lyTabbar = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarCollapsing = (Toolbar) bindings[8];
        this.tvAddress = (TextView) bindings[16];
        this.tvCollect = (TextView) bindings[7];
        this.tvDescribe = (TextView) bindings[5];
        this.tvFansNum = (TextView) bindings[6];
        this.tvMd = (TextView) bindings[18];
        this.tvPhone = (TextView) bindings[17];
        this.tvShopName = (TextView) bindings[4];
        this.viewPager = (ViewPager) bindings[15];
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so the first pass is queued right after
        // construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings first runs, and again after each invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for every id, because this layout accepts no variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only swaps the flags to 0 under the lock; nothing is written to any view.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through DataBindingUtil, so a non-null root can supply layout parameters and, with
     * attachToRoot true, receive the inflated tree.
     */
    @NonNull
    public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_shop_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null as the parent and false for attach, so the tree is unparented when bind checks
     * it.
     */
    @NonNull
    public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_shop_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the exact layout tag; once the constructor has nulled the root's tag,
        // binding the same view again throws here.
        if ("layout/activity_shop_info_0".equals(view.getTag())) {
            return new ActivityShopInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Each id is paired with its slot number; only these numbers decide placement, not the
        // order of the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.iv_shop_logo, 3);
        sViewsWithIds.put(R.id.tv_shop_name, 4);
        sViewsWithIds.put(R.id.tv_describe, 5);
        sViewsWithIds.put(R.id.tv_fans_num, 6);
        sViewsWithIds.put(R.id.tv_collect, 7);
        sViewsWithIds.put(R.id.toolbar_collapsing, 8);
        sViewsWithIds.put(R.id.ly_tabbar, 9);
        sViewsWithIds.put(R.id.btn_home, 10);
        sViewsWithIds.put(R.id.btn_goods, 11);
        sViewsWithIds.put(R.id.btn_movie, 12);
        sViewsWithIds.put(R.id.btn_classic, 13);
        sViewsWithIds.put(R.id.btn_shop_car, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
        sViewsWithIds.put(R.id.tv_address, 16);
        sViewsWithIds.put(R.id.tv_phone, 17);
        sViewsWithIds.put(R.id.tv_md, 18);
    }
}
