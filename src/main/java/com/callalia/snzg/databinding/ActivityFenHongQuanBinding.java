package com.callalia.snzg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

public class ActivityFenHongQuanBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    public final TextView tvAmount;
    public final TextView tvFhzs;
    public final TextView tvIntroduce;
    public final TextView tvNum;
    public final TextView tvWfhjf;
    public final TextView tvYfhjf;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_num, 1);
        sViewsWithIds.put(R.id.tv_fhzs, 2);
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.tv_wfhjf, 4);
        sViewsWithIds.put(R.id.tv_yfhjf, 5);
        sViewsWithIds.put(R.id.tv_introduce, 6);
    }

    public ActivityFenHongQuanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvAmount = (TextView) bindings[3];
        this.tvFhzs = (TextView) bindings[2];
        this.tvIntroduce = (TextView) bindings[6];
        this.tvNum = (TextView) bindings[1];
        this.tvWfhjf = (TextView) bindings[4];
        this.tvYfhjf = (TextView) bindings[5];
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

    public static ActivityFenHongQuanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFenHongQuanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFenHongQuanBinding) DataBindingUtil.inflate(inflater, R.layout.activity_fen_hong_quan, root, attachToRoot, bindingComponent);
    }

    public static ActivityFenHongQuanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFenHongQuanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_fen_hong_quan, null, false), bindingComponent);
    }

    public static ActivityFenHongQuanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFenHongQuanBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_fen_hong_quan_0".equals(view.getTag())) {
            return new ActivityFenHongQuanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
