/*
 * Binds an inflated item_list_order view tree and exposes a RecyclerView, the LinearLayout
 * rlBottom and seven text views as public fields. The factories reach the constructor either
 * through bind's tag check or through DataBindingUtil.inflate with the layout id. The constructor
 * asks mapBindings for a ten-slot array and casts each slot into its field. There are no
 * expressions, so invalidateAll and executeBindings only set and clear the synchronized dirty
 * flags.
 */
package com.callalia.snzg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

/**
 * Binding for the item_list_order layout. No variables are declared, so it only holds the views with ids.
 */
public class ItemListOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids are mapped to slots 1 through 9; slot 0 is the root, so the array length passed to
     * mapBindings is 10.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView listContent;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout rlBottom;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final TextView tvSfk;

    public ItemListOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // tv_order_no maps to 1 and tv_sfk maps to 4, so tvOrderNo comes from bindings[1] and
        // tvSfk from bindings[4].
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.listContent = (RecyclerView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag; after this, calling bind on the same root throws.
        this.mboundView0.setTag(null);
        this.rlBottom = (LinearLayout) bindings[5];
        // tv1 to tv4 occupy consecutive slots 6 through 9, in the order they are put into the
        // static table.
        this.tv1 = (TextView) bindings[6];
        this.tv2 = (TextView) bindings[7];
        this.tv3 = (TextView) bindings[8];
        this.tv4 = (TextView) bindings[9];
        this.tvOrderNo = (TextView) bindings[1];
        this.tvOrderStatus = (TextView) bindings[2];
        this.tvSfk = (TextView) bindings[4];
        setRootTag(root);
        // Sets the flags to 1 and schedules the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a pass is still owed; executeBindings is the only place in this
            // class that returns them to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Nothing observable is registered, so field changes can never request a rebind here.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only provides layout params for the inflated row.
        return DataBindingUtil.inflate(inflater, R.layout.item_list_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_list_order, null, false), bindingComponent);
    }

    @NonNull
    public static ItemListOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_list_order_0".equals(view.getTag())) {
            return new ItemListOrderBinding(bindingComponent, view);
        }
        // Any other tag, or none, throws a RuntimeException that quotes the tag found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Filled once at class load; each number must match the slot that the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_no, 1);
        sViewsWithIds.put(R.id.tv_order_status, 2);
        sViewsWithIds.put(R.id.list_content, 3);
        sViewsWithIds.put(R.id.tv_sfk, 4);
        sViewsWithIds.put(R.id.rl_bottom, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.tv2, 7);
        sViewsWithIds.put(R.id.tv3, 8);
        sViewsWithIds.put(R.id.tv4, 9);
    }
}
