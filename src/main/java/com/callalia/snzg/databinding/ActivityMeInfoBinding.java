/*
 * Binds the activity_me_info layout, whose root is a LinearLayout, to sixteen view fields, among
 * them a CircleImageView from the hdodenhof library. Either static inflate path, or bind on an
 * inflated view, leads to the constructor after the root's tag is verified. There mapBindings
 * walks the hierarchy and places views in a 17-slot array by the slot numbers in sViewsWithIds,
 * and each slot is cast to its field type. State is limited to mDirtyFlags, which invalidateAll,
 * hasPendingBindings and executeBindings share under the instance lock. No variables can be set,
 * so executeBindings only clears the flags.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityMeInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id-bearing view a fixed slot from 1 to 16, with slot 0 left for the root. The
     * same numbers index the array the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.civ_photo, 1);
        sViewsWithIds.put(R.id.btn_change_photo, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.rl_dj, 4);
        sViewsWithIds.put(R.id.tv_user_type, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.tv_tui_code, 7);
        sViewsWithIds.put(R.id.et_name, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.et_identify, 10);
        sViewsWithIds.put(R.id.rbtn_man, 11);
        sViewsWithIds.put(R.id.rbtn_woman, 12);
        sViewsWithIds.put(R.id.rbtn_other, 13);
        sViewsWithIds.put(R.id.tv_region, 14);
        sViewsWithIds.put(R.id.et_address, 15);
        sViewsWithIds.put(R.id.btn_save, 16);
    }

    // views
    public final Button btnChangePhoto;
    /**
     * Held as a TextView. The cast below accepts any TextView subclass, but it fails if the view
     * in the layout is of another kind.
     */
    public final TextView btnSave;
    public final CircleImageView civPhoto;
    public final EditText etAddress;
    public final EditText etIdentify;
    public final TextView etName;
    private final LinearLayout mboundView0;
    public final RadioButton rbtnMan;
    public final RadioButton rbtnOther;
    public final RadioButton rbtnWoman;
    public final RelativeLayout rlDj;
    public final TextView tvAddress;
    public final TextView tvRegion;
    public final TextView tvStatus;
    public final TextView tvTuiCode;
    public final TextView tvUserName;
    public final TextView tvUserType;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMeInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 17 covers slots 0 through 16. Adding an id to the table without raising it
        // would put a slot past the array's end.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnChangePhoto = (Button) bindings[2];
        this.btnSave = (TextView) bindings[16];
        this.civPhoto = (CircleImageView) bindings[1];
        this.etAddress = (EditText) bindings[15];
        this.etIdentify = (EditText) bindings[10];
        this.etName = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it has served the check in bind.
        this.mboundView0.setTag(null);
        this.rbtnMan = (RadioButton) bindings[11];
        this.rbtnOther = (RadioButton) bindings[13];
        this.rbtnWoman = (RadioButton) bindings[12];
        this.rlDj = (RelativeLayout) bindings[4];
        this.tvAddress = (TextView) bindings[6];
        this.tvRegion = (TextView) bindings[14];
        this.tvStatus = (TextView) bindings[9];
        this.tvTuiCode = (TextView) bindings[7];
        this.tvUserName = (TextView) bindings[3];
        this.tvUserType = (TextView) bindings[5];
        // Records this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit and then asks for a rebind pass, which ends in
            // executeBindings.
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
        // No variable ids are known to this binding, so every call reports the variable as not
        // set.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change notice needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags to zero under the lock, so an invalidateAll arriving afterwards is
            // kept for the next pass. There are no expressions to evaluate with the copied value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityMeInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMeInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMeInfoBinding>inflate(inflater, com.callalia.snzg.R.layout.activity_me_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityMeInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMeInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and routes the result through bind, so its tag
        // check still applies.
        return bind(inflater.inflate(com.callalia.snzg.R.layout.activity_me_info, null, false), bindingComponent);
    }

    public static ActivityMeInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMeInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag is activity_me_info's layout name with suffix _0 passes. Any other
        // tag, including null, throws a RuntimeException that names the tag it found.
        if (!"layout/activity_me_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMeInfoBinding(bindingComponent, view);
    }

}
