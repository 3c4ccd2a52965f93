/*
 * Gives typed, non-null fields for the views of the activity_shop_center layout, so callers reach
 * them without looking them up by id. The static block maps each view id to a slot. The
 * constructor has mapBindings walk the view tree from the root into a 15-slot array, casts each
 * slot into its field, then marks the binding dirty. The layout has no variables or observed
 * fields, so a binding pass only clears mDirtyFlags and never writes to the views. Instances come
 * from the static inflate and bind factories, and bind accepts only a view carrying this layout's
 * tag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityShopCenterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its index in the array that mapBindings returns; the static
     * block at the end of the class fills it before any instance is built.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnBaodan;
    @NonNull
    public final Button btnCreatQrcode;
    @NonNull
    public final Button btnFhq;
    @NonNull
    public final Button btnSetBaodanBl;
    @NonNull
    public final Button btnShxx;
    @NonNull
    public final Button btnXfmx;
    @NonNull
    public final CircleImageView civPhoto;
    @NonNull
    public final RelativeLayout layoutDeclarationFrom;
    @NonNull
    public final LinearLayout lyWfjf;
    @NonNull
    public final LinearLayout lyYfjf;
    /**
     * Non-zero while a binding pass is owed: set to -1 at construction, to 1 by invalidateAll, and
     * back to 0 by executeBindings, with the later writes made under this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDpmc;
    @NonNull
    public final TextView tvDpsy;
    @NonNull
    public final TextView tvWfjf;
    @NonNull
    public final TextView tvYfjf;

    public ActivityShopCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size 15 is slot 0 for the root plus slots 1 to 14 from sViewsWithIds; adding a view
        // id means raising this count to one above the new highest index.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnBaodan = (Button) bindings[10];
        this.btnCreatQrcode = (Button) bindings[13];
        this.btnFhq = (Button) bindings[12];
        this.btnSetBaodanBl = (Button) bindings[14];
        this.btnShxx = (Button) bindings[9];
        this.btnXfmx = (Button) bindings[11];
        this.civPhoto = (CircleImageView) bindings[1];
        this.layoutDeclarationFrom = (RelativeLayout) bindings[4];
        this.lyWfjf = (LinearLayout) bindings[5];
        this.lyYfjf = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root itself, so clearing its tag means a later bind on this same view sees
        // a null tag and throws.
        this.mboundView0.setTag(null);
        this.tvDpmc = (TextView) bindings[2];
        this.tvDpsy = (TextView) bindings[3];
        this.tvWfjf = (TextView) bindings[6];
        this.tvYfjf = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing in the layout depends on a variable.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Rejects every id by returning false, since the layout declares no variables to store.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and resets the flags under the lock; the copy goes unused because no view reads bound
     * data.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShopCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_shop_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_shop_center, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must name this layout with suffix 0; a view from another layout, a null tag, or
        // this root after the constructor cleared it all reach the RuntimeException.
        if ("layout/activity_shop_center_0".equals(view.getTag())) {
            return new ActivityShopCenterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slots start at 1 because slot 0 belongs to the root, which has no entry here; index 14
        // sets the array size of 15 in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civ_photo, 1);
        sViewsWithIds.put(R.id.tv_dpmc, 2);
        sViewsWithIds.put(R.id.tv_dpsy, 3);
        sViewsWithIds.put(R.id.layout_declaration_from, 4);
        sViewsWithIds.put(R.id.ly_wfjf, 5);
        sViewsWithIds.put(R.id.tv_wfjf, 6);
        sViewsWithIds.put(R.id.ly_yfjf, 7);
        sViewsWithIds.put(R.id.tv_yfjf, 8);
        sViewsWithIds.put(R.id.btn_shxx, 9);
        sViewsWithIds.put(R.id.btn_baodan, 10);
        sViewsWithIds.put(R.id.btn_xfmx, 11);
        sViewsWithIds.put(R.id.btn_fhq, 12);
        sViewsWithIds.put(R.id.btn_creat_qrcode, 13);
        sViewsWithIds.put(R.id.btn_set_baodan_bl, 14);
    }
}
