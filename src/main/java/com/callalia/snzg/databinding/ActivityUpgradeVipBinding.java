/*
 * Gives code typed access to the buttons, input field, container and text views of the
 * activity_upgrade_vip layout, pulled once from the inflated tree. The static factories require
 * the root's layout tag before the constructor maps the eight id-bearing views by slot number. No
 * values are bound, so the shared dirty flag only tracks whether a rebind was requested, and
 * executeBindings simply resets it.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

/**
 * Binding for the activity_upgrade_vip layout. No variables are declared, so it only holds the views with ids.
 */
public class ActivityUpgradeVipBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnBuyNow;
    @NonNull
    public final Button btnSelPayWay;
    @NonNull
    public final EditText etJifen;
    @NonNull
    public final LinearLayout lySyMoney;
    /**
     * Holds 1 after invalidateAll and 0 after executeBindings; each method that touches it does so
     * inside synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvKyJifen;
    @NonNull
    public final TextView tvLevelIntroduce;
    @NonNull
    public final TextView tvVipLevel;
    @NonNull
    public final TextView tvVipMoney;

    public ActivityUpgradeVipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts nonzero so the binding already counts as pending; invalidateAll below then resets
        // it to 1.
        this.mDirtyFlags = -1;
        // 9 slots: the root in slot 0, plus the eight ids from the static block at slots 1 through
        // 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Fields are filled by slot number, not by declaration order: btnBuyNow takes slot 8
        // because R.id.btn_buy_now maps to 8.
        this.btnBuyNow = (Button) bindings[8];
        this.btnSelPayWay = (Button) bindings[4];
        this.etJifen = (EditText) bindings[6];
        this.lySyMoney = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag that bind() matched, now that this binding owns the root.
        this.mboundView0.setTag(null);
        this.tvKyJifen = (TextView) bindings[7];
        this.tvLevelIntroduce = (TextView) bindings[3];
        this.tvVipLevel = (TextView) bindings[1];
        this.tvVipMoney = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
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
     * Accepts no variable id, so setting any variable on this binding returns false and changes
     * nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so no field change can mark this binding dirty.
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
    public static ActivityUpgradeVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpgradeVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_upgrade_vip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUpgradeVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpgradeVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so no parent layout params are generated, then runs the
        // same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_upgrade_vip, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUpgradeVipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpgradeVipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag "layout/activity_upgrade_vip_0" passes; a root from any other layout
        // throws a RuntimeException that includes its tag.
        if ("layout/activity_upgrade_vip_0".equals(view.getTag())) {
            return new ActivityUpgradeVipBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slots 1 to 8 are assigned here; adding a view means a new unused slot, a larger count in
        // mapBindings and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_vip_level, 1);
        sViewsWithIds.put(R.id.tv_vip_money, 2);
        sViewsWithIds.put(R.id.tv_level_introduce, 3);
        sViewsWithIds.put(R.id.btn_sel_pay_way, 4);
        sViewsWithIds.put(R.id.ly_sy_money, 5);
        sViewsWithIds.put(R.id.et_jifen, 6);
        sViewsWithIds.put(R.id.tv_ky_jifen, 7);
        sViewsWithIds.put(R.id.btn_buy_now, 8);
    }
}
