/*
 * Gives typed access to the views of the inflated activity_shop_car tree. These are a top manage
 * bar with delete and clear texts, a SmartRefreshLayout wrapping a RecyclerView, an empty-state
 * block, and a footer with a select-all CheckBox, an amount text and a submit text. Instances come
 * from the static inflate overloads or from bind, which accepts only a root tagged for this
 * layout. The constructor pulls each view from the array mapBindings fills using the id table in
 * the static block, then requests a rebind. Because no variables exist, that rebind only resets
 * the dirty flag.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the activity_shop_car layout. No variables are declared, so it only holds the views with ids.
 */
public class ActivityShopCarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven slots in all: 0 for the root, then 1 to 10 in this table's order. For example,
     * cb_check_all is 8, so the constructor reads bindings[8] as the CheckBox, and tv_submit is
     * 10, read as bindings[10].
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox cbCheckAll;
    @NonNull
    public final RecyclerView listContent;
    @NonNull
    public final LinearLayout lyEmpty;
    @NonNull
    public final LinearLayout lyTopManage;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final TextView tvAmountMoney;
    @NonNull
    public final TextView tvClearOrder;
    @NonNull
    public final TextView tvDeleteOrder;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvToShop;

    public ActivityShopCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 11 must be one more than the highest slot in sViewsWithIds, which is 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.cbCheckAll = (CheckBox) bindings[8];
        this.listContent = (RecyclerView) bindings[5];
        this.lyEmpty = (LinearLayout) bindings[6];
        this.lyTopManage = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The refresh container comes from the com.scwang.smartrefresh library; if slot 4 held
        // another view type, this cast would throw ClassCastException during construction.
        this.refresh = (SmartRefreshLayout) bindings[4];
        this.tvAmountMoney = (TextView) bindings[9];
        this.tvClearOrder = (TextView) bindings[3];
        this.tvDeleteOrder = (TextView) bindings[2];
        this.tvSubmit = (TextView) bindings[10];
        this.tvToShop = (TextView) bindings[7];
        setRootTag(root);
        // Comes last so every view field is assigned before a rebind is requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Marks the binding dirty, then asks for executeBindings to run; this is also how the
        // constructor triggers its first pass.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means the scheduled rebind has not yet run executeBindings.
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
            // The flag is cleared under the lock, so a concurrent invalidateAll either lands
            // before the reset and is absorbed, or lands after it and stays pending.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShopCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_shop_car, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attach set to false, so the root's layout params are not
        // resolved against any parent, then relies on bind's tag check.
        return bind(inflater.inflate(R.layout.activity_shop_car, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this exact tag.
        if ("layout/activity_shop_car_0".equals(view.getTag())) {
            return new ActivityShopCarBinding(bindingComponent, view);
        }
        // A null tag or a tag for another layout ends here, and the message shows the tag that was
        // found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_top_manage, 1);
        sViewsWithIds.put(R.id.tv_delete_order, 2);
        sViewsWithIds.put(R.id.tv_clear_order, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.list_content, 5);
        sViewsWithIds.put(R.id.ly_empty, 6);
        sViewsWithIds.put(R.id.tv_to_shop, 7);
        sViewsWithIds.put(R.id.cb_check_all, 8);
        sViewsWithIds.put(R.id.tv_amount_money, 9);
        sViewsWithIds.put(R.id.tv_submit, 10);
    }
}
