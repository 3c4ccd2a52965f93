/*
 * Shows a goods detail page as one RecyclerView list: a header row with price, spec, buy count,
 * collect state and shop info, then one row per evaluation, then a footer row with a web page and
 * a link to all evaluations. getItemViewType maps position 0 to the header and the last position
 * to the footer. onBindViewHolder shifts content positions down by one to index into datas. The
 * header and footer both read the shared goodsInfo set through setGoodsInfo, while content rows
 * read datas. Header and footer rows span the full width in grid and staggered layouts.
 */
package com.callalia.snzg.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.callalia.snzg.R;
import com.callalia.snzg.customeviews.GoodsGuiGeDialog;
import com.callalia.snzg.databinding.GoodsInfoFooterBinding;
import com.callalia.snzg.databinding.GoodsInfoHeaderBinding;
import com.callalia.snzg.databinding.ItemListEvaluateBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.near.ShopBean;
import com.callalia.snzg.entity.shop.EvaluateBean;
import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.entity.shop.GoodsGuigeBean;
import com.callalia.snzg.entity.shop.GoodsInfo;
import com.callalia.snzg.entity.shop.NowPayResult;
import com.callalia.snzg.entity.shop.PjNumBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.near.shopinfo.ShopInfoActivity;
import com.callalia.snzg.ui.shop.ChatWithShopActivity;
import com.callalia.snzg.ui.shop.ShopCarActivity;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsEvaluateActivity;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes for the first and last rows. Every other row uses type 0, which the default
     * branch of onCreateViewHolder inflates as an evaluation row.
     */
    private static final int HEAD_TYPE = 1000;
    private static final int FOOTER_TYPE = 2000;
    /**
     * Evaluation rows, indexed as adapter position minus one. The list object is never replaced,
     * only appended to.
     */
    private List<EvaluateBean> datas = new ArrayList<>();
    /**
     * Null until setGoodsInfo is called. Until then the header binds nothing and the footer only
     * sets up its WebView.
     */
    private GoodsInfo goodsInfo = null;

    public EvaluateAdapter() {
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen. A null list throws NullPointerException.
     */
    public EvaluateAdapter(List<EvaluateBean> datas) {
        this.datas.addAll(datas);
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    /**
     * Replaces the shared goods data and redraws every row. This also shows any evaluations added
     * through addAll since the last notify.
     */
    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
        notifyDataSetChanged();
    }

    /**
     * Appends without notifying RecyclerView, so the new rows appear only after a later notify
     * such as setGoodsInfo. A null list throws NullPointerException.
     */
    public void addAll(List<EvaluateBean> datas) {
        this.datas.addAll(datas);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.bindItem(goodsInfo);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.bindItem(goodsInfo);
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            // Content positions start at 1 because position 0 is the header, so position 3 binds
            // datas.get(2).
            if (datas != null && datas.size() > 0)
                contentViewHolder.bindItem(datas.get(position - 1), position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows hold the header and footer, so an empty list still shows both: count 2,
        // with the header at 0 and the footer at 1.
        return datas.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first, then the last position. For example, 3 evaluations give
        // count 5, so 0 is the header, 1 to 3 are type 0 and 4 is the footer.
        return position == 0 ? HEAD_TYPE : position + 1 == getItemCount() ? FOOTER_TYPE : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Each branch inflates through DataBindingUtil, so the holder constructors can fetch the
        // binding back from the root view with getBinding.
        switch (viewType) {
            case HEAD_TYPE:
                GoodsInfoHeaderBinding mBindHeader = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.goods_info_header, parent, false);
                holder = new HeaderViewHolder(mBindHeader.getRoot());
                break;
            case FOOTER_TYPE:
                GoodsInfoFooterBinding mBindFooter = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.goods_info_footer, parent, false);
                holder = new FooterViewHolder(mBindFooter.getRoot());
                break;
            default:
                ItemListEvaluateBinding mBindContent = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_evaluate, parent, false);
                holder = new ContentViewHolder(mBindContent.getRoot());
                break;

        }
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer take every span so they fill their row, while each
                    // evaluation takes one span. With 2 spans, evaluations sit two per row.
                    return (isHeader(position) || isFooter(position)) ?
                            gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // StaggeredGridLayoutManager has no span lookup, so full width is set on the header's and
        // footer's own layout params each time they are attached.
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams
                && (isHeader(holder.getLayoutPosition()) || isFooter(holder.getLayoutPosition()))) {
            StaggeredGridLayoutManager.LayoutParams p =
                    (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    private boolean isHeader(int position) {
        // True only for position 0.
        return position >= 0 && position < 1;
    }

    private boolean isFooter(int position) {
        // True only for the last position, getItemCount() - 1. With 3 evaluations that is position
        // 4.
        return position < getItemCount() && position >= (getItemCount() - 1);
    }

    /**
     * Binds the goods summary and wires its buttons from the GoodsInfo passed to bindItem.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        GoodsInfoHeaderBinding binding;
        /**
         * Created on the first spec click and shown again on later clicks instead of being
         * rebuilt.
         */
        private GoodsGuiGeDialog goodsGuiGeDialog = null;

        HeaderViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.getBinding(view);
        }

        void bindItem(GoodsInfo goodsInfo) {
            if (goodsInfo != null) {
                //设置评价数量
                PjNumBean pjNumBean = goodsInfo.getPj();
                // Assumes goodsInfo carries pj, goods and shop objects, since each getter result
                // is used without a null check.
                binding.tvEvaluateNum.setText("评价（" + pjNumBean.getCount() + "）");
                String hpd = pjNumBean.getHpd();
                // The percentage text "NAN%" is shown as "0%". Any other text is passed through
                // unchanged.
                if (TextUtils.equals(hpd, "NAN%")) {
                    binding.tvGreatEvaluate.setText("0%");
                } else {
                    binding.tvGreatEvaluate.setText(hpd);
                }

                //设置商品价格信息
                final GoodsBean goodsBean = goodsInfo.getGoods();
                final String shopPrice = goodsBean.getShop_price();
                binding.tvPrice.setText(TextUtils.isEmpty(shopPrice) ? "" : shopPrice);
                //设置商品名称
                binding.tvGoodsName.setText(goodsBean.getGoods_name());
                //设置商品市场价
                final String oldPrice = goodsBean.getMarket_price();
                binding.tvOldPrice.setText(TextUtils.isEmpty(oldPrice) ? "" : oldPrice);
                //Paint.STRIKE_THRU_TEXT_FLAG文本删除线
                binding.tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                //设置商品可获得的积分
                binding.tvGiveIntegral.setText(goodsBean.getGive_integral());
                //设置商品已选择规格
                binding.tvSelEndGuige.setText(goodsBean.getSpec_name());
                //设置商品积分抵扣价格说明
                binding.tvPriceSm.setText(goodsBean.getKsyjf());
                //设置会员价格
                final String hyPrice = goodsBean.getHy_price();
                binding.tvPriceVip.setText("会员价：￥" + (TextUtils.isEmpty(hyPrice) ? "" : hyPrice));

                //设置商铺信息
                final ShopBean shopBean = goodsInfo.getShop();
                binding.tvSales.setText(shopBean.getXl());
                binding.tvGoodsNum.setText(shopBean.getGoods_num());
                binding.tvShopName.setText(shopBean.getShop_name());
                binding.tvFansNum.setText(shopBean.getScs());
                ImageLoadUitls.loadImage(binding.civShopPhoto, shopBean.getMen_img());
                //购物车按钮点击跳转
                binding.ivShopCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxActivityTool.skipActivity(binding.getRoot().getContext(), ShopCarActivity.class);
                    }
                });
                //如果当前商品已收藏，则设置收藏图标状态为选中，否则为未选中
                binding.ivCollect.setSelected(goodsInfo.getSc() == 1);
                // The icon's selected state is the collect flag. A click on a selected icon
                // cancels, otherwise it collects, and the state flips only in the request's
                // success callback.
                binding.ivCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding.ivCollect.isSelected()) {
                            colectGoodsCancel(goodsBean.getGoods_id());
                        } else {
                            colectGoods(goodsBean.getGoods_id());
                        }
                    }
                });
                final String goodsId = goodsBean.getGoods_id();
                //点击选择规格，显示规格选择弹窗
                binding.ivSelGuige.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog and its listener are made once, so they keep the goodsId and
                        // goodsBean from the bind in effect at the first click.
                        if (goodsGuiGeDialog == null) {
                            goodsGuiGeDialog = new GoodsGuiGeDialog(binding.getRoot().getContext(), goodsId);
                            goodsGuiGeDialog.setOnGuiGeSelChangeListener(new GoodsGuiGeDialog.OnGuiGeSelChangeListener() {
                                @Override
                                public void onSel(GoodsGuigeBean goodsGuigeBean) {
                                    // Writes the chosen spec's key, name and prices into
                                    // goodsBean, so a later nowBuy or addCar uses that spec rather
                                    // than the one first loaded.
                                    goodsBean.setKey(goodsGuigeBean.getKey());
                                    goodsBean.setSpec_name(goodsGuigeBean.getKey_name());
                                    goodsBean.setShop_price(goodsGuigeBean.getPrice());
                                    // goods_price is the price addToShopCar sends, so it follows
                                    // the chosen spec too.
                                    goodsBean.setGoods_price(goodsGuigeBean.getPrice());
                                    goodsBean.setMarket_price(goodsGuigeBean.getSc_price());
                                    goodsBean.setGive_integral(goodsGuigeBean.getGive_integral());
                                    String hyPrice = goodsGuigeBean.getHy_price();
                                    binding.tvPriceVip.setText("会员价：￥" + (TextUtils.isEmpty(hyPrice) ? "" : hyPrice));

                                    binding.tvSelEndGuige.setText(goodsBean.getSpec_name());
                                    binding.tvPrice.setText(TextUtils.isEmpty(goodsBean.getShop_price()) ? "" : goodsBean.getShop_price());
                                    binding.tvOldPrice.setText(TextUtils.isEmpty(goodsBean.getMarket_price()) ? "" : goodsBean.getMarket_price());
                                    binding.tvPriceSm.setText(goodsGuigeBean.getKsyjf());
                                    binding.tvGiveIntegral.setText("购买可奖励" + goodsGuigeBean.getGive_integral() + "积分");
                                }

                                @Override
                                public void nowBuy() {//立即下单
                                    NowPayResult.buyNow(binding.getRoot().getContext(), goodsBean);
                                }

                                @Override
                                public void addCar() {//加入到购物车
                                    addToShopCar(goodsBean);
                                }
                            }).show();
                        } else {
                            goodsGuiGeDialog.show();
                        }
                    }
                });

                /**
                 * 点减 购买数量减一
                 */
                binding.ivDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count is parsed back from tvBuyNum, so that text must stay integer.
                        // The floor is 1: "1" stays 1 and "3" becomes 2, and goodsBean is updated
                        // to match.
                        int num = Integer.parseInt(binding.tvBuyNum.getText().toString());
                        if (num > 1) {
                            --num;
                            binding.tvBuyNum.setText(num + "");
                            goodsBean.setBuyNum(num);
                        }
                    }
                });

                /**
                 * 点加 购买数量加一
                 */
                binding.ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = Integer.parseInt(binding.tvBuyNum.getText().toString());
                        // No upper bound here. "5" becomes 6, and goodsBean gets the new count for
                        // the next add-to-cart.
                        ++num;
                        binding.tvBuyNum.setText(num + "");
                        goodsBean.setBuyNum(num);
                    }
                });

                //与商家聊天按钮点击
                binding.tvKefu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatWithShopActivity.start(binding.getRoot().getContext(),
                                shopBean.getUser_id(), goodsId);
                    }
                });
                //点击进入商铺
                binding.tvToShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopInfoActivity.startActivity(binding.getRoot().getContext(), shopBean.getUser_id(), shopBean.getShop_name());
                    }
                });
            }
        }


        /**
         * 加入到购物车
         */
        private void addToShopCar(GoodsBean goodsBean) {
            // Sends the user id plus the goods id, buy count, goods price and spec key from
            // goodsBean, which the spec dialog and the plus and minus buttons keep current. The
            // call runs on the IO scheduler and its result is handled on the main thread.
            HttpClient.Builder.getZgServer()
                    .addCar(UserInfo.getUserId(), goodsBean.getGoods_id(), goodsBean.getBuyNum(), goodsBean.getGoods_price(), goodsBean.getKey())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObjSubscriber<String>() {
                        @Override
                        public void handleSuccess(ResultObjBean<String> result) {
                            ToastUtils.showShortSafe("加入购物车成功！");
                        }
                    });
        }

        /**
         * 取消收藏
         */
        private void colectGoodsCancel(String goodsID) {
            // Only on success is the collect icon cleared and the server message shown.
            HttpClient.Builder.getZgServer()
                    .collectGoodsCancel(UserInfo.getUserId(), goodsID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObjSubscriber<String>() {
                        @Override
                        public void handleSuccess(ResultObjBean<String> result) {
                            binding.ivCollect.setSelected(false);
                            ToastUtils.showShortSafe(result.getMsg());
                        }
                    });
        }

        /**
         * 收藏
         */
        private void colectGoods(String goodsID) {
            // Only on success is the collect icon set selected and the server message shown.
            HttpClient.Builder.getZgServer()
                    .collectGoods(UserInfo.getUserId(), goodsID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObjSubscriber<String>() {
                        @Override
                        public void handleSuccess(ResultObjBean<String> result) {
                            binding.ivCollect.setSelected(true);
                            ToastUtils.showShortSafe(result.getMsg());
                        }
                    });
        }
    }

    /**
     * Shows the goods description page in a WebView and links to the full evaluation list.
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        GoodsInfoFooterBinding binding;

        FooterViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.getBinding(itemView);
        }

        /**
         * Runs on every bind, so the settings and the client are applied again each time the
         * footer is rebound.
         */
        private void initWebView() {
            WebSettings webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持js打开新窗口
            webSettings.setUseWideViewPort(true);//打开此开关表示支持 html 的 viewport 标记
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//表示只适应单列的 html 页面效果
            webSettings.setDisplayZoomControls(false);//隐藏缩放控件
            webSettings.setJavaScriptEnabled(true);// 启用或者禁用android里WebView 的JavaScript 执行支持
            webSettings.setAllowFileAccess(true);//使得 WebView 在 Android 中能够访问文件操作
            webSettings.setBuiltInZoomControls(true);//启动或者禁止使用内建的缩放机制。
            webSettings.setSupportZoom(true);//支持缩放
            webSettings.setLoadWithOverviewMode(true);//设置此选项为真，则 WebView 加载的网页将会被自动地缩小至可以适应屏幕的宽度
            //============================================= 数据储存设置优化开始 ========================================================
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            //============================================ 数据储存设置优化结束 ========================================================

            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the link in the same WebView and returning true keeps navigation
                    // inside this footer instead of handing the URL to another app.
                    view.loadUrl(url);
                    return true;
                }
            });
        }

        void bindItem(final GoodsInfo goodsInfo) {
            // The WebView is set up before the null check, so the footer is configured even when
            // goodsInfo is null.
            initWebView();
            if (goodsInfo == null) {
                return;
            }
            binding.webView.loadUrl(goodsInfo.getUrl());

            binding.tvAllEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the evaluation list for the goods id taken from the goodsInfo passed
                    // to this bind.
                    GoodsEvaluateActivity.startActivity(binding.getRoot().getContext(), goodsInfo.getGoods().getGoods_id());
                }
            });
        }
    }


    /**
     * Binds one evaluation: avatar, name, text, bought goods and spec, a star row and a horizontal
     * image strip.
     */
    private static class ContentViewHolder extends RecyclerView.ViewHolder {
        ItemListEvaluateBinding binding;

        ContentViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.getBinding(itemView);
        }

        void bindItem(EvaluateBean evaluateBean, int position) {
            // The nested image list is made non-focusable so it does not take focus from the
            // surrounding list.
            binding.listContent.setFocusable(false);
            binding.listContent.setFocusableInTouchMode(false);
            //评价图片横向排列
            binding.listContent.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
            setImages(evaluateBean.getImg(), binding.listContent);
            ImageLoadUitls.loadHeaderImage(binding.civHeader, evaluateBean.getHead_pic());
            binding.tvUserName.setText(evaluateBean.getUsername());
            binding.tvText.setText(evaluateBean.getContent());
            // Goods name and spec name are joined with no separator.
            binding.tvBuyGoods.setText(evaluateBean.getGoods_name() + evaluateBean.getSpec_key_name());

            addViews(binding.lyStarts, evaluateBean.getGoods_rank());
        }

        private void addViews(LinearLayout lyStarts, String goodsRank) {
            // goods_rank must be integer text. Null or non-numeric text throws
            // NumberFormatException. For example, "4" adds four star images, and 0 or a negative
            // value adds none. Stars from an earlier bind of this row are cleared first.
            int num = Integer.parseInt(goodsRank);
            lyStarts.removeAllViews();

            for (int i = 0; i < num; i++) {
                ImageView imageView = new ImageView(binding.getRoot().getContext());
                imageView.setImageResource(R.drawable.goods_info_3);
                lyStarts.addView(imageView);
            }

        }

        private void setImages(String img, RecyclerView listContent) {
            // Empty, null or the literal text "null" means no images, and the adapter from an
            // earlier bind of this row is cleared in that case.
            if (!TextUtils.isEmpty(img) && !"null".equals(img)) {
                // Comma-separated URLs: "a.jpg,b.jpg" gives two images.
                String[] imgArr = img.split(",");
                EvaluateImagesAdapter adapter = new EvaluateImagesAdapter(imgArr.length);
                listContent.setAdapter(adapter);
                for (int i = 0; i < imgArr.length; i++) {
                    // Each URL is written into the matching entry of the adapter's data list after
                    // the adapter is attached, so that list must hold at least imgArr.length
                    // entries.
                    adapter.getData().get(i).setImgUrl(imgArr[i]);
                }
            } else {
                listContent.setAdapter(null);
            }
        }
    }

}
