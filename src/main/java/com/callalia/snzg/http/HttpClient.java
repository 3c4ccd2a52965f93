/*
 * Declares the backend calls the app makes as Retrofit methods, plus a nested Builder that gets a
 * working implementation from HttpUtils. Most methods are form-encoded POSTs whose @Field
 * arguments become name=value pairs in the body. A few pass a whole @FieldMap, two upload
 * MultipartBody parts, and two use GET. Each path is relative, so the base URL comes from the
 * Retrofit setup behind HttpUtils.getZgServer. Results arrive as rx.Observable of a ResultObjBean
 * holding one object or a ResultListBean holding a list; getNearFragmentData and zfbWYMDurl are
 * the only two that return an unwrapped type. The interface holds no state: callers get an
 * instance through Builder, call a method, and subscribe to receive the parsed body.
 */
package com.callalia.snzg.http;

import com.example.http.HttpUtils;
import com.callalia.snzg.entity.BannerData;
import com.callalia.snzg.entity.ResultListBean;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.agent.AgentAcoutInfoBean;
import com.callalia.snzg.entity.agent.AgentVipInfoBean;
import com.callalia.snzg.entity.agent.ApplyAgentAdressBean;
import com.callalia.snzg.entity.home.ApplyMoneyIntroduce;
import com.callalia.snzg.entity.home.FhqBean;
import com.callalia.snzg.entity.home.HomeFragmentData;
import com.callalia.snzg.entity.home.KyMaxMoney;
import com.callalia.snzg.entity.home.NoReturnIntegral;
import com.callalia.snzg.entity.home.ReturnMoneyResultBean;
import com.callalia.snzg.entity.home.ToalAmountMoney;
import com.callalia.snzg.entity.home.TxData;
import com.callalia.snzg.entity.login.LoginUser;
import com.callalia.snzg.entity.me.AddressData;
import com.callalia.snzg.entity.me.AlipayAccountBean;
import com.callalia.snzg.entity.me.AlipayAccountListBean;
import com.callalia.snzg.entity.me.BackOrderGoodsBean;
import com.callalia.snzg.entity.me.BankCard;
import com.callalia.snzg.entity.me.FansBean;
import com.callalia.snzg.entity.me.FansCountBean;
import com.callalia.snzg.entity.me.FansInfoBean;
import com.callalia.snzg.entity.me.MeInfoHeader;
import com.callalia.snzg.entity.me.MeUserInfo;
import com.callalia.snzg.entity.me.MessageData;
import com.callalia.snzg.entity.me.UserInfoStatus;
import com.callalia.snzg.entity.me.VipUpInfoBean;
import com.callalia.snzg.entity.near.NearFragmentData;
import com.callalia.snzg.entity.near.ShopBean;
import com.callalia.snzg.entity.shop.ChatBean;
import com.callalia.snzg.entity.shop.EvaluateListInfo;
import com.callalia.snzg.entity.shop.GoodsBean;
import com.callalia.snzg.entity.shop.GoodsCategoryLeft;
import com.callalia.snzg.entity.shop.GoodsCategoryRightGroup;
import com.callalia.snzg.entity.shop.GoodsGuigeBean;
import com.callalia.snzg.entity.shop.GoodsInfo;
import com.callalia.snzg.entity.shop.NowPayResult;
import com.callalia.snzg.entity.shop.OrderBean;
import com.callalia.snzg.entity.shop.ShopAdResult;
import com.callalia.snzg.entity.shop.ShopCarBean;
import com.callalia.snzg.entity.shop.ShopCarPayResult;
import com.callalia.snzg.entity.shop.ShopGoodsItem;
import com.callalia.snzg.entity.shop.ShopInfoBean;
import com.callalia.snzg.entity.shop.ZpRmBean;
import com.callalia.snzg.entity.shopcenter.PccData;
import com.callalia.snzg.entity.shopcenter.ShopCenterInfoBean;
import com.callalia.snzg.entity.shopcenter.ShopCenterMsg;
import com.callalia.snzg.entity.shopcenter.ShopConsInfoBean;
import com.callalia.snzg.entity.shopcenter.UploadImage;
import com.callalia.snzg.entity.splashbean.BdlbBean;
import com.callalia.snzg.entity.splashbean.FirstInData;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Methods here have no bodies. Retrofit reads each method's annotations when the generated
 * implementation first handles that method, unless the instance validates eagerly. A bad
 * annotation combination therefore shows up as an exception at that call, not at compile time.
 * Every rx.Observable return type also needs an RxJava 1 call adapter registered on that instance.
 */
public interface HttpClient {
    @POST("Pub/ssx_sh")
    Observable<ResultListBean<PccData>> getProvinces();

    /**
     * The pid argument travels under the form name id, not pid. For example, pid "12" yields the
     * body id=12, and a null pid is dropped from the form.
     */
    @FormUrlEncoded
    @POST("Pub/ssx_s")
    Observable<ResultListBean<PccData>> getCitys(@Field("id") String pid);

    /**
     * This has the same request shape and PccData list type as getCitys, posted to a different
     * path.
     */
    @FormUrlEncoded
    @POST("Pub/ssx_x")
    Observable<ResultListBean<PccData>> getCountys(@Field("id") String pid);

    @POST("Mall/mall_spfl")
    Observable<ResultListBean<ShopGoodsItem>> getAdGoods();

    /**
     * The relative path ends in a slash, which stays in the resolved URL. The result wraps a
     * single HomeFragmentData.
     */
    @FormUrlEncoded
    @POST("Shouye/sy_index/")
    Observable<ResultObjBean<HomeFragmentData>> getHomeFragmentData(@Field("user_id") String userId);

    /**
     * The body is parsed straight into NearFragmentData, with no ResultObjBean or ResultListBean
     * around it. The converter must therefore map the whole response onto that type.
     */
    @FormUrlEncoded
    @POST("near/near_index")
    Observable<NearFragmentData> getNearFragmentData(@Field("city") String cityId);

    /**
     * The body comes back as a plain String instead of a wrapper bean. Only the three trade values
     * are sent, under total_amount, out_trade_no and trade_status, and no user id goes with them.
     */
    @FormUrlEncoded
    @POST("Zfbyz/zfbwymdurl")
    Observable<String> zfbWYMDurl(
                                  @Field("total_amount") String totalAmount,
                                  @Field("out_trade_no") String outTradeNo,
                                  @Field("trade_status") String tradeStatus);


    /**
     * Both passwords are sent exactly as given, and nothing here compares pwd1 with pwd2. A null
     * tuijian is left out of the form rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("Pub/reg")
    Observable<ResultObjBean<Integer>> registe(@Field("phone") String phone, @Field("password1") String pwd1,
                                               @Field("password2") String pwd2, @Field("code") String code, @Field("tuijian") String tuijian);


    /**
     * The int type is written in decimal under cztype, so 2 becomes cztype=2, and value goes under
     * chongzmoney. The reply's payload is typed String.
     */
    @FormUrlEncoded
    @POST("Shouye/cz")
    Observable<ResultObjBean<String>> recharge(@Field("user_id") String id,
                                               @Field("chongzmoney") String value, @Field("cztype") int type);

    @POST("Pub/pub_num")
    Observable<ResultObjBean<FirstInData>> firstInData();

    @FormUrlEncoded
    @POST("Personal/user_details")
    Observable<ResultObjBean<MeUserInfo>> getUserInfo(@Field("user_id") String id);

    @FormUrlEncoded
    @POST("Shouye/dj_zhye")
    Observable<ResultObjBean<String>> getBalance(@Field("user_id") String id);

    @FormUrlEncoded
    @POST("Personal/x_index")
    Observable<ResultObjBean<MeInfoHeader>> userHeaderInfo(@Field("user_id") String uid);

    @FormUrlEncoded
    @POST("Pub/login")
    Observable<ResultObjBean<LoginUser>> login(@Field("phone") String phone, @Field("password") String pwd);

    /**
     * This is a paged query. For page 1 the body is user_id=<id>&page=1. It returns a list, unlike
     * the detail calls below, which each wrap one ReturnMoneyResultBean.
     */
    @FormUrlEncoded
    @POST("Shouye/dj_ye_detail")
    Observable<ResultListBean<ToalAmountMoney>> amountDetail(@Field("user_id") String id,
                                                             @Field("page") int page);

    /**
     * This call and the five detail calls after it share one request shape (user_id plus page) and
     * one response type. Only the path differs, so calling the wrong method still compiles and
     * just asks a different endpoint.
     */
    @FormUrlEncoded
    @POST("Shouye/dj_dfye_detail")
    Observable<ResultObjBean<ReturnMoneyResultBean>> noReturnDetail(@Field("user_id") String id, @Field("page") int page);

    @FormUrlEncoded
    @POST("Shouye/dj_yfye_detail")
    Observable<ResultObjBean<ReturnMoneyResultBean>> returnDetail(@Field("user_id") String id, @Field("page") int page);

    @FormUrlEncoded
    @POST("Shouye/dj_ktxye_detail")
    Observable<ResultObjBean<ReturnMoneyResultBean>> djktxyeDetail(@Field("user_id") String id, @Field("page") int page);

    @FormUrlEncoded
    @POST("Shouye/dj_kxfye_detail")
    Observable<ResultObjBean<ReturnMoneyResultBean>> djkxfyeDetail(@Field("user_id") String id, @Field("page") int page);


    @FormUrlEncoded
    @POST("Shouye/dj_yfktxye_detail")
    Observable<ResultObjBean<ReturnMoneyResultBean>> yfktxyeDetail(@Field("user_id") String id, @Field("page") int page);

    @FormUrlEncoded
    @POST("Shouye/dj_yfkxfye_detail")
    Observable<ResultObjBean<ReturnMoneyResultBean>> yfkxfyeDetail(@Field("user_id") String id, @Field("page") int page);

    /**
     * Both ids are required to pick one card, and the reply wraps a single BankCard. getBankList
     * returns a list of the same type.
     */
    @FormUrlEncoded
    @POST("Shouye/detail_bank")
    Observable<ResultObjBean<BankCard>> getBankCardInfo(@Field("user_id") String id, @Field("bank_id") String bankId);

    /**
     * The nickName argument goes out as real_name and code as idcode. Any null argument is dropped
     * from the form, so the server only sees the fields the caller supplied.
     */
    @FormUrlEncoded
    @POST("Personal/user_details_upd")
    Observable<ResultObjBean<String>> changeUserInfo(@Field("user_id") String id, @Field("real_name") String nickName, @Field("idcode") String code
            , @Field("head_image") String headImg, @Field("sex") String sex);

    @FormUrlEncoded
    @POST("Personal/zfb_list")
    Observable<ResultObjBean<AlipayAccountListBean>> alipayAccountList(@Field("user_id") String id);

    /**
     * The card argument is sent as zfb_card. changeAlipayAccount below uses the same field names
     * plus zfb_id to target an existing entry.
     */
    @FormUrlEncoded
    @POST("Personal/add_zfb")
    Observable<ResultObjBean<String>> addAlipayAccount(@Field("user_id") String id, @Field("name") String name, @Field("zfb_card") String card);

    @FormUrlEncoded
    @POST("Personal/detail_zfb")
    Observable<ResultObjBean<AlipayAccountBean>> alipayAccountInfo(@Field("user_id") String id, @Field("zfb_id") String zfbId);

    @FormUrlEncoded
    @POST("Personal/edit_zfb")
    Observable<ResultObjBean<String>> changeAlipayAccount(@Field("user_id") String id, @Field("zfb_id") String zfbId, @Field("zfb_card") String card, @Field("name") String name);

    @FormUrlEncoded
    @POST("Personal/delete_zfb")
    Observable<ResultObjBean<String>> deleteAlipayAccount(@Field("user_id") String id, @Field("zfb_id") String zfbId);

    /**
     * The payload is typed Object, so the data part is returned untyped. Callers can rely only on
     * the outer ResultObjBean.
     */
    @FormUrlEncoded
    @POST("Personal/pay_password")
    Observable<ResultObjBean<Object>> setPayPwd(@Field("user_id") String id, @Field("pay_password1") String pwd1, @Field("pay_password2") String pwd2);

    @FormUrlEncoded
    @POST("Personal/find_password")    //找回支付密码
    Observable<ResultObjBean<Object>> forgotPayPwd(@Field("user_id") String id, @Field("code") String code, @Field("pay_password1") String pwd1, @Field("pay_password2") String pwd2);

    /**
     * The single password goes under pay_password. This differs from setPayPwd and forgotPayPwd,
     * which send two copies as pay_password1 and pay_password2.
     */
    @FormUrlEncoded
    @POST("Pub/yz_pwd")
    Observable<ResultObjBean<Object>> vertifyPayPwd(@Field("user_id") String id, @Field("pay_password") String payPwd);

    /**
     * Three passwords go out: pwd as old_password, pwd1 as new_password and pwd2 as new_password1.
     */
    @FormUrlEncoded
    @POST("Personal/up_password")    //修改登陆密码
    Observable<ResultObjBean<Object>> changeLoginPwd(@Field("user_id") String id, @Field("old_password") String pwd, @Field("new_password") String pwd1, @Field("new_password1") String pwd2);

    @POST("Mall/mall_lbt")
    Observable<ResultListBean<BannerData>> getBanner();


    /**
     * Each map entry becomes one form field, in the map's iteration order. Retrofit rejects a null
     * map, a null key or a null value with IllegalArgumentException, so absent values must be left
     * out of the map rather than set to null.
     */
    @FormUrlEncoded
    @POST("Personal/return_order_sub")
    Observable<ResultObjBean<BackOrderGoodsBean>> backOrderGoodsSubmit(@FieldMap Map<String, String> params);


    /**
     * goodsNum is an int sent in decimal as goods_num, and specKeyName goes under spec_key. nowPay
     * carries similar data under num and price instead of goods_num and goods_price.
     */
    @FormUrlEncoded
    @POST("Cart/add_car")     //添加购物车,立即购买
    Observable<ResultObjBean<String>> addCar(@Field("user_id") String id, @Field("goods_id") String goodsId, @Field("goods_num") int goodsNum
            , @Field("goods_price") String goodsPrice, @Field("spec_key") String specKeyName);

    @FormUrlEncoded
    @POST("Cart/cart_list")           //购物车列表,第page页
    Observable<ResultListBean<ShopCarBean>> shopCarList(@Field("user_id") String id, @Field("page") int page);

    /**
     * No quantity is sent, only the cart row id under id and an int type. The request itself never
     * states the resulting count.
     */
    @FormUrlEncoded
    @POST("Cart/cart_num_zj")             //购物车数量增加减少
    Observable<ResultObjBean<String>> shopCarNumChange(@Field("user_id") String id, @Field("type") int type, @Field("id") String cartId);

    /**
     * The argument named goodsId is sent under the form name id, not goods_id.
     */
    @FormUrlEncoded
    @POST("Cart/cart_delete")          //删除购物车中商品
    Observable<ResultObjBean<String>> deleteCarGoods(@Field("user_id") String id, @Field("id") String goodsId);

    @FormUrlEncoded
    @POST("Cart/cart_delete_sx")       //清空失效订单
    Observable<ResultObjBean<String>> clearNoUseOrder(@Field("user_id") String id);

    /**
     * c_json is a string the caller builds and sends as one form value, which Retrofit
     * URL-encodes. For example, {"a":1} goes out as %7B%22a%22%3A1%7D.
     */
    @FormUrlEncoded
    @POST("Cart/cart_delete_xz")       //删除选中的商品
    Observable<ResultObjBean<String>> deleteSelOrder(@Field("user_id") String id, @Field("c_json") String json);

    /**
     * This uses the same user_id plus c_json shape as deleteSelOrder, but the reply wraps a
     * ShopCarPayResult.
     */
    @FormUrlEncoded
    @POST("Cart/cart_pay")      //购物车的支付页面
    Observable<ResultObjBean<ShopCarPayResult>> cartPay(@Field("user_id") String id, @Field("c_json") String json);


    @FormUrlEncoded
    @POST("Cart/cart_buy")    //购物车支付
    Observable<ResultObjBean<OrderBean>> cartBuyConfirm(@FieldMap Map<String, String> params);

    /**
     * There is no user id here; the account is identified only by phone together with code. Both
     * new passwords are sent as password1 and password2.
     */
    @FormUrlEncoded
    @POST("Pub/get_back_password")           //忘记密码
    Observable<ResultObjBean<String>> getBackPassword(@Field("phone") String phone, @Field("code") String code
            , @Field("password1") String newPass1, @Field("password2") String newPass2);

    @POST("Personal/up_mobile")           //修改手机号
    Observable<ResultObjBean<String>> changeBindMobile();


    /**
     * price is a String, so the caller fixes its exact text. "9.90" is sent as "9.90" instead of
     * being rendered from a double.
     */
    @FormUrlEncoded
    @POST("Pub/now_pay")                  //立即支付
    Observable<ResultObjBean<NowPayResult>> nowPay(@Field("user_id") String id, @Field("goods_id") String goodsId, @Field("num") int num
            , @Field("price") String price, @Field("spec_key") String specKey_name);

    @FormUrlEncoded
    @POST("Pub/now_buy")                //立即支付结果页面
    Observable<ResultObjBean<OrderBean>> nowPayConfirm(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Personal/address")              //地址管理
    Observable<ResultListBean<AddressData>> getAddressList(@Field("user_id") String id);

    @FormUrlEncoded
    @POST("Personal/add_address")          //添加地址
    Observable<ResultObjBean<Object>> addressSubmit(@Field("user_id") String id, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Personal/del_address")          //删除地址
    Observable<ResultObjBean<Object>> deleteAddress(@Field("user_id") String id, @Field("address_id") String addressId);

    /**
     * It mixes a fixed user_id with a map the same way as addressSubmit, so the same
     * duplicate-field behavior holds.
     */
    @FormUrlEncoded
    @POST("Personal/edit_address")          //编辑地址条目
    Observable<ResultObjBean<Object>> editAddressSubmit(@Field("user_id") String id, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Shouye/bank_list")               //获取用户绑定的银行卡列表
    Observable<ResultListBean<BankCard>> getBankList(@Field("user_id") String id);

    /**
     * The card number is sent as cart_no and the address as bank_address. editBank uses the same
     * names, so a rename of either field has to touch both methods.
     */
    @FormUrlEncoded
    @POST("Shouye/add_bank")               //添加银行卡
    Observable<ResultObjBean<BankCard>> addBankCard(@Field("user_id") String id, @Field("name") String name
            , @Field("cart_no") String cardNo, @Field("bank_name") String bankName, @Field("bank_address") String address);

    /**
     * This sends the addBankCard field set plus bank_id naming the card to change. The reply is
     * untyped Object rather than a BankCard.
     */
    @FormUrlEncoded
    @POST("Shouye/edit_bank")               //编辑银行卡 (跟添加银行卡一样的参数,再加个bank_id)
    Observable<ResultObjBean<Object>> editBank(@Field("user_id") String id, @Field("name") String name
            , @Field("cart_no") String cardNo, @Field("bank_name") String bankName, @Field("bank_address") String address, @Field("bank_id") String bankid);


    @FormUrlEncoded
    @POST("Shouye/delete_bank")               //删除银行卡
    Observable<ResultObjBean<Object>> deletBank(@Field("user_id") String id, @Field("bank_id") String bankid);

    /**
     * The id argument goes under industry_id, and page is a decimal int.
     */
    @FormUrlEncoded
    @POST("Near/search_fl_shop")            //(获取对应行业下第page页所有店铺)
    Observable<ResultListBean<ShopBean>> getNearFlShop(@Field("industry_id") String id, @Field("page") int page);

    @FormUrlEncoded
    @POST("Near/sc_shops")                    //收藏店铺
    Observable<ResultObjBean<String>> collectShop(@Field("user_id") String id, @Field("shop_user_id") String shopId);

    /**
     * It has the same fields as collectShop, posted to a separate path.
     */
    @FormUrlEncoded
    @POST("Near/qxdpsc")                    //取消收藏
    Observable<ResultObjBean<String>> collectShopCancel(@Field("user_id") String id, @Field("shop_user_id") String shopId);

    @FormUrlEncoded
    @POST("Near/search_shop")                  //查询店铺
    Observable<ResultListBean<ShopBean>> searchShop(@Field("shop_name") String name, @Field("page") int page);

    /**
     * This GET has no parameters, so there is neither query string nor body. The payload arrives
     * typed as a String.
     */
    @GET("Near/xzdq")                   //获取区域列表
    Observable<ResultObjBean<String>> getCityList();

    /**
     * longtide is sent as log and latitude as lat, each through Double's default string form. So
     * 116.4 goes out as 116.4, while 0.0001 becomes 1.0E-4.
     */
    @FormUrlEncoded
    @POST("Near/near_more")                  //附近列表
    Observable<ResultListBean<ShopBean>> getNearShop(@Field("city") String city, @Field("log") double longtide, @Field("lat") double latitude, @Field("page") int page);

    @FormUrlEncoded
    @POST("Mall/search_cate")          //获取对应分类下第page页的商品
    Observable<ResultListBean<GoodsBean>> searchCate(@Field("id") String id, @Field("page") int page);

    @FormUrlEncoded
    @POST("Mall/sc_goods")          //商品收藏
    Observable<ResultObjBean<String>> collectGoods(@Field("user_id") String id, @Field("goods_id") String goodsId);

    /**
     * The fields are identical to collectGoods; only the path differs.
     */
    @FormUrlEncoded
    @POST("Mall/qxspsc")          //取消收藏
    Observable<ResultObjBean<String>> collectGoodsCancel(@Field("user_id") String id, @Field("goods_id") String goodsId);

    /**
     * c_json is URL-encoded as a single form value, just as in deleteSelOrder.
     */
    @FormUrlEncoded
    @POST("Personal/wd_sc_del_xz")          //删除收藏的商品或店铺
    Observable<ResultObjBean<String>> deleteCollect(@Field("user_id") String id, @Field("c_json") String json);


    @FormUrlEncoded
    @POST("Near/shop_info")                //店铺首页(店铺信息)
    Observable<ResultObjBean<ShopInfoBean>> shopInfo(@Field("user_id") String id, @Field("shop_user_id") String shopId);

    /**
     * Unlike shopCarList, no page is sent, and the cart is scoped by shop_user_id.
     */
    @FormUrlEncoded
    @POST("Near/shop_cart_list")                //店铺购物车列表
    Observable<ResultListBean<ShopCarBean>> shopCarListInner(@Field("user_id") String id, @Field("shop_user_id") String shopId);

    /**
     * cxType and orderType are ints sent as cxtype and ordertype. searchGoodsByName, zprm and rqsp
     * send the same two fields with page.
     */
    @FormUrlEncoded
    @POST("Near/shop_goods_list")                //店铺第page页的商品
    Observable<ResultListBean<GoodsBean>> shopGoodsList(@Field("shop_user_id") String shopId, @Field("cxtype") int cxType, @Field("ordertype") int orderType, @Field("page") int page);

    /**
     * The bdblId argument is sent under bdbl_id.
     */
    @FormUrlEncoded
    @POST("Shop/sj_bdbl_sz")                //(店铺收款)设置默认保单比例
    Observable<ResultObjBean<String>> setDefaultBaodan(@Field("user_id") String id, @Field("bdbl_id") String bdblId);

    /**
     * A list of BdlbBean comes back for one user_id.
     */
    @FormUrlEncoded
    @POST("Shop/dj_skm")                //用户获取结算码
    Observable<ResultListBean<BdlbBean>> getDefaultBaodan(@Field("user_id") String id);

    /**
     * There is no user_id field. The shop is named by shop_user_id and the customer by phone.
     * money and fu are Strings, and pay_code is an int.
     */
    @FormUrlEncoded
    @POST("Shop/sjbd")                //报单操作
    Observable<ResultObjBean<Object>> shopBaoDan(@Field("shop_user_id") String shopId, @Field("phone") String phone,
                                                 @Field("money") String money, @Field("pay_code") int payCode, @Field("fu") String fu, @Field("bd_id") String bdId);

    @FormUrlEncoded
    @POST("ShopSite/money")
    Observable<ResultObjBean<Object>> getShopMoney(@Field("user_id") String id);

    /**
     * Only user_id and an int type are sent. With no page field, paging of this list is not
     * controlled from this call.
     */
    @FormUrlEncoded
    @POST("Personal/xfz_order")             //订单管理 (获取对应状态类型的订单列表)
    Observable<ResultListBean<OrderBean>> getOrderList(@Field("user_id") String id, @Field("type") int type);

    @FormUrlEncoded
    @POST("Personal/remove_order")             //订单管理  删除订单
    Observable<ResultObjBean<String>> removeOrder(@Field("user_id") String id, @Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("Personal/confirm_order")             //确认收货
    Observable<ResultObjBean<String>> confirmReceipt(@Field("user_id") String id, @Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("Personal/xfz_tj_qrcode")             //推荐二维码
    Observable<ResultObjBean<String>> recommendQrcode(@Field("user_id") String id);

    /**
     * getShopCarPayPreInfo sends the identical field set to another path. Here the int type
     * travels as zf_type, and syye is a String.
     */
    @FormUrlEncoded
    @POST("Mall/now_maidan")             //余额买单支付
    Observable<ResultObjBean<String>> getPayPreInfo(@Field("user_id") String id, @Field("order_id") String orderId, @Field("money") String money, @Field("syye") String syye, @Field("zf_type") int type);

    @FormUrlEncoded
    @POST("Cart/cart_maidan")             //购物车余额买单支付
    Observable<ResultObjBean<String>> getShopCarPayPreInfo(@Field("user_id") String id, @Field("order_id") String orderId, @Field("money") String money, @Field("syye") String syye, @Field("zf_type") int type);

    /**
     * The field set matches shopGoodsList, with goods_name in place of shop_user_id.
     */
    @FormUrlEncoded
    @POST("Mall/mall_find_good")             //按名称搜索商品
    Observable<ResultListBean<GoodsBean>> searchGoodsByName(@Field("goods_name") String name, @Field("cxtype") int cxType, @Field("ordertype") int orderType, @Field("page") int page);


    @FormUrlEncoded
    @POST("Mall/wdxxs")             //用户消息
    Observable<ResultObjBean<String>> messageNum(@Field("user_id") String id);

    /**
     * Like amountDetail, this is a paged list, here of TxData.
     */
    @FormUrlEncoded
    @POST("Shouye/yetx_mx")             //提现记录
    Observable<ResultListBean<TxData>> txDetail(@Field("user_id") String id, @Field("page") int page);

    @FormUrlEncoded
    @POST("Personal/xxzx")             //消息
    Observable<ResultListBean<MessageData>> getNews(@Field("user_id") String id);

    /**
     * getNews, kuaiBao and gethelp all return MessageData lists. This one alone sends no user id,
     * only page.
     */
    @FormUrlEncoded
    @POST("Near/article_more")             //资讯模块
    Observable<ResultListBean<MessageData>> kuaiBao(@Field("page") int page);

    @FormUrlEncoded
    @POST("Personal/bang")             //待帮助
    Observable<ResultListBean<MessageData>> gethelp(@Field("user_id") String id);

    @FormUrlEncoded
    @POST("Pub/grxx")       //获取用户的状态信息
    Observable<ResultObjBean<UserInfoStatus>> getUserStatus(@Field("user_id") String id);


    /**
     * The pay type goes under cztype here and in rechargeSuccess, but under zf_type in the three
     * Pay calls between them. The field name must match the endpoint used. The amount and trade
     * number are Strings, and level_id is also sent.
     */
    @FormUrlEncoded
    @POST("VipGoup/up_success")       //升级成功
    Observable<ResultObjBean<String>> upgradeVipSuccess(@Field("user_id") String id, @Field("total_amount") String payMoney, @Field("out_trade_no") String orderNo, @Field("cztype") int payType, @Field("level_id") String levelId);


    /**
     * The amount and order number are sent as given, with the int payType under zf_type.
     */
    @FormUrlEncoded
    @POST("Pay/nowpay_success")       //立即购买支付成功
    Observable<ResultObjBean<String>> nowPaySuccess(@Field("user_id") String id, @Field("total_amount") String payMoney, @Field("out_trade_no") String orderNo, @Field("zf_type") int payType);


    @FormUrlEncoded
    @POST("Pay/cartpay_success")       //购物车支付成功
    Observable<ResultObjBean<String>> carPaySuccess(@Field("user_id") String id, @Field("total_amount") String payMoney, @Field("out_trade_no") String orderNo, @Field("zf_type") int payType);

    /**
     * This has the same shape as nowPaySuccess and carPaySuccess, posted to a different path.
     */
    @FormUrlEncoded
    @POST("Pay/wymd_success")       //网页买单支付成功
    Observable<ResultObjBean<String>> wymdPaySuccess(@Field("user_id") String id, @Field("total_amount") String payMoney, @Field("out_trade_no") String orderNo, @Field("zf_type") int payType);


    /**
     * Same shape as upgradeVipSuccess minus level_id, with payType under cztype.
     */
    @FormUrlEncoded
    @POST("Pay/cz_success")       //充值成功
    Observable<ResultObjBean<String>> rechargeSuccess(@Field("user_id") String id, @Field("total_amount") String payMoney, @Field("out_trade_no") String orderNo, @Field("cztype") int payType);


    /**
     * tx_money is a double, rendered through Double's string form. So 100.5 goes out as 100.5, 100
     * as 100.0, and 10000000 as 1.0E7.
     */
    @FormUrlEncoded
    @POST("Shouye/yetx_tj")       //额度提现(余额提现)
    Observable<ResultObjBean<Object>> applyMoneySubmit(@Field("user_id") String id, @Field("bank_id") String bankId, @Field("tx_money") double txMoney);

    /**
     * collectShopList posts to this same path with the same three fields. The only request
     * difference is the int type the caller passes, so that value and the chosen method's element
     * type, GoodsBean here, should agree.
     */
    @FormUrlEncoded
    @POST("Personal/wd_sc/")       //商品收藏列表,第page页数据
    Observable<ResultListBean<GoodsBean>> collectGoodsList(@Field("user_id") String id, @Field("page") int page, @Field("type") int type);

    /**
     * The element type here is ShopBean. The path and fields are shared with collectGoodsList.
     */
    @FormUrlEncoded
    @POST("Personal/wd_sc/")       //店铺收藏列表,第page页数据
    Observable<ResultListBean<ShopBean>> collectShopList(@Field("user_id") String id, @Field("page") int page, @Field("type") int type);

    @FormUrlEncoded
    @POST("Mall/goods_type_zi")       //商城右侧，某一栏的所有分类
    Observable<ResultListBean<GoodsCategoryRightGroup>> goodsCategoryRight(@Field("id") String id);

    /**
     * Like getBanner, this POST carries no fields and so an empty body.
     */
    @POST("Mall/goods_type")       //商城左侧所有栏目列表
    Observable<ResultListBean<GoodsCategoryLeft>> goodsCategoryLeft();

    @FormUrlEncoded
    @POST("Mall/item_list")       //根据商品Id获取（某一商品所有规格）
    Observable<ResultListBean<GoodsGuigeBean>> goodsGuigeList(@Field("goods_id") String goodsId);

    @FormUrlEncoded
    @POST("Mall/goodsinfo")       //商品详情
    Observable<ResultObjBean<GoodsInfo>> goodsInfo(@Field("user_id") String id, @Field("goods_id") String goodsId);

    /**
     * lblx and page are ints. Unlike most paged calls, the reply wraps one EvaluateListInfo
     * instead of a list.
     */
    @FormUrlEncoded
    @POST("Mall/sppjlb")       //商品评价列表,第page页item
    Observable<ResultObjBean<EvaluateListInfo>> evaluateList(@Field("goods_id") String goodsId, @Field("lblx") int lblx, @Field("page") int page);

    @Multipart
    @POST("Pub/upload_image")       //上传图片(返回地址)
    Observable<ResultObjBean<String>> uploadImg(@Part MultipartBody.Part file1, @Part MultipartBody.Part file2, @Part MultipartBody.Part file3);

    @FormUrlEncoded
    @POST("Pub/lyzx")       //留言咨询
    Observable<ResultListBean<ChatBean>> chatList(@Field("user_id") String id, @Field("shop_user_id") String shopId, @Field("page") int page);

    /**
     * The content argument goes under liuyan, with user_id, shop_user_id and goods_id identifying
     * the conversation.
     */
    @FormUrlEncoded
    @POST("Pub/lyzx_tj")       //提交留言咨询
    Observable<ResultObjBean<String>> chatSubmit(@Field("user_id") String id, @Field("shop_user_id") String shopId, @Field("goods_id") String goodsId, @Field("liuyan") String content);


    @FormUrlEncoded
    @POST("Personal/evaluate")       //商品评价
    Observable<ResultObjBean<String>> evaluateGoodsSubmit(@FieldMap Map<String, String> params);

    /**
     * This returns the same BackOrderGoodsBean type as backOrderGoodsSubmit, but takes just the
     * user id and order id.
     */
    @FormUrlEncoded
    @POST("Personal/return_order")       //退货
    Observable<ResultObjBean<BackOrderGoodsBean>> backOrderGoods(@Field("user_id") String id, @Field("order_id") String orderId);

    /**
     * Two ids go out: user_id for the caller and uid for the fan being viewed, plus the int type.
     */
    @FormUrlEncoded
    @POST("Personal/user_fans_detail")       //粉丝详细信息（对应点击粉丝数头像），type代表第一级粉丝或者第二级粉丝
    Observable<ResultObjBean<FansInfoBean>> fansInfo(@Field("user_id") String id, @Field("uid") String uid, @Field("type") int type);

    /**
     * fen and page are ints in decimal.
     */
    @FormUrlEncoded
    @POST("Personal/user_fans_fens1")       //粉丝列表,第page页数据
    Observable<ResultListBean<FansBean>> fansList(@Field("user_id") String id, @Field("fen") int fen, @Field("page") int page);

    @FormUrlEncoded
    @POST("Shouye/yetx")       //用户余额提现信息
    Observable<ResultObjBean<ApplyMoneyIntroduce>> applyMoneyDescrip(@Field("user_id") String id);

    @FormUrlEncoded
    @POST("Shouye/yecz")       //用户余额充值信息
    Observable<ResultObjBean<String>> getRechargeDescrip(@Field("user_id") String id);

    @FormUrlEncoded
    @POST("Personal/user_fans")       //用户粉丝统计信息
    Observable<ResultObjBean<FansCountBean>> fansCount(@Field("user_id") String id);


    /**
     * Only agent_username is sent, with no user id.
     */
    @FormUrlEncoded
    @POST("Position/obtain_name_tel")       //代理人改变输入的代理人账号信息
    Observable<ResultObjBean<AgentAcoutInfoBean>> getNameTel(@Field("agent_username") String num);

    /**
     * syeAmount goes under syye and the int type under uptype, alongside level_id and money.
     */
    @FormUrlEncoded
    @POST("Personal/up_member")       //用户选择会员级别
    Observable<ResultObjBean<String>> upgradeVip(@Field("user_id") String id, @Field("level_id") String levelId, @Field("money") String money, @Field("syye") String syeAmount, @Field("uptype") int type);

    @FormUrlEncoded
    @POST("Personal/dj_up_member")       //用户选择升级vip等级信息
    Observable<ResultObjBean<VipUpInfoBean>> upgradeVipInfo(@Field("user_id") String id);

    @POST("Mall/mall_cent_ggw") //购物首页广告
    Observable<ResultObjBean<ShopAdResult>> getShopHomeAd();

    /**
     * The part rules of uploadImg apply to all four parts. The reply wraps an UploadImage instead
     * of a String.
     */
    @Multipart
    @POST("Pub/upload_shops")       //店铺图片上传
    Observable<ResultObjBean<UploadImage>> uploadShopImages(@Part MultipartBody.Part file1, @Part MultipartBody.Part file2, @Part MultipartBody.Part file3, @Part MultipartBody.Part file4);

    /**
     * fileId is sent under the form name id.
     */
    @FormUrlEncoded
    @POST("Pub/del_shops")       //删除店铺图片
    Observable<ResultObjBean<String>> deleteShopImages(@Field("user_id") String id, @Field("id") String fileId);

    @FormUrlEncoded
    @POST("Shop/to_s_index")       //店铺端（店铺个人中心首页）
    Observable<ResultObjBean<ShopCenterMsg>> shopCenterMsg(@Field("user_id") String id);

    /**
     * Everything, including any user id, travels in the map, and null values are rejected.
     */
    @FormUrlEncoded
    @POST("Shop/up_s_shops")       //店铺中心提交信息
    Observable<ResultObjBean<String>> shopCenterInfoSubmit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Shop/up_up_shops")       //获取店铺数据（用户申请开店填写信息）
    Observable<ResultObjBean<ShopCenterInfoBean>> shopCenterInfo(@Field("user_id") String id);

    /**
     * This is a paged list keyed by user_id, like the two shop calls after it.
     */
    @FormUrlEncoded
    @POST("Shop/sj_sub_list")       //（店铺端首页的消费详明）
    Observable<ResultListBean<ShopConsInfoBean>> shopConsDetail(@Field("user_id") String id, @Field("page") int page);

    /**
     * shopReturnDetail has the same request and element type; only the path differs.
     */
    @FormUrlEncoded
    @POST("Shop/sj_dfye")       //（商家端未分购物津贴）
    Observable<ResultListBean<NoReturnIntegral>> shopNonReturnDetail(@Field("user_id") String id, @Field("page") int page);

    @FormUrlEncoded
    @POST("Shop/sj_yfye")       //（商家端已分购物津贴）
    Observable<ResultListBean<NoReturnIntegral>> shopReturnDetail(@Field("user_id") String id, @Field("page") int page);


    /**
     * A fixed user_id plus a map, so a user_id key inside params is sent a second time, as with
     * addressSubmit.
     */
    @FormUrlEncoded
    @POST("Shop/up_shops")       //申请入驻店铺
    Observable<ResultObjBean<Object>> applyOpenShop(@Field("user_id") String id, @FieldMap Map<String, String> params);

    /**
     * A single area_id goes out, and one ApplyAgentAdressBean comes back.
     */
    @FormUrlEncoded
    @POST("Position/position")       //地址选择(省市区列表)
    Observable<ResultObjBean<ApplyAgentAdressBean>> getAddressData(@Field("area_id") String id);

    @FormUrlEncoded
    @POST("Position/member_check")       //代理人账号查询
    Observable<ResultObjBean<String>> checkNumber(@Field("user_id") String id, @Field("agent_username") String name, @Field("level_id") String levelId);

    @FormUrlEncoded
    @POST("Position/add_position")       //代理人提交信息
    Observable<ResultObjBean<String>> requestCommit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Position/member_obtain")       //代理人升级受理人
    Observable<ResultObjBean<AgentVipInfoBean>> getUserVipInfo(@Field("user_id") String id);

    /**
     * The list elements are typed String.
     */
    @FormUrlEncoded
    @POST("Position/Advance_integral_flow")       //预付积分流水
    Observable<ResultListBean<String>> advanceIntegralFlow(@Field("user_id") String id);

    /**
     * file1 to file3 are plain form strings, not multipart parts, so this request carries no file
     * bytes. user_id is the last parameter here, unlike most methods.
     */
    @FormUrlEncoded
    @POST("Position/real_name")       //实名认证
    Observable<ResultObjBean<String>> realName(@Field("idcode_name") String name, @Field("idcode") String idCode, @Field("file1") String file1, @Field("file2") String file2, @Field("file3") String file3, @Field("user_id") String id);

    @FormUrlEncoded
    @POST("Agent1/turnover")       //代理信息中心
    Observable<ResultObjBean<String>> agentCenterInfo(@Field("user_id") String id);

    /**
     * gold is sent as a String, so its text is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("Agent1/gold_to_money")       //代理人,余额转换成现金
    Observable<ResultObjBean<Object>> goldToMoney(@Field("user_id") String id, @Field("gold") String gold);

    /**
     * All six values are Strings. The reply wraps a ShopCenterMsg, the same type shopCenterMsg
     * returns.
     */
    @FormUrlEncoded
    @POST("ShopSite/report")       //店铺端报表
    Observable<ResultObjBean<ShopCenterMsg>> report(@Field("user_id") String id, @Field("phone") String phone, @Field("money") String money, @Field("des") String des, @Field("fapiao") String fapiao, @Field("use_gold") String useGold);

    /**
     * utype is an int in decimal.
     */
    @FormUrlEncoded
    @POST("Fhq/fhq")       //分红权信息
    Observable<ResultObjBean<FhqBean>> fhqInfo(@Field("user_id") String id, @Field("utype") int utype);

    @FormUrlEncoded
    @POST("Pub/ky_zd_money")       //可用最大金额
    Observable<ResultObjBean<KyMaxMoney>> getKyMaxMoney(@Field("user_id") String id);

    /**
     * rqsp sends the same three ints to a different path and gets the same ZpRmBean type back.
     */
    @FormUrlEncoded
    @POST("Mall/g_index_zptm")       //（第一个模块，字段  “page”）随机推荐
    Observable<ResultObjBean<ZpRmBean>> zprm(@Field("cxtype") int cxtype, @Field("ordertype") int ordertype, @Field("page") int page);

    @FormUrlEncoded
    @POST("Mall/g_index_rqsp")       //（第二个模块，字段  “page”）人气商品推荐
    Observable<ResultObjBean<ZpRmBean>> rqsp(@Field("cxtype") int cxtype, @Field("ordertype") int ordertype, @Field("page") int page);

    @GET("Mall/mall_like/{page}")       //商品状态获取第page页数据
    Observable<ResultListBean<GoodsBean>> getShopLike(@Path("page") int page);

    /**
     * There are seven fields. money and jifen are Strings, pay_code and zflx are ints, and
     * baodanId is sent as bd_id.
     */
    @FormUrlEncoded
    @POST("Near/wymd")       //网页买单
    Observable<ResultObjBean<String>> wymd(@Field("user_id") String id, @Field("shop_user_id") String shopId, @Field("money") String money, @Field("jifen") String jifen, @Field("pay_code") int payCode, @Field("bd_id") String baodanId, @Field("zflx") int zflx);

    /**
     * The reply payload is typed Integer, the same as registe's.
     */
    @FormUrlEncoded
    @POST("Pub/get_phone_code")       //获取手机验证码
    Observable<ResultObjBean<Integer>> getPhoneCode(@Field("phone") String phone);

    /**
     * A class nested in an interface is implicitly public and static, so this is reached as
     * HttpClient.Builder with no instance needed.
     */
    class Builder {
        /**
         * Passes HttpClient.class to the object from HttpUtils.getInstance() and returns what
         * getZgServer gives back, typed as HttpClient. Any reuse of instances or choice of base
         * URL happens there, not here.
         */
        public static HttpClient getZgServer() {
            return HttpUtils.getInstance().getZgServer(HttpClient.class);
        }
    }
}
