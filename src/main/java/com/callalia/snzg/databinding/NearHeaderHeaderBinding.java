/*
 * Exposes the ten id-bearing views of the near_header_header layout as typed fields. These are a
 * Banner, a RecyclerView, a vertical scroll text view, a "more" TextView and six image views, the
 * first of which is a SquareImageView. Callers create it through inflate or bind; both reach the
 * constructor, which maps the tree, casts each slot and schedules the first rebind. Pending state
 * lives in mDirtyFlags, guarded by the object's lock. Because the layout declares no variables,
 * the rebind only resets that flag.
 */
package com.callalia.snzg.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.snzg.R;

public class NearHeaderHeaderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for each id, 1 through 10. Slot 0 is the root, which is why the array below is
     * sized 11.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.list_type, 2);
        sViewsWithIds.put(R.id.vst_text, 3);
        sViewsWithIds.put(R.id.tv_more_kuaibao, 4);
        sViewsWithIds.put(R.id.iv_1, 5);
        sViewsWithIds.put(R.id.iv_2, 6);
        sViewsWithIds.put(R.id.iv_3, 7);
        sViewsWithIds.put(R.id.iv_4, 8);
        sViewsWithIds.put(R.id.iv_5, 9);
        sViewsWithIds.put(R.id.iv_6, 10);
    }
    /**
     * Begins with all bits set so a freshly built binding counts as pending.
     */
    private long mDirtyFlags = -1L;
    // views
    public final com.youth.banner.Banner banner;
    public final com.callalia.customeview.widgets.SquareImageView iv1;
    public final android.widget.ImageView iv2;
    public final android.widget.ImageView iv3;
    public final android.widget.ImageView iv4;
    public final android.widget.ImageView iv5;
    public final android.widget.ImageView iv6;
    public final android.support.v7.widget.RecyclerView listType;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvMoreKuaibao;
    public final com.callalia.customeview.widgets.VerticalScrollTextView vstText;

    public NearHeaderHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: ten ids plus the root. iv_1 maps to slot 5, so iv1 is read from
        // bindings[5].
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.banner = (com.youth.banner.Banner) bindings[1];
        // This slot must hold a SquareImageView, not a plain ImageView, or the cast throws
        // ClassCastException.
        this.iv1 = (com.callalia.customeview.widgets.SquareImageView) bindings[5];
        this.iv2 = (android.widget.ImageView) bindings[6];
        this.iv3 = (android.widget.ImageView) bindings[7];
        this.iv4 = (android.widget.ImageView) bindings[8];
        this.iv5 = (android.widget.ImageView) bindings[9];
        this.iv6 = (android.widget.ImageView) bindings[10];
        // The cast needs the support-library RecyclerView class; a layout using another
        // RecyclerView class would fail here.
        this.listType = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root after mapping. A second bind on the same view then
        // throws in the tag check.
        this.mboundView0.setTag(null);
        this.tvMoreKuaibao = (android.widget.TextView) bindings[4];
        this.vstText = (com.callalia.customeview.widgets.VerticalScrollTextView) bindings[3];
        // Records this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        // Placed after every assignment because it triggers a scheduled rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bit 0x1 is the only bit this binding sets.
                mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run on a later frame instead of now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero value, so the initial -1L also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false: there are no variables to accept.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to 0 under the lock means an invalidation after this point is seen by
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static NearHeaderHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the supplied component and parent; the layout resource is fixed to near_header_header.
     */
    public static NearHeaderHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<NearHeaderHeaderBinding>inflate(inflater, com.callalia.snzg.R.layout.near_header_header, root, attachToRoot, bindingComponent);
    }

    public static NearHeaderHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static NearHeaderHeaderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then passes through the tag check in bind.
        return bind(inflater.inflate(com.callalia.snzg.R.layout.near_header_header, null, false), bindingComponent);
    }

    public static NearHeaderHeaderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static NearHeaderHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/near_header_header_0 passes. Anything else, including null
        // after a previous bind, throws RuntimeException.
        if (!"layout/near_header_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NearHeaderHeaderBinding(bindingComponent, view);
    }
}
