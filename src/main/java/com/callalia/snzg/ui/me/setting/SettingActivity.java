/*
 * Settings menu that routes each row to its screen: login password change, pay password setup or
 * reset, the account list, and ApplyAgentActivity for the change-phone row. Logout asks for
 * confirmation, wipes stored preferences except for the first-launch flag it writes back, and
 * restarts at MainActivity while finishing all open activities.
 */
package com.callalia.snzg.ui.me.setting;

import android.os.Bundle;
import android.view.View;

import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivitySettingBinding;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.MainActivity;
import com.callalia.snzg.ui.agent.ApplyAgentActivity;
import com.callalia.snzg.ui.me.zhifubao.AlipayAccountListActivity;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.SPUtils;
import com.vondear.rxtools.RxActivityTool;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initViews();
        initEvent();
    }

    private void initViews() {
        showContentView();
        setTitleText("设置");
    }

    private void initEvent() {
        bindingView.btnChangeLoginPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxActivityTool.skipActivity(mContext, ChangeLoginPwdActivity.class);
            }
        });
        bindingView.btnSetPayPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isSetPayPwd decides the route: with a pay password already set, the user goes to
                // the SMS-code reset screen, otherwise to the first-time setup screen, which
                // refreshes UserInfo after success.
                if (UserInfo.isSetPayPwd()) {
                    RxActivityTool.skipActivity(SettingActivity.this.mContext, ForgotPayPwdActivity.class);
                } else {
                    RxActivityTool.skipActivity(SettingActivity.this.mContext, SetPayPwdActivity.class);
                }
            }
        });
        bindingView.btnBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxActivityTool.skipActivity(SettingActivity.this.mContext, AlipayAccountListActivity.class);
            }
        });
        bindingView.btnChangeBindPhone.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The change-phone row reuses ApplyAgentActivity through its start helper, passing
                // 1.
                ApplyAgentActivity.start(SettingActivity.this.mContext,1);
            }
        });

        bindingView.tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ZQAlertView(SettingActivity.this.mContext).setText("退出登陆？")
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                // clear removes every stored key, so IS_FIRST_IN is written back
                                // as false right after; without this line the key would be absent
                                // on the next launch.
                                SPUtils.share().clear();
                                SPUtils.share().put("IS_FIRST_IN", false);
                                // skipActivityAndFinishAll closes the back stack, so pressing back
                                // from MainActivity cannot return to screens of the logged-out
                                // session.
                                RxActivityTool.skipActivityAndFinishAll(SettingActivity.this.mContext, MainActivity.class);
                            }
                        })
                        .show();
            }
        });
    }

}
