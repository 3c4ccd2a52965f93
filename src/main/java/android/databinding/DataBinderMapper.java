/*
 * Translates between three kinds of keys used by data binding: integer layout resource ids, string
 * tags of the form layout/<name>_0, and small integer ids that index a table of names.
 * getDataBinder takes a layout id and hands the view to the matching binding class's static bind,
 * returning null for any id it does not list. getLayoutId turns a tag into the kind of id
 * getDataBinder accepts, or into 0 when the tag is null or unknown. convertBrIdToString reads the
 * nested lookup table behind a bounds check. The class keeps no instance state, so calls need no
 * order and any instance gives the same answers.
 */
package android.databinding;

/**
 * Written per app by the data binding compiler (library 1.x style: a concrete class that
 * DataBindingUtil instantiates). Maps layout ids and layout tags to binding classes.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    /**
     * Takes no arguments and sets nothing; every method works only from static data, so a fresh
     * instance per lookup answers exactly as a reused one does.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the binding class for a single-root layout by switching on its id and passing the
     * already inflated view and the component to that class's static bind. Only layoutId chooses
     * the class; the view itself is not inspected here before being passed on. Any id outside the
     * listed layouts skips the switch and ends in null, including 0, which getLayoutId returns for
     * a null or unknown tag.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // A switch on R.layout fields compiles only because each field is a constant expression,
        // and Java rejects two case labels with equal values, so no two layouts can share an id in
        // this switch. The order of cases has no effect on the result; they are grouped by prefix,
        // activity_ first, then fragment_, goods_info_, item_list_, the header layouts and view_.
        switch (layoutId) {
            // Each case returns at once, so none falls through into the next. A new layout needs a
            // case here and a tag case in getLayoutId: with only this case its tag resolves to 0
            // and so to null; with only the tag case its id resolves, but this switch still
            // returns null.
            case com.callalia.snzg.R.layout.activity_add_address:
                // Every binding class named in this switch is the layout name in camel case plus
                // Binding, so activity_add_address pairs with ActivityAddAddressBinding; renaming
                // the layout file or the class alone leaves a symbol here that no longer exists
                // and the file stops compiling.
                return com.callalia.snzg.databinding.ActivityAddAddressBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_address:
                return com.callalia.snzg.databinding.ActivityAddressBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_agent_center:
                return com.callalia.snzg.databinding.ActivityAgentCenterBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_agent_upgrade_detail:
                return com.callalia.snzg.databinding.ActivityAgentUpgradeDetailBinding.bind(view, bindingComponent);
            // This and the next two cases cover add, edit and list screens for one kind of
            // account; each id has its own binding class, and the rows of the list layout are
            // bound through item_list_alipay_account further down, not here.
            case com.callalia.snzg.R.layout.activity_alipay_account_add:
                return com.callalia.snzg.databinding.ActivityAlipayAccountAddBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_alipay_account_edit:
                return com.callalia.snzg.databinding.ActivityAlipayAccountEditBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_alipay_account_list:
                return com.callalia.snzg.databinding.ActivityAlipayAccountListBinding.bind(view, bindingComponent);
            // Its name begins like activity_apply_agent in the next case, yet it is a separate
            // layout with its own id and class; only the exact id decides which of the two bind
            // calls runs.
            case com.callalia.snzg.R.layout.activity_apply_agent_activityy:
                return com.callalia.snzg.databinding.ActivityApplyAgentActivityyBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_apply_agent:
                return com.callalia.snzg.databinding.ActivityApplyAgentBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_apply_money:
                return com.callalia.snzg.databinding.ActivityApplyMoneyBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_apply_shop:
                return com.callalia.snzg.databinding.ActivityApplyShopBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_back_order_goods:
                return com.callalia.snzg.databinding.ActivityBackOrderGoodsBinding.bind(view, bindingComponent);
            // Add, edit and list layouts for bank cards follow the same split as the account trio
            // above, with item_list_bank_card binding the list rows under the item_list_ group.
            case com.callalia.snzg.R.layout.activity_bank_card_add:
                return com.callalia.snzg.databinding.ActivityBankCardAddBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_bank_card_edit:
                return com.callalia.snzg.databinding.ActivityBankCardEditBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_bank_cards:
                return com.callalia.snzg.databinding.ActivityBankCardsBinding.bind(view, bindingComponent);
            // activity_baodan and activity_set_bao_dan_bl further down are separate ids; their
            // names share letters, but the switch compares ids, never names.
            case com.callalia.snzg.R.layout.activity_baodan:
                return com.callalia.snzg.databinding.ActivityBaodanBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_base:
                return com.callalia.snzg.databinding.ActivityBaseBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_change_login_pwd:
                return com.callalia.snzg.databinding.ActivityChangeLoginPwdBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_chat_with_shop:
                return com.callalia.snzg.databinding.ActivityChatWithShopBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_collect:
                return com.callalia.snzg.databinding.ActivityCollectBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_creat_qr_code:
                return com.callalia.snzg.databinding.ActivityCreatQrCodeBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_declaration_form:
                return com.callalia.snzg.databinding.ActivityDeclarationFormBinding.bind(view, bindingComponent);
            // Short layout names such as activity_ewm are matched by id like every other; the
            // length of the name has no bearing on the lookup.
            case com.callalia.snzg.R.layout.activity_ewm:
                return com.callalia.snzg.databinding.ActivityEwmBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_fans:
                return com.callalia.snzg.databinding.ActivityFansBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_fans_info:
                return com.callalia.snzg.databinding.ActivityFansInfoBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_fen_hong_quan:
                return com.callalia.snzg.databinding.ActivityFenHongQuanBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_fitrst_in:
                return com.callalia.snzg.databinding.ActivityFitrstInBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_forgot_pay_pwd:
                return com.callalia.snzg.databinding.ActivityForgotPayPwdBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_forgot_pwd:
                return com.callalia.snzg.databinding.ActivityForgotPwdBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_fu_kuan:
                return com.callalia.snzg.databinding.ActivityFuKuanBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_gold_change:
                return com.callalia.snzg.databinding.ActivityGoldChangeBinding.bind(view, bindingComponent);
            // The spelling cate_gory appears in both the layout field and
            // ActivityGoodsCateGoryListBinding; it differs from activity_goods_category in the
            // next case, and the two must stay paired with their own classes.
            case com.callalia.snzg.R.layout.activity_goods_cate_gory_list:
                return com.callalia.snzg.databinding.ActivityGoodsCateGoryListBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_goods_category:
                return com.callalia.snzg.databinding.ActivityGoodsCategoryBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_goods_info:
                return com.callalia.snzg.databinding.ActivityGoodsInfoBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_goods_order_evaluate:
                return com.callalia.snzg.databinding.ActivityGoodsOrderEvaluateBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_identity_verification:
                return com.callalia.snzg.databinding.ActivityIdentityVerificationBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_industry_store_list:
                return com.callalia.snzg.databinding.ActivityIndustryStoreListBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_join_agent:
                return com.callalia.snzg.databinding.ActivityJoinAgentBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_login:
                return com.callalia.snzg.databinding.ActivityLoginBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_main:
                return com.callalia.snzg.databinding.ActivityMainBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_me_info:
                return com.callalia.snzg.databinding.ActivityMeInfoBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_messageinfo:
                return com.callalia.snzg.databinding.ActivityMessageinfoBinding.bind(view, bindingComponent);
            // The activity_money_detail, activity_non_return_* and activity_return_* entries below
            // are all independent cases; a gold, integral and money variant exists on each side,
            // six layouts with six classes.
            case com.callalia.snzg.R.layout.activity_money_detail:
                return com.callalia.snzg.databinding.ActivityMoneyDetailBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_non_return_gold:
                return com.callalia.snzg.databinding.ActivityNonReturnGoldBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_non_return_integral:
                return com.callalia.snzg.databinding.ActivityNonReturnIntegralBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_non_return_money:
                return com.callalia.snzg.databinding.ActivityNonReturnMoneyBinding.bind(view, bindingComponent);
            // Two confirm-order layouts exist, this one and activity_shop_car_confirm_order
            // further down; each maps to its own binding, and item_list_shop_car_confirm_goods
            // binds the goods rows separately.
            case com.callalia.snzg.R.layout.activity_now_buy_confirm_order:
                return com.callalia.snzg.databinding.ActivityNowBuyConfirmOrderBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_now_pay:
                return com.callalia.snzg.databinding.ActivityNowPayBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_order:
                return com.callalia.snzg.databinding.ActivityOrderBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_qrget:
                return com.callalia.snzg.databinding.ActivityQrgetBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_recharge:
                return com.callalia.snzg.databinding.ActivityRechargeBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_register:
                return com.callalia.snzg.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_return_gold:
                return com.callalia.snzg.databinding.ActivityReturnGoldBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_return_integral:
                return com.callalia.snzg.databinding.ActivityReturnIntegralBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_return_money:
                return com.callalia.snzg.databinding.ActivityReturnMoneyBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_search_goods:
                return com.callalia.snzg.databinding.ActivitySearchGoodsBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_search_shop:
                return com.callalia.snzg.databinding.ActivitySearchShopBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_sel_city:
                return com.callalia.snzg.databinding.ActivitySelCityBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_sel_shop_address:
                return com.callalia.snzg.databinding.ActivitySelShopAddressBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_set_bao_dan_bl:
                return com.callalia.snzg.databinding.ActivitySetBaoDanBlBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_set_pay_pwd:
                return com.callalia.snzg.databinding.ActivitySetPayPwdBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_set_qr_code:
                return com.callalia.snzg.databinding.ActivitySetQrCodeBinding.bind(view, bindingComponent);
            // From here to activity_zp_rm the activity entries continue; the group holds every
            // layout whose name starts with activity_, each mapped by its own id.
            case com.callalia.snzg.R.layout.activity_setting:
                return com.callalia.snzg.databinding.ActivitySettingBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_shop_car:
                return com.callalia.snzg.databinding.ActivityShopCarBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_shop_car_confirm_order:
                return com.callalia.snzg.databinding.ActivityShopCarConfirmOrderBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_shop_center:
                return com.callalia.snzg.databinding.ActivityShopCenterBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_shop_center_info:
                return com.callalia.snzg.databinding.ActivityShopCenterInfoBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_shop_info:
                return com.callalia.snzg.databinding.ActivityShopInfoBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_shop_map_bai_du:
                return com.callalia.snzg.databinding.ActivityShopMapBaiDuBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_splash:
                return com.callalia.snzg.databinding.ActivitySplashBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_total_amount:
                return com.callalia.snzg.databinding.ActivityTotalAmountBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_tx_info:
                return com.callalia.snzg.databinding.ActivityTxInfoBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_upgrade_vip:
                return com.callalia.snzg.databinding.ActivityUpgradeVipBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_upload_invoice:
                return com.callalia.snzg.databinding.ActivityUploadInvoiceBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_web_tools:
                return com.callalia.snzg.databinding.ActivityWebToolsBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_wymd:
                return com.callalia.snzg.databinding.ActivityWymdBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.activity_zp_rm:
                return com.callalia.snzg.databinding.ActivityZpRmBinding.bind(view, bindingComponent);
            // Fragment layouts begin here; they map exactly as activity layouts do, by id only, so
            // the switch treats an id from any group the same way.
            case com.callalia.snzg.R.layout.fragment_collect_shop:
                return com.callalia.snzg.databinding.FragmentCollectShopBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.fragment_fans_info_detail:
                return com.callalia.snzg.databinding.FragmentFansInfoDetailBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.fragment_fans_list:
                return com.callalia.snzg.databinding.FragmentFansListBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.fragment_goods_category:
                return com.callalia.snzg.databinding.FragmentGoodsCategoryBinding.bind(view, bindingComponent);
            // fragment_home2 and fragment_home in the next case are distinct ids; the digit
            // carries straight into the class name, FragmentHome2Binding against
            // FragmentHomeBinding.
            case com.callalia.snzg.R.layout.fragment_home2:
                return com.callalia.snzg.databinding.FragmentHome2Binding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.fragment_home:
                return com.callalia.snzg.databinding.FragmentHomeBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.fragment_me:
                return com.callalia.snzg.databinding.FragmentMeBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.fragment_near:
                return com.callalia.snzg.databinding.FragmentNearBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.fragment_order:
                return com.callalia.snzg.databinding.FragmentOrderBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.fragment_shop:
                return com.callalia.snzg.databinding.FragmentShopBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.fragment_shop_goods:
                return com.callalia.snzg.databinding.FragmentShopGoodsBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.fragment_shop_home:
                return com.callalia.snzg.databinding.FragmentShopHomeBinding.bind(view, bindingComponent);
            // The longest fragment name still follows the camel-case rule:
            // fragment_shop_inner_shop_car becomes FragmentShopInnerShopCarBinding.
            case com.callalia.snzg.R.layout.fragment_shop_inner_shop_car:
                return com.callalia.snzg.databinding.FragmentShopInnerShopCarBinding.bind(view, bindingComponent);
            // A footer and a header layout for goods info; they are bound through this method like
            // any screen, since bind gets only a view and the component, never a parent.
            case com.callalia.snzg.R.layout.goods_info_footer:
                return com.callalia.snzg.databinding.GoodsInfoFooterBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.goods_info_header:
                return com.callalia.snzg.databinding.GoodsInfoHeaderBinding.bind(view, bindingComponent);
            // Row layouts for lists begin here and run to item_list_upload_img; each row view
            // passed in is bound on its own by one call, so a list with many rows calls this
            // method once per row view.
            case com.callalia.snzg.R.layout.item_list_address:
                return com.callalia.snzg.databinding.ItemListAddressBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_alipay_account:
                return com.callalia.snzg.databinding.ItemListAlipayAccountBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_bank_card:
                return com.callalia.snzg.databinding.ItemListBankCardBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_category_left:
                return com.callalia.snzg.databinding.ItemListCategoryLeftBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_category_right_child:
                return com.callalia.snzg.databinding.ItemListCategoryRightChildBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_category_right_group:
                return com.callalia.snzg.databinding.ItemListCategoryRightGroupBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_chat:
                return com.callalia.snzg.databinding.ItemListChatBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_demo:
                return com.callalia.snzg.databinding.ItemListDemoBinding.bind(view, bindingComponent);
            // item_list_detail, item_list_detail_single_line and item_list_detail_upgrade share a
            // prefix but are three ids and three classes; only an exact id selects one.
            case com.callalia.snzg.R.layout.item_list_detail:
                return com.callalia.snzg.databinding.ItemListDetailBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_detail_single_line:
                return com.callalia.snzg.databinding.ItemListDetailSingleLineBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_detail_upgrade:
                return com.callalia.snzg.databinding.ItemListDetailUpgradeBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_evaluate:
                return com.callalia.snzg.databinding.ItemListEvaluateBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_fans:
                return com.callalia.snzg.databinding.ItemListFansBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_guige:
                return com.callalia.snzg.databinding.ItemListGuigeBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_me_cell:
                return com.callalia.snzg.databinding.ItemListMeCellBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_message_company:
                return com.callalia.snzg.databinding.ItemListMessageCompanyBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_near_store:
                return com.callalia.snzg.databinding.ItemListNearStoreBinding.bind(view, bindingComponent);
            // item_list_near_top and item_list_near_top_list in the next case are separate
            // layouts, as are the near store and near type rows around them.
            case com.callalia.snzg.R.layout.item_list_near_top:
                return com.callalia.snzg.databinding.ItemListNearTopBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_near_top_list:
                return com.callalia.snzg.databinding.ItemListNearTopListBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_near_type:
                return com.callalia.snzg.databinding.ItemListNearTypeBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_order:
                return com.callalia.snzg.databinding.ItemListOrderBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_order_goods:
                return com.callalia.snzg.databinding.ItemListOrderGoodsBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_search_history:
                return com.callalia.snzg.databinding.ItemListSearchHistoryBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_sel_address:
                return com.callalia.snzg.databinding.ItemListSelAddressBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_shop_bottom:
                return com.callalia.snzg.databinding.ItemListShopBottomBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_shop_car:
                return com.callalia.snzg.databinding.ItemListShopCarBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_shop_car_confirm_goods:
                return com.callalia.snzg.databinding.ItemListShopCarConfirmGoodsBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_shop_top:
                return com.callalia.snzg.databinding.ItemListShopTopBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.item_list_upload_img:
                return com.callalia.snzg.databinding.ItemListUploadImgBinding.bind(view, bindingComponent);
            // near_header and near_header_header are two layouts with two classes; the doubled
            // word goes into the class name as NearHeaderHeaderBinding.
            case com.callalia.snzg.R.layout.near_header:
                return com.callalia.snzg.databinding.NearHeaderBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.near_header_header:
                return com.callalia.snzg.databinding.NearHeaderHeaderBinding.bind(view, bindingComponent);
            // shop_header and shop_header_header pair up the same way as the near header layouts
            // just above.
            case com.callalia.snzg.R.layout.shop_header:
                return com.callalia.snzg.databinding.ShopHeaderBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.shop_header_header:
                return com.callalia.snzg.databinding.ShopHeaderHeaderBinding.bind(view, bindingComponent);
            // The view_ layouts close the list; like every other case they return straight from
            // the switch, leaving the final null only for ids with no case.
            case com.callalia.snzg.R.layout.view_good_guige:
                return com.callalia.snzg.databinding.ViewGoodGuigeBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.view_search_history:
                return com.callalia.snzg.databinding.ViewSearchHistoryBinding.bind(view, bindingComponent);
            case com.callalia.snzg.R.layout.view_search_status:
                return com.callalia.snzg.databinding.ViewSearchStatusBinding.bind(view, bindingComponent);
        }
        // Reached for any id not listed, for example 0 from getLayoutId; callers receive null
        // rather than an exception and must check for it.
        return null;
    }

    /**
     * Overload for a layout with several root views. It returns null for every layoutId and never
     * reads the views array, so a null or empty array raises no error and no layout in this class
     * gets a binding through this path.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }

    /**
     * Resolves a tag to its R.layout id in two steps: a switch on tag.hashCode() narrows the tag
     * to at most one candidate, then String.equals checks the full text, so a different tag that
     * happens to share a hash still gets 0. Each recognized tag has the form layout/<name>_0; the
     * same name without that suffix or with another one gives 0. The result is the id that
     * getDataBinder switches on.
     */
    int getLayoutId(String tag) {
        // Guards the hashCode call below, which would throw NullPointerException on null; since
        // null and unknown tags both give 0, a caller cannot tell them apart from the result.
        if (tag == null) {
            return 0;
        }
        // String.hashCode is defined by the Java specification over the characters of the string
        // with int arithmetic that wraps on overflow, so the labels below hold on any platform
        // while the tag text is unchanged; changing even one character of a tag means its case
        // label has to change too.
        final int code = tag.hashCode();
        // The labels run in ascending order from the most negative to the most positive hash,
        // which keeps new entries easy to place; Java demands distinct labels, so two tags with an
        // equal hash would have to share one case holding two equals checks.
        switch (code) {
            // Pattern used by every case: the equals test confirms the exact tag and so rules out
            // a hash collision; on a mismatch, break leaves the switch and the method ends at
            // return 0. A tag such as layout/activity_return_gold_1 can land here only if its hash
            // equals -2117831339, and even then equals fails and 0 is returned.
            case -2117831339: {
                if (tag.equals("layout/activity_return_gold_0")) {
                    return com.callalia.snzg.R.layout.activity_return_gold;
                }
                // Without this break control would fall into the next case and run its equals test
                // as well; that test compares a different tag and fails too, so the result would
                // still be 0, but the break keeps each case on its own.
                break;
            }
            case -2067739293: {
                if (tag.equals("layout/activity_recharge_0")) {
                    return com.callalia.snzg.R.layout.activity_recharge;
                }
                break;
            }
            case -2048236422: {
                if (tag.equals("layout/activity_address_0")) {
                    return com.callalia.snzg.R.layout.activity_address;
                }
                break;
            }
            case -2031783736: {
                if (tag.equals("layout/item_list_near_type_0")) {
                    return com.callalia.snzg.R.layout.item_list_near_type;
                }
                break;
            }
            // Pairs with the first case of getDataBinder; the tag text minus layout/ and _0 is the
            // layout name, which is how each case here lines up with one case there.
            case -1977069604: {
                if (tag.equals("layout/activity_add_address_0")) {
                    return com.callalia.snzg.R.layout.activity_add_address;
                }
                break;
            }
            case -1941401176: {
                if (tag.equals("layout/activity_fitrst_in_0")) {
                    return com.callalia.snzg.R.layout.activity_fitrst_in;
                }
                break;
            }
            case -1934729499: {
                if (tag.equals("layout/item_list_order_0")) {
                    return com.callalia.snzg.R.layout.item_list_order;
                }
                break;
            }
            case -1925957425: {
                if (tag.equals("layout/activity_tx_info_0")) {
                    return com.callalia.snzg.R.layout.activity_tx_info;
                }
                break;
            }
            case -1820045923: {
                if (tag.equals("layout/activity_forgot_pwd_0")) {
                    return com.callalia.snzg.R.layout.activity_forgot_pwd;
                }
                break;
            }
            case -1792484797: {
                if (tag.equals("layout/item_list_alipay_account_0")) {
                    return com.callalia.snzg.R.layout.item_list_alipay_account;
                }
                break;
            }
            case -1786686828: {
                if (tag.equals("layout/activity_order_0")) {
                    return com.callalia.snzg.R.layout.activity_order;
                }
                break;
            }
            case -1718960277: {
                if (tag.equals("layout/activity_upload_invoice_0")) {
                    return com.callalia.snzg.R.layout.activity_upload_invoice;
                }
                break;
            }
            case -1683755153: {
                if (tag.equals("layout/goods_info_footer_0")) {
                    return com.callalia.snzg.R.layout.goods_info_footer;
                }
                break;
            }
            // One of the shortest tags; it matches only the full text layout/fragment_me_0, so a
            // tag naming fragment_me with any other suffix falls through to 0.
            case -1676998221: {
                if (tag.equals("layout/fragment_me_0")) {
                    return com.callalia.snzg.R.layout.fragment_me;
                }
                break;
            }
            case -1655627967: {
                if (tag.equals("layout/activity_ewm_0")) {
                    return com.callalia.snzg.R.layout.activity_ewm;
                }
                break;
            }
            case -1627332864: {
                if (tag.equals("layout/item_list_me_cell_0")) {
                    return com.callalia.snzg.R.layout.item_list_me_cell;
                }
                break;
            }
            case -1599144732: {
                if (tag.equals("layout/activity_chat_with_shop_0")) {
                    return com.callalia.snzg.R.layout.activity_chat_with_shop;
                }
                break;
            }
            case -1538018605: {
                if (tag.equals("layout/activity_fans_info_0")) {
                    return com.callalia.snzg.R.layout.activity_fans_info;
                }
                break;
            }
            case -1488794650: {
                if (tag.equals("layout/item_list_sel_address_0")) {
                    return com.callalia.snzg.R.layout.item_list_sel_address;
                }
                break;
            }
            case -1458736778: {
                if (tag.equals("layout/activity_web_tools_0")) {
                    return com.callalia.snzg.R.layout.activity_web_tools;
                }
                break;
            }
            case -1420863164: {
                if (tag.equals("layout/activity_shop_center_0")) {
                    return com.callalia.snzg.R.layout.activity_shop_center;
                }
                break;
            }
            case -1398886442: {
                if (tag.equals("layout/activity_setting_0")) {
                    return com.callalia.snzg.R.layout.activity_setting;
                }
                break;
            }
            // Only the full string match tells this tag from layout/item_list_detail_0 further
            // down; the two sit far apart because their hashes differ widely, not because of their
            // names.
            case -1391657624: {
                if (tag.equals("layout/item_list_detail_single_line_0")) {
                    return com.callalia.snzg.R.layout.item_list_detail_single_line;
                }
                break;
            }
            case -1218976569: {
                if (tag.equals("layout/activity_shop_car_0")) {
                    return com.callalia.snzg.R.layout.activity_shop_car;
                }
                break;
            }
            case -1159800700: {
                if (tag.equals("layout/fragment_fans_list_0")) {
                    return com.callalia.snzg.R.layout.fragment_fans_list;
                }
                break;
            }
            // This tag and layout/fragment_home2_0 further down differ by one character, which is
            // enough to give them unrelated hashes and separate cases.
            case -1115993926: {
                if (tag.equals("layout/fragment_home_0")) {
                    return com.callalia.snzg.R.layout.fragment_home;
                }
                break;
            }
            case -1039289296: {
                if (tag.equals("layout/activity_collect_0")) {
                    return com.callalia.snzg.R.layout.activity_collect;
                }
                break;
            }
            case -978899028: {
                if (tag.equals("layout/activity_money_detail_0")) {
                    return com.callalia.snzg.R.layout.activity_money_detail;
                }
                break;
            }
            case -953799229: {
                if (tag.equals("layout/fragment_near_0")) {
                    return com.callalia.snzg.R.layout.fragment_near;
                }
                break;
            }
            case -924045237: {
                if (tag.equals("layout/activity_shop_center_info_0")) {
                    return com.callalia.snzg.R.layout.activity_shop_center_info;
                }
                break;
            }
            case -917764698: {
                if (tag.equals("layout/item_list_category_right_group_0")) {
                    return com.callalia.snzg.R.layout.item_list_category_right_group;
                }
                break;
            }
            case -912336069: {
                if (tag.equals("layout/activity_me_info_0")) {
                    return com.callalia.snzg.R.layout.activity_me_info;
                }
                break;
            }
            case -898296632: {
                if (tag.equals("layout/item_list_search_history_0")) {
                    return com.callalia.snzg.R.layout.item_list_search_history;
                }
                break;
            }
            case -881613460: {
                if (tag.equals("layout/activity_join_agent_0")) {
                    return com.callalia.snzg.R.layout.activity_join_agent;
                }
                break;
            }
            case -843686929: {
                if (tag.equals("layout/activity_total_amount_0")) {
                    return com.callalia.snzg.R.layout.activity_total_amount;
                }
                break;
            }
            case -824311020: {
                if (tag.equals("layout/activity_change_login_pwd_0")) {
                    return com.callalia.snzg.R.layout.activity_change_login_pwd;
                }
                break;
            }
            case -821106564: {
                if (tag.equals("layout/item_list_order_goods_0")) {
                    return com.callalia.snzg.R.layout.item_list_order_goods;
                }
                break;
            }
            case -807467759: {
                if (tag.equals("layout/fragment_shop_0")) {
                    return com.callalia.snzg.R.layout.fragment_shop;
                }
                break;
            }
            case -802817509: {
                if (tag.equals("layout/activity_bank_card_add_0")) {
                    return com.callalia.snzg.R.layout.activity_bank_card_add;
                }
                break;
            }
            case -766992036: {
                if (tag.equals("layout/activity_bank_cards_0")) {
                    return com.callalia.snzg.R.layout.activity_bank_cards;
                }
                break;
            }
            case -752462634: {
                if (tag.equals("layout/item_list_near_top_list_0")) {
                    return com.callalia.snzg.R.layout.item_list_near_top_list;
                }
                break;
            }
            case -675574358: {
                if (tag.equals("layout/activity_zp_rm_0")) {
                    return com.callalia.snzg.R.layout.activity_zp_rm;
                }
                break;
            }
            case -666260189: {
                if (tag.equals("layout/activity_apply_shop_0")) {
                    return com.callalia.snzg.R.layout.activity_apply_shop;
                }
                break;
            }
            case -626775338: {
                if (tag.equals("layout/item_list_shop_car_0")) {
                    return com.callalia.snzg.R.layout.item_list_shop_car;
                }
                break;
            }
            case -610660329: {
                if (tag.equals("layout/item_list_shop_top_0")) {
                    return com.callalia.snzg.R.layout.item_list_shop_top;
                }
                break;
            }
            // layout/near_header_header_0 here and layout/near_header_0 much further down resolve
            // to different ids; neither tag is a prefix match of the other, since equals needs the
            // whole string.
            case -558006242: {
                if (tag.equals("layout/near_header_header_0")) {
                    return com.callalia.snzg.R.layout.near_header_header;
                }
                break;
            }
            case -519455815: {
                if (tag.equals("layout/item_list_detail_upgrade_0")) {
                    return com.callalia.snzg.R.layout.item_list_detail_upgrade;
                }
                break;
            }
            case -464924413: {
                if (tag.equals("layout/item_list_category_right_child_0")) {
                    return com.callalia.snzg.R.layout.item_list_category_right_child;
                }
                break;
            }
            case -461327418: {
                if (tag.equals("layout/activity_forgot_pay_pwd_0")) {
                    return com.callalia.snzg.R.layout.activity_forgot_pay_pwd;
                }
                break;
            }
            case -454760828: {
                if (tag.equals("layout/fragment_shop_inner_shop_car_0")) {
                    return com.callalia.snzg.R.layout.fragment_shop_inner_shop_car;
                }
                break;
            }
            case -411821309: {
                if (tag.equals("layout/activity_goods_cate_gory_list_0")) {
                    return com.callalia.snzg.R.layout.activity_goods_cate_gory_list;
                }
                break;
            }
            case -354272208: {
                if (tag.equals("layout/item_list_guige_0")) {
                    return com.callalia.snzg.R.layout.item_list_guige;
                }
                break;
            }
            // Same split as the near header pair: layout/shop_header_header_0 here,
            // layout/shop_header_0 in a later case, each returning its own layout id.
            case -326338836: {
                if (tag.equals("layout/shop_header_header_0")) {
                    return com.callalia.snzg.R.layout.shop_header_header;
                }
                break;
            }
            case -322399493: {
                if (tag.equals("layout/activity_messageinfo_0")) {
                    return com.callalia.snzg.R.layout.activity_messageinfo;
                }
                break;
            }
            case -237232145: {
                if (tag.equals("layout/activity_login_0")) {
                    return com.callalia.snzg.R.layout.activity_login;
                }
                break;
            }
            case -236115078: {
                if (tag.equals("layout/fragment_home2_0")) {
                    return com.callalia.snzg.R.layout.fragment_home2;
                }
                break;
            }
            case -196303955: {
                if (tag.equals("layout/activity_return_money_0")) {
                    return com.callalia.snzg.R.layout.activity_return_money;
                }
                break;
            }
            case -90550737: {
                if (tag.equals("layout/activity_non_return_integral_0")) {
                    return com.callalia.snzg.R.layout.activity_non_return_integral;
                }
                break;
            }
            case -89377313: {
                if (tag.equals("layout/activity_non_return_money_0")) {
                    return com.callalia.snzg.R.layout.activity_non_return_money;
                }
                break;
            }
            // The plain detail row tag; the single-line and upgrade variants have their own cases,
            // and each returns the id that getDataBinder turns into that variant's binding.
            case -36644580: {
                if (tag.equals("layout/item_list_detail_0")) {
                    return com.callalia.snzg.R.layout.item_list_detail;
                }
                break;
            }
            case -10104843: {
                if (tag.equals("layout/activity_apply_money_0")) {
                    return com.callalia.snzg.R.layout.activity_apply_money;
                }
                break;
            }
            case -9979325: {
                if (tag.equals("layout/activity_goods_category_0")) {
                    return com.callalia.snzg.R.layout.activity_goods_category;
                }
                break;
            }
            case -8906981: {
                if (tag.equals("layout/activity_qrget_0")) {
                    return com.callalia.snzg.R.layout.activity_qrget;
                }
                break;
            }
            // The first positive label; from here to the end the hashes are above zero and keep
            // ascending.
            case 69578175: {
                if (tag.equals("layout/item_list_category_left_0")) {
                    return com.callalia.snzg.R.layout.item_list_category_left;
                }
                break;
            }
            case 109121677: {
                if (tag.equals("layout/activity_base_0")) {
                    return com.callalia.snzg.R.layout.activity_base;
                }
                break;
            }
            case 113041839: {
                if (tag.equals("layout/activity_goods_order_evaluate_0")) {
                    return com.callalia.snzg.R.layout.activity_goods_order_evaluate;
                }
                break;
            }
            case 129684779: {
                if (tag.equals("layout/item_list_shop_bottom_0")) {
                    return com.callalia.snzg.R.layout.item_list_shop_bottom;
                }
                break;
            }
            case 141833040: {
                if (tag.equals("layout/item_list_upload_img_0")) {
                    return com.callalia.snzg.R.layout.item_list_upload_img;
                }
                break;
            }
            case 152504245: {
                if (tag.equals("layout/activity_gold_change_0")) {
                    return com.callalia.snzg.R.layout.activity_gold_change;
                }
                break;
            }
            case 222108908: {
                if (tag.equals("layout/activity_sel_shop_address_0")) {
                    return com.callalia.snzg.R.layout.activity_sel_shop_address;
                }
                break;
            }
            case 223502780: {
                if (tag.equals("layout/activity_fans_0")) {
                    return com.callalia.snzg.R.layout.activity_fans;
                }
                break;
            }
            case 284628258: {
                if (tag.equals("layout/fragment_goods_category_0")) {
                    return com.callalia.snzg.R.layout.fragment_goods_category;
                }
                break;
            }
            case 287979862: {
                if (tag.equals("layout/activity_alipay_account_add_0")) {
                    return com.callalia.snzg.R.layout.activity_alipay_account_add;
                }
                break;
            }
            case 349802441: {
                if (tag.equals("layout/item_list_near_top_0")) {
                    return com.callalia.snzg.R.layout.item_list_near_top;
                }
                break;
            }
            case 408035221: {
                if (tag.equals("layout/item_list_near_store_0")) {
                    return com.callalia.snzg.R.layout.item_list_near_store;
                }
                break;
            }
            // layout/activity_main_0 resolves like any other tag; nothing in this method gives one
            // layout priority over another.
            case 423753077: {
                if (tag.equals("layout/activity_main_0")) {
                    return com.callalia.snzg.R.layout.activity_main;
                }
                break;
            }
            case 452128375: {
                if (tag.equals("layout/activity_alipay_account_edit_0")) {
                    return com.callalia.snzg.R.layout.activity_alipay_account_edit;
                }
                break;
            }
            case 454137765: {
                if (tag.equals("layout/activity_declaration_form_0")) {
                    return com.callalia.snzg.R.layout.activity_declaration_form;
                }
                break;
            }
            case 480152581: {
                if (tag.equals("layout/view_search_status_0")) {
                    return com.callalia.snzg.R.layout.view_search_status;
                }
                break;
            }
            case 563020226: {
                if (tag.equals("layout/activity_identity_verification_0")) {
                    return com.callalia.snzg.R.layout.activity_identity_verification;
                }
                break;
            }
            case 590181403: {
                if (tag.equals("layout/activity_creat_qr_code_0")) {
                    return com.callalia.snzg.R.layout.activity_creat_qr_code;
                }
                break;
            }
            case 648294921: {
                if (tag.equals("layout/activity_back_order_goods_0")) {
                    return com.callalia.snzg.R.layout.activity_back_order_goods;
                }
                break;
            }
            case 657447947: {
                if (tag.equals("layout/activity_alipay_account_list_0")) {
                    return com.callalia.snzg.R.layout.activity_alipay_account_list;
                }
                break;
            }
            case 732318645: {
                if (tag.equals("layout/activity_wymd_0")) {
                    return com.callalia.snzg.R.layout.activity_wymd;
                }
                break;
            }
            case 978323014: {
                if (tag.equals("layout/activity_fen_hong_quan_0")) {
                    return com.callalia.snzg.R.layout.activity_fen_hong_quan;
                }
                break;
            }
            case 997148242: {
                if (tag.equals("layout/activity_bank_card_edit_0")) {
                    return com.callalia.snzg.R.layout.activity_bank_card_edit;
                }
                break;
            }
            case 1033677901: {
                if (tag.equals("layout/activity_fu_kuan_0")) {
                    return com.callalia.snzg.R.layout.activity_fu_kuan;
                }
                break;
            }
            case 1038847204: {
                if (tag.equals("layout/item_list_evaluate_0")) {
                    return com.callalia.snzg.R.layout.item_list_evaluate;
                }
                break;
            }
            case 1049872093: {
                if (tag.equals("layout/activity_shop_info_0")) {
                    return com.callalia.snzg.R.layout.activity_shop_info;
                }
                break;
            }
            case 1101178849: {
                if (tag.equals("layout/goods_info_header_0")) {
                    return com.callalia.snzg.R.layout.goods_info_header;
                }
                break;
            }
            case 1182595074: {
                if (tag.equals("layout/shop_header_0")) {
                    return com.callalia.snzg.R.layout.shop_header;
                }
                break;
            }
            case 1187892908: {
                if (tag.equals("layout/activity_sel_city_0")) {
                    return com.callalia.snzg.R.layout.activity_sel_city;
                }
                break;
            }
            case 1195971294: {
                if (tag.equals("layout/fragment_fans_info_detail_0")) {
                    return com.callalia.snzg.R.layout.fragment_fans_info_detail;
                }
                break;
            }
            case 1247296739: {
                if (tag.equals("layout/item_list_chat_0")) {
                    return com.callalia.snzg.R.layout.item_list_chat;
                }
                break;
            }
            case 1256381084: {
                if (tag.equals("layout/item_list_message_company_0")) {
                    return com.callalia.snzg.R.layout.item_list_message_company;
                }
                break;
            }
            case 1256850192: {
                if (tag.equals("layout/near_header_0")) {
                    return com.callalia.snzg.R.layout.near_header;
                }
                break;
            }
            case 1273508014: {
                if (tag.equals("layout/item_list_demo_0")) {
                    return com.callalia.snzg.R.layout.item_list_demo;
                }
                break;
            }
            case 1292173962: {
                if (tag.equals("layout/item_list_bank_card_0")) {
                    return com.callalia.snzg.R.layout.item_list_bank_card;
                }
                break;
            }
            case 1318921359: {
                if (tag.equals("layout/fragment_shop_home_0")) {
                    return com.callalia.snzg.R.layout.fragment_shop_home;
                }
                break;
            }
            case 1323591073: {
                if (tag.equals("layout/activity_return_integral_0")) {
                    return com.callalia.snzg.R.layout.activity_return_integral;
                }
                break;
            }
            case 1327105867: {
                if (tag.equals("layout/item_list_fans_0")) {
                    return com.callalia.snzg.R.layout.item_list_fans;
                }
                break;
            }
            case 1346190760: {
                if (tag.equals("layout/fragment_shop_goods_0")) {
                    return com.callalia.snzg.R.layout.fragment_shop_goods;
                }
                break;
            }
            case 1364078981: {
                if (tag.equals("layout/activity_now_pay_0")) {
                    return com.callalia.snzg.R.layout.activity_now_pay;
                }
                break;
            }
            case 1422783759: {
                if (tag.equals("layout/activity_set_pay_pwd_0")) {
                    return com.callalia.snzg.R.layout.activity_set_pay_pwd;
                }
                break;
            }
            case 1500566179: {
                if (tag.equals("layout/view_search_history_0")) {
                    return com.callalia.snzg.R.layout.view_search_history;
                }
                break;
            }
            // This tag and layout/activity_apply_agent_0 further down share a prefix, but their
            // hashes differ, so each is tested in its own case and returns its own id.
            case 1510035653: {
                if (tag.equals("layout/activity_apply_agent_activityy_0")) {
                    return com.callalia.snzg.R.layout.activity_apply_agent_activityy;
                }
                break;
            }
            case 1528487923: {
                if (tag.equals("layout/activity_goods_info_0")) {
                    return com.callalia.snzg.R.layout.activity_goods_info;
                }
                break;
            }
            case 1573928931: {
                if (tag.equals("layout/activity_splash_0")) {
                    return com.callalia.snzg.R.layout.activity_splash;
                }
                break;
            }
            case 1584254835: {
                if (tag.equals("layout/activity_now_buy_confirm_order_0")) {
                    return com.callalia.snzg.R.layout.activity_now_buy_confirm_order;
                }
                break;
            }
            case 1626395875: {
                if (tag.equals("layout/activity_non_return_gold_0")) {
                    return com.callalia.snzg.R.layout.activity_non_return_gold;
                }
                break;
            }
            case 1671398525: {
                if (tag.equals("layout/activity_baodan_0")) {
                    return com.callalia.snzg.R.layout.activity_baodan;
                }
                break;
            }
            case 1711644811: {
                if (tag.equals("layout/item_list_address_0")) {
                    return com.callalia.snzg.R.layout.item_list_address;
                }
                break;
            }
            case 1717508861: {
                if (tag.equals("layout/view_good_guige_0")) {
                    return com.callalia.snzg.R.layout.view_good_guige;
                }
                break;
            }
            case 1727336984: {
                if (tag.equals("layout/activity_shop_map_bai_du_0")) {
                    return com.callalia.snzg.R.layout.activity_shop_map_bai_du;
                }
                break;
            }
            case 1759080661: {
                if (tag.equals("layout/fragment_order_0")) {
                    return com.callalia.snzg.R.layout.fragment_order;
                }
                break;
            }
            case 1792208074: {
                if (tag.equals("layout/activity_agent_upgrade_detail_0")) {
                    return com.callalia.snzg.R.layout.activity_agent_upgrade_detail;
                }
                break;
            }
            case 1839485894: {
                if (tag.equals("layout/fragment_collect_shop_0")) {
                    return com.callalia.snzg.R.layout.fragment_collect_shop;
                }
                break;
            }
            case 1956246787: {
                if (tag.equals("layout/activity_industry_store_list_0")) {
                    return com.callalia.snzg.R.layout.activity_industry_store_list;
                }
                break;
            }
            case 1986070004: {
                if (tag.equals("layout/activity_set_qr_code_0")) {
                    return com.callalia.snzg.R.layout.activity_set_qr_code;
                }
                break;
            }
            // The shorter apply-agent tag; a caller passing
            // layout/activity_apply_agent_activityy_0 never reaches this case, because the switch
            // sends it to the case holding that hash.
            case 1987671290: {
                if (tag.equals("layout/activity_apply_agent_0")) {
                    return com.callalia.snzg.R.layout.activity_apply_agent;
                }
                break;
            }
            case 2013163103: {
                if (tag.equals("layout/activity_register_0")) {
                    return com.callalia.snzg.R.layout.activity_register;
                }
                break;
            }
            case 2055165271: {
                if (tag.equals("layout/activity_shop_car_confirm_order_0")) {
                    return com.callalia.snzg.R.layout.activity_shop_car_confirm_order;
                }
                break;
            }
            case 2067882739: {
                if (tag.equals("layout/activity_search_shop_0")) {
                    return com.callalia.snzg.R.layout.activity_search_shop;
                }
                break;
            }
            case 2071039499: {
                if (tag.equals("layout/activity_agent_center_0")) {
                    return com.callalia.snzg.R.layout.activity_agent_center;
                }
                break;
            }
            case 2075452928: {
                if (tag.equals("layout/activity_set_bao_dan_bl_0")) {
                    return com.callalia.snzg.R.layout.activity_set_bao_dan_bl;
                }
                break;
            }
            case 2114780475: {
                if (tag.equals("layout/activity_search_goods_0")) {
                    return com.callalia.snzg.R.layout.activity_search_goods;
                }
                break;
            }
            case 2118070272: {
                if (tag.equals("layout/activity_upgrade_vip_0")) {
                    return com.callalia.snzg.R.layout.activity_upgrade_vip;
                }
                break;
            }
            // The largest label, just below Integer.MAX_VALUE; because hashCode wraps within int,
            // every tag's hash fits an int label no matter how long the tag is.
            case 2147386158: {
                if (tag.equals("layout/item_list_shop_car_confirm_goods_0")) {
                    return com.callalia.snzg.R.layout.item_list_shop_car_confirm_goods;
                }
                break;
            }
        }
        // Reached when no label matched or a matching case's equals failed; Android never assigns
        // 0 to a resource, so 0 stands for no layout here and turns into null if passed on to
        // getDataBinder.
        return 0;
    }

    /**
     * Maps a small integer id to a name by indexing InnerBrLookup.sKeys. With the table as it
     * stands, 0 gives _all, 1 gives demo, and 2 or any negative id gives null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked before indexing, so no id, however large or negative, raises
        // ArrayIndexOutOfBoundsException; the upper bound reads the array length at call time, so
        // names added to sKeys widen the accepted range with no change here.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // Returns the entry held in the array itself; strings are immutable, so a caller cannot
        // alter the stored name through it.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Holding the table in a nested class means Java initializes it only when convertBrIdToString
     * first reads sKeys, not when this class loads; being private, only this class can reach it.
     */
    private static class InnerBrLookup {
        /**
         * Position is the id: the name at index n is what convertBrIdToString(n) returns, so
         * inserting a name anywhere but the end shifts the meaning of every later id.
         */
        static String[] sKeys = new String[]{
            "_all"
            , "demo"};
    }
}
