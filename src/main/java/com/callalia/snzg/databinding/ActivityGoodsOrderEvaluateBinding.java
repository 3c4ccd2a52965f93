/*
 * Collects the seven id-bearing views of the activity_goods_order_evaluate layout into typed
 * fields: an EditText, three MaterialRatingBar widgets, a LinearLayout, a RecyclerView and a
 * submit TextView. The ScrollView root is kept private. The constructor passes the static id table
 * to mapBindings, casts each slot of the returned eight-element array to its field, and then
 * requests one rebind. Because the layout declares no variables, each rebind only clears the
 * pending flag. Get instances from inflate or bind; bind throws unless the root carries this
 * layout's tag.
 */
package com.callalia.snzg.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callalia.snzg.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ActivityGoodsOrderEvaluateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_pj_content, 1);
        sViewsWithIds.put(R.id.ratingbar_msxf, 2);
        sViewsWithIds.put(R.id.ly_wuliu, 3);
        sViewsWithIds.put(R.id.ratingbar_wuliu, 4);
        sViewsWithIds.put(R.id.ratingbar_fwtd, 5);
        sViewsWithIds.put(R.id.list_upload, 6);
        sViewsWithIds.put(R.id.btn_submit, 7);
    }
    // views
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final EditText etPjContent;
    @NonNull
    public final RecyclerView listUpload;
    @NonNull
    public final LinearLayout lyWuliu;
    /**
     * Private and typed as ScrollView. Slot 0 is the layout root, so the cast fails if the root
     * element stops being a ScrollView.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final MaterialRatingBar ratingbarFwtd;
    @NonNull
    public final MaterialRatingBar ratingbarMsxf;
    @NonNull
    public final MaterialRatingBar ratingbarWuliu;

    private long mDirtyFlags = -1;

    public ActivityGoodsOrderEvaluateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: seven ids plus the root. An id missing from the inflated tree leaves its
        // slot null, and the matching field is then null despite its annotation.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSubmit = (TextView) bindings[7];
        this.etPjContent = (EditText) bindings[1];
        this.listUpload = (RecyclerView) bindings[6];
        this.lyWuliu = (LinearLayout) bindings[3];
        this.mboundView0 = (ScrollView) bindings[0];
        // Dropping the root's layout tag after mapping keeps bind from accepting this root a
        // second time.
        this.mboundView0.setTag(null);
        this.ratingbarFwtd = (MaterialRatingBar) bindings[5];
        this.ratingbarMsxf = (MaterialRatingBar) bindings[2];
        this.ratingbarWuliu = (MaterialRatingBar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is flag 0 in the mapping at the end of the class, and it is the only flag
                // this binding has.
                mDirtyFlags = 0x1L;
        }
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
        // No variable ids belong to this layout, so the call reports false and stores nothing.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so any field change is reported as not relevant and no rebind
        // follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGoodsOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Routes through DataBindingUtil, which inflates activity_goods_order_evaluate under root and
     * builds the binding for it.
     */
    @NonNull
    public static ActivityGoodsOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGoodsOrderEvaluateBinding>inflate(inflater, com.callalia.snzg.R.layout.activity_goods_order_evaluate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGoodsOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout detached, with no parent, then validates and wraps the view through
     * bind.
     */
    @NonNull
    public static ActivityGoodsOrderEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.callalia.snzg.R.layout.activity_goods_order_evaluate, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGoodsOrderEvaluateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsOrderEvaluateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated as this layout's root, including one whose tag was already
        // cleared by an earlier binding.
        if (!"layout/activity_goods_order_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsOrderEvaluateBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
