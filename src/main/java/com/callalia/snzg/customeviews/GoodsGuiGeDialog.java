/*
 * Shows a bottom sheet listing a product's spec options as tags, fetched from the server by goods
 * id. onCreate inflates the layout, sizes the window to full screen width and to the content's
 * height, builds an adapter over an empty list, wires the clicks and starts the request. On
 * success the first option is preselected and its image, price and name are shown. Tapping a tag
 * updates that display and passes the option to the listener, and the buy and add-to-cart buttons
 * hand off to the listener.
 */
package com.callalia.snzg.customeviews;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.GuigeAdapter;
import com.callalia.snzg.databinding.ViewGoodGuigeBinding;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.shop.GoodsGuigeBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyListSubscriber;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsGuiGeDialog extends Dialog {


    private String goodsId = null;
    private OnGuiGeSelChangeListener onGuiGeSelChangeListener = null;
    private List<GoodsGuigeBean> goodsGuigeBeanList = null;
    private GuigeAdapter adapter = null;

    private ViewGoodGuigeBinding binding;

    /**
     * The goods id given here is what loadGuigeList sends to the server.
     */
    public GoodsGuiGeDialog(@NonNull Context context, String goodsId) {

        super(context, R.style.BottomDialog);
        this.goodsId = goodsId;
    }

    /**
     * Applies the BottomDialog style whatever themeResId is passed, and leaves goodsId null.
     */
    public GoodsGuiGeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.BottomDialog);
    }

    /**
     * Returns the dialog so calls can be chained, e.g. new GoodsGuiGeDialog(ctx,
     * id).setOnGuiGeSelChangeListener(l).show().
     */
    public GoodsGuiGeDialog setOnGuiGeSelChangeListener(OnGuiGeSelChangeListener onGuiGeSelChangeListener) {
        this.onGuiGeSelChangeListener = onGuiGeSelChangeListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.view_good_guige, null, false);
        setContentView(binding.getRoot());

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
        }

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes unspecified specs, so the root reports its natural height, which
        // becomes the window height.
        binding.getRoot().measure(0, 0);
        lp.height = binding.getRoot().getMeasuredHeight();

        //透明度
        lp.alpha = 0.9f;
        dialogWindow.setAttributes(lp);

        // initViews must run first, because the click handlers and the request callback both use
        // the list and adapter it creates.
        initViews();
        initEvent();
        loadGuigeList();
    }

    private void initEvent() {

        binding.listContent.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // position indexes goodsGuigeBeanList directly, the same list the adapter was
                // built on.
                ImageLoadUitls.loadImage(binding.ivPic,goodsGuigeBeanList.get(position).getImgurl());
                binding.tvPrice.setText("￥" + goodsGuigeBeanList.get(position).getPrice());
                binding.tvSelGuige.setText(goodsGuigeBeanList.get(position).getKey_name());

                if (onGuiGeSelChangeListener != null) {
                    onGuiGeSelChangeListener.onSel(goodsGuigeBeanList.get(position));
                }
                return false;
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener set, these buttons do nothing, not even close the dialog;
                // otherwise the dialog is dismissed before the listener runs.
                if (onGuiGeSelChangeListener != null) {
                    dismiss();
                    onGuiGeSelChangeListener.nowBuy();
                }
            }
        });

        binding.tvAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onGuiGeSelChangeListener != null) {
                    dismiss();
                    onGuiGeSelChangeListener.addCar();
                }
            }
        });

    }

    private void initViews() {

        // Starts empty; the request callback fills it, and tag positions index into it.
        goodsGuigeBeanList = new ArrayList<>();
        adapter = new GuigeAdapter(goodsGuigeBeanList);
        binding.listContent.setAdapter(adapter);
    }

    private void loadGuigeList() {

        // The request runs on an IO thread and delivers its result on the main thread, so the
        // callback can update views.
        HttpClient.Builder.getZgServer().goodsGuigeList(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyListSubscriber<GoodsGuigeBean>() {
                    @Override
                    public void handleSuccess(final ResultListBean<GoodsGuigeBean> result) {


                        goodsGuigeBeanList.addAll(result.getResult());


                        // Only a non-empty result gets a default: option 0 is marked selected and
                        // its image, price and name are shown as a tap would show them, though
                        // unlike a tap the listener is not called.
                        if (!result.getResult().isEmpty())
                        {
                            adapter.setSelectedList(new int[]{0});
                            ImageLoadUitls.loadImage(binding.ivPic,goodsGuigeBeanList.get(0).getImgurl());
                            binding.tvPrice.setText("￥" + goodsGuigeBeanList.get(0).getPrice());
                            binding.tvSelGuige.setText(goodsGuigeBeanList.get(0).getKey_name());
                        }
                        // Called whether or not anything arrived, so the tag layout redraws from
                        // the list's current contents.
                        adapter.notifyDataChanged();
                    }
                });
    }

    public interface OnGuiGeSelChangeListener {
        void onSel(GoodsGuigeBean bean);

        void nowBuy();

        void addCar();
    }
}
