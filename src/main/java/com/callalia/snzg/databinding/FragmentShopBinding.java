/*
 * Wraps an inflated fragment_shop view tree so callers reach its seven id-bearing views through
 * typed final fields instead of repeated lookups. The constructor walks the tree once with
 * mapBindings, guided by the static id-to-slot table, and casts each slot into its field. The
 * layout declares no variables, so the dirty-flag cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears a flag. The static inflate and bind methods are the entry
 * points, and bind rejects any view whose tag does not name this layout.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the fragment_shop layout. No variables are declared, so it only holds the views with ids.
 */
public class FragmentShopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * these numbers run from 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button ibtnMessage;
    @NonNull
    public final Button ibtnScan;
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final RecyclerView listBottom;
    /**
     * Value 1 means a rebind is pending and 0 means none is. It is read and written only while
     * holding the instance lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refrensh;
    @NonNull
    public final TextView tvSearch;

    /**
     * Every field is filled from the mapped array before invalidateAll runs, so the first rebind
     * pass finds each view in place.
     */
    public FragmentShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count 8 is one root slot plus the seven entries in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ibtnMessage = (Button) bindings[5];
        this.ibtnScan = (Button) bindings[4];
        this.ivTitle = (ImageView) bindings[2];
        this.ivTop = (ImageView) bindings[1];
        this.listBottom = (RecyclerView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that bind matched. A second bind on this same view would then see a
        // null tag and throw.
        this.mboundView0.setTag(null);
        this.refrensh = (SmartRefreshLayout) bindings[6];
        this.tvSearch = (TextView) bindings[3];
        setRootTag(root);
        // Replaces the -1 set above with 1 and asks for a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The lock covers only the flag write. requestRebind runs after the lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until a pass runs executeBindings, and again after each
     * invalidateAll.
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
     * Returns false for every variable id, so any value passed in is ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A pass only resets the flags to 0 under the lock, after which hasPendingBindings returns
     * false.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_shop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the new tree is not attached to anything, then sends it through
     * bind for the tag check.
     */
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_shop, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a null tag also fails this comparison.
        if ("layout/fragment_shop_0".equals(view.getTag())) {
            return new FragmentShopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.iv_title, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.ibtn_scan, 4);
        sViewsWithIds.put(R.id.ibtn_message, 5);
        sViewsWithIds.put(R.id.refrensh, 6);
        sViewsWithIds.put(R.id.list_bottom, 7);
    }
}
