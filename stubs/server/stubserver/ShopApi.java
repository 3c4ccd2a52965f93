/*
 * Part of the server replacement (stub) for the app's backend: the cart, buy-now and cart orders, paying an order with
 * the balance or Alipay, the user's orders by status (cancel, confirm receipt, return/exchange) and evaluating an order.
 * Tables (seed/mall.json):
 * - cart {id, user_id, goods_id, spec_key, goods_num, add_time}; a row whose goods is gone, off sale or lacks the spec
 *   is invalid (s_selected "1");
 * - orders {order_id, order_sn, user_id, status (1 待付款, 2 待发货, 3 待收货, 4 待评价, 5 完成, 6 售后, 7 已作废),
 *   total_amount, order_amount, consignee, mobile, address, user_note, add_time, pay_time, goods [{goods_id, goods_name,
 *   original_img, shop_user_id, shop_name, spec_key, spec_key_name, goods_price, goods_num, give_integral (each)}]};
 * - order_returns {id, order_id, user_id, thh_type (1 exchange, 2 return), reason, img1..img3, status "0", add_time}.
 * Goods and shops: MallApi. Paying an order gives the user the goods' integrals (dfye) and counts the sales.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.MallApi.obj;
import static stubserver.MallApi.str;

final class ShopApi {
    private ShopApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        registerCart(s, st);
        registerOrders(s, st);
        registerPay(s, st);
        registerAfterSale(s, st);
    }

    // ---- cart (3.9)

    private static void registerCart(StubServer s, Store st) {
        s.on("Cart/add_car", r -> {
            if (st.user(r) == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            Map<String, Object> line = line(st, r.p("goods_id"), r.p("spec_key"), r.i("goods_num"));
            if (line.containsKey("error")) {
                return Reply.fail(str(line.get("error")));
            }
            for (Map<String, Object> c : st.where("cart", "user_id", r.p("user_id"))) {
                if (r.p("goods_id").equals(str(c.get("goods_id"))) && str(line.get("spec_key")).equals(str(c.get("spec_key")))) {
                    c.put("goods_num", (long) Store.num(c.get("goods_num")) + r.i("goods_num"));
                    return Reply.ok(null, "加入购物车成功");
                }
            }
            st.insert("cart", "id", obj("user_id", r.p("user_id"), "goods_id", r.p("goods_id"), "spec_key", line.get("spec_key"),
                    "goods_num", (long) r.i("goods_num"), "add_time", Store.now()));
            return Reply.ok(null, "加入购物车成功");
        });

        s.on("Cart/cart_list", r -> {
            if (st.user(r) == null) {
                return Reply.listFail(UserApi.NO_USER);
            }
            return Reply.list(Reply.page(cartViews(st, r.p("user_id"), null), r.i("page")));
        });

        s.on("Near/shop_cart_list", r -> {
            if (st.user(r) == null) {
                return Reply.listFail(UserApi.NO_USER);
            }
            return Reply.list(cartViews(st, r.p("user_id"), r.p("shop_user_id")));
        });

        s.on("Cart/cart_num_zj", r -> {
            Map<String, Object> c = ownCart(st, r, r.p("id"));
            if (c == null) {
                return Reply.fail("购物车商品不存在");
            }
            long num = (long) Store.num(c.get("goods_num")) + (r.i("type") == 1 ? 1 : r.i("type") == 2 ? -1 : 0);
            if (num < 1) {
                return Reply.fail("商品数量不能少于1件");
            }
            c.put("goods_num", num);
            return Reply.ok(String.valueOf(num), "修改成功");
        });

        s.on("Cart/cart_delete", r -> {
            Map<String, Object> c = ownCart(st, r, r.p("id"));
            if (c == null) {
                return Reply.fail("购物车商品不存在");
            }
            st.rows("cart").remove(c);
            return Reply.ok(null, "删除成功");
        });

        s.on("Cart/cart_delete_xz", r -> {
            int removed = 0;
            for (Map<String, Object> item : MallApi.json(r.p("c_json"))) {
                Map<String, Object> c = ownCart(st, r, item.get("id"));
                removed += c != null && st.rows("cart").remove(c) ? 1 : 0;
            }
            return removed == 0 ? Reply.fail("请选择要删除的商品") : Reply.ok(null, "删除成功");
        });

        s.on("Cart/cart_delete_sx", r -> {
            int removed = 0;
            for (Map<String, Object> c : st.where("cart", "user_id", r.p("user_id"))) {
                if (cartLine(st, c).containsKey("error")) {
                    st.rows("cart").remove(c);
                    removed++;
                }
            }
            return removed == 0 ? Reply.fail("没有失效的商品") : Reply.ok(null, "已清空失效商品");
        });

        // The confirm screen's data for the chosen rows; nothing is stored yet.
        s.on("Cart/cart_pay", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            List<Map<String, Object>> lines = new ArrayList<>();
            String bad = chosenLines(st, r, "id", lines);
            if (bad != null) {
                return Reply.fail(bad);
            }
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> l : lines) {
                goods.add(preview(l));
            }
            return Reply.ok(obj("address", AccountApi.defaultAddress(st, u.get("user_id")), "kyye", Store.money(Store.num(u.get("kyye"))),
                    "money", Store.money(total(lines)), "goods", goods));
        });

        s.on("Cart/cart_buy", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            List<Map<String, Object>> lines = new ArrayList<>();
            String bad = chosenLines(st, r, "cart_id", lines);
            if (bad != null) {
                return Reply.fail(bad);
            }
            Map<String, Object> order = createOrder(st, r, u, lines);
            if (order == null) {
                return Reply.fail("请选择收货地址");
            }
            for (Map<String, Object> l : lines) {
                st.delete("cart", "id", l.get("cart_id"));
            }
            return Reply.ok(orderView(st, order), "下单成功");
        });
    }

    /** The user's cart rows as ShopCarBean, of one shop when shopUserId is not null. */
    private static List<Map<String, Object>> cartViews(Store st, String userId, String shopUserId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.where("cart", "user_id", userId)) {
            Map<String, Object> l = cartLine(st, c);
            Map<String, Object> g = MallApi.goods(st, c.get("goods_id"));
            String shop = g == null ? "" : str(g.get("shop_user_id"));
            if (shopUserId == null || shopUserId.equals(shop)) {
                out.add(obj("id", c.get("id"), "goods_id", c.get("goods_id"), "goods_name", g == null ? "商品已删除" : g.get("goods_name"),
                        "img", g == null ? "" : g.get("original_img"), "shop_user_id", shop, "shop_name", MallApi.shopName(st, shop),
                        "goods_price", str(l.get("goods_price")), "goods_num", str(c.get("goods_num")), "spec_key", c.get("spec_key"),
                        "spec_key_name", str(l.get("spec_key_name")), "s_selected", l.containsKey("error") ? "1" : "0"));
            }
        }
        return out;
    }

    private static Map<String, Object> ownCart(Store st, Req r, Object id) {
        Map<String, Object> c = st.find("cart", "id", id);
        return c != null && !r.p("user_id").isEmpty() && r.p("user_id").equals(str(c.get("user_id"))) ? c : null;
    }

    private static Map<String, Object> cartLine(Store st, Map<String, Object> c) {
        Map<String, Object> l = line(st, str(c.get("goods_id")), str(c.get("spec_key")), (int) Store.num(c.get("goods_num")));
        l.put("cart_id", c.get("id"));
        return l;
    }

    /** Fills lines from the user's cart rows named by the c_json items' idKey; a message when one is missing or invalid. */
    private static String chosenLines(Store st, Req r, String idKey, List<Map<String, Object>> lines) {
        for (Map<String, Object> item : MallApi.json(r.p("c_json"))) {
            Map<String, Object> c = ownCart(st, r, item.get(idKey));
            if (c == null) {
                return "购物车商品不存在";
            }
            Map<String, Object> l = cartLine(st, c);
            if (l.containsKey("error")) {
                return l.get("goods_name") + "已失效，请重新选择";
            }
            lines.add(l);
        }
        return lines.isEmpty() ? "请选择要结算的商品" : null;
    }

    /**
     * An order line of num of the goods in the spec (the default one for an empty key) at the spec's price, or, when
     * it can't be bought, a line with an "error" message.
     */
    private static Map<String, Object> line(Store st, String goodsId, String specKey, int num) {
        Map<String, Object> g = MallApi.goods(st, goodsId);
        Map<String, Object> sp = g == null ? null : MallApi.spec(g, specKey);
        Map<String, Object> l = obj("goods_id", goodsId, "goods_name", g == null ? "" : g.get("goods_name"),
                "original_img", g == null ? "" : g.get("original_img"), "shop_user_id", g == null ? "" : str(g.get("shop_user_id")),
                "shop_name", g == null ? "" : MallApi.shopName(st, g.get("shop_user_id")), "spec_key", sp == null ? specKey : sp.get("key"),
                "spec_key_name", sp == null ? "" : sp.get("key_name"), "goods_price", sp == null ? "" : sp.get("price"),
                "goods_num", String.valueOf(num), "give_integral", sp == null ? "0" : sp.get("give_integral"));
        String error = g == null || !MallApi.isOnSale(g) ? "商品不存在或已下架" : sp == null ? "请选择商品规格" : num < 1 ? "请选择购买数量" : null;
        if (error != null) {
            l.put("error", error);
        }
        return l;
    }

    private static double total(List<Map<String, Object>> lines) {
        double sum = 0;
        for (Map<String, Object> l : lines) {
            sum += Store.num(l.get("goods_price")) * Store.num(l.get("goods_num"));
        }
        return sum;
    }

    /** A line as the confirm screens' GoodsOrderBean: img, the line's integrals, market_price = the line's total. */
    private static Map<String, Object> preview(Map<String, Object> l) {
        Map<String, Object> p = new LinkedHashMap<>(l);
        p.put("img", l.get("original_img"));
        p.put("give_integral", plain(Store.num(l.get("give_integral")) * Store.num(l.get("goods_num"))));
        p.put("market_price", Store.money(total(List.of(l))));
        return p;
    }

    // ---- buy now and orders (3.10)

    private static void registerOrders(StubServer s, Store st) {
        s.on("Pub/now_pay", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            Map<String, Object> l = line(st, r.p("goods_id"), r.p("spec_key"), r.i("num"));
            if (l.containsKey("error")) {
                return Reply.fail(str(l.get("error")));
            }
            return Reply.ok(obj("goods", preview(l), "address", AccountApi.defaultAddress(st, u.get("user_id")),
                    "kyye", Store.money(Store.num(u.get("kyye"))), "money", total(List.of(l))));
        });

        s.on("Pub/now_buy", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            Map<String, Object> l = line(st, r.p("goods_id"), r.p("spec_key"), r.i("num"));
            if (l.containsKey("error")) {
                return Reply.fail(str(l.get("error")));
            }
            Map<String, Object> order = createOrder(st, r, u, List.of(l));
            return order == null ? Reply.fail("请选择收货地址") : Reply.ok(orderView(st, order), "下单成功");
        });

        s.on("Personal/xfz_order", r -> {
            if (st.user(r) == null) {
                return Reply.listFail(UserApi.NO_USER);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : MallApi.newest(st.where("orders", "user_id", r.p("user_id")))) {
                if (r.i("type") == 0 || r.i("type") == status(o)) {
                    rows.add(orderView(st, o));
                }
            }
            return Reply.list(rows);
        });

        s.on("Personal/remove_order", r -> step(st, r, 1, 7, "只能取消待付款的订单", "订单已取消"));
        s.on("Personal/confirm_order", r -> step(st, r, 3, 4, "该订单不能确认收货", "确认收货成功"));
    }

    /** Makes an unpaid order of the lines for the user, to the user's address address_id; null when that is not one. */
    private static Map<String, Object> createOrder(Store st, Req r, Map<String, Object> u, List<Map<String, Object>> lines) {
        Map<String, Object> a = st.find("addresses", "address_id", r.p("address_id"));
        if (a == null || !str(u.get("user_id")).equals(str(a.get("user_id")))) {
            return null;
        }
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> l : lines) {
            Map<String, Object> g = new LinkedHashMap<>(l);
            g.remove("cart_id");
            goods.add(g);
        }
        String amount = Store.money(total(lines));
        Map<String, Object> o = obj("order_sn", "SN" + System.currentTimeMillis() + st.rows("orders").size(), "user_id", u.get("user_id"),
                "status", 1, "total_amount", amount, "order_amount", amount, "consignee", a.get("consignee"), "mobile", a.get("mobile"),
                "address", str(a.get("province")) + a.get("city") + a.get("district") + a.get("address"), "user_note", r.p("user_note"),
                "add_time", Store.now(), "goods", goods);
        return st.insert("orders", "order_id", o);
    }

    /** An order as OrderBean, with the user's balance (zd_money, coment) for the pay screen. */
    private static Map<String, Object> orderView(Store st, Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        Map<String, Object> u = st.find("users", "user_id", o.get("user_id"));
        String kyye = Store.money(u == null ? 0 : Store.num(u.get("kyye")));
        v.put("status", status(o));
        v.put("zd_money", kyye);
        v.put("coment", "可用余额：" + kyye + "元");
        return v;
    }

    private static int status(Map<String, Object> o) {
        return (int) Store.num(o.get("status"));
    }

    /** The user's order named by order_id, or null. */
    private static Map<String, Object> ownOrder(Store st, Req r) {
        Map<String, Object> o = st.find("orders", "order_id", r.p("order_id"));
        return o != null && !r.p("user_id").isEmpty() && r.p("user_id").equals(str(o.get("user_id"))) ? o : null;
    }

    /** Moves the user's order from status `from` to `to`. */
    private static Map<String, Object> step(Store st, Req r, int from, int to, String wrong, String done) {
        Map<String, Object> o = ownOrder(st, r);
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        if (status(o) != from) {
            return Reply.fail(wrong);
        }
        o.put("status", to);
        return Reply.ok(null, done);
    }

    // ---- paying an order

    private static void registerPay(StubServer s, Store st) {
        s.on("Mall/now_maidan", r -> pay(st, r));
        s.on("Cart/cart_maidan", r -> pay(st, r));

        // An Alipay order trade once paid: the balance part is taken and the order marked paid.
        st.onPaid("order", t -> {
            Map<String, Object> u = st.find("users", "user_id", t.get("user_id"));
            Map<String, Object> o = st.find("orders", "order_id", t.get("order_id"));
            if (u != null && o != null && status(o) == 1) {
                if (Store.num(t.get("syye")) > 0) {
                    st.move(u, "kyye", -Store.num(t.get("syye")), "订单支付 " + o.get("order_sn"));
                }
                paid(st, u, o);
            }
        });

        s.on("Pay/nowpay_success", r -> MallApi.paySuccess(st, r, "order", "支付成功"));
        s.on("Pay/cartpay_success", r -> MallApi.paySuccess(st, r, "order", "支付成功"));
    }

    /** zf_type 3: the whole order from the balance; 1: syye from the balance and an Alipay trade for the rest. */
    private static Map<String, Object> pay(Store st, Req r) {
        Map<String, Object> u = st.user(r);
        if (u == null) {
            return Reply.fail(UserApi.NO_USER);
        }
        Map<String, Object> o = ownOrder(st, r);
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        if (status(o) != 1) {
            return Reply.fail("订单已支付或已取消");
        }
        double amount = Store.num(o.get("order_amount"));
        if (r.i("zf_type") == 3) {
            if (!st.move(u, "kyye", -amount, "订单支付 " + o.get("order_sn"))) {
                return Reply.fail("余额不足！");
            }
            paid(st, u, o);
            return Reply.ok(null, "支付成功");
        }
        if (r.i("zf_type") == 1) {
            double part = r.d("syye");
            if (part < 0 || part >= amount) {
                return Reply.fail("使用余额不能大于或等于消费金额！");
            }
            if (part > Store.num(u.get("kyye"))) {
                return Reply.fail("余额不足！");
            }
            return Reply.ok(st.openTrade("order", u, amount - part, obj("order_id", o.get("order_id"), "syye", Store.money(part))), "请完成支付");
        }
        return Reply.fail("不支持的支付方式");
    }

    /** A paid order: status 2 待发货, the goods' integrals to the user (dfye), the goods' sales counted. */
    private static void paid(Store st, Map<String, Object> u, Map<String, Object> o) {
        o.put("status", 2);
        o.put("pay_time", Store.now());
        double integral = 0;
        for (Map<String, Object> l : MallApi.rowsOf(o.get("goods"))) {
            integral += Store.num(l.get("give_integral")) * Store.num(l.get("goods_num"));
            Map<String, Object> g = MallApi.goods(st, l.get("goods_id"));
            if (g != null) {
                g.put("sales_sum", (long) (Store.num(g.get("sales_sum")) + Store.num(l.get("goods_num"))));
            }
        }
        if (integral > 0) {
            st.move(u, "dfye", integral, "购物赠送积分 " + o.get("order_sn"));
        }
    }

    // ---- return / exchange and evaluation (3.10, 3.11)

    private static void registerAfterSale(StubServer s, Store st) {
        s.on("Personal/return_order", r -> {
            Map<String, Object> o = ownOrder(st, r);
            if (o == null) {
                return Reply.fail("订单不存在");
            }
            if (status(o) != 2 && status(o) != 3) {
                return Reply.fail("该订单不能退换货");
            }
            return Reply.ok(obj("goods", o.get("goods"), "order", orderView(st, o)));
        });

        s.on("Personal/return_order_sub", r -> {
            Map<String, Object> o = ownOrder(st, r);
            if (o == null) {
                return Reply.fail("订单不存在");
            }
            if (status(o) != 2 && status(o) != 3) {
                return Reply.fail("该订单不能退换货");
            }
            if (!r.p("thh_type").matches("[12]")) {
                return Reply.fail("请选择退换货类型");
            }
            st.insert("order_returns", "id", obj("order_id", o.get("order_id"), "user_id", o.get("user_id"), "thh_type", r.p("thh_type"),
                    "reason", r.p("reason"), "img1", r.p("img1"), "img2", r.p("img2"), "img3", r.p("img3"), "status", "0",
                    "add_time", Store.now()));
            o.put("status", 6);
            return Reply.ok(null, "提交成功，请等待商家处理");
        });

        s.on("Personal/evaluate", r -> {
            Map<String, Object> o = ownOrder(st, r);
            if (o == null) {
                return Reply.fail("订单不存在");
            }
            if (status(o) != 4) {
                return Reply.fail("该订单不能评价");
            }
            if (r.p("content").isEmpty()) {
                return Reply.fail("请输入评价内容");
            }
            List<String> imgs = new ArrayList<>();
            for (String k : new String[]{"img1", "img2", "img3"}) {
                if (!r.p(k).isEmpty()) {
                    imgs.add(r.p(k));
                }
            }
            for (Map<String, Object> l : MallApi.rowsOf(o.get("goods"))) {
                st.insert("evaluations", "id", obj("goods_id", l.get("goods_id"), "order_id", o.get("order_id"), "user_id", o.get("user_id"),
                        "goods_name", l.get("goods_name"), "spec_key_name", l.get("spec_key_name"), "goods_rank", rank(r, "goods_rank"),
                        "service_rank", rank(r, "service_rank"), "deliver_rank", rank(r, "deliver_rank"), "content", r.p("content"),
                        "img", String.join(",", imgs), "add_time", Store.now()));
            }
            o.put("status", 5);
            return Reply.ok(null, "评价成功");
        });
    }

    /** A rating 0..5 as integer text. */
    private static String rank(Req r, String name) {
        return String.valueOf(Math.max(0, Math.min(5, r.i(name))));
    }

    /** A number as text without decimals when it is whole, e.g. "60", else with two. */
    private static String plain(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : Store.money(v);
    }
}
