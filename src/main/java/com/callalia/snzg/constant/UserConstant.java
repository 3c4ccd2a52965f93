package com.callalia.snzg.constant;

/**
 * These strings are key names, not values; each must stay unique and unchanged so lookups made
 * with it keep matching.
 */
public interface UserConstant {
    //用户ID
    String USER_ID = "user_id";
    // 昵称
    String NICK_NAME = "nickname";
    // 头像地址
    String HEAD_PIC_URL = "head_pic_url";
    //会员等级
    String MEMBER_LEVEL = "member_level";
    //注册手机号
    String MOBILE = "user_phone_number";
    //实名认证
    String SMRZ = "smrz";
    //是否登录
    String IS_LOGIN = "is_login";
    //是否有设置支付密码
    String ZFMM = "zfmm";
    //商家类型
    String SJ_TYPE = "sjtype";
    //代理商类型
    String DLS_TYPE = "dlstype";
    //VIP 类型
    String VIP_TYPE = "VIPTYPE";
    //vip 开关
    String VIP_KG = "vip_kg";

}
