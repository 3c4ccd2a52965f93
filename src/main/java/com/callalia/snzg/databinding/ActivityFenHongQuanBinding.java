/*
 * Holds the six TextViews of the activity_fen_hong_quan layout and its LinearLayout root as
 * fields, so callers can use them without id lookups. The constructor fills every field from one
 * pass of mapBindings, using sViewsWithIds to place tv_num through tv_introduce in slots 1 to 6.
 * No data is bound, so the rebind that the constructor and invalidateAll request just resets
 * mDirtyFlags to 0.
 */
package com.callalia.snzg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

/**
 * Binding for the activity_fen_hong_quan layout. No variables are declared, so it only holds the views with ids.
 */
public class ActivityFenHongQuanBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block below; the numbers there fix which slot each view gets.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 only briefly in the constructor, then 1 while a rebind is pending, then 0 after
     * executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvFhzs;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvWfhjf;
    @NonNull
    public final TextView tvYfhjf;

    public ActivityFenHongQuanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The 7 is the six entries in sViewsWithIds plus one slot for the root.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 is tv_amount in the static block. Only the slot numbers matter here, not the
        // order of these assignments.
        this.tvAmount = (TextView) bindings[3];
        this.tvFhzs = (TextView) bindings[2];
        this.tvIntroduce = (TextView) bindings[6];
        this.tvNum = (TextView) bindings[1];
        this.tvWfhjf = (TextView) bindings[4];
        this.tvYfhjf = (TextView) bindings[5];
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it requests sees a fully built
        // binding.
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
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
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFenHongQuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFenHongQuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks the binding. With attachToRoot true, the inflated layout is added to
        // root first.
        return DataBindingUtil.inflate(inflater, R.layout.activity_fen_hong_quan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFenHongQuanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFenHongQuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Skips DataBindingUtil's lookup and binds the freshly inflated view directly, so the tag
        // check in bind still applies.
        return bind(inflater.inflate(R.layout.activity_fen_hong_quan, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFenHongQuanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFenHongQuanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view inflated from activity_fans carries a different tag and makes this
        // throw, with the tag it did have in the message.
        if ("layout/activity_fen_hong_quan_0".equals(view.getTag())) {
            return new ActivityFenHongQuanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_num, 1);
        sViewsWithIds.put(R.id.tv_fhzs, 2);
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.tv_wfhjf, 4);
        sViewsWithIds.put(R.id.tv_yfhjf, 5);
        sViewsWithIds.put(R.id.tv_introduce, 6);
    }
}
