/*
 * Wraps the activity_join_agent layout and holds its fourteen id-bearing views as final fields, so
 * callers reach them without looking up ids. A static inflate or bind method produces the root
 * view, and bind checks the root's layout tag. The constructor then walks the tree once through
 * mapBindings, which uses the sViewsWithIds table to drop each view into a slot of a 15-element
 * array that is copied into the fields. The only mutable state is mDirtyFlags, guarded by the
 * instance lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 * No layout variables exist, so a rebind pass changes no view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.callalia.snzg.R;

public class ActivityJoinAgentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the ids take slots 1 to 14, and the size passed in the constructor must exceed the
     * highest slot or the mapping runs out of range.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_integral, 1);
        sViewsWithIds.put(R.id.et_account, 2);
        sViewsWithIds.put(R.id.et_accountagain, 3);
        sViewsWithIds.put(R.id.rg_type, 4);
        sViewsWithIds.put(R.id.rbtn_golden, 5);
        sViewsWithIds.put(R.id.rbtn_silvery, 6);
        sViewsWithIds.put(R.id.layout_info, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
        sViewsWithIds.put(R.id.edt_memberupactivity_inputyanz, 10);
        sViewsWithIds.put(R.id.iv_showCode, 11);
        sViewsWithIds.put(R.id.ll_level, 12);
        sViewsWithIds.put(R.id.tv_amount, 13);
        sViewsWithIds.put(R.id.btn_submit, 14);
    }

    // views
    public final Button btnSubmit;
    public final EditText edtMemberupactivityInputyanz;
    public final EditText etAccount;
    public final EditText etAccountagain;
    public final ImageView ivShowCode;
    public final LinearLayout layoutInfo;
    public final LinearLayout llLevel;
    private final LinearLayout mboundView0;
    public final RadioButton rbtnGolden;
    public final RadioButton rbtnSilvery;
    public final RadioGroup rgType;
    public final TextView tvAmount;
    public final TextView tvIntegral;
    public final TextView tvName;
    public final TextView tvPhone;

    /**
     * Starts at -1, every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityJoinAgentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 15 is the highest slot, 14, plus one. A view whose id is missing from the
        // table, other than the root, gets no slot and no field.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[14];
        this.edtMemberupactivityInputyanz = (EditText) bindings[10];
        this.etAccount = (EditText) bindings[2];
        this.etAccountagain = (EditText) bindings[3];
        this.ivShowCode = (ImageView) bindings[11];
        this.layoutInfo = (LinearLayout) bindings[7];
        this.llLevel = (LinearLayout) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, which frees the root's tag once the views are
        // mapped.
        this.mboundView0.setTag(null);
        this.rbtnGolden = (RadioButton) bindings[5];
        this.rbtnSilvery = (RadioButton) bindings[6];
        this.rgType = (RadioGroup) bindings[4];
        this.tvAmount = (TextView) bindings[13];
        this.tvIntegral = (TextView) bindings[1];
        this.tvName = (TextView) bindings[8];
        this.tvPhone = (TextView) bindings[9];
        // setRootTag ties this binding to the root so DataBindingUtil.getBinding can later find it
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this binding uses. Any nonzero value makes
            // hasPendingBindings true until executeBindings runs.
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
        // No layout variables are declared, so every variable id is refused and false is returned.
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
            // Reads and resets the flags in one locked step, so an invalidateAll that arrives
            // afterwards still leaves a nonzero value for the next pass. With no variables,
            // nothing is applied after the swap.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityJoinAgentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityJoinAgentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityJoinAgentBinding>inflate(inflater, com.callalia.snzg.R.layout.activity_join_agent, root, attachToRoot, bindingComponent);
    }

    public static ActivityJoinAgentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityJoinAgentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then sends the view through bind's tag
        // check.
        return bind(inflater.inflate(com.callalia.snzg.R.layout.activity_join_agent, null, false), bindingComponent);
    }

    public static ActivityJoinAgentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityJoinAgentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be the layout name followed by _0. A view from another layout throws here,
        // and so does a root whose tag an earlier binding already cleared.
        if (!"layout/activity_join_agent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJoinAgentBinding(bindingComponent, view);
    }

}
