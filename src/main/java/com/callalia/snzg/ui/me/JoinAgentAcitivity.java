/*
 * Lets the logged-in user upgrade another account, entered twice, to a member level. onCreate
 * wires the views and then requests VIP info, which fills memberList and the points text. Picking
 * the golden or silver radio button takes levelId and the amount from memberList. It then checks
 * the account fields and, if they pass, looks up that account's name and phone. Submit repeats the
 * account checks, requires a level, and compares the typed captcha with VerifyCodeUtil's code
 * before calling requestCommit. The fields account, levelId and memberList carry state between
 * these steps.
 */
package com.callalia.snzg.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityJoinAgentBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.agent.AgentAcoutInfoBean;
import com.callalia.snzg.entity.agent.AgentVipInfoBean;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ui.login.VerifyCodeUtil;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 加入代理
 */
public class JoinAgentAcitivity extends BaseActivity<ActivityJoinAgentBinding> {

    /**
     * Overwritten with the untrimmed first account field each time checkEditText or submit runs.
     */
    private String account;
    /**
     * Set only by a radio selection. Submit refuses to proceed while it is empty.
     */
    private String levelId;
    /**
     * Null until requestVipInfo succeeds, so radio selections made before then change nothing.
     */
    private List<AgentVipInfoBean.MemberListBean> memberList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_agent);
        initViews();
        initEvent();
        showContentView();
        // Runs last so its callback can write into views that are already bound.
        requestVipInfo();
    }

    private void vipUpgrade() {
    }

    private void initViews() {
        setTitleText("升级会员");
        // The bitmap is drawn locally, and VerifyCodeUtil keeps the matching code that submit
        // compares against.
        bindingView.ivShowCode.setImageBitmap(VerifyCodeUtil.getInstance().createBitmap());
        bindingView.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Golden reads memberList index 1 and silver reads index 2, and index 0 is never
                // read here. The list needs at least three entries, or get throws
                // IndexOutOfBoundsException.
                switch (checkedId) {
                    case R.id.rbtn_golden:
                        if (memberList != null) {
                            levelId = memberList.get(1).getLevel_id();
                            String amount = memberList.get(1).getAmount();
                            bindingView.llLevel.setVisibility(View.VISIBLE);
                            bindingView.tvAmount.setText(amount);
                            // The level is already stored at this point, so a failed account check
                            // below leaves levelId set.
                            checkEditText();
                        }
                        break;
                    case R.id.rbtn_silvery:
                        if (memberList != null) {
                            levelId = memberList.get(2).getLevel_id();
                            String amount = memberList.get(2).getAmount();
                            bindingView.llLevel.setVisibility(View.VISIBLE);
                            bindingView.tvAmount.setText(amount);
                            checkEditText();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initEvent() {
        //刷新图形验证码
        bindingView.ivShowCode.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                bindingView.ivShowCode.setImageBitmap(VerifyCodeUtil.getInstance().createBitmap());
            }
        });
        //提交
        bindingView.btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                account = bindingView.etAccount.getText().toString();
                String account2 = bindingView.etAccountagain.getText().toString();
                // The checks run in order: first account, second account, equality, level, then
                // captcha. The first failure shows a toast and stops the handler.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showShort("请输入代理账号");
                    return;
                } else if (TextUtils.isEmpty(account2)) {
                    ToastUtils.showShort("请再次输入代理账号");
                    return;
                } else if (!TextUtils.equals(account, account2)) {
                    ToastUtils.showShort("两次输入账号不同");
                    return;
                }
                if (TextUtils.isEmpty(levelId)) {
                    ToastUtils.showShort("请选择会员等级");
                    return;
                }
                // toString never returns null, so only emptiness matters here. The comparison
                // ignores case, so typing "ab3x" matches a code of "AB3X". On a mismatch the image
                // stays the same, so the old code stays valid.
                String codeStr = bindingView.edtMemberupactivityInputyanz.getText().toString().trim();
                if (codeStr != null && !android.text.TextUtils.isEmpty(codeStr)) {
                    String code = VerifyCodeUtil.getInstance().getCode();
                    if (!code.equalsIgnoreCase(codeStr)) {
                        ToastUtils.showShort("验证码错误");
                    } else {
                        requestCommit(account, levelId);
                    }
                } else {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
            }
        });
    }

    /**
     * Runs the same three account checks as submit. On failure it shows the toast and passes 0 to
     * rgType.check. On success it queries the account's name and phone.
     */
    public void checkEditText() {
        account = bindingView.etAccount.getText().toString();
        String account2 = bindingView.etAccountagain.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort("请输入代理账号");
            bindingView.rgType.check(0);
        } else if (TextUtils.isEmpty(account2)) {
            ToastUtils.showShort("请再次输入代理账号");
            bindingView.rgType.check(0);
        } else if (!TextUtils.equals(account, account2)) {
            ToastUtils.showShort("两次输入账号不同");
            bindingView.rgType.check(0);
        } else {
            requestNameTel(account);
        }
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
    }

    /**
     * 获取vip信息
     */
    public void requestVipInfo() {
        // Fetches level data for the current user on the io scheduler and delivers it on the main
        // thread, so the callback can touch views.
        HttpClient.Builder.getZgServer().getUserVipInfo(UserInfo.getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<AgentVipInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<AgentVipInfoBean> bean) {
                        String upgrade_integral = bean.getResult().getUpgrade_integral();
                        memberList = bean.getResult().getMember_list();
                        // Shows "0" when the server sends no points value.
                        if (TextUtils.isEmpty(upgrade_integral)) {
                            bindingView.tvIntegral.setText("0");
                        } else {
                            bindingView.tvIntegral.setText(upgrade_integral);
                        }
                    }
                });
    }

    /**
     * 查询用户信息
     */
    public void requestNameTel(String agentName) {
        // The info layout becomes visible only after a successful lookup, and it then shows the
        // real name and mobile.
        HttpClient.Builder.getZgServer().getNameTel(agentName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<AgentAcoutInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<AgentAcoutInfoBean> bean) {
                        bindingView.layoutInfo.setVisibility(View.VISIBLE);
                        bindingView.tvName.setText(bean.getResult().getReal_name());
                        bindingView.tvPhone.setText(bean.getResult().getMobile());
                    }
                });
    }

    /**
     * 用户升级
     */
    public void requestCommit(String agentName, String levelId) {
        // Sends the user id, the target account and the chosen level. On success it shows a toast
        // and finish closes the screen.
        HttpClient.Builder.getZgServer().checkNumber(UserInfo.getUserId(), agentName, levelId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> bean) {
                        ToastUtils.showShort("升级成功");
                        finish();
                    }
                });
    }
}
