/*
 * Maps the views of the activity_total_amount layout to typed fields, among them a ZQTitleView and
 * a BalancePercentView from the com.callalia packages. The static table numbers eleven ids, and
 * the constructor has mapBindings fill a 12-slot array from the root before casting each slot.
 * Because nothing is bound to data, the binding pass only clears mDirtyFlags, and setVariable
 * rejects every id.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.customeview.titleview.ZQTitleView;
import com.callalia.snzg.R;
import com.callalia.snzg.customeviews.BalancePercentView;

public class ActivityTotalAmountBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Read by mapBindings to place each view by id; built once in the static block below.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 6 is cast to BalancePercentView, so the view with id bpv_precent must be of that class.
     */
    @NonNull
    public final BalancePercentView bpvPrecent;
    @NonNull
    public final Button btnCz;
    @NonNull
    public final Button btnTuiE;
    @NonNull
    public final ImageView ivCenterLogo;
    @NonNull
    public final ImageView ivDivide;
    /**
     * Any non-zero value means a pass is pending; after construction, only invalidateAll and
     * executeBindings change it.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ZQTitleView titleView;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvCz;
    @NonNull
    public final TextView tvDfye;
    @NonNull
    public final TextView tvYfye;
    @NonNull
    public final TextView tvZz;

    public ActivityTotalAmountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Twelve is the root's slot 0 plus ids at 1 to 11, one more than the index of btn_cz.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bpvPrecent = (BalancePercentView) bindings[6];
        this.btnCz = (Button) bindings[11];
        this.btnTuiE = (Button) bindings[10];
        this.ivCenterLogo = (ImageView) bindings[7];
        this.ivDivide = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root, so nulling its tag makes a repeat bind on this view fail the tag
        // check.
        this.mboundView0.setTag(null);
        this.titleView = (ZQTitleView) bindings[1];
        this.tvAmount = (TextView) bindings[2];
        this.tvCz = (TextView) bindings[9];
        this.tvDfye = (TextView) bindings[4];
        this.tvYfye = (TextView) bindings[5];
        this.tvZz = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and requests a rebind; the pass that follows only clears the bit
     * again.
     */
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

    /**
     * Returns false for any id, since the layout has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The read of dirtyFlags has no use beyond clearing the field under the lock.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Fills in the default DataBindingComponent and delegates to the four-argument inflate.
     */
    @NonNull
    public static ActivityTotalAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTotalAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_total_amount, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTotalAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and routes through bind, which checks the root tag before
     * constructing.
     */
    @NonNull
    public static ActivityTotalAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_total_amount, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTotalAmountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTotalAmountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or one from another layout, does not equal this string and leads to the
        // exception.
        if ("layout/activity_total_amount_0".equals(view.getTag())) {
            return new ActivityTotalAmountBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Index 1 goes to R.id.titleView and 11 to btn_cz; each number must match the slot that
        // the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.iv_divide, 3);
        sViewsWithIds.put(R.id.tv_dfye, 4);
        sViewsWithIds.put(R.id.tv_yfye, 5);
        sViewsWithIds.put(R.id.bpv_precent, 6);
        sViewsWithIds.put(R.id.iv_center_logo, 7);
        sViewsWithIds.put(R.id.tv_zz, 8);
        sViewsWithIds.put(R.id.tv_cz, 9);
        sViewsWithIds.put(R.id.btn_tui_e, 10);
        sViewsWithIds.put(R.id.btn_cz, 11);
    }
}
