/*
 * Binds the ten id-bearing views of the activity_identity_verification layout to typed fields on
 * one object: two EditTexts, three ImageViews each with a LinearLayout, a remark TextView and a
 * save TextView. The LinearLayout root is kept private. The static table gives the ids slots 1 to
 * 10, mapBindings returns an eleven-element array, and the constructor casts each slot before
 * scheduling a rebind. With no variables or expressions, setVariable and onFieldChange decline
 * everything, and executeBindings only clears the pending flag. Build instances with inflate or
 * bind, which checks the root's layout tag.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

public class ActivityIdentityVerificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The put order fixes each id's slot. The constructor's indexes, such as 10 for btnSave, must
     * match these numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_remark, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_idCard_number, 3);
        sViewsWithIds.put(R.id.layout_positive, 4);
        sViewsWithIds.put(R.id.iv_positive, 5);
        sViewsWithIds.put(R.id.layout_reverse, 6);
        sViewsWithIds.put(R.id.iv_reverse, 7);
        sViewsWithIds.put(R.id.layout_photo_positive, 8);
        sViewsWithIds.put(R.id.iv_photo_positive, 9);
        sViewsWithIds.put(R.id.btn_save, 10);
    }
    // views
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final EditText etIdCardNumber;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivPhotoPositive;
    @NonNull
    public final ImageView ivPositive;
    @NonNull
    public final ImageView ivReverse;
    @NonNull
    public final LinearLayout layoutPhotoPositive;
    @NonNull
    public final LinearLayout layoutPositive;
    @NonNull
    public final LinearLayout layoutReverse;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvRemark;

    /**
     * The value -1 means all bits are set, so a freshly built binding counts as pending.
     * invalidateAll then leaves only 0x1 set until executeBindings zeroes it.
     */
    private long mDirtyFlags = -1;

    public ActivityIdentityVerificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven is the ten ids plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Cast to TextView, so the view at btn_save must be a TextView or a subclass, or
        // ClassCastException is thrown here.
        this.btnSave = (TextView) bindings[10];
        this.etIdCardNumber = (EditText) bindings[3];
        this.etName = (EditText) bindings[2];
        this.ivPhotoPositive = (ImageView) bindings[9];
        this.ivPositive = (ImageView) bindings[5];
        this.ivReverse = (ImageView) bindings[7];
        this.layoutPhotoPositive = (LinearLayout) bindings[8];
        this.layoutPositive = (LinearLayout) bindings[4];
        this.layoutReverse = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRemark = (TextView) bindings[1];
        // After this call, DataBindingUtil can find this binding from the root view, so later
        // lookups return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame instead of running it during this call.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed together, so a flag set after the lock is released stays
        // set and marks the binding pending again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityIdentityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIdentityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityIdentityVerificationBinding>inflate(inflater, com.callalia.snzg.R.layout.activity_identity_verification, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default component, then inflates detached and binds, as the two-argument form does.
     */
    @NonNull
    public static ActivityIdentityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIdentityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.callalia.snzg.R.layout.activity_identity_verification, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityIdentityVerificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIdentityVerificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any root whose tag is not this layout's tag, a null tag included, by throwing a
        // RuntimeException with the tag in its message.
        if (!"layout/activity_identity_verification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIdentityVerificationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
