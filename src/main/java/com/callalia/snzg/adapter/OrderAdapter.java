/*
 * Renders a list of shop orders, one row per OrderBean, and nests in each row a list of that
 * order's goods shown through OrderGoodsAdapter. The order's status code picks the status label,
 * the amount line, and which of four action buttons appear and where they lead. Cancelling (status
 * 1) and confirming receipt (status 3) both ask for confirmation in a ZQAlertView first. Each then
 * calls the server on the io scheduler and handles success on the main thread. On success the
 * order is taken out of the adapter data, an event is posted on the default RxBus and the whole
 * list is redrawn.
 */
package com.callalia.snzg.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.databinding.ItemListOrderBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.entity.shop.OrderBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.me.order.BackOrderGoodsActivity;
import com.callalia.snzg.ui.me.order.GoodsOrderEvaluateActivity;
import com.callalia.snzg.ui.shop.NowPayActivity;
import com.callalia.snzg.ui.shop.WebToolsActivity;
import com.callalia.snzg.ui.shop.goodsinfo.GoodsInfoActivity;
import com.callalia.snzg.utils.rx.RxBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderAdapter extends BaseRecyclerViewAdapter<OrderBean> {
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type gets the same order row layout.
        return new ViewHolder(parent, R.layout.item_list_order);
    }

    /**
     * Non-static inner class, so its callbacks can reach the outer adapter's removeOrder, its data
     * and notifyDataSetChanged.
     */
    private class ViewHolder extends BaseRecyclerViewHolder<OrderBean, ItemListOrderBinding> {

        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        /**
         * The order bound here is the one removed from the data after a successful cancel or
         * receipt confirmation, wherever it stands in the list by then.
         */
        @Override
        public void onBindViewHolder(final OrderBean orderBean, final int position) {
            binding.tvOrderNo.setText(orderBean.getOrder_sn());
            // A fresh layout manager and OrderGoodsAdapter are made on every bind and filled from
            // this order's goods, so a recycled row never keeps the goods of the order it showed
            // before.
            binding.listContent.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
            binding.listContent.setFocusableInTouchMode(false);
            binding.listContent.setFocusable(false);
            OrderGoodsAdapter adapter = new OrderGoodsAdapter();
            adapter.addAll(orderBean.getGoods());
            binding.listContent.setAdapter(adapter);
            // Tapping a goods line opens its detail page by goods id; the click position passed in
            // is not used.
            adapter.setOnItemClickListener(new OnItemClickListener<GoodsBean>() {
                @Override
                public void onClick(GoodsBean data, int position) {
                    GoodsInfoActivity.startActivity(binding.getRoot().getContext(), data.getGoods_id());
                }
            });
            // All buttons and the bottom bar are hidden first because holders are reused. Without
            // this, a row last bound to a status 3 order would still show the logistics and
            // receipt buttons when rebound to a status 2 order. Each case then shows only its own
            // buttons.
            binding.tv1.setVisibility(View.GONE);
            binding.tv2.setVisibility(View.GONE);
            binding.tv3.setVisibility(View.GONE);
            binding.tv4.setVisibility(View.GONE);
            binding.rlBottom.setVisibility(View.GONE);
            // Statuses 1 to 4 show the bottom bar with buttons, 5 and 6 show only the label and
            // paid amount, and 7 clears the amount text. Any other value matches no case, so the
            // label and amount are not set here and every button stays hidden.
            switch (orderBean.getStatus()) {
                case 1:
                    binding.tvOrderStatus.setText("待付款");
                    // The amount is appended after the yuan sign as getOrder_amount returns it, so
                    // an amount of 25.00 reads 待支付：￥25.00.
                    binding.tvSfk.setText("待支付："+"￥"+orderBean.getOrder_amount());
                    // Status 1 is the only case that shows both the cancel button in tv1 and the
                    // pay button in tv4.
                    binding.rlBottom.setVisibility(View.VISIBLE);
                    binding.tv1.setVisibility(View.VISIBLE);
                    binding.tv1.setText("取消订单");
                    binding.tv4.setVisibility(View.VISIBLE);
                    binding.tv4.setText("去付款");
                    // The server call runs only from the dialog's OK callback.
                    binding.tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ZQAlertView(binding.getRoot().getContext())
                                    .setText("是否取消订单？")
                                    .setOkListener(new OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            removeOrder(orderBean.getOrder_id(), orderBean);
                                        }
                                    }).show();
                        }
                    });
                    binding.tv4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The payment screen gets the whole order bean, not just its id.
                            NowPayActivity.startActivity(binding.getRoot().getContext(), orderBean);
                        }
                    });
                    break;
                case 2:
                    binding.tvOrderStatus.setText("待发货");
                    binding.tvSfk.setText("已支付："+"￥"+orderBean.getOrder_amount());
                    binding.rlBottom.setVisibility(View.VISIBLE);
                    binding.tv4.setVisibility(View.VISIBLE);
                    binding.tv4.setText("退换货");
                    binding.tv4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Statuses 2 and 3 both open the return and exchange screen with only
                            // the order id.
                            BackOrderGoodsActivity.startActivity(binding.getRoot().getContext(), orderBean.getOrder_id());
                        }
                    });
                    break;
                case 3:
                    binding.tvOrderStatus.setText("待收货");
                    binding.tvSfk.setText("已支付："+"￥"+orderBean.getOrder_amount());
                    binding.rlBottom.setVisibility(View.VISIBLE);
                    binding.tv4.setVisibility(View.VISIBLE);
                    binding.tv4.setText("退换货");
                    binding.tv4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BackOrderGoodsActivity.startActivity(binding.getRoot().getContext(), orderBean.getOrder_id());
                        }
                    });
                    binding.tv2.setVisibility(View.VISIBLE);
                    binding.tv2.setText("查看物流");
                    binding.tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The logistics page is a web page whose address ends in the order id.
                            WebToolsActivity.startWebActivity(binding.getRoot().getContext(), "物流详情",
                                    "https://www.shop.example/index.php/Mobile/User/express/order_id/"
                                    + orderBean.getOrder_id());
                        }
                    });
                    binding.tv3.setVisibility(View.VISIBLE);
                    binding.tv3.setText("确认收货");
                    binding.tv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ZQAlertView(binding.getRoot().getContext())
                                    .setText("是否确认收货？")
                                    .setOkListener(new OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            // confirmReceipt is the holder's own method, while
                                            // cancelling goes through the outer adapter's
                                            // removeOrder; both end the same way.
                                            confirmReceipt(orderBean.getOrder_id(), orderBean);
                                        }
                                    }).show();
                        }
                    });
                    break;
                case 4:
                    // Status 4 offers only the evaluation button, which opens its screen with the
                    // order id.
                    binding.tvOrderStatus.setText("待评价");
                    binding.tvSfk.setText("已支付："+"￥"+orderBean.getOrder_amount());
                    binding.rlBottom.setVisibility(View.VISIBLE);
                    binding.tv4.setVisibility(View.VISIBLE);
                    binding.tv4.setText("去评价");
                    binding.tv4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoodsOrderEvaluateActivity.startActivity(binding.getRoot().getContext(), orderBean.getOrder_id());
                        }
                    });
                    break;
                // Completed and after-sale orders keep the bottom bar hidden, so no buttons are
                // offered.
                case 5:
                    binding.tvOrderStatus.setText("已完成");
                    binding.tvSfk.setText("已支付："+"￥"+orderBean.getOrder_amount());
                    break;
                case 6:
                    binding.tvOrderStatus.setText("售后中");
                    binding.tvSfk.setText("已支付："+"￥"+orderBean.getOrder_amount());
                    break;
                case 7:
                    // A voided order shows no amount at all.
                    binding.tvOrderStatus.setText("已作废");
                    binding.tvSfk.setText("");
                    break;
            }


        }

        /**
         * Confirms receipt for the current user. Only success is handled here: the bound order's
         * row is dropped and the whole list is redrawn.
         */
        private void confirmReceipt(String orderId, final OrderBean orderBean) {
            // The request carries the current user's id from UserInfo together with the order id;
            // unlike removeOrder, the subscriber here is built with the row's context.
            HttpClient.Builder.getZgServer()
                    .confirmReceipt(UserInfo.getUserId(), orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObjSubscriber<String>(binding.getRoot().getContext()) {
                        @Override
                        public void handleSuccess(ResultObjBean<String> stringResultObjBean) {
                            // The data is changed before notifyDataSetChanged, so the redraw sees
                            // the shorter list.
                            getData().remove(orderBean);
                            // The pair (0, 3) is posted here, while a cancel posts (0, 1).
                            RxBus.getDefault().post(0, 3);
                            // A full redraw rebinds every visible row, so the positions captured
                            // by earlier binds are refreshed too.
                            OrderAdapter.this.notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * Cancels the order on the server for the current user. On success it drops the order from the
     * data, posts (0, 1) on the default RxBus and redraws the list. It lives on the outer adapter
     * and is called from a holder's dialog callback.
     */
    private void removeOrder(String id, final OrderBean orderBean) {
        HttpClient.Builder.getZgServer()
                .removeOrder(UserInfo.getUserId(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>() {
                    @Override
                    public void handleSuccess(ResultObjBean<String> stringResultObjBean) {
                        getData().remove(orderBean);
                        RxBus.getDefault().post(0, 1);
                        OrderAdapter.this.notifyDataSetChanged();
                    }
                });
    }
}
