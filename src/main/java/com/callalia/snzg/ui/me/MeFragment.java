/*
 * Shows the user's "me" tab: a header with avatar, VIP icon, nickname and level, a three-column
 * grid of menu cells, and buttons that lead to settings, profile, VIP upgrade, shop center, agent
 * center and money. onActivityCreated stores the context, builds the grid, attaches the listeners
 * and draws the header from cached UserInfo values. Each time the fragment becomes visible with a
 * logged-in user, onVisible requests two server refreshes, and only the simple refresh redraws the
 * header. The shop center and agent center buttons check VIP status first, then branch on a
 * numeric type code from UserInfo.
 */
package com.callalia.snzg.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.callalia.snzg.R;
import com.callalia.snzg.adapter.MeItemCellAdapter;
import com.callalia.snzg.base.baseadapter.OnItemClickListener;
import com.callalia.snzg.base.ui.BaseFragment;
import com.callalia.snzg.databinding.FragmentMeBinding;
import com.callalia.snzg.entity.me.CellItem;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.agent.AgentCenterActivity;
import com.callalia.snzg.ui.agent.ApplyAgentCenterActivity;
import com.callalia.snzg.ui.home.TotalAmountActivity;
import com.callalia.snzg.ui.me.address.AddressActivity;
import com.callalia.snzg.ui.me.collect.CollectActivity;
import com.callalia.snzg.ui.me.fans.FansActivity;
import com.callalia.snzg.ui.me.order.OrderActivity;
import com.callalia.snzg.ui.me.setting.SettingActivity;
import com.callalia.snzg.ui.me.zhifubao.AlipayAccountListActivity;
import com.callalia.snzg.ui.shopcenter.ApplyShopActivity;
import com.callalia.snzg.ui.shopcenter.ShopCenterActivity;
import com.callalia.snzg.utils.ImageLoadUitls;
import com.callalia.snzg.utils.ResourceUtils;
import com.callalia.snzg.utils.SharedUtils;
import com.callalia.snzg.utils.mutils.ToastUtils;
import com.umeng.socialize.media.UMImage;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends BaseFragment<FragmentMeBinding> {
    /**
     * Assigned in onActivityCreated and read by the click listeners at click time to launch
     * activities.
     */
    private Context context;

    @Override
    public int setContent() {
        return R.layout.fragment_me;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stored before the listeners are attached. refrenshView runs last, so cached profile data
        // shows at once, before any network refresh.
        context = getActivity();
        initViews();
        initData();
        initEvent();
        refrenshView();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Logged-out users get no refresh, so the header keeps whatever refrenshView last drew.
        if (UserInfo.isLogin()) {
            addSubscription(UserInfo.refreshInfoSimple(new UserInfo.UserInfoRefreshListener() {
                @Override
                public void onFinish() {
                    // Redraws the header from UserInfo after the simple info refresh finishes.
                    refrenshView();
                }
            }));
            // The callback for this status refresh is empty, so finishing it leaves the view as it
            // is.
            addSubscription(UserInfo.refreshInfoStatus(new UserInfo.UserInfoRefreshListener() {
                @Override
                public void onFinish() {
                }
            }));
        }
    }

    private void initViews() {
        // With three columns, the nine cells below fill three rows.
        bindingView.list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    private void initEvent() {
        bindingView.tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(context, SettingActivity.class);
            }
        });
        bindingView.civHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(context, MeInfoActivity2.class);
            }
        });
        bindingView.lyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(context, UpgradeVipActivity.class);
            }
        });
        bindingView.tvShopCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShopCenter();
            }
        });
        bindingView.tvDlsCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDlsCenter();
            }
        });
        bindingView.tvMyMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(getActivity(), TotalAmountActivity.class);
            }
        });
    }

    /**
     * List order sets the grid positions. The click handler routes by item name, not by position,
     * so each label here must match its case string exactly.
     */
    private void initData() {
        List<CellItem> cellItems = new ArrayList<>();
        cellItems.add(new CellItem(R.drawable.wodedingdan_img, "我的订单"));
        cellItems.add(new CellItem(R.drawable.erweima_img, "我的二维码"));
        cellItems.add(new CellItem(R.drawable.wodefanxiang_img, "会员卡升级"));
        cellItems.add(new CellItem(R.drawable.dizhi_img, "我的地址"));
        cellItems.add(new CellItem(R.drawable.wodetuandui_img, "粉丝"));
        cellItems.add(new CellItem(R.drawable.zfb_pay_1, "支付宝账号"));
        cellItems.add(new CellItem(R.drawable.bangzhu_img, "用户帮助"));
        cellItems.add(new CellItem(R.drawable.shouchang_img, "我的收藏"));
        cellItems.add(new CellItem(R.drawable.xiaoxi_img, "消息中心"));


        MeItemCellAdapter adapter = new MeItemCellAdapter();
        adapter.addAll(cellItems);
        bindingView.list.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener<CellItem>() {
            @Override
            public void onClick(CellItem cellItem, int position) {
                Intent intent = null;
                // A switch on a String compares with equals. A name with no case leaves intent
                // null, and nothing starts.
                switch (cellItem.getItemName()) {
                    case "我的订单":
                        intent = new Intent(context, OrderActivity.class);
                        break;
                    case "我的二维码":
                        intent = new Intent(context, EwmActivity.class);
                        break;
                    case "我的地址":
                        intent = new Intent(context, AddressActivity.class);
                        break;
                    case "粉丝":
                        intent = new Intent(context, FansActivity.class);
                        break;
                    case "支付宝账号":
                        intent = new Intent(context, AlipayAccountListActivity.class);
                        break;
                    case "用户帮助":
                        intent = new Intent(context, HelpCenterActivity.class);
                        break;
                    case "我的收藏":
                        intent = new Intent(context, CollectActivity.class);
                        break;
                    case "消息中心":
                        intent = new Intent(context, MessageInfoActivity.class);
                        break;
                    // This entry starts its activity through RxActivityTool directly. It leaves
                    // intent null so the startActivity call below is skipped.
                    case "会员卡升级":
                        RxActivityTool.skipActivity(context, UpgradeVipActivity.class);
                        break;
                    default:
                        break;
                }
                // Only the cases that built an Intent reach startActivity.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Builds a link share through SharedUtils. It uses the app name as the title, the app name
     * plus a suffix as the text, and the launcher icon as the image.
     */
    private void popShare() {
        String url = "https://mall.example/index.php/Mobile/User/express/order_id/";
        SharedUtils.sharedLink(getActivity(),
                SharedUtils.commonShareListener,
                url,
                ResourceUtils.getString(R.string.app_name),//标题
                ResourceUtils.getString(R.string.app_name) + "下载链接",//内容
                new UMImage(getActivity(), R.mipmap.ic_launcher)//图片
        );
    }

    /**
     * Reads only cached UserInfo values. It is called at creation and after each simple refresh in
     * onVisible.
     */
    private void refrenshView() {
        ImageLoadUitls.loadHeaderImage(bindingView.civHeader, UserInfo.getHeadPic());
        ImageLoadUitls.loadImage(bindingView.ivVip, UserInfo.getMemberLevelIcon());
        bindingView.tvNickname.setText(UserInfo.getNickName());
        bindingView.tvVipLevel.setText(UserInfo.getMemberLevelName());
    }

    /**
     * A non-VIP user is stopped first. After that, sjType 1 opens the shop center, 2 opens the
     * shop application, 3 shows a frozen toast and 4 shows an under-review toast. Any other value
     * does nothing. For example, a VIP user with sjType 2 lands on ApplyShopActivity.
     */
    private void toShopCenter() {
        if (!UserInfo.isVip()) {
            ToastUtils.showShortSafe("请升级会员");
        } else if (UserInfo.getSjType() == 1) {
            RxActivityTool.skipActivity(context, ShopCenterActivity.class);
        } else if (UserInfo.getSjType() == 2) {
            RxActivityTool.skipActivity(context, ApplyShopActivity.class);
        } else if (UserInfo.getSjType() == 3) {
            ToastUtils.showShortSafe("店铺已冻结");
        } else if (UserInfo.getSjType() == 4) {
            ToastUtils.showShortSafe("店铺信息审核中");
        }
    }

    /**
     * Follows the same order with dlsType: the VIP check, then 1 opens the agent center, 2 opens
     * the agent application, 3 means frozen and 4 means under review. Other values produce no
     * action.
     */
    private void toDlsCenter() {
        if (!UserInfo.isVip()) {
            ToastUtils.showShortSafe("请升级会员");
        } else if (UserInfo.getDlsType() == 1) {
            RxActivityTool.skipActivity(context, AgentCenterActivity.class);
        } else if (UserInfo.getDlsType() == 2) {
            //跳转
            RxActivityTool.skipActivity(mContext, ApplyAgentCenterActivity.class);
        } else if (UserInfo.getDlsType() == 3) {
            //冻结
            ToastUtils.showShortSafe("代理已冻结");
        } else if (UserInfo.getDlsType() == 4) {
            //审核中
            ToastUtils.showShortSafe("您的代理权限正在审核中，请等待!");
        }
    }

}
