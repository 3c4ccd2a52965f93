/*
 * Shared keys and values for the app: URL prefixes that take an id appended, string flags, names
 * for kinds of uploaded image, the speech service app id, and an upload size limit of 2 MB
 * (2,097,152 bytes).
 */
package com.callalia.snzg.constant;

public interface AppDataConstant {
    String IS_FIRST_IN = "IS_FIRST_IN";
    //物流接口地址
    String WU_LIU_URL = "https://www.shop.example/index.php/Mobile/User/express/order_id/";
    String APP_LOAD = "https://www.shop.example/index.php/Mobile/User/express/order_id/";
    String ARTICLE_INFO = "https://www.shop.example/index.php/Mobile/user/newsdetail/article_id/";
    /**
     * Flags are strings: "1" means true and "2" means false, so a "0" matches neither.
     */
    String TRUE = "1";
    String FALSE = "2";

    String HEAD_IMG = "head_img";
    String MEN_IMG = "men_img";
    String ID_CARD_FRONT_HAND = "id_card_behind";
    String ID_CARD_FRONT = "id_card_front" ;
    String ID_CARD_BEHIND = "id_card_behind";
    String EVALUTE_IMG = "evalute_img";
    String BACK_IMG = "back_order_goods_img";
    String LICENCE_IMG = "licence_img" ;
    String HT_IMG = "ht_img";
    String DN_IMG = "dn_img";
    //讯飞appid
    String TTS_APP_ID = "YOUR_TTS_APP_ID";
    //上传图片限制大小
    int  UPLOAD_IMG_SIZE = 1024 * 1024 * 2;
}
