/*
 * Shows each shopping-cart entry as a row with its picture, shop, goods name, spec, price and a
 * quantity counter, and reports changes to the host through OnShopCarDataChange. The check box and
 * the plus and minus buttons write straight into the bound ShopCarBean, so the host's onChange can
 * recompute from the shared data list. Each quantity change is also sent to the server as a single
 * step, with type 1 for plus and 2 for minus. Deletion is only handed to the host. Rows whose
 * s_selected is "1" are shown as unusable, with the counter and check box hidden.
 */
package com.callalia.snzg.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListShopCarBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.shop.ShopCarBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.near.shopinfo.ShopInfoActivity;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsInfoActivity;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 购物车列表适配器
 */

public class ShopCarAdapter extends BaseRecyclerViewAdapter<ShopCarBean> {


    /**
     * Optional host callback. Every notification below is skipped while it is null.
     */
    private OnShopCarDataChange onShopCarDataChange = null;

    /**
     * The host gets onChange after any check or quantity edit on a row, and onDeleteGoods with the
     * cart entry id when a row's delete icon is tapped.
     */
    public interface OnShopCarDataChange{

        void onChange();

        void onDeleteGoods(String id);

    }

    /**
     * Row listeners read this field when they fire, not when they are bound, so a later call also
     * takes effect for rows already on screen.
     */
    public void setOnShopCarDataChange(OnShopCarDataChange onShopCarDataChange) {
        this.onShopCarDataChange = onShopCarDataChange;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_shop_car);
    }


    private class ViewHolder extends BaseRecyclerViewHolder<ShopCarBean, ItemListShopCarBinding> {

        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        /**
         * Binds one cart entry and reinstalls every listener. Each listener captures this item, so
         * a recycled row always acts on the entry from its latest bind.
         */
        @Override
        public void onBindViewHolder(final ShopCarBean item, final int position) {

            ImageLoadUitls.loadImage(binding.ivPic, item.getImg());
            binding.tvShopName.setText(item.getShop_name());
            binding.tvGoodsName.setText(item.getGoods_name());
            binding.tvGoodsPrice.setText("￥" + item.getGoods_price());
            // The market price field is always cleared for cart rows.
            binding.tvMarkPrice.setText("");
            binding.tvDescribe.setText(item.getSpec_key_name());
            binding.tvBuyNum.setText(item.getGoods_num());
            //复用的视图上仍挂着上一条数据的监听，先移除再设置选中状态
            binding.cbCheck.setOnCheckedChangeListener(null);
            binding.cbCheck.setChecked(item.isCheck());

            // A value of "1" marks the goods as invalid. The counter is removed from the layout,
            // and the check box becomes INVISIBLE, which still keeps its space. Any other value
            // shows the normal controls.
            if (item.getS_selected().equals("1")) {
                //商品已失效
                binding.lyNum.setVisibility(View.GONE);
                binding.tvNoUse.setVisibility(View.VISIBLE);
                binding.cbCheck.setVisibility(View.INVISIBLE);
            }else{
                binding.lyNum.setVisibility(View.VISIBLE);
                binding.tvNoUse.setVisibility(View.GONE);
                binding.cbCheck.setVisibility(View.VISIBLE);
            }

            // The listener is installed after setChecked, so the state set above does not fire
            // onChange. A user toggle stores the new state in the bean before notifying the host.
            binding.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setCheck(isChecked);
                    dataChanged();
                }
            });

            binding.ivDesc.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The count is read back from the text view, which holds goods_num from the
                    // bind or the result of earlier taps. Decrease stops at 1: with 3 shown, a tap
                    // shows and stores 2 and sends type 2. With 1 shown, nothing is changed or
                    // sent.
                    int num = Integer.parseInt(binding.tvBuyNum.getText().toString());
                    if (num > 1) {
                        num -= 1;
                        binding.tvBuyNum.setText(""+num);
                        item.setGoods_num(String.valueOf(num));

                        //修改购物车商品数量
                        goodsNumChange(2, item.getId());
                        // The host is notified at once, without waiting for the server reply, so
                        // totals follow the local count.
                        dataChanged();
                    }
                }
            });
            binding.ivAdd.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // There is no upper bound here: with 3 shown, a tap shows and stores 4 and
                    // sends type 1.
                    int num = Integer.parseInt(binding.tvBuyNum.getText().toString());
                    num += 1;
                    binding.tvBuyNum.setText(""+num);
                    item.setGoods_num(String.valueOf(num));

                    //修改购物车商品数量
                    goodsNumChange(1, item.getId());
                    dataChanged();

                }
            });

            binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Removing the row is left entirely to the host, which receives the cart entry
                    // id. The row itself changes nothing.
                    if (onShopCarDataChange != null){
                        onShopCarDataChange.onDeleteGoods(item.getId());
                    }
                }
            });

            binding.tvShopName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A shop user id of "0" means self-operated goods and only shows a toast. Any
                    // other id opens that shop's page.
                    if ("0".equals(item.getShop_user_id())) {
                        //自营商品
                        ToastUtils.showShortSafe("自营商品");
                    } else {
                        //跳店铺页面
                        ShopInfoActivity.startActivity(binding.getRoot().getContext(), item.getShop_user_id());
                    }
                }
            });

            // The picture and the goods name both open the same detail page, keyed by goods_id.
            binding.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsInfoActivity.startActivity(binding.getRoot().getContext(), item.getGoods_id());
                }
            });

            binding.tvGoodsName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsInfoActivity.startActivity(binding.getRoot().getContext(), item.getGoods_id());
                }
            });

        }

        /**
         * Shared by the check box and both quantity buttons. It does nothing until a callback is
         * set.
         */
        private void dataChanged() {
            if (onShopCarDataChange != null) {
                onShopCarDataChange.onChange();
            }
        }

        /**
         * 修改购物车商品数量
         *
         * @param type 1 +1   2 -1
         * @param cartid
         */
        private void goodsNumChange(int type, String cartid) {
            // Sends the current user id, the step type and the cart entry id. The request runs on
            // the IO scheduler and its result arrives on the main thread. handleSuccess is empty,
            // so the server reply never changes the count already shown.
            HttpClient.Builder.getZgServer().shopCarNumChange(
                    UserInfo.getUserId(),
                    type,
                    cartid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObjSubscriber<String>() {
                        @Override
                        public void handleSuccess(ResultObjBean<String> result) {

                        }
                    });
        }

    }

}
