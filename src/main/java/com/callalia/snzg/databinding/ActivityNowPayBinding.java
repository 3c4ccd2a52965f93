/*
 * Binds the activity_now_pay layout to nine final view fields, including a radio group with three
 * RadioButtons, an amount input and a submit button. A static inflate or bind call yields the
 * root, and bind verifies its tag before the constructor maps views through sViewsWithIds into a
 * 10-slot array and casts each slot into its field. mDirtyFlags, guarded by the instance lock, is
 * the only state that changes: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings resets it. No variables are declared, so binding passes update no view.
 */
package com.callalia.snzg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.callalia.snzg.R;

public class ActivityNowPayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 go to the id-bearing views and slot 0 to the root LinearLayout. These numbers
     * index the array read in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_non_payment, 1);
        sViewsWithIds.put(R.id.ly_money, 2);
        sViewsWithIds.put(R.id.et_money, 3);
        sViewsWithIds.put(R.id.tv_kyye, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.btn_pay_way_1, 6);
        sViewsWithIds.put(R.id.btn_pay_way_2, 7);
        sViewsWithIds.put(R.id.btn_pay_way_3, 8);
        sViewsWithIds.put(R.id.btn_submit, 9);
    }

    // views
    public final RadioButton btnPayWay1;
    public final RadioButton btnPayWay2;
    public final RadioButton btnPayWay3;
    public final Button btnSubmit;
    public final EditText etMoney;
    public final LinearLayout lyMoney;
    private final LinearLayout mboundView0;
    public final RadioGroup radioGroup;
    public final TextView tvKyye;
    public final TextView tvNonPayment;

    /**
     * Begins with every bit set, then becomes 1 once the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityNowPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 10 is the top slot, 9, plus one. It must grow with any slot added to the table.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnPayWay1 = (RadioButton) bindings[6];
        this.btnPayWay2 = (RadioButton) bindings[7];
        this.btnPayWay3 = (RadioButton) bindings[8];
        this.btnSubmit = (Button) bindings[9];
        this.etMoney = (EditText) bindings[3];
        this.lyMoney = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag after bind has checked it and mapping is finished.
        this.mboundView0.setTag(null);
        this.radioGroup = (RadioGroup) bindings[5];
        this.tvKyye = (TextView) bindings[4];
        this.tvNonPayment = (TextView) bindings[1];
        // Stores this binding on the root so DataBindingUtil.getBinding can retrieve it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one flag bit and asks for a rebind, which later runs executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so the call always reports failure.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags under the lock, so an invalidate that arrives afterwards
            // survives for the next pass. Nothing is applied because no view depends on a
            // variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityNowPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNowPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNowPayBinding>inflate(inflater, com.callalia.snzg.R.layout.activity_now_pay, root, attachToRoot, bindingComponent);
    }

    public static ActivityNowPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNowPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind for the tag check.
        return bind(inflater.inflate(com.callalia.snzg.R.layout.activity_now_pay, null, false), bindingComponent);
    }

    public static ActivityNowPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNowPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must be activity_now_pay's layout name with suffix _0. Any other tag
        // throws, and the message includes the tag found.
        if (!"layout/activity_now_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNowPayBinding(bindingComponent, view);
    }

}
