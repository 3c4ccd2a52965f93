/*
 * Builds the shop home list from three kinds of rows. Position 0 is a banner header with shortcut
 * buttons, position 1 is a header that nests a list of ShopGoodsItem sections, and each GoodsBean
 * from the base data list follows as a goods card, offset by two. The header data is held here and
 * replaced through three setters, each of which redraws the whole list. When the RecyclerView uses
 * a GridLayoutManager, both headers span the full width and each goods card takes one column.
 * Banner links open either a web page or a goods detail page; goods cards open the detail page.
 */
package com.callalia.snzg.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListShopBottomBinding;
import com.callalia.snzg.databinding.ShopHeaderBinding;
import com.callalia.snzg.databinding.ShopHeaderHeaderBinding;
import com.callalia.snzg.entity.BannerData;
import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.entity.shop.ShopAd;
import com.callalia.snzg.entity.shop.ShopAdResult;
import com.callalia.snzg.entity.shop.ShopGoodsItem;
import com.callalia.snzg.ui.shop.GoodsCategoryActivity;
import com.callalia.snzg.ui.shop.RqSpActivity;
import com.callalia.snzg.ui.shop.ShopCarActivity;
import com.callalia.snzg.ui.shop.WebToolsActivity;
import com.callalia.snzg.ui.shop.ZpRmActivity;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsInfoActivity;
import com.callalia.snzg.utils.BannerImageLoader;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.callalia.snzg.utils.PerfectClickListener;
import com.vondear.rxtools.RxActivityTool;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页适配器
 */

public class ShopFragmentAdapter extends BaseRecyclerViewAdapter<GoodsBean> {

    /**
     * View type codes. getItemViewType maps positions to them, and onCreateViewHolder switches on
     * them.
     */
    private static final int HEAD_ONE = 1000;
    private static final int HEAD_TWO = 2000;
    private static final int CONTENT = 3000;

    /**
     * Both lists are owned here and are only refilled through their setters, so callers' lists are
     * never held.
     */
    private List<ShopGoodsItem> shopGoodsItems = new ArrayList<>();
    private List<BannerData> bannerDatas = new ArrayList<>();

    /**
     * Stays null until setShopAdResult is called and is passed to HeaderOne on each bind.
     */
    private ShopAdResult shopAdResult = null;


    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        if (holder instanceof HeaderOne) {
            ((HeaderOne) holder).bindItem(bannerDatas, shopAdResult);
        } else if (holder instanceof HeaderTwo) {
            ((HeaderTwo) holder).bindItem(shopGoodsItems);
        } else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).onBindViewHolder(data.get(position - 2), position-2);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields the three codes below, so every call reaches a case.
        BaseRecyclerViewHolder holder = null;
        switch (viewType) {
            case HEAD_ONE:
                holder = new HeaderOne(parent, R.layout.shop_header_header);
                break;
            case HEAD_TWO:
                holder = new HeaderTwo(parent, R.layout.shop_header);
                break;
            case CONTENT:
                holder = new ViewHolder(parent, R.layout.item_list_shop_bottom);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives HEAD_ONE, 1 gives HEAD_TWO, and 2 onward gives CONTENT.
        return position == 0 ? HEAD_ONE : position == 1 ? HEAD_TWO : CONTENT;
    }

    @Override
    public int getItemCount() {
        // Both headers are always counted, so with no goods the list still shows two rows. This
        // count must match the minus-two offset used when binding.
        return data.size() + 2;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is only installed if the layout manager is already a GridLayoutManager
        // when the adapter is attached. Otherwise every row keeps its default size.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    // With a span count of 2, positions 0 and 1 return 2 for full width, and each
                    // goods card returns 1.
                    return (position == 0 ||
                            position == 1) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setBannerDatas(List<BannerData> bannerDatas) {
        // The entries are copied into the owned list, so later changes to the caller's list have
        // no effect until the setter is called again. notifyDataSetChanged rebinds every row,
        // headers included.
        this.bannerDatas.clear();
        this.bannerDatas.addAll(bannerDatas);
        notifyDataSetChanged();
    }

    public void setShopAdResult(ShopAdResult shopAdResult) {
        this.shopAdResult = shopAdResult;
        notifyDataSetChanged();
    }

    public void setShopGoodsItems(List<ShopGoodsItem> shopGoodsItems) {
        this.shopGoodsItems.clear();
        this.shopGoodsItems.addAll(shopGoodsItems);
        notifyDataSetChanged();
    }

    /**
     * Header at position 0. Its GoodsBean type parameter is unused; binding goes through bindItem.
     */
    private static class HeaderOne extends BaseRecyclerViewHolder<GoodsBean, ShopHeaderHeaderBinding> {

        HeaderOne(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }


        void bindItem(final List<BannerData> bannerDatas, ShopAdResult shopAdResult) {
            // The banner is only updated for a non-empty list, so an empty list leaves the
            // previous banner in place. The click position indexes into the list captured on this
            // bind.
            if(bannerDatas!=null && !bannerDatas.isEmpty()){
                //顶部轮播
                binding.banner.setImageLoader(new BannerImageLoader());
                binding.banner.update(bannerDatas); //更新数据
                binding.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        //跳转对应的页面
                        toAdActivity(binding.getRoot().getContext(), bannerDatas.get(position).getAd_link());
                    }
                });
            }

            //按钮们
            binding.tvZprm.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    RxActivityTool.skipActivity(binding.getRoot().getContext(), ZpRmActivity.class);
                }
            });
            // Each shortcut is reinstalled on every bind and opens its screen with the row's own
            // context.
            binding.tvRqsp.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    RxActivityTool.skipActivity(binding.getRoot().getContext(), RqSpActivity.class);
                }
            });
            binding.tvShopCar.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    RxActivityTool.skipActivity(binding.getRoot().getContext(), ShopCarActivity.class);
                }
            });
            binding.tvGoodsCategory.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    RxActivityTool.skipActivity(binding.getRoot().getContext(), GoodsCategoryActivity.class);
                }
            });
        }

        @Override
        public void onBindViewHolder(GoodsBean item, int position) {

        }
    }

    /**
     * Header at position 1. It shows the ShopGoodsItem sections as a nested vertical list.
     */
    private static class HeaderTwo extends BaseRecyclerViewHolder<GoodsBean, ShopHeaderBinding> {

        HeaderTwo(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }


        void bindItem(List<ShopGoodsItem> shopGoodsItems) {

            // A new adapter and LinearLayoutManager are created on every bind, so each refresh
            // rebuilds the nested list from the current items.
            ShopGoodsItemAdapter shopGoodsItemAdapter = new ShopGoodsItemAdapter();
            shopGoodsItemAdapter.addAll(shopGoodsItems);

            binding.listTop.setFocusable(false);
            binding.listTop.setFocusableInTouchMode(false);
            binding.listTop.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
            binding.listTop.setAdapter(shopGoodsItemAdapter);
        }

        @Override
        public void onBindViewHolder(GoodsBean item, int position) {

        }
    }

    /**
     * One goods card, showing the original image, name and shop price.
     */
    private static class ViewHolder extends BaseRecyclerViewHolder<GoodsBean, ItemListShopBottomBinding> {

        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(final GoodsBean object, int position) {

            ImageLoadUitls.loadImage(binding.ivImage, object.getOriginal_img());

            binding.tvGoodsName.setText(object.getGoods_name());
            binding.tvPrice.setText("￥" + object.getShop_price());

            // The whole card opens the goods detail page for this goods_id.
            binding.getRoot().setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    GoodsInfoActivity.startActivity(binding.getRoot().getContext(), object.getGoods_id());
                }
            });
        }

    }

    /**
     * A link that contains "http" anywhere opens a web page with an empty title. Any other link is
     * passed to the goods detail page as a goods id.
     */
    private static void toAdActivity(Context context, String link) {
        if (link.contains("http")) {
            WebToolsActivity.startWebActivity(context, "", link);
        } else {
            GoodsInfoActivity.startActivity(context, link);
        }
    }

    /**
     * Follows the same rule as above, but uses the ad name as the web page title.
     */
    private static void toAdActivity(Context context, ShopAd shopAd) {
        if (shopAd.getAd_link().contains("http")) {
            WebToolsActivity.startWebActivity(context, shopAd.getAd_name(), shopAd.getAd_link());
        } else {
            GoodsInfoActivity.startActivity(context, shopAd.getAd_link());
        }
    }

}
