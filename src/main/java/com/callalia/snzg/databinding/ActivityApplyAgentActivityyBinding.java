/*
 * Binds the activity_apply_agent_activityy layout, a form of image views, region pickers, text
 * inputs, labels and a submit button, to public final fields. The static id table gives each of
 * nineteen views a slot, and the constructor fills an array of twenty in one mapBindings walk
 * before casting every slot to its field. Callers obtain an instance through inflate or bind; bind
 * requires this layout's marker tag on the root. The binding declares no variables, so its rebind
 * cycle only moves the dirty flag between set and clear.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callalia.customeview.widgets.DHTextView;
import com.callalia.snzg.R;

public class ActivityApplyAgentActivityyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 19 in order, leaving slot 0 for the root LinearLayout; each cast in the
     * constructor must use the same slot as here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView a;
    public final ImageView b;
    public final Button btnApplysSubmit;
    public final DHTextView btnCity;
    public final DHTextView btnCounty;
    public final DHTextView btnProvince;
    public final ImageView ediApplyAgentsImg;
    public final EditText editApplysInputname;
    public final EditText editApplysInputphone;
    public final EditText edtApplysInputyanz;
    public final ImageView imgApplyAgentsPost;
    public final ImageView imgApplyAgentsYanz;
    public final RelativeLayout layoutApplysSubmitdata;
    public final TextView tvApplyAgentsWear;
    public final TextView tvApplysAgentPosit;
    public final TextView tvApplysAgentsPostclass;
    public final TextView tvApplysClass;
    public final TextView tvApplysMoney;
    public final TextView tvApplysSubmitdata;
    /**
     * Guarded by this object's lock; any nonzero value means a rebind is pending, and -1 is only
     * the starting state.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.edi_apply_agents_img, 1);
        sViewsWithIds.put(R.id.tv_apply_agents_wear, 2);
        sViewsWithIds.put(R.id.btn_province, 3);
        sViewsWithIds.put(R.id.btn_city, 4);
        sViewsWithIds.put(R.id.btn_county, 5);
        sViewsWithIds.put(R.id.tv_applys_class, 6);
        sViewsWithIds.put(R.id.a, 7);
        sViewsWithIds.put(R.id.tv_applys_agents_postclass, 8);
        sViewsWithIds.put(R.id.b, 9);
        sViewsWithIds.put(R.id.tv_applys_agent_posit, 10);
        sViewsWithIds.put(R.id.tv_applys_money, 11);
        sViewsWithIds.put(R.id.edit_applys_inputname, 12);
        sViewsWithIds.put(R.id.edit_applys_inputphone, 13);
        sViewsWithIds.put(R.id.layout_applys_submitdata, 14);
        sViewsWithIds.put(R.id.img_apply_agents_post, 15);
        sViewsWithIds.put(R.id.tv_applys_submitdata, 16);
        sViewsWithIds.put(R.id.edt_applys_inputyanz, 17);
        sViewsWithIds.put(R.id.img_apply_agents_yanz, 18);
        sViewsWithIds.put(R.id.btn_applys_submit, 19);
    }

    public ActivityApplyAgentActivityyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered, so the base class never calls onFieldChange with
        // a field to handle.
        super(bindingComponent, root, 0);
        // A size of 20 is the root plus the nineteen mapped ids; a larger id table would need this
        // count raised, or mapBindings would have no slot for the new views.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.a = (ImageView) bindings[7];
        this.b = (ImageView) bindings[9];
        this.btnApplysSubmit = (Button) bindings[19];
        this.btnCity = (DHTextView) bindings[4];
        this.btnCounty = (DHTextView) bindings[5];
        this.btnProvince = (DHTextView) bindings[3];
        this.ediApplyAgentsImg = (ImageView) bindings[1];
        this.editApplysInputname = (EditText) bindings[12];
        this.editApplysInputphone = (EditText) bindings[13];
        this.edtApplysInputyanz = (EditText) bindings[17];
        this.imgApplyAgentsPost = (ImageView) bindings[15];
        this.imgApplyAgentsYanz = (ImageView) bindings[18];
        this.layoutApplysSubmitdata = (RelativeLayout) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag from the root in slot 0 once it has been matched, before
        // setRootTag records this binding on the same view.
        this.mboundView0.setTag(null);
        this.tvApplyAgentsWear = (TextView) bindings[2];
        this.tvApplysAgentPosit = (TextView) bindings[10];
        this.tvApplysAgentsPostclass = (TextView) bindings[8];
        this.tvApplysClass = (TextView) bindings[6];
        this.tvApplysMoney = (TextView) bindings[11];
        this.tvApplysSubmitdata = (TextView) bindings[16];
        setRootTag(root);
        // The first invalidateAll sets the flag to 1 and schedules a pass, so the binding reports
        // pending work straight after construction.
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
    public static ActivityApplyAgentActivityyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyAgentActivityyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent, honouring attachToRoot, and
        // returns the binding for the inflated root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_apply_agent_activityy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityApplyAgentActivityyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyAgentActivityyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parentless path builds the view itself and relies on bind for the tag check instead
        // of DataBindingUtil.
        return bind(inflater.inflate(R.layout.activity_apply_agent_activityy, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityApplyAgentActivityyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyAgentActivityyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag ends in a RuntimeException that names the tag found, rather
        // than in a cast failure inside the constructor.
        if ("layout/activity_apply_agent_activityy_0".equals(view.getTag())) {
            return new ActivityApplyAgentActivityyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
