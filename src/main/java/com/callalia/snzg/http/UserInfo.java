/*
 * Static access point for the signed-in user's state. Most values are read from shared preferences
 * through SPUtils, with a fallback when a key is missing. Three methods fetch fresh data from the
 * server on an IO thread, then on the main thread write it to preferences or a static field and
 * call an optional listener. Member level names and icons come from VipList rows in the local
 * xUtils database, matched on vip_jb. Readers see new values only after the matching refresh call
 * has succeeded.
 */
package com.callalia.snzg.http;

import com.callalia.snzg.db.DbConfig;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.home.KyMaxMoney;
import com.callalia.snzg.entity.me.MeInfoHeader;
import com.callalia.snzg.entity.me.UserInfoStatus;
import com.callalia.snzg.entity.splashbean.VipList;
import com.callalia.snzg.utils.mutils.LogUtils;
import com.callalia.snzg.utils.mutils.SPUtils;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfo {


    /**
     * Cached in memory only and filled by a successful userMoneyInfo call. It is not saved to
     * preferences, so it is null again after the process restarts.
     */
    private static KyMaxMoney kyMaxMoney = null;


    public static KyMaxMoney getKyMaxMoney() {
        // Starts an asynchronous fetch but returns at once, so the first call returns null and the
        // value appears only after the reply arrives. Each call made while it is still null starts
        // another request.
        if (kyMaxMoney == null) {
            userMoneyInfo(null);
        }
        return kyMaxMoney;
    }


    /**
     * Empty string when no user id is stored. Requests in this class still send it as is.
     */
    public static String getUserId() {
        return SPUtils.share().getString("user_id", "");
    }


    public static String getHeadPic() {
        return SPUtils.share().getString("head_pic_url", "");
    }

    public static String getNickName() {
        return SPUtils.share().getString("nickname", "暂无姓名");
    }

    public static String getMemberLevel() {
        // Defaults to "0" when unset, and that value then becomes the vip_jb key for the level
        // name and icon lookups.
        return SPUtils.share().getString("member_level", "0");
    }

    public static String getMemberLevelName() {
        return getMemberLevelName(getMemberLevel());
    }

    public static String getMemberLevelIcon() {
        return getMemberLevelIcon(getMemberLevel());
    }

    public static String getMemberLevelIcon(String numType) {

        // Opens the database with the shared DbConfig settings on each call and returns the icon
        // of the first row whose vip_jb equals numType. No matching row, or a DbException, gives
        // an empty string.
        DbManager dbManager = x.getDb(DbConfig.getDaoConfig());

        try {
            VipList vipList = dbManager.selector(VipList.class).where("vip_jb", "=", numType).findFirst();
            if (vipList != null) {
                return vipList.getIcon();
            }
        } catch (DbException e) {
            LogUtils.e(e.toString());
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same lookup as the icon method but returns the level name, with an empty string when nothing
     * matches or the query fails.
     */
    public static String getMemberLevelName(String numType) {
        DbManager dbManager = x.getDb(DbConfig.getDaoConfig());
        try {
            VipList vipList = dbManager.selector(VipList.class).where("vip_jb", "=", numType).findFirst();
            if (vipList != null) {
                return vipList.getLevel_name();
            }
        } catch (DbException e) {
            LogUtils.e(e.toString());
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 手机号码
     *
     * @return
     */
    public static String getMoblie() {
        return SPUtils.share().getString("user_phone_number", "");
    }

    /**
     * 是否登录
     *
     * @return
     */
    public static boolean isLogin() {
        return SPUtils.share().getBoolean("is_login");
    }


    /**
     * 是否为vip
     *
     * @return
     */
    public static boolean isVip() {
        // Flags stored as ints use 1 for yes. The default 2 makes an unset flag read as no, here
        // and in isSmrz and isSetPayPwd.
        return 1 == SPUtils.share().getInt("VIPTYPE", 2);
    }

    /**
     * 是否为商家
     *
     * @return
     */

    public static int getSjType() {
        // Returns the raw value rather than a boolean, 2 when unset, so callers must compare it
        // themselves.
        return SPUtils.share().getInt("sjtype", 2);
    }


    /**
     * 是否为代理身份
     *
     * @return
     */
    public static int getDlsType() {
        return SPUtils.share().getInt("dlstype", 2);
    }


    public static boolean vipKg() {
        // Unlike the int flags, this one is a string and defaults to "1", so it reads as on until
        // refreshInfoStatus stores another value.
        return "1".equals(SPUtils.share().getString("vip_kg", "1"));
    }


    /**
     * 是否实名
     *
     * @return
     */
    public static boolean isSmrz() {
        return 1 == SPUtils.share().getInt("smrz", 2);
    }

    /**
     * 是否已经设置支付密码
     * @return
     */
    public static boolean isSetPayPwd(){
        return 1 == SPUtils.share().getInt("zfmm", 2);
    }


    /**
     * Updates avatar, nickname, user id and member level in preferences. The listener fires only
     * on success; failures are just logged, so a waiting caller gets no callback.
     */
    public static Subscription refreshInfoSimple(final UserInfoRefreshListener userInfoRefreshListener) {
        return HttpClient.Builder.getZgServer().userHeaderInfo(getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<MeInfoHeader>() {
                    @Override
                    public void handleSuccess(ResultObjBean<MeInfoHeader> meInfoHeaderResultObjBean) {
                        SPUtils.share().put("head_pic_url", meInfoHeaderResultObjBean.getResult().getHead_pic());
                        SPUtils.share().put("nickname", meInfoHeaderResultObjBean.getResult().getNickname());
                        // Overwrites the stored user id with the one the server returns.
                        SPUtils.share().put("user_id", meInfoHeaderResultObjBean.getResult().getUser_id());
                        SPUtils.share().put("member_level", meInfoHeaderResultObjBean.getResult().getMember_level());
                        if (userInfoRefreshListener != null) {
                            userInfoRefreshListener.onFinish();
                        }
                    }

                    @Override
                    public void handleFail(String msg) {
                        LogUtils.e(msg);
                    }
                });
    }


    /**
     * Stores the role and status flags read by isVip, getSjType, getDlsType, vipKg, isSmrz and
     * isSetPayPwd. As with the header refresh, the listener is called only on success.
     */
    public static Subscription refreshInfoStatus(final UserInfoRefreshListener userInfoRefreshListener) {
        return HttpClient.Builder.getZgServer().getUserStatus(getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<UserInfoStatus>() {
                    @Override
                    public void handleSuccess(ResultObjBean<UserInfoStatus> result) {
                        SPUtils.share().put("VIPTYPE", result.getResult().getViptype());
                        SPUtils.share().put("sjtype", result.getResult().getSjtype());
                        SPUtils.share().put("dlstype", result.getResult().getDlstype());
                        SPUtils.share().put("vip_kg", result.getResult().getVip_kg());
                        // Appending an empty string stores member_level as a string, matching the
                        // string read in getMemberLevel.
                        SPUtils.share().put("member_level", result.getResult().getMember_level()+"");
                        SPUtils.share().put("smrz", result.getResult().getSmrz());
                        SPUtils.share().put("zfmm", result.getResult().getZfmm());
                        if (userInfoRefreshListener != null) {
                            userInfoRefreshListener.onFinish();
                        }
                    }
                    @Override
                    public void handleFail(String msg) {
                        LogUtils.e(msg);
                    }
                });
    }


    /**
     * 获取用户可提现金额
     */
    public static Subscription userMoneyInfo(final UserInfoRefreshListener userInfoRefreshListener) {
        return HttpClient.Builder.getZgServer().getKyMaxMoney(getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<KyMaxMoney>() {
                    @Override
                    public void handleSuccess(ResultObjBean<KyMaxMoney> result) {
                        // Replaces the cache that getKyMaxMoney returns. A failed request leaves
                        // the old value, possibly null, in place.
                        kyMaxMoney = result.getResult();
                        if (userInfoRefreshListener != null) {
                            userInfoRefreshListener.onFinish();
                        }
                    }

                    @Override
                    public void handleFail(String msg) {
                    }
                });
    }


    /**
     * Callback with no arguments. It carries no result, so the listener reads the new values
     * through this class's getters.
     */
    public interface UserInfoRefreshListener {
        void onFinish();
    }

}
