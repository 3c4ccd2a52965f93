/*
 * Holds direct references to the thirteen id-bearing views of the item_list_shop_car layout, plus
 * its root LinearLayout, so callers use public fields instead of repeated findViewById. Every
 * static inflate and bind method ends in the constructor. The constructor maps the view tree once,
 * tags the root with this binding and marks the binding dirty. The dirty flag is the only shared
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under a lock on this object. No variables or observable fields are bound, so a rebind changes no
 * view.
 */
package com.callalia.snzg.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.snzg.R;

public class ItemListShopCarBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the ids take slots 1 through 13.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_shop_name, 1);
        sViewsWithIds.put(R.id.cb_check, 2);
        sViewsWithIds.put(R.id.iv_pic, 3);
        sViewsWithIds.put(R.id.tv_goods_name, 4);
        sViewsWithIds.put(R.id.tv_goods_price, 5);
        sViewsWithIds.put(R.id.tv_mark_price, 6);
        sViewsWithIds.put(R.id.tv_describe, 7);
        sViewsWithIds.put(R.id.tv_no_use, 8);
        sViewsWithIds.put(R.id.ly_num, 9);
        sViewsWithIds.put(R.id.iv_desc, 10);
        sViewsWithIds.put(R.id.tv_buy_num, 11);
        sViewsWithIds.put(R.id.iv_add, 12);
        sViewsWithIds.put(R.id.iv_delete, 13);
    }
    /**
     * Starts nonzero, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.CheckBox cbCheck;
    public final android.widget.ImageView ivAdd;
    public final android.widget.ImageView ivDelete;
    public final android.widget.ImageView ivDesc;
    public final android.widget.ImageView ivPic;
    public final android.widget.LinearLayout lyNum;
    /**
     * The layout's root view; it is private because callers reach it through getRoot.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvBuyNum;
    public final android.widget.TextView tvDescribe;
    public final android.widget.TextView tvGoodsName;
    public final android.widget.TextView tvGoodsPrice;
    public final android.widget.TextView tvMarkPrice;
    public final android.widget.TextView tvNoUse;
    public final android.widget.TextView tvShopName;

    public ItemListShopCarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count 14 is the 13 ids in sViewsWithIds plus the root at slot 0. Each cast
        // below must match the widget type in the layout, or the constructor throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.cbCheck = (android.widget.CheckBox) bindings[2];
        this.ivAdd = (android.widget.ImageView) bindings[12];
        this.ivDelete = (android.widget.ImageView) bindings[13];
        this.ivDesc = (android.widget.ImageView) bindings[10];
        this.ivPic = (android.widget.ImageView) bindings[3];
        this.lyNum = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag from the root. A later bind on this same view therefore
        // fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.tvBuyNum = (android.widget.TextView) bindings[11];
        this.tvDescribe = (android.widget.TextView) bindings[7];
        this.tvGoodsName = (android.widget.TextView) bindings[4];
        this.tvGoodsPrice = (android.widget.TextView) bindings[5];
        this.tvMarkPrice = (android.widget.TextView) bindings[6];
        this.tvNoUse = (android.widget.TextView) bindings[8];
        this.tvShopName = (android.widget.TextView) bindings[1];
        // Stores this binding on the root view, so DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(root);
        // Comes after every field is assigned, because it schedules a rebind that may read this
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps reads and writes of mDirtyFlags consistent when invalidation and the
        // rebind happen on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles no variable ids. It returns false for every id, which tells the caller the variable
     * does not belong to this layout.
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
        // Takes and clears the flags under the lock. An invalidation that arrives after this point
        // sets the flag again and is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates against the given parent. When attachToRoot is false, the parent only supplies
     * layout params and the returned root is not added to it.
     */
    public static ItemListShopCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemListShopCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemListShopCarBinding>inflate(inflater, com.callalia.snzg.R.layout.item_list_shop_car, root, attachToRoot, bindingComponent);
    }

    public static ItemListShopCarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemListShopCarBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes have nothing to resolve
        // against. bind then checks the tag and builds the binding.
        return bind(inflater.inflate(com.callalia.snzg.R.layout.item_list_shop_car, null, false), bindingComponent);
    }

    public static ItemListShopCarBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemListShopCarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly the layout/item_list_shop_car_0 tag. A view from another
        // layout, or a view already bound here (its tag cleared to null), throws RuntimeException.
        if (!"layout/item_list_shop_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListShopCarBinding(bindingComponent, view);
    }
}
