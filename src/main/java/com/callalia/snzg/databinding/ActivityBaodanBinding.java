/*
 * Holds typed references to the views of the activity_baodan layout: two EditTexts, three Buttons,
 * a TextView and the ScrollView root. A static table gives each view id a slot, mapBindings
 * collects the views into those slots, and the constructor casts them into final fields. The
 * binding exposes no variables and watches no observables, so its rebind cycle only sets and
 * clears a pending flag. The inflate overloads and bind() create instances, and every path checks
 * that the root carries this layout's tag.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.callalia.snzg.R;

public class ActivityBaodanBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table. Slots 1 to 6 are listed here, and slot 0 belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnSelBl;
    public final Button btnSelPayWay;
    public final Button btnSubmit;
    public final EditText etMoney;
    public final EditText etPhone;
    private final ScrollView mboundView0;
    private long mDirtyFlags;
    public final TextView tvBdfeiyong;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_money, 2);
        sViewsWithIds.put(R.id.btn_sel_bl, 3);
        sViewsWithIds.put(R.id.btn_sel_pay_way, 4);
        sViewsWithIds.put(R.id.tv_bdfeiyong, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
    }

    public ActivityBaodanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The array size 7 covers the root plus six mapped views, and must grow if the table does.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // R.id.btn_sel_bl is slot 3 in the table, so bindings[3] must be a Button for this cast to
        // succeed.
        this.btnSelBl = (Button) bindings[3];
        this.btnSelPayWay = (Button) bindings[4];
        this.btnSubmit = (Button) bindings[6];
        this.etMoney = (EditText) bindings[2];
        this.etPhone = (EditText) bindings[1];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the root's tag means bind() rejects this same view from now on.
        this.mboundView0.setTag(null);
        this.tvBdfeiyong = (TextView) bindings[5];
        setRootTag(root);
        // The flag is 1 and a pass is requested, so a binding is never handed out in a clean state
        // before its first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The result is read under the same lock that invalidateAll and executeBindings use, so it
     * reflects the latest flag value.
     */
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered for this binding to react to.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityBaodanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaodanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_baodan, root, attachToRoot, bindingComponent);
    }

    public static ActivityBaodanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaodanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params, then hands the view
        // to bind() for checking.
        return bind(inflater.inflate(R.layout.activity_baodan, null, false), bindingComponent);
    }

    public static ActivityBaodanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaodanBinding bind(View view, DataBindingComponent bindingComponent) {
        // The exact tag of this layout is required; any other value, including null, leads to the
        // exception below.
        if ("layout/activity_baodan_0".equals(view.getTag())) {
            return new ActivityBaodanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
