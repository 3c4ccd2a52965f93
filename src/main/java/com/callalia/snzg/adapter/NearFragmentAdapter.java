/*
 * Lays out the nearby page as one RecyclerView: position 0 is a header with industry categories, a
 * banner, scrolling headlines and six ad images; position 1 is a header with a nested list; every
 * later position is one shop. Both headers read the shared nearFragmentData field set through
 * setNearFragmentData, while shop rows read the base class's data list shifted by two. On a
 * GridLayoutManager both headers span the full width. Taps on ads, banner, headlines and shops
 * start other activities, and ad links containing "http" open a web page while any other link
 * opens a goods page.
 */
package com.callalia.snzg.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.customeview.widgets.VerticalScrollTextView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.databinding.ItemListNearStoreBinding;
import com.callalia.snzg.databinding.NearHeaderBinding;
import com.callalia.snzg.databinding.NearHeaderHeaderBinding;
import com.callalia.snzg.entity.near.ArticleBean;
import com.callalia.snzg.entity.near.GgwBean;
import com.callalia.snzg.entity.near.IndustryBean;
import com.callalia.snzg.entity.near.NearAd;
import com.callalia.snzg.entity.near.NearFragmentData;
import com.callalia.snzg.entity.near.ShopBean;
import com.callalia.snzg.ui.near.IndustryStoreListActivity;
import com.callalia.snzg.ui.near.KuaiBaoActivity;
import com.callalia.snzg.ui.near.shopinfo.ShopInfoActivity;
import com.callalia.snzg.ui.shop.WebToolsActivity;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsInfoActivity;
import com.callalia.snzg.utils.BannerImageLoader;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.callalia.snzg.utils.PerfectClickListener;
import com.vondear.rxtools.RxActivityTool;
import com.youth.banner.listener.OnBannerListener;

public class NearFragmentAdapter extends BaseRecyclerViewAdapter<ShopBean> {
    /**
     * The three view type values are compared only against each other in onCreateViewHolder and
     * getItemViewType.
     */
    private static final int HEAD_ONE = 1000;
    private static final int HEAD_TWO = 2000;
    private static final int CONTENT = 3000;

    /**
     * Header data stays null until setNearFragmentData is called, and while it is null both
     * headers bind nothing.
     */
    private NearFragmentData nearFragmentData = null;

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Headers are dispatched by holder type and given the page data, because they have no item
        // in data to bind.
        if (holder instanceof HeaderOne) {
            ((HeaderOne) holder).bindItem(nearFragmentData);
        } else if (holder instanceof HeaderTwo) {
            ((HeaderTwo) holder).bindItem(nearFragmentData);
        } else if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Shop rows start at position 2, so adapter position 2 maps to data index 0, and the
            // holder receives that data index as its position.
            viewHolder.onBindViewHolder(data.get(position - 2), position - 2);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;

        switch (viewType) {
            case CONTENT:
                holder = new ViewHolder(parent, R.layout.item_list_near_store);
                break;
            case HEAD_ONE:
                // Position 0 inflates near_header_header for the category, banner and ad block,
                // while position 1 inflates near_header for the nested list.
                holder = new HeaderOne(parent, R.layout.near_header_header);
                break;
            case HEAD_TWO:
                holder = new HeaderTwo(parent, R.layout.near_header);
                break;
            // getItemViewType yields only the three known values, so this branch is not reached by
            // this adapter's own positions.
            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, positions 0 and 1 give HEAD_ONE and HEAD_TWO, and position 5 gives CONTENT,
        // which is bound to data.get(3).
        return position == 0 ? HEAD_ONE : position == 1 ? HEAD_TWO : CONTENT;
    }

    @Override
    public int getItemCount() {
        // Two header rows are always counted, so an empty shop list still yields a count of 2 and
        // shows both headers.
        return data.size() + 2;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a grid needs a span lookup; with other layout managers each row already fills the
        // width.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Both header positions take every span. For example, a 3-span grid gives each
                    // header 3 spans and each shop 1.
                    return (position == 0 || position == 1) ? gridManager.getSpanCount() : 1;
                }
            });
        }

    }


    //自定义的viewholder
    private static class ViewHolder extends BaseRecyclerViewHolder<ShopBean, ItemListNearStoreBinding> {

        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(final ShopBean item, int position) {
            ImageLoadUitls.loadImage(binding.ivPic, item.getMen_img());
            binding.tvAddress.setText(item.getAddress());
            binding.tvDesc.setText(item.getBusiness());
            binding.tvName.setText(item.getShop_name());
            binding.tvDistance.setText(item.getJu());
            // Tapping the row opens the shop's info page with that shop's user id and shop name.
            binding.getRoot().setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    ShopInfoActivity.startActivity(binding.getRoot().getContext(),item.getUser_id(),item.getShop_name());
                }
            });
        }
    }

    //自定义的viewholder
    private static class HeaderOne extends BaseRecyclerViewHolder<ShopBean, NearHeaderHeaderBinding> {

        HeaderOne(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        /**
         * Headers ignore this entry point; they are bound through bindItem from the adapter's
         * onBindViewHolder.
         */
        @Override
        public void onBindViewHolder(ShopBean item, int position) {

        }

        /**
         * Rebuilds the first header from page data on every bind with a new category adapter, the
         * banner images, the headline source and six ad images, each with its click handler. A
         * null argument leaves the views as they were.
         */
        void bindItem(final NearFragmentData nearFragmentData) {
            if (nearFragmentData != null) {

                /**
                 * 行业分类
                 */
                final NearTypeAdapter nearTypeAdapter = new NearTypeAdapter();
                // A fresh category adapter on each bind means replaced page data shows up after
                // notifyDataSetChanged, with no old items carried over.
                nearTypeAdapter.addAll(nearFragmentData.getIndustry());
                // Two rows scroll sideways, and because NearTypeAdapter makes each cell a quarter
                // of the screen width, four columns fit on screen at once.
                binding.listType.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 2, GridLayoutManager.HORIZONTAL, false));
                binding.listType.setFocusableInTouchMode(false);
                binding.listType.setAdapter(nearTypeAdapter);
                nearTypeAdapter.setOnItemClickListener(new OnItemClickListener<IndustryBean>() {
                    @Override
                    public void onClick(IndustryBean industryBean, int position) {
                        // A category tap opens the store list for that industry's id and name.
                        IndustryStoreListActivity.startActivity(binding.getRoot().getContext(), industryBean.getId(), industryBean.getName());
                    }
                });

                /**
                 * Bannner
                 */
                binding.banner.setImageLoader(new BannerImageLoader());
                // update hands the banner the ad list from page data, and the banner click handler
                // below indexes the same list.
                binding.banner.update(nearFragmentData.getAd());

                /**
                 * 飞字快报
                 */
                binding.vstText.setDataSource(nearFragmentData.getArticle());
                // The headline scroller is started only when it reports it is not running, so
                // rebinding the header does not start it a second time.
                if (!binding.vstText.ismIsRun()) {
                    binding.vstText.startPlay();
                }

                /*** 设置广告位 */
                ImageLoadUitls.loadImage(binding.iv1, nearFragmentData.getGgw().getGgw1().getAd_code());
                // Slots ggw1 to ggw6 map one to one onto iv1 to iv6, and each image is loaded from
                // its slot's ad_code.
                ImageLoadUitls.loadImage(binding.iv2, nearFragmentData.getGgw().getGgw2().getAd_code());
                ImageLoadUitls.loadImage(binding.iv3, nearFragmentData.getGgw().getGgw3().getAd_code());
                ImageLoadUitls.loadImage(binding.iv4, nearFragmentData.getGgw().getGgw4().getAd_code());
                ImageLoadUitls.loadImage(binding.iv5, nearFragmentData.getGgw().getGgw5().getAd_code());
                ImageLoadUitls.loadImage(binding.iv6, nearFragmentData.getGgw().getGgw6().getAd_code());

                /*** 广告位点击事件 */
                final GgwBean ggwBean = nearFragmentData.getGgw();
                // Each image opens its own slot through toAdActivity, reading the slot from the
                // ggwBean captured at this bind.
                binding.iv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toAdActivity(binding.getRoot().getContext(), ggwBean.getGgw1());
                    }
                });
                binding.iv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toAdActivity(binding.getRoot().getContext(), ggwBean.getGgw2());
                    }
                });
                binding.iv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toAdActivity(binding.getRoot().getContext(), ggwBean.getGgw3());
                    }
                });
                binding.iv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toAdActivity(binding.getRoot().getContext(), ggwBean.getGgw4());
                    }
                });
                binding.iv5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toAdActivity(binding.getRoot().getContext(), ggwBean.getGgw5());
                    }
                });
                binding.iv6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toAdActivity(binding.getRoot().getContext(), ggwBean.getGgw6());
                    }
                });
                // A banner click looks up the ad by the banner's index in getAd() and passes only
                // its link, so a web page opened this way gets an empty title.
                binding.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        toAdActivity(binding.getRoot().getContext(),nearFragmentData.getAd().get(position).getAd_link());
                    }
                });

                binding.tvMoreKuaibao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "more" button next to the headlines opens KuaiBaoActivity.
                        RxActivityTool.skipActivity(binding.getRoot().getContext(), KuaiBaoActivity.class);
                    }
                });

                binding.vstText.setOnItemClickListener(new VerticalScrollTextView.OnItemClickListener<ArticleBean>() {
                    @Override
                    public void onClick(ArticleBean item, int position) {
                        // A headline tap opens a web page titled with the article title, whose
                        // address ends with the article id.
                        WebToolsActivity.startWebActivity(binding.getRoot().getContext(), item.getTitle(), "https://www.news.example/index.php/Mobile/user/newsdetail/article_id/" + item.getArticle_id());
                    }
                });
            }

        }
    }


    private static class HeaderTwo extends BaseRecyclerViewHolder<ShopBean, NearHeaderBinding> {

        HeaderTwo(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        /**
         * Unused for the same reason as in HeaderOne: bindItem does the binding.
         */
        @Override
        public void onBindViewHolder(ShopBean item, int position) {

        }

        /**
         * Fills the second header's vertical nested list from getFl_list(), building a new
         * NearFlAdapter and layout manager on every bind.
         */
        void bindItem(NearFragmentData nearFragmentData) {
            // Header data may not be loaded yet
            if (nearFragmentData == null) {
                return;
            }
            // Replacing the adapter on each bind drops any items from earlier page data.
            final NearFlAdapter nearFlAdapter = new NearFlAdapter();
            nearFlAdapter.addAll(nearFragmentData.getFl_list());
            binding.listTop.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
            binding.listTop.setAdapter(nearFlAdapter);
        }
    }

    /**
     * Routes a bare link: a link containing "http" opens in the web view with an empty title, and
     * anything else is passed to the goods page as its argument.
     */
    private static void toAdActivity(Context context, String link) {
        if (link.contains("http")) {
            WebToolsActivity.startWebActivity(context, "", link);
        } else {
            GoodsInfoActivity.startActivity(context, link);
        }
    }
    /**
     * Uses the same routing for an ad slot, but the web page is titled with the ad name.
     */
    private static  void toAdActivity(Context context, NearAd nearAd) {
        if (nearAd.getAd_link().contains("http")) {
            WebToolsActivity.startWebActivity(context, nearAd.getAd_name(), nearAd.getAd_link());
        } else {
            GoodsInfoActivity.startActivity(context, nearAd.getAd_link());
        }
    }

    /**
     * Replaces the header data and refreshes every row, so both headers rebind with it; the shop
     * rows are rebound too.
     */
    public void setNearFragmentData(NearFragmentData nearFragmentData) {
        this.nearFragmentData = nearFragmentData;
        notifyDataSetChanged();
    }
}
