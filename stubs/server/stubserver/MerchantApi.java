/*
 * Part of the server replacement (stub) for the app's backend: the merchant center. Applying to open a shop (table
 * shop_applies {id, user_id, shop_name, province, city, district (region ids), men_img, licence, frsfzzm, frsfzfm,
 * dn1..dn4, status "0" under review, time}; approval happens outside the app), the shop center figures, the shop's info
 * and images (tables shops and shop_images, see MallApi), its bills (shop_consumes), its integral ledgers, the default
 * 报单 ratio (shops.bdbl_id, a bdlb row; else the bdlb row with sfmr "1"), and 报单: a merchant records a member's
 * purchase and pays the ratio's fee; the member and the merchant both get the fee as undivided integral (dfye).
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.MallApi.obj;
import static stubserver.MallApi.str;

final class MerchantApi {
    private static final String NO_SHOP = "您还不是商家";

    private MerchantApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        registerShop(s, st);
        registerBaodan(s, st);
    }

    // ---- the shop (3.13)

    private static void registerShop(StubServer s, Store st) {
        s.on("Shop/up_shops", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            if (Store.num(u.get("viptype")) != 1) {
                return Reply.fail("请升级会员");
            }
            if (Store.num(u.get("sjtype")) == 1 || MallApi.shop(st, u.get("user_id")) != null) {
                return Reply.fail("您已开通店铺");
            }
            if (Store.num(u.get("sjtype")) == 4) {
                return Reply.fail("店铺信息审核中");
            }
            if (r.p("shop_name").isEmpty()) {
                return Reply.fail("请输入店铺名");
            }
            Map<String, Object> county = st.find("regions", "id", r.p("district"));
            Map<String, Object> city = st.find("regions", "id", r.p("city"));
            if (county == null || city == null || !str(county.get("parent_id")).equals(r.p("city"))
                    || !str(city.get("parent_id")).equals(r.p("province"))) {
                return Reply.fail("请输入省市县");
            }
            if (r.p("licence").isEmpty()) {
                return Reply.fail("请上传营业执照");
            }
            if (r.p("men_img").isEmpty()) {
                return Reply.fail("请上传门头图片");
            }
            Map<String, Object> a = obj("user_id", u.get("user_id"));
            for (String f : new String[]{"shop_name", "province", "city", "district", "men_img", "licence", "frsfzzm", "frsfzfm",
                    "dn1", "dn2", "dn3", "dn4"}) {
                a.put(f, r.p(f));
            }
            a.put("status", "0");
            a.put("time", Store.now());
            st.insert("shop_applies", "id", a);
            u.put("sjtype", 4);
            return Reply.ok(null, "申请已提交，请等待审核");
        });

        s.on("Shop/to_s_index", r -> {
            Map<String, Object> u = st.user(r);
            Map<String, Object> shop = shop(st, r.p("user_id"));
            if (u == null || shop == null) {
                return Reply.fail(u == null ? UserApi.NO_USER : NO_SHOP);
            }
            double income = 0;
            for (Map<String, Object> c : st.where("shop_consumes", "shop_user_id", u.get("user_id"))) {
                income += Store.num(c.get("order_amount"));
            }
            return Reply.ok(obj("shopdetail", obj("user_id", u.get("user_id"), "dfye", str(u.get("dfye")), "yfye", str(u.get("yfye")),
                    "kyfhq", str(u.get("kyfhq")), "men_img", str(shop.get("men_img")), "shop_name", str(shop.get("shop_name")),
                    "sjdpsy", Store.money(income))));
        });

        s.on("Shop/up_up_shops", r -> {
            Map<String, Object> shop = shop(st, r.p("user_id"));
            if (shop == null) {
                return Reply.fail(NO_SHOP);
            }
            Map<String, Object> view = MallApi.shopView(st, shop.get("user_id"));
            view.put("mobile", str(shop.get("phone")));
            List<Map<String, Object>> images = new ArrayList<>();
            for (Map<String, Object> i : st.where("shop_images", "user_id", shop.get("user_id"))) {
                images.add(obj("id", str(i.get("id")), "imgUrl", str(i.get("imgUrl"))));
            }
            return Reply.ok(obj("shops", view, "industry", st.rows("industries"), "images", images));
        });

        s.on("Shop/up_s_shops", r -> {
            Map<String, Object> shop = shop(st, r.p("user_id"));
            if (shop == null) {
                return Reply.fail(NO_SHOP);
            }
            for (String[] f : new String[][]{{"shop_name", "请输入店铺名称"}, {"people", "请输入负责人"}, {"phone", "请输入联系电话"},
                    {"address", "请选择店铺地址"}, {"business", "请输入店铺介绍"}}) {
                if (r.p(f[0]).isEmpty()) {
                    return Reply.fail(f[1]);
                }
            }
            if (st.find("industries", "id", r.p("industry")) == null) {
                return Reply.fail("请选择行业");
            }
            if (!r.p("j_w_du").matches("-?\\d+(\\.\\d+)?,-?\\d+(\\.\\d+)?")) {
                return Reply.fail("请重新选择地址");
            }
            for (String f : new String[]{"shop_name", "people", "phone", "address", "business", "j_w_du"}) {
                shop.put(f, r.p(f));
            }
            shop.put("industry_id", r.p("industry"));
            return Reply.ok(null, "店铺信息保存成功");
        });

        // Parts user_id, id (the slot's image, "" for a new one), case, and the file (back_order_goods_img).
        s.on("Pub/upload_shops", r -> {
            Map<String, Object> shop = shop(st, r.p("user_id"));
            if (shop == null) {
                return Reply.fail(NO_SHOP);
            }
            Upload f = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (f == null || f.bytes.length == 0) {
                return Reply.fail("请选择图片");
            }
            Map<String, Object> img = own(st, r);
            List<Map<String, Object>> mine = st.where("shop_images", "user_id", shop.get("user_id"));
            if (img == null && mine.size() >= 4) {
                return Reply.fail("店铺图片最多4张");
            }
            if (img == null) {
                img = st.insert("shop_images", "id", obj("user_id", str(shop.get("user_id"))));
            }
            img.put("imgUrl", st.saveUpload(f));
            return Reply.ok(obj("id", str(img.get("id")), "imgUrl", img.get("imgUrl")), "上传成功");
        });

        s.on("Pub/del_shops", r -> {
            Map<String, Object> img = own(st, r);
            if (img == null) {
                return Reply.fail("图片不存在");
            }
            st.rows("shop_images").remove(img);
            return Reply.ok(null, "删除成功");
        });

        s.on("Shop/sj_sub_list", r -> {
            if (shop(st, r.p("user_id")) == null) {
                return Reply.listFail(NO_SHOP);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : MallApi.newest(st.where("shop_consumes", "shop_user_id", r.p("user_id")))) {
                rows.add(obj("comment", str(c.get("comment")), "order_amount", str(c.get("order_amount")), "add_time", str(c.get("add_time"))));
            }
            return Reply.list(Reply.page(rows, r.i("page")));
        });

        s.on("Shop/sj_dfye", r -> shopLedger(st, r, "dfye"));
        s.on("Shop/sj_yfye", r -> shopLedger(st, r, "yfye"));
    }

    private static Map<String, Object> shopLedger(Store st, Req r, String field) {
        if (shop(st, r.p("user_id")) == null) {
            return Reply.listFail(NO_SHOP);
        }
        return Reply.list(Reply.page(MoneyApi.ledger(st, r.p("user_id"), field), r.i("page")));
    }

    // ---- 报单 (3.13)

    private static void registerBaodan(StubServer s, Store st) {
        s.on("Shop/dj_skm", r -> {
            Map<String, Object> shop = shop(st, r.p("user_id"));
            if (shop == null) {
                return Reply.listFail(NO_SHOP);
            }
            List<Map<String, Object>> rows = new ArrayList<>(st.rows("bdlb"));
            Map<String, Object> def = ratio(st, shop);
            if (rows.remove(def)) {
                rows.add(0, def);
            }
            return Reply.list(rows);
        });

        s.on("Shop/sj_bdbl_sz", r -> {
            Map<String, Object> shop = shop(st, r.p("user_id"));
            if (shop == null) {
                return Reply.fail(NO_SHOP);
            }
            Map<String, Object> b = st.find("bdlb", "bd_id", r.p("bdbl_id"));
            if (b == null) {
                return Reply.fail("请选择报单比例");
            }
            shop.put("bdbl_id", str(b.get("bd_id")));
            return Reply.ok(null, "默认报单比例已设置为" + b.get("bd_bl"));
        });

        // Fields at the top of the envelope: the merchant's balance, the default ratio, the gold integral.
        s.on("ShopSite/money", r -> {
            Map<String, Object> u = st.user(r);
            Map<String, Object> shop = shop(st, r.p("user_id"));
            if (u == null || shop == null) {
                return Reply.fail(u == null ? UserApi.NO_USER : NO_SHOP);
            }
            Map<String, Object> out = Reply.ok(null);
            out.put("money", str(u.get("kyye")));
            out.put("bdbl", str(ratio(st, shop).get("bd_bl_num")));
            out.put("gold_i", str(u.get("yfktxye")));
            return out;
        });

        // The app sends the fee as both fu and bd_id; the fee must be the amount times one of the ratios.
        s.on("Shop/sjbd", r -> {
            Map<String, Object> u = st.find("users", "user_id", r.p("shop_user_id"));
            if (u == null || shop(st, r.p("shop_user_id")) == null) {
                return Reply.fail(u == null ? UserApi.NO_USER : NO_SHOP);
            }
            Map<String, Object> member = st.find("users", "mobile", r.p("phone"));
            String bad = checkSale(u, member, r.d("money"));
            if (bad != null) {
                return Reply.fail(bad);
            }
            double money = r.d("money");
            double fee = r.d("fu");
            Map<String, Object> b = null;
            for (Map<String, Object> row : st.rows("bdlb")) {
                b = Math.abs(money * Store.num(row.get("bd_bl_num")) - fee) < 0.006 ? row : b;
            }
            if (b == null || fee <= 0) {
                return Reply.fail("报单费用错误");
            }
            if (r.i("pay_code") == 3) {
                if (!st.move(u, "kyye", -fee, "报单费用（会员" + member.get("mobile") + "）")) {
                    return Reply.fail("余额不足！");
                }
                sale(st, u, member, money, fee, str(b.get("bd_bl_num")), "报单");
                return Reply.ok(null, "报单成功");
            }
            if (r.i("pay_code") == 1) {
                return Reply.ok(st.openTrade("sjbd", u, fee, obj("member_id", member.get("user_id"), "money", Store.money(money),
                        "bd_bl_num", str(b.get("bd_bl_num")))), "报单已提交，请完成支付");
            }
            return Reply.fail("不支持的支付方式");
        });

        st.onPaid("sjbd", t -> {
            Map<String, Object> u = st.find("users", "user_id", t.get("user_id"));
            Map<String, Object> member = st.find("users", "user_id", t.get("member_id"));
            if (u != null && member != null) {
                sale(st, u, member, Store.num(t.get("money")), Store.num(t.get("total_amount")), str(t.get("bd_bl_num")), "报单");
            }
        });

        // A declared sale: the fee (amount × the default ratio) is paid with gold integral first when asked, then the balance.
        s.on("ShopSite/report", r -> {
            Map<String, Object> u = st.user(r);
            Map<String, Object> shop = shop(st, r.p("user_id"));
            if (u == null || shop == null) {
                return Reply.fail(u == null ? UserApi.NO_USER : NO_SHOP);
            }
            Map<String, Object> member = MoneyApi.account(st, r.p("phone"));
            String bad = checkSale(u, member, r.d("money"));
            if (bad != null) {
                return Reply.fail(bad);
            }
            String ratio = str(ratio(st, shop).get("bd_bl_num"));
            double fee = Math.round(r.d("money") * Store.num(ratio) * 100) / 100.0;
            double gold = "1".equals(r.p("use_gold")) ? Math.min(Math.floor(Store.num(u.get("yfktxye"))), fee * MoneyApi.GOLD_PER_YUAN) : 0;
            double cash = fee - gold / MoneyApi.GOLD_PER_YUAN;
            if (cash > Store.num(u.get("kyye")) + 0.000001) {
                return Reply.fail("余额不足，请先充值");
            }
            if (gold > 0) {
                st.move(u, "yfktxye", -gold, "报单抵扣（会员" + member.get("mobile") + "）");
            }
            if (cash > 0) {
                st.move(u, "kyye", -cash, "报单费用（会员" + member.get("mobile") + "）");
            }
            Map<String, Object> c = sale(st, u, member, r.d("money"), fee, ratio, r.p("des").isEmpty() ? "报单" : r.p("des"));
            c.put("fapiao", r.p("fapiao"));
            return Reply.ok(null, "报单成功");
        });
    }

    private static String checkSale(Map<String, Object> merchant, Map<String, Object> member, double money) {
        if (member == null) {
            return "该会员不存在";
        }
        if (member == merchant) {
            return "不能给自己报单";
        }
        return money <= 0 ? "请输入正确的消费金额" : null;
    }

    /** Records the member's purchase at the merchant's shop; both get the fee as undivided integral. */
    private static Map<String, Object> sale(Store st, Map<String, Object> merchant, Map<String, Object> member, double money, double fee,
                                            String ratio, String note) {
        String name = MallApi.shopName(st, merchant.get("user_id"));
        st.move(member, "dfye", fee, "在" + name + "消费" + Store.money(money) + "元");
        st.move(merchant, "dfye", fee, "会员" + member.get("mobile") + "消费报单");
        return st.insert("shop_consumes", "id", obj("shop_user_id", str(merchant.get("user_id")), "user_id", member.get("user_id"),
                "order_amount", Store.money(money), "bd_bl_num", ratio, "fee", Store.money(fee),
                "comment", member.get("nickname") + "在" + name + "消费（" + note + "）", "add_time", Store.now()));
    }

    /** The shop's default 报单 ratio (a bdlb row). */
    private static Map<String, Object> ratio(Store st, Map<String, Object> shop) {
        Map<String, Object> b = st.find("bdlb", "bd_id", shop.get("bdbl_id"));
        b = b != null ? b : st.find("bdlb", "sfmr", "1");
        return b != null ? b : obj("bd_bl_num", "0");
    }

    /** The shop of the user, when the user is an open merchant (sjtype 1). */
    private static Map<String, Object> shop(Store st, String userId) {
        Map<String, Object> u = st.find("users", "user_id", userId);
        return u != null && Store.num(u.get("sjtype")) == 1 ? MallApi.shop(st, userId) : null;
    }

    /** The shop image named by the id parameter, when it belongs to the requesting user; else null. */
    private static Map<String, Object> own(Store st, Req r) {
        Map<String, Object> img = st.find("shop_images", "id", r.p("id"));
        return img != null && !r.p("id").isEmpty() && r.p("user_id").equals(str(img.get("user_id"))) ? img : null;
    }
}
