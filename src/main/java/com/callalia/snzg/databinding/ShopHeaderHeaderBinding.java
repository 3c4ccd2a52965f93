/*
 * Wraps the shop_header_header layout, exposing its banner, four text views and five image views
 * as public fields. All entry points end at the two-argument bind. That method checks the root's
 * layout tag and builds the binding; the constructor then assigns each view from the mapped array
 * by slot index. A single dirty flag tracks pending work: set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, each under the object's lock. There are no
 * variables or observed fields, so rebinding never alters a view.
 */
package com.callalia.snzg.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.snzg.R;

public class ShopHeaderHeaderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table: the banner takes slot 1, the four text views slots 2 to 5 and iv_1 to iv_5
     * slots 6 to 10.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.tv_zprm, 2);
        sViewsWithIds.put(R.id.tv_rqsp, 3);
        sViewsWithIds.put(R.id.tv_goods_category, 4);
        sViewsWithIds.put(R.id.tv_shop_car, 5);
        sViewsWithIds.put(R.id.iv_1, 6);
        sViewsWithIds.put(R.id.iv_2, 7);
        sViewsWithIds.put(R.id.iv_3, 8);
        sViewsWithIds.put(R.id.iv_4, 9);
        sViewsWithIds.put(R.id.iv_5, 10);
    }
    /**
     * Set to -1L, which is nonzero, so the binding is pending before anything else runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final com.youth.banner.Banner banner;
    public final android.widget.ImageView iv1;
    public final android.widget.ImageView iv2;
    public final android.widget.ImageView iv3;
    public final android.widget.ImageView iv4;
    public final android.widget.ImageView iv5;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvGoodsCategory;
    public final android.widget.TextView tvRqsp;
    public final android.widget.TextView tvShopCar;
    public final android.widget.TextView tvZprm;

    public ShopHeaderHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: ten ids plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.banner = (com.youth.banner.Banner) bindings[1];
        // Slot 6 holds iv_1 because the four text views fill slots 2 to 5 first.
        this.iv1 = (android.widget.ImageView) bindings[6];
        this.iv2 = (android.widget.ImageView) bindings[7];
        this.iv3 = (android.widget.ImageView) bindings[8];
        this.iv4 = (android.widget.ImageView) bindings[9];
        this.iv5 = (android.widget.ImageView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag. Calling bind again on this view then fails the tag
        // comparison.
        this.mboundView0.setTag(null);
        this.tvGoodsCategory = (android.widget.TextView) bindings[4];
        this.tvRqsp = (android.widget.TextView) bindings[3];
        this.tvShopCar = (android.widget.TextView) bindings[5];
        this.tvZprm = (android.widget.TextView) bindings[2];
        // Links the root view back to this binding for later lookup.
        setRootTag(root);
        // Kept last because the rebind it schedules may touch any field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit under the lock.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass rather than running one synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending; a fresh binding is pending until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable ids exist for this layout, so each call returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ShopHeaderHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ShopHeaderHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates shop_header_header into root through DataBindingUtil with the given component.
        return android.databinding.DataBindingUtil.<ShopHeaderHeaderBinding>inflate(inflater, com.callalia.snzg.R.layout.shop_header_header, root, attachToRoot, bindingComponent);
    }

    public static ShopHeaderHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ShopHeaderHeaderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the same tag check as any external bind.
        return bind(inflater.inflate(com.callalia.snzg.R.layout.shop_header_header, null, false), bindingComponent);
    }

    public static ShopHeaderHeaderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ShopHeaderHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must be tagged layout/shop_header_header_0. Any other tag, or null after an
        // earlier bind, throws RuntimeException.
        if (!"layout/shop_header_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopHeaderHeaderBinding(bindingComponent, view);
    }
}
