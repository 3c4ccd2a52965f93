/*
 * Exposes the six id-bearing views of the activity_goods_info layout as typed fields on one
 * object: an AppBarLayout, a Banner, a collapsing Toolbar, a RecyclerView and two TextViews. The
 * LinearLayout root is kept private. mapBindings fills a seven-slot array from the id table, and
 * the constructor casts each slot to its field before scheduling one rebind. The layout binds no
 * data, so the flag methods only report and clear a pending rebind. Use the inflate overloads or
 * bind, which checks the root's layout tag first.
 */
package com.callalia.snzg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.youth.banner.Banner;

public class ActivityGoodsInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here are the indexes the constructor reads back from the mapped array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.toolbar_collapsing, 3);
        sViewsWithIds.put(R.id.list_content, 4);
        sViewsWithIds.put(R.id.iv_shop_cart, 5);
        sViewsWithIds.put(R.id.tv_buy_now, 6);
    }
    // views
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Banner banner;
    /**
     * Typed as TextView, so the constructor's cast needs a TextView-compatible view at
     * iv_shop_cart. The field type, not its iv prefix, is what gets cast to.
     */
    @NonNull
    public final TextView ivShopCart;
    @NonNull
    public final RecyclerView listContent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbarCollapsing;
    @NonNull
    public final TextView tvBuyNow;

    /**
     * The value -1 sets every bit, so hasPendingBindings is true from construction onward until
     * the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityGoodsInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.banner = (Banner) bindings[2];
        this.ivShopCart = (TextView) bindings[5];
        this.listContent = (RecyclerView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarCollapsing = (Toolbar) bindings[3];
        this.tvBuyNow = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag bit is set, that is, from invalidateAll until
        // executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. Nothing is applied afterwards, because no
        // expressions target these views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The parameters pass straight to DataBindingUtil.inflate, so attachToRoot true adds the
     * inflated layout to root when root is non-null.
     */
    @NonNull
    public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGoodsInfoBinding>inflate(inflater, com.callalia.snzg.R.layout.activity_goods_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.callalia.snzg.R.layout.activity_goods_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGoodsInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view whose tag is anything other than the string below, null included, gets a
     * RuntimeException that shows that tag.
     */
    @NonNull
    public static ActivityGoodsInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_goods_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
