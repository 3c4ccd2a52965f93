/*
 * Lets the user pick a VIP tier and a payment method, then sends the upgrade request. It loads the
 * tier list and available balance from the server, and the payment methods from the local
 * database. Payment code 3 first verifies a pay password. Other codes may spend part of the
 * balance, entered by the user, which must stay below the tier price and within the balance. With
 * payment code 1 the server reply is handed to Alipay. A successful payment is then reported
 * twice: first as a trade notification, then as an upgrade confirmation. Any other code just shows
 * the server's message.
 */
package com.callalia.snzg.ui.me;

import android.os.Bundle;
import android.view.View;

import com.callalia.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.callalia.customeview.zqdialog.impl.OnItemClickListener;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.snzg.R;
import com.callalia.snzg.alipay.AliPayThread;
import com.callalia.snzg.alipay.AlipayHander;
import com.callalia.snzg.alipay.OnAlipayListener;
import com.callalia.snzg.alipay.PayResult;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityUpgradeVipBinding;
import com.callalia.snzg.db.DbConfig;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.me.VipUpInfoBean;
import com.callalia.snzg.entity.splashbean.VipList;
import com.callalia.snzg.entity.splashbean.Vipsj;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.ourpay.AppInnerPay;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.TextViewUtils;
import com.callalia.snzg.utils.mutils.ToastUtils;

import java.util.List;

import org.xutils.ex.DbException;
import org.xutils.x;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpgradeVipActivity extends BaseActivity<ActivityUpgradeVipBinding> {

	/**
	 * These are set by the two picker dialogs. upgradeVip checks both for null before any request
	 * uses them.
	 */
	private VipList selVipItem = null;
	private Vipsj selPayItem = null;
	private List<VipList> vipListList = null;

	private ZQAlertBottomView<VipList> selVip = null;
	private ZQAlertBottomView<Vipsj> selPayWay = null;

	/**
	 * This is the selected tier's price, kept as the server's string. It is parsed as a number in
	 * upgradeVip and sent as-is in upgradeVip2.
	 */
	private String vipMoney = null;
	/**
	 * This is the available balance from the last getVipInfo reply. The amount typed into etJifen
	 * may not exceed it.
	 */
	private double kyye = 0.00;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upgrade_vip);
		initViews();
		initEvent();
		getVipInfo();
	}

	@Override protected void onRefresh() {
		super.onRefresh();
		getVipInfo();
	}

	private void initEvent() {
		bindingView.tvVipLevel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selVip();
			}
		});
		bindingView.btnSelPayWay.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				selPayWay();
			}
		});
		bindingView.btnBuyNow.setOnClickListener(new PerfectClickListener() {
			@Override protected void onNoDoubleClick(View v) {
				upgradeVip();
			}
		});
	}

	private void initViews() {
		setTitleText("会员升级");
	}

	/**
	 * The dialog is built lazily on the first tap after the tier list has arrived, then reused. If
	 * the list is still null or empty, the tap does nothing and a later tap tries again.
	 */
	private void selVip(){
		if (selVip == null){
			if (vipListList == null || vipListList.isEmpty()){
				return;
			}
			selVip = new ZQAlertBottomView<>(mContext);
			selVip.setItemsText(vipListList);
			selVip.setItemClickListener(new OnItemClickListener<VipList>() {
				// Picking a tier updates the price, name and description views, and records the
				// price and item for the purchase.
				@Override public void onItemClick(VipList item, int position) {
					vipMoney = item.getAmount();
					bindingView.tvVipMoney.setText(new StringBuilder(item.getAmount()).append("元"));
					bindingView.tvVipLevel.setText(item.getLevel_name());
					bindingView.tvLevelIntroduce.setText(item.getDescribe());
					selVipItem = item;
				}
			});
		}
		if (selVip != null){
			selVip.show();
		}
	}

	private void selPayWay(){
		if (selPayWay == null){
			List<Vipsj> vipsjList = null;
			try {
				// Payment methods come from the local xUtils database, not the server. A
				// DbException is only printed, so it leaves the list null and the tap returns
				// early.
				vipsjList = x.getDb(DbConfig.getDaoConfig()).findAll(Vipsj.class);
			} catch (DbException e) {
				e.printStackTrace();
			}

			if (vipsjList == null || vipsjList.isEmpty()){
				return;
			}

			selPayWay = new ZQAlertBottomView<>(mContext);
			selPayWay.setItemsText(vipsjList);
			selPayWay.setItemClickListener(new OnItemClickListener<Vipsj>() {
				@Override public void onItemClick(Vipsj item, int position) {
					// Code 3 hides the balance row and clears etJifen, so no typed balance carries
					// over into that payment path.
					if (item.getPaycode() == 3){
						bindingView.etJifen.setText("");
						bindingView.lySyMoney.setVisibility(View.INVISIBLE);
					}else {
						bindingView.lySyMoney.setVisibility(View.VISIBLE);
					}
					bindingView.btnSelPayWay.setText(item.getPayname());
					selPayItem = item;
				}
			});
		}
		if (selPayWay != null){
			selPayWay.show();
		}
	}

	private void vetifyPayPwd(){
		AppInnerPay.verifyPayPwd(getSupportFragmentManager(), mContext, new AppInnerPay.OnVerifyListener() {
			@Override public void onFinish(boolean isSuccess) {
				if (isSuccess){
					upgradeVip2();
				}
			}
		});
	}

	private void getVipInfo(){
		Subscription subscription = HttpClient.Builder.getZgServer().upgradeVipInfo(UserInfo.getUserId())
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new MyObjSubscriber<VipUpInfoBean>() {
					@Override
					public void handleSuccess(ResultObjBean<VipUpInfoBean> result) {
						// This fills the list that selVip reads. If the dialog is already built,
						// it keeps the items it was given.
						vipListList = result.getResult().getViplist();
						bindingView.tvLevelIntroduce.setText(result.getResult().getCount());

						kyye = result.getResult().getKyye();

						bindingView.tvKyJifen.setText(UserInfo.getKyMaxMoney().getComent());
						showContentView();
					}

					@Override
					public void handleFail(String msg) {
						super.handleFail(msg);
						showError();
					}
				});
		addSubscription(subscription);
	}

	/**
	 * The tier is checked before the payment method, so only one toast shows at a time.
	 */
	private void upgradeVip(){
		if (selVipItem == null){
			ToastUtils.showShortSafe("请选择vip类别");
		}else if (selPayItem == null){
			ToastUtils.showShortSafe("请选择支付方式");
		}else {
			if (selPayItem.getPaycode() == 3){
				vetifyPayPwd();
			}else {
				// An empty field falls back to "0". For example, with a price of "100", an
				// available balance of 50 and 30 typed, 30 < 100 and 30 <= 50, so the request goes
				// ahead. With 100 typed, the first check fails and the field is cleared.
				double money = Double.parseDouble(TextViewUtils.getText(bindingView.etJifen,"0"));
				double vipMINEY = Double.parseDouble(vipMoney);
				if (money >= vipMINEY){
					bindingView.etJifen.setText("");
					ToastUtils.showShortSafe("使用余额不能大于或等于消费金额！");
				}else if (money > kyye){
					bindingView.etJifen.setText("");
					ToastUtils.showShortSafe("余额不足！");
				}else {
					upgradeVip2();
				}
			}
		}
	}

	/**
	 * Reached either straight from upgradeVip or after a successful password check. It sends the
	 * typed balance with the same "0" fallback.
	 */
	private void upgradeVip2(){
		Subscription subscription = HttpClient.Builder.getZgServer().upgradeVip(
				UserInfo.getUserId(),selVipItem.getLevel_id(),vipMoney,
				TextViewUtils.getText(bindingView.etJifen,"0"),
				selPayItem.getPaycode())
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new MyObjSubscriber<String>(mContext) {
					@Override
					public void handleSuccess(ResultObjBean<String> result) {
						// With code 1, the result string is the Alipay order info to pay with.
						// Every other code is treated as already settled, and the server message
						// ends the screen.
						if (selPayItem.getPaycode() == 1){
							alipay(result.getResult());
						}else {
							new ZQShowView(mContext).setText(result.getMsg()).setOkListener(new OnOkListener() {
								@Override public void onOk() {
									finish();
								}
							}).show();
						}
					}
				});
		addSubscription(subscription);
	}

	/**
	 * The payment runs on its own thread. The handler calls back onSuccess, which starts the trade
	 * notification.
	 */
	private void alipay(String payInfo){
		new AliPayThread(this, payInfo, new AlipayHander(new OnAlipayListener() {
			@Override public void onSuccess(PayResult payResult) {
				aplipayBill(payResult);
			}
		})).start();
	}

	/**
	 * The notification reuses the total and trade number from Alipay's app-pay response and always
	 * sends the status "TRADE_SUCCESS".
	 */
	private void aplipayBill(final PayResult payResult){
		Subscription subscription = HttpClient.Builder.getZgServer().zfbWYMDurl(
				payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(),
				payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(),
				"TRADE_SUCCESS")
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {
					// Completion and error both lead to aliPaySuccess. The upgrade confirmation is
					// sent whatever happens to the notification, and the reply body in onNext is
					// ignored.
					@Override public void onCompleted() {
						aliPaySuccess(payResult);
					}

					@Override public void onError(Throwable e) {
						aliPaySuccess(payResult);
					}

					@Override public void onNext(String s) {

					}
				});
		addSubscription(subscription);
	}

	/**
	 * This sends the same total and trade number, plus the chosen payment code and tier id. The
	 * server's message is shown, and confirming it closes the screen.
	 */
	private void aliPaySuccess(final PayResult payResult){
		Subscription subscription = HttpClient.Builder.getZgServer().upgradeVipSuccess(
				UserInfo.getUserId(),
				payResult.getResultData().getAlipay_trade_app_pay_response().getTotal_amount(),
				payResult.getResultData().getAlipay_trade_app_pay_response().getOut_trade_no(),
				selPayItem.getPaycode(),selVipItem.getLevel_id())
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new MyObjSubscriber<String>(mContext) {

					@Override
					public void handleSuccess(ResultObjBean<String> stringResultObjBean) {
						new ZQShowView(mContext).setText(stringResultObjBean.getMsg()).setOkListener(new OnOkListener() {
							@Override public void onOk() {
								finish();
							}
						}).show();
					}
				});
		addSubscription(subscription);
	}

}
