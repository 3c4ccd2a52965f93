/*
 * Wraps the activity_search_shop layout: a search row, a SmartRefreshLayout with its RecyclerView,
 * and one included layout whose binding is held in viewSearch. mapBindings fills seven slots from
 * sViewsWithIds and sIncludes. The constructor registers viewSearch as a contained binding and
 * invalidates everything. invalidateAll, hasPendingBindings and executeBindings handle this
 * binding's mDirtyFlags under its lock and then forward to viewSearch. The instance comes from
 * bind, after a tag check, or from the inflate overloads.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the activity_search_shop layout. No variables are declared, so it only holds the views with ids and the included layouts.
 */
public class ActivitySearchShopBinding extends ViewDataBinding {
    /**
     * Holds the single include declared in the static block, which is hosted by the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final TextView ivBack;
    @NonNull
    public final RecyclerView listContent;
    /**
     * Tracks this binding's pending state only. viewSearch keeps its own.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final ViewSearchHistoryBinding viewSearch;

    public ActivitySearchShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots: root 0, ids 1 to 3, viewSearch at 4, and refresh and list_content at 5 and
        // 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[2];
        this.ivBack = (TextView) bindings[1];
        this.listContent = (RecyclerView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[5];
        this.tvSearch = (TextView) bindings[3];
        this.viewSearch = (ViewSearchHistoryBinding) bindings[4];
        // Makes viewSearch a child of this binding so it can be driven by executeBindingsOn.
        setContainedBinding(this.viewSearch);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Invalidating the parent also invalidates the include, so both rebind on the next pass.
        this.viewSearch.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after the parent's own flag is found clear, and outside the lock.
        if (this.viewSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag is reset first. The include's pending work then runs through
            // executeBindingsOn.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.viewSearch);
    }

    @NonNull
    public static ActivitySearchShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects the binding class. When attachToRoot is false, the parent is used
        // only for layout params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_search_shop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent. bind then checks that the root's tag names this layout.
        return bind(inflater.inflate(R.layout.activity_search_shop, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or an untagged view, reaches the exception.
        if ("layout/activity_search_shop_0".equals(view.getTag())) {
            return new ActivitySearchShopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The count 7 equals the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Host index 0 is the root itself. The view_search_history binding goes into slot 4, which
        // the constructor casts to ViewSearchHistoryBinding.
        sIncludes.setIncludes(0, new String[]{"view_search_history"}, new int[]{4}, new int[]{R.layout.view_search_history});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        // Numbering resumes at 5 because slot 4 holds the include's binding.
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.list_content, 6);
    }
}
