/*
 * Binds each FansBean into an item_list_fans row. The row shows the avatar, an icon looked up from
 * the member level, the formatted registration time, a labelled mobile number and the user type
 * text. The adapter keeps no state of its own, so each row depends only on its bean.
 */
package com.callalia.snzg.adapter;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewAdapter;
import com.callalia.snzg.base.baseadapter.BaseRecyclerViewHolder;
import com.callalia.snzg.databinding.ItemListFansBinding;
import com.callalia.snzg.entity.me.FansBean;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.callalia.snzg.utils.mutils.DateUtils;

public class FansAdapter extends BaseRecyclerViewAdapter<FansBean> {

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_list_fans);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<FansBean, ItemListFansBinding> {

        ViewHolder(ViewGroup viewGroup, @LayoutRes int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(FansBean object, int position) {
            ImageLoadUitls.loadHeaderImage(binding.civPhoto,object.getHead_pic());
            // The member level is not shown as text. UserInfo.getMemberLevelIcon turns it into the
            // image source that goes to the loader.
            ImageLoadUitls.loadImage(binding.ivVip, UserInfo.getMemberLevelIcon(object.getMember_level()));
            binding.tvDate.setText(DateUtils.stampToStr(object.getReg_time()));
            // The 手机： ("Phone:") label is joined in front of the number by string concatenation,
            // so a null mobile would print as the text null after the label.
            binding.tvPhone.setText("手机："+object.getMobile());
            binding.tvVipType.setText(object.getUser_type1());
        }
    }

}
