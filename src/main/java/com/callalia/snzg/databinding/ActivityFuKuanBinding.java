/*
 * Gives typed access to the eight id-bearing views of the activity_fu_kuan layout and to its
 * LinearLayout root. The static table gives each id a slot, and the constructor lets mapBindings
 * walk the inflated tree into a nine-element array, then casts every slot to its field. No
 * variables or expressions exist here, so setVariable and onFieldChange refuse everything and a
 * rebind only resets the pending flag. Instances come from the inflate overloads or from bind,
 * which accepts only a root whose tag names this layout.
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

public class ActivityFuKuanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 8 in the order the ids are put. The constructor reads the same numbers,
     * so adding a view means updating both this table and the array size.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_money, 1);
        sViewsWithIds.put(R.id.btn_sel_bl, 2);
        sViewsWithIds.put(R.id.btn_sel_pay_way, 3);
        sViewsWithIds.put(R.id.ly_sy_jifen, 4);
        sViewsWithIds.put(R.id.et_jifen, 5);
        sViewsWithIds.put(R.id.tv_ky_jifen, 6);
        sViewsWithIds.put(R.id.tv_bdfeiyong, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
    }
    // views
    @NonNull
    public final TextView btnSelBl;
    @NonNull
    public final Button btnSelPayWay;
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final EditText etJifen;
    @NonNull
    public final EditText etMoney;
    @NonNull
    public final LinearLayout lySyJifen;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvBdfeiyong;
    @NonNull
    public final TextView tvKyJifen;

    private long mDirtyFlags = -1;

    public ActivityFuKuanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the eight ids above plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // The cast is to TextView, not Button. If the view at btn_sel_bl were not a TextView or a
        // subclass, construction would throw ClassCastException.
        this.btnSelBl = (TextView) bindings[2];
        this.btnSelPayWay = (Button) bindings[3];
        this.btnSubmit = (TextView) bindings[8];
        this.etJifen = (EditText) bindings[5];
        this.etMoney = (EditText) bindings[1];
        this.lySyJifen = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBdfeiyong = (TextView) bindings[7];
        this.tvKyJifen = (TextView) bindings[6];
        // Attaches this binding to the root view so that DataBindingUtil can later return it for
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings for a later frame. The flag set above keeps
        // hasPendingBindings true until that run happens.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * Returns false for any field, so no field change requests a rebind of this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFuKuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFuKuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFuKuanBinding>inflate(inflater, com.callalia.snzg.R.layout.activity_fu_kuan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFuKuanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false. The returned root is therefore detached
     * and has no parent layout params until it is added to a container.
     */
    @NonNull
    public static ActivityFuKuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.callalia.snzg.R.layout.activity_fu_kuan, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFuKuanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFuKuanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_fu_kuan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFuKuanBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
