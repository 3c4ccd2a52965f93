/*
 * Binds the activity_search_goods layout, which has a search row, a refreshable RecyclerView and
 * two included layouts whose own bindings are kept as fields. The constructor lets mapBindings
 * fill ten slots from sViewsWithIds and sIncludes, registers each nested binding as contained, and
 * then invalidates. invalidateAll, hasPendingBindings and executeBindings each act on this binding
 * first and then forward to viewSearch and searchStatus, so the children follow the parent's
 * state. bind accepts only a root tagged for this layout, and the inflate overloads end in
 * DataBindingUtil or in bind. The binding's own pass only clears mDirtyFlags before running the
 * children.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the activity_search_goods layout. No variables are declared, so it only holds the views with ids and the included layouts.
 */
public class ActivitySearchGoodsBinding extends ViewDataBinding {
    /**
     * Describes which views host included layouts and which slots receive their bindings. It is
     * set up in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final TextView ivBack;
    @NonNull
    public final RecyclerView listContent;
    @NonNull
    public final LinearLayout lyContainer;
    /**
     * Pending flag for this binding only. Pending work in the included bindings is tracked by
     * those bindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView4;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final ViewSearchStatusBinding searchStatus;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final ViewSearchHistoryBinding viewSearch;

    public ActivitySearchGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Ten slots: ids at 1 to 3, 8 and 9, include hosts at 4 and 6, and nested bindings at 5
        // and 7.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[2];
        this.ivBack = (TextView) bindings[1];
        this.listContent = (RecyclerView) bindings[9];
        this.lyContainer = (LinearLayout) bindings[6];
        // lyContainer and mboundView4 have no entry in sViewsWithIds, so mapBindings finds them by
        // their binding tags. Those tags are cleared here.
        this.lyContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[8];
        this.searchStatus = (ViewSearchStatusBinding) bindings[7];
        // Registers the included binding as a child of this one, which it needs before
        // executeBindingsOn can drive it.
        setContainedBinding(this.searchStatus);
        this.tvSearch = (TextView) bindings[3];
        this.viewSearch = (ViewSearchHistoryBinding) bindings[5];
        setContainedBinding(this.viewSearch);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Children are invalidated as well, so a full rebind of this layout also refreshes both
        // includes.
        this.viewSearch.invalidateAll();
        this.searchStatus.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag is checked under the lock. The children are then queried outside it,
            // each through its own hasPendingBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.viewSearch.hasPendingBindings()) {
            return true;
        }
        if (this.searchStatus.hasPendingBindings()) {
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
            // Flags are cleared before the children run, so a pass that sets new flags later still
            // shows as pending.
            this.mDirtyFlags = 0;
        }
        // Runs any pending work in each include in a fixed order: history first, then status.
        executeBindingsOn(this.viewSearch);
        executeBindingsOn(this.searchStatus);
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the class from the layout id, and with attachToRoot false the
        // parent only lends layout params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_search_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_search_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Anything else, including a null tag,
        // throws.
        if ("layout/activity_search_goods_0".equals(view.getTag())) {
            return new ActivitySearchGoodsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The count 10 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The view at slot 4 contains view_search_history, and its binding is stored at slot 5.
        // The next line pairs host 6 with view_search_status at slot 7 in the same way.
        sIncludes.setIncludes(4, new String[]{"view_search_history"}, new int[]{5}, new int[]{R.layout.view_search_history});
        sIncludes.setIncludes(6, new String[]{"view_search_status"}, new int[]{7}, new int[]{R.layout.view_search_status});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        // refresh and list_content take 8 and 9 because 4 to 7 are used by the include hosts and
        // their bindings.
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.list_content, 9);
    }
}
