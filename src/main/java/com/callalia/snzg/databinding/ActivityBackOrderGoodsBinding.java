/*
 * Wraps the activity_back_order_goods layout: an LJScrollview root with eight views, among them
 * two RecyclerViews, two RadioButtons and an EditText. Each view is found once in the constructor
 * through a slot table and kept in a public final field. Setting variables and observing fields
 * are both no-ops, so executeBindings only resets the pending flag set by invalidateAll. Callers
 * get instances from the static inflate and bind methods, which share the tag check in bind().
 */
package com.callalia.snzg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.callalia.customeview.widgets.LJScrollview;
import com.callalia.snzg.R;

public class ActivityBackOrderGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index, read by mapBindings. Slots 1 to 8 come from here and slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText etReason;
    public final RecyclerView listContent;
    public final RecyclerView listPhoto;
    private final LJScrollview mboundView0;
    private long mDirtyFlags;
    public final RadioButton rbtnHh;
    public final RadioButton rbtnTh;
    public final TextView tvSfk;
    public final TextView tvSn;
    public final TextView tvSubmit;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sn, 1);
        sViewsWithIds.put(R.id.tv_sfk, 2);
        sViewsWithIds.put(R.id.list_content, 3);
        sViewsWithIds.put(R.id.rbtn_hh, 4);
        sViewsWithIds.put(R.id.rbtn_th, 5);
        sViewsWithIds.put(R.id.et_reason, 6);
        sViewsWithIds.put(R.id.list_photo, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
    }

    public ActivityBackOrderGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The array length of 9 is the root plus the eight mapped ids. Any id added to the table
        // needs this number raised to match.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etReason = (EditText) bindings[6];
        this.listContent = (RecyclerView) bindings[3];
        this.listPhoto = (RecyclerView) bindings[7];
        this.mboundView0 = (LJScrollview) bindings[0];
        this.mboundView0.setTag(null);
        // R.id.rbtn_hh is entered as 4 in the table, so slot 4 must hold a RadioButton. A type
        // mismatch fails here with ClassCastException.
        this.rbtnHh = (RadioButton) bindings[4];
        this.rbtnTh = (RadioButton) bindings[5];
        this.tvSfk = (TextView) bindings[2];
        this.tvSn = (TextView) bindings[1];
        this.tvSubmit = (TextView) bindings[8];
        setRootTag(root);
        // The -1 set above is replaced by 1 here, and a rebind is requested. The flags are nonzero
        // from construction until the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    /**
     * This binding accepts no variable id, so every call returns false and nothing is stored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are taken and cleared inside the lock, so a concurrent invalidateAll is either
     * seen before the clear or leaves them set again for the next pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityBackOrderGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBackOrderGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_back_order_goods, root, attachToRoot, bindingComponent);
    }

    public static ActivityBackOrderGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBackOrderGoodsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the result to bind() so the
        // same tag check applies.
        return bind(inflater.inflate(R.layout.activity_back_order_goods, null, false), bindingComponent);
    }

    public static ActivityBackOrderGoodsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBackOrderGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout tag must match exactly, otherwise a RuntimeException is thrown.
        if ("layout/activity_back_order_goods_0".equals(view.getTag())) {
            return new ActivityBackOrderGoodsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
