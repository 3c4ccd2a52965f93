/*
 * Binds the activity_apply_money layout to fields for its bank card button, amount input, labels
 * and submit and all buttons. Construction runs one mapBindings walk over the tree, keyed by the
 * static id table, clears the root's marker tag, attaches the binding to the root and schedules a
 * first rebind. The inflate and bind methods lead to that constructor, with bind checking the
 * marker tag first. No data is bound, so executeBindings only clears the pending flag.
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

public class ActivityApplyMoneyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Six ids take slots 1 to 6; slot 0 belongs to the root LinearLayout and needs no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnSelBankCard;
    public final TextView btnSubmit;
    public final Button btnTxAll;
    public final EditText etTxJinE;
    public final TextView tvKtxed;
    public final TextView tvTxsm;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.btn_sel_bank_card, 1);
        sViewsWithIds.put(R.id.et_tx_jin_e, 2);
        sViewsWithIds.put(R.id.tv_ktxed, 3);
        sViewsWithIds.put(R.id.btn_tx_all, 4);
        sViewsWithIds.put(R.id.tv_txsm, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
    }

    public ActivityApplyMoneyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 7 equals the root plus the six mapped ids, so slots 0 to 6 match the casts
        // that follow.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSelBankCard = (Button) bindings[1];
        this.btnSubmit = (TextView) bindings[6];
        this.btnTxAll = (Button) bindings[4];
        this.etTxJinE = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag on the root, the same tag bind required before calling this
        // constructor.
        this.mboundView0.setTag(null);
        this.tvKtxed = (TextView) bindings[3];
        this.tvTxsm = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * With no observable fields registered in the constructor, every change notification is
     * reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityApplyMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id so DataBindingUtil can return this binding type for the inflated
        // root, attached or not per attachToRoot.
        return DataBindingUtil.inflate(inflater, R.layout.activity_apply_money, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityApplyMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_apply_money, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityApplyMoneyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyMoneyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this layout's marker tag is rejected with a RuntimeException showing
        // the tag it had.
        if ("layout/activity_apply_money_0".equals(view.getTag())) {
            return new ActivityApplyMoneyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
