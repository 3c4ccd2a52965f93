/*
 * Wraps the view tree of the goods_info_header layout in an object whose public final fields hold
 * its 24 identified widgets, plus the root LinearLayout kept privately. A static inflate or bind
 * call checks the root's layout tag, and the constructor then walks the tree once through
 * mapBindings, placing each view in the array slot that sViewsWithIds gives its id. No variables
 * are declared, so setVariable refuses every id and executeBindings only clears mDirtyFlags.
 * Prices, names and counts are therefore written by callers straight through the fields.
 */
package com.callalia.snzg.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.snzg.R;

/**
 * Each instance belongs to one inflated header; the constructor attaches it to that root view.
 */
@SuppressWarnings("unchecked")
public class GoodsInfoHeaderBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each widget id to its slot in the mapBindings result, slots 1 to 24; slot 0 is the
     * root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    public final de.hdodenhof.circleimageview.CircleImageView civShopPhoto;
    public final android.widget.ImageView ivAdd;
    public final android.widget.ImageView ivCollect;
    public final android.widget.ImageView ivDesc;
    public final android.widget.ImageView ivSelGuige;
    public final android.widget.ImageView ivShare;
    public final android.widget.ImageView ivShopCart;
    public final android.widget.LinearLayout lyMoreEvaluate;
    public final android.widget.TextView tvBuyNum;
    public final android.widget.TextView tvEvaluateNum;
    public final android.widget.TextView tvFansNum;
    public final android.widget.TextView tvGiveIntegral;
    public final android.widget.TextView tvGoodsName;
    public final android.widget.TextView tvGoodsNum;
    public final android.widget.TextView tvGreatEvaluate;
    public final com.callalia.customeview.widgets.DHTextView tvKefu;
    public final android.widget.TextView tvOldPrice;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvPriceSm;
    public final android.widget.TextView tvPriceVip;
    public final android.widget.TextView tvSales;
    public final android.widget.TextView tvSelEndGuige;
    public final android.widget.TextView tvShopName;
    public final com.callalia.customeview.widgets.DHTextView tvToShop;

    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 has every bit set, so work counts as pending until invalidateAll replaces it with 0x1 and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public GoodsInfoHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 25 slots: the root at 0 plus the 24 ids in sViewsWithIds. Each cast below must match the
        // widget type at that slot in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.civShopPhoto = (de.hdodenhof.circleimageview.CircleImageView) bindings[15];
        this.ivAdd = (android.widget.ImageView) bindings[14];
        this.ivCollect = (android.widget.ImageView) bindings[4];
        this.ivDesc = (android.widget.ImageView) bindings[12];
        this.ivSelGuige = (android.widget.ImageView) bindings[11];
        this.ivShare = (android.widget.ImageView) bindings[5];
        this.ivShopCart = (android.widget.ImageView) bindings[3];
        this.lyMoreEvaluate = (android.widget.LinearLayout) bindings[23];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root carried the tag that bind checked, and clearing it means a second bind on this
        // same view fails that check and throws.
        this.mboundView0.setTag(null);
        this.tvBuyNum = (android.widget.TextView) bindings[13];
        this.tvEvaluateNum = (android.widget.TextView) bindings[22];
        this.tvFansNum = (android.widget.TextView) bindings[17];
        this.tvGiveIntegral = (android.widget.TextView) bindings[9];
        this.tvGoodsName = (android.widget.TextView) bindings[8];
        this.tvGoodsNum = (android.widget.TextView) bindings[18];
        this.tvGreatEvaluate = (android.widget.TextView) bindings[24];
        this.tvKefu = (com.callalia.customeview.widgets.DHTextView) bindings[20];
        this.tvOldPrice = (android.widget.TextView) bindings[2];
        this.tvPrice = (android.widget.TextView) bindings[1];
        this.tvPriceSm = (android.widget.TextView) bindings[7];
        this.tvPriceVip = (android.widget.TextView) bindings[6];
        this.tvSales = (android.widget.TextView) bindings[19];
        this.tvSelEndGuige = (android.widget.TextView) bindings[10];
        this.tvShopName = (android.widget.TextView) bindings[16];
        this.tvToShop = (com.callalia.customeview.widgets.DHTextView) bindings[21];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // With no declared variables every id reaches default, and false tells the caller nothing
        // was taken.
        switch(variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, the same lock hasPendingBindings uses; no
        // view is updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static GoodsInfoHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsInfoHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (GoodsInfoHeaderBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.callalia.snzg.R.layout.goods_info_header, root, attachToRoot, bindingComponent);
    }
    public static GoodsInfoHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsInfoHeaderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes have no parent to apply them,
        // then runs the tag check in bind.
        return bind(inflater.inflate(com.callalia.snzg.R.layout.goods_info_header, null, false), bindingComponent);
    }
    public static GoodsInfoHeaderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsInfoHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails equals, so a view not inflated from goods_info_header throws, with
        // its tag printed.
        if (!"layout/goods_info_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsInfoHeaderBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must agree with the constructor's reads; for example R.id.tv_price
        // gets slot 1, which is read back as tvPrice.
        sViewsWithIds.put(R.id.tv_price, 1);
        sViewsWithIds.put(R.id.tv_old_price, 2);
        sViewsWithIds.put(R.id.iv_shop_cart, 3);
        sViewsWithIds.put(R.id.iv_collect, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.tv_price_vip, 6);
        sViewsWithIds.put(R.id.tv_price_sm, 7);
        sViewsWithIds.put(R.id.tv_goods_name, 8);
        sViewsWithIds.put(R.id.tv_give_integral, 9);
        sViewsWithIds.put(R.id.tv_sel_end_guige, 10);
        sViewsWithIds.put(R.id.iv_sel_guige, 11);
        sViewsWithIds.put(R.id.iv_desc, 12);
        sViewsWithIds.put(R.id.tv_buy_num, 13);
        sViewsWithIds.put(R.id.iv_add, 14);
        sViewsWithIds.put(R.id.civ_shop_photo, 15);
        sViewsWithIds.put(R.id.tv_shop_name, 16);
        sViewsWithIds.put(R.id.tv_fans_num, 17);
        sViewsWithIds.put(R.id.tv_goods_num, 18);
        sViewsWithIds.put(R.id.tv_sales, 19);
        sViewsWithIds.put(R.id.tv_kefu, 20);
        sViewsWithIds.put(R.id.tv_to_shop, 21);
        sViewsWithIds.put(R.id.tv_evaluate_num, 22);
        sViewsWithIds.put(R.id.ly_more_evaluate, 23);
        sViewsWithIds.put(R.id.tv_great_evaluate, 24);
    }

}
