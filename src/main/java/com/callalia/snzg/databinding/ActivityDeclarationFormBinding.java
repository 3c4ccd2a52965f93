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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.customeview.widgets.SwitchView;

import com.callalia.snzg.R;

public class ActivityDeclarationFormBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnSave;
    public final EditText etCode;
    public final EditText etInvoice;
    public final EditText etMoney;
    public final EditText etRemark;
    public final EditText etUserId;
    public final ImageView ivShowCode;
    private final LinearLayout mboundView0;
    public final SwitchView svDefault;
    public final TextView tvCharge;
    public final TextView tvGoldIntegral;
    public final TextView tvMoney;
    public final TextView tvRatio;
    public final TextView tvSumGoldIntegral;
    public final TextView tvSumMoney;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_money, 1);
        sViewsWithIds.put(R.id.tv_ratio, 2);
        sViewsWithIds.put(R.id.et_user_id, 3);
        sViewsWithIds.put(R.id.et_money, 4);
        sViewsWithIds.put(R.id.tv_charge, 5);
        sViewsWithIds.put(R.id.tv_gold_integral, 6);
        sViewsWithIds.put(R.id.sv_default, 7);
        sViewsWithIds.put(R.id.tv_sum_gold_integral, 8);
        sViewsWithIds.put(R.id.tv_sum_money, 9);
        sViewsWithIds.put(R.id.et_invoice, 10);
        sViewsWithIds.put(R.id.et_remark, 11);
        sViewsWithIds.put(R.id.et_code, 12);
        sViewsWithIds.put(R.id.iv_showCode, 13);
        sViewsWithIds.put(R.id.btn_save, 14);
    }

    public ActivityDeclarationFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[14];
        this.etCode = (EditText) bindings[12];
        this.etInvoice = (EditText) bindings[10];
        this.etMoney = (EditText) bindings[4];
        this.etRemark = (EditText) bindings[11];
        this.etUserId = (EditText) bindings[3];
        this.ivShowCode = (ImageView) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.svDefault = (SwitchView) bindings[7];
        this.tvCharge = (TextView) bindings[5];
        this.tvGoldIntegral = (TextView) bindings[6];
        this.tvMoney = (TextView) bindings[1];
        this.tvRatio = (TextView) bindings[2];
        this.tvSumGoldIntegral = (TextView) bindings[8];
        this.tvSumMoney = (TextView) bindings[9];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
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

    public static ActivityDeclarationFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeclarationFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDeclarationFormBinding) DataBindingUtil.inflate(inflater, R.layout.activity_declaration_form, root, attachToRoot, bindingComponent);
    }

    public static ActivityDeclarationFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeclarationFormBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_declaration_form, null, false), bindingComponent);
    }

    public static ActivityDeclarationFormBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeclarationFormBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_declaration_form_0".equals(view.getTag())) {
            return new ActivityDeclarationFormBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
