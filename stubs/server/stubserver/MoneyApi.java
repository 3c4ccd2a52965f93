/*
 * Part of the server replacement (stub) for the app's backend: money (home figures, balance, the ledgers, recharge,
 * withdraw, the usable maximum, dividend units, gold integral to balance) and the agent center.
 * Every money change goes through Store.move, so the ledgers are the rows of table ledger {id, user_id, type = the
 * users field, remark, money "+x.xx", time}. The users fields (UserApi): kyye 余额, dfye 未分(银)积分, yfye 已分积分,
 * ktxye 奖励余额, kxfye 奖励购物余额, yfktxye 金积分 (100 = 1 元), yfkxfye 购物积分, zgfhq / wcfhq / kyfhq dividend
 * units (total / done / open), upgrade_integral the agent's advance integral.
 * Tables (seed/money.json): money_config {tx_min, tx_max, recharge_intro, withdraw_intro, one_fhq_money, fhq_intro};
 * withdrawals {id, user_id, zfb_id, zfb_card, money, status "0" under review, time}; agent_positions {position_id,
 * area_type (1 province, 2 city, 3 county), position_name, price}; agent_apps {id, user_id, area_id, area_type,
 * position, money, name, tel, status "0" under review / "1" approved, time}. Approvals happen outside the app.
 */
package stubserver;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.MallApi.obj;
import static stubserver.MallApi.str;

final class MoneyApi {
    /** Gold integral (yfktxye) per 元 of balance. */
    static final int GOLD_PER_YUAN = 100;
    private static final String[] AREA_TYPES = {"", "省级代理", "市级代理", "区县代理"};

    private MoneyApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        registerMoney(s, st);
        registerWithdraw(s, st);
        registerAgent(s, st);
    }

    // ---- figures and ledgers (3.15)

    private static void registerMoney(StubServer s, Store st) {
        s.on("Shouye/sy_index/", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            Map<String, Object> detail = obj();
            for (String f : new String[]{"kyye", "dfye", "yfye", "zgfhq", "wcfhq", "kyfhq", "ktxye", "kxfye", "yfktxye", "yfkxfye"}) {
                detail.put(f, str(u.get(f)));
            }
            // The home carousel (baner) is the site's one, the mall's.
            return Reply.ok(obj("user_detail", detail, "one_fhq_money", Store.num(conf(st).get("one_fhq_money")),
                    "baner", st.where("ads", "pid", "mall_lbt")));
        });

        s.on("Shouye/dj_zhye", r -> {
            Map<String, Object> u = st.user(r);
            return u == null ? Reply.fail(UserApi.NO_USER) : Reply.ok(str(u.get("kyye")));
        });

        s.on("Pub/ky_zd_money", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            return Reply.ok(obj("coment", "可用余额：" + u.get("kyye") + "元", "zd_money", str(u.get("kyye"))));
        });

        s.on("Shouye/dj_ye_detail", r -> {
            Map<String, Object> u = st.user(r);
            return u == null ? Reply.listFail(UserApi.NO_USER) : Reply.list(Reply.page(ledger(st, u.get("user_id"), "kyye"), r.i("page")));
        });

        // The other ledgers: the field's current figure (kyye of the answer) and a page of its rows.
        for (String f : new String[]{"dfye", "yfye", "ktxye", "kxfye", "yfktxye", "yfkxfye"}) {
            s.on("Shouye/dj_" + f + "_detail", r -> {
                Map<String, Object> u = st.user(r);
                if (u == null) {
                    return Reply.fail(UserApi.NO_USER);
                }
                return Reply.ok(obj("kyye", str(u.get(f)), "user_list", Reply.page(ledger(st, u.get("user_id"), f), r.i("page"))));
            });
        }

        s.on("Agent1/gold_to_money", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            if (!r.p("gold").matches("\\d+") || r.i("gold") < GOLD_PER_YUAN || r.i("gold") % GOLD_PER_YUAN != 0) {
                return Reply.fail("每次转换必须是100的整数倍");
            }
            int gold = r.i("gold");
            if (!st.move(u, "yfktxye", -gold, "金积分转余额")) {
                return Reply.fail("金积分不足");
            }
            st.move(u, "kyye", (double) gold / GOLD_PER_YUAN, "金积分转余额");
            return Reply.ok(null, "转换成功，余额增加" + Store.money((double) gold / GOLD_PER_YUAN) + "元");
        });

        // Dividend units; utype 2 = as a merchant (the shop's bills), 1 = as a consumer (the user's own bills).
        s.on("Fhq/fhq", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            double spent = 0;
            for (Map<String, Object> c : st.where("shop_consumes", r.i("utype") == 2 ? "shop_user_id" : "user_id", u.get("user_id"))) {
                spent += Store.num(c.get("order_amount"));
            }
            return Reply.ok(obj("fhq_count", str(u.get("zgfhq")), "onefhqmoney", str(conf(st).get("one_fhq_money")),
                    "xfz_xfe", Store.money(spent), "kyfhqz", str(u.get("dfye")), "yffhqz", str(u.get("yfye")),
                    "ms", str(conf(st).get("fhq_intro"))));
        });

        s.on("Shouye/yecz", r -> st.user(r) == null ? Reply.fail(UserApi.NO_USER) : Reply.ok(str(conf(st).get("recharge_intro"))));

        s.on("Shouye/cz", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            if (r.d("chongzmoney") <= 0) {
                return Reply.fail("请输入正确的充值金额");
            }
            if (r.i("cztype") != 1) {
                return Reply.fail("不支持的支付方式");
            }
            return Reply.ok(st.openTrade("recharge", u, r.d("chongzmoney"), null), "请完成支付");
        });

        st.onPaid("recharge", t -> {
            Map<String, Object> u = st.find("users", "user_id", t.get("user_id"));
            if (u != null) {
                st.move(u, "kyye", Store.num(t.get("total_amount")), "余额充值");
            }
        });

        s.on("Pay/cz_success", r -> MallApi.paySuccess(st, r, "recharge", "充值成功"));
    }

    // ---- withdraw (3.15)

    private static void registerWithdraw(StubServer s, Store st) {
        s.on("Shouye/yetx", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            return Reply.ok(obj("txed_money", Store.num(u.get("kyye")), "tx_min", Store.num(conf(st).get("tx_min")),
                    "tx_max", Store.num(conf(st).get("tx_max")), "txed_money_sm", "可提现金额：" + u.get("kyye") + "元",
                    "txed_sm", str(conf(st).get("withdraw_intro"))));
        });

        s.on("Shouye/yetx_tj", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            Map<String, Object> a = st.find("alipay_accounts", "id", r.p("bank_id"));
            if (a == null || !str(a.get("user_id")).equals(str(u.get("user_id")))) {
                return Reply.fail("请选择支付宝账号");
            }
            double money = r.d("tx_money");
            double min = Store.num(conf(st).get("tx_min"));
            double max = Store.num(conf(st).get("tx_max"));
            if (money <= 0 || money < min) {
                return Reply.fail("提现金额最小" + Store.money(min) + "元");
            }
            if (money > max) {
                return Reply.fail("提现金额最大" + Store.money(max) + "元");
            }
            if (!st.move(u, "kyye", -money, "提现到支付宝 " + a.get("zfb_card"))) {
                return Reply.fail("可用余额不足" + u.get("kyye") + "元");
            }
            st.insert("withdrawals", "id", obj("user_id", u.get("user_id"), "zfb_id", a.get("id"), "zfb_card", a.get("zfb_card"),
                    "money", Store.money(money), "status", "0", "time", Store.now()));
            return Reply.ok(null, "提现申请已提交，请等待审核");
        });

        s.on("Shouye/yetx_mx", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.listFail(UserApi.NO_USER);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : st.where("withdrawals", "user_id", u.get("user_id"))) {
                rows.add(0, obj("remark", "提现到支付宝 " + w.get("zfb_card") + ("1".equals(str(w.get("status"))) ? "（已到账）" : "（审核中）"),
                        "money", str(w.get("money")), "time", str(w.get("time"))));
            }
            return Reply.list(Reply.page(rows, r.i("page")));
        });
    }

    // ---- agent (3.14)

    private static void registerAgent(StubServer s, Store st) {
        // The turnover of the agent's areas: the bills of the shops there.
        s.on("Agent1/turnover", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            double sum = 0;
            for (Map<String, Object> app : st.where("agent_apps", "user_id", u.get("user_id"))) {
                if (!"1".equals(str(app.get("status")))) {
                    continue;
                }
                Map<String, Object> area = st.find("regions", "id", app.get("area_id"));
                String key = new String[]{"", "province", "city", "district"}[areaType(str(app.get("area_id")))];
                for (Map<String, Object> c : st.rows("shop_consumes")) {
                    Map<String, Object> shop = MallApi.shop(st, c.get("shop_user_id"));
                    if (area != null && shop != null && str(area.get("name")).equals(str(shop.get(key)))) {
                        sum += Store.num(c.get("order_amount"));
                    }
                }
            }
            return Reply.ok(Store.money(sum));
        });

        s.on("Position/member_obtain", r -> {
            Map<String, Object> u = agent(st, r);
            if (u == null) {
                return Reply.fail("您还不是代理");
            }
            // The app takes index 1 as the golden level and 2 as the silver one: the lowest level, then highest first.
            List<Map<String, Object>> levels = new ArrayList<>(st.rows("vip_list"));
            levels.sort((a, b) -> Double.compare(Store.num(b.get("vip_jb")), Store.num(a.get("vip_jb"))));
            if (!levels.isEmpty()) {
                levels.add(0, levels.remove(levels.size() - 1));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> l : levels) {
                list.add(obj("level_id", str(l.get("level_id")), "amount", str(l.get("amount"))));
            }
            return Reply.ok(obj("upgrade_integral", str(u.get("upgrade_integral")), "member_list", list));
        });

        s.on("Position/obtain_name_tel", r -> {
            Map<String, Object> t = account(st, r.p("agent_username"));
            return t == null ? Reply.fail("该账号不存在") : Reply.ok(obj("real_name", str(t.get("real_name")), "mobile", str(t.get("mobile"))));
        });

        // The upgrade itself: the target account gets the level, the agent pays its amount in advance integral.
        s.on("Position/member_check", r -> {
            Map<String, Object> u = agent(st, r);
            if (u == null) {
                return Reply.fail("您还不是代理");
            }
            Map<String, Object> t = account(st, r.p("agent_username"));
            if (t == null) {
                return Reply.fail("该账号不存在");
            }
            Map<String, Object> level = st.find("vip_list", "level_id", r.p("level_id"));
            if (level == null) {
                return Reply.fail("请选择会员等级");
            }
            if (Store.num(level.get("vip_jb")) <= Store.num(t.get("member_level"))) {
                return Reply.fail("该会员已是此等级或更高等级");
            }
            if (!st.move(u, "upgrade_integral", -Store.num(level.get("amount")), "为" + t.get("mobile") + "升级" + level.get("level_name"))) {
                return Reply.fail("预付积分不足");
            }
            t.put("member_level", str(level.get("vip_jb")));
            t.put("viptype", 1);
            PubApi.message(st, str(t.get("user_id")), "会员升级成功", "您已成为" + level.get("level_name") + "。");
            return Reply.ok(null, "升级成功");
        });

        s.on("Position/Advance_integral_flow", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.listFail(UserApi.NO_USER);
            }
            DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault());
            List<String> lines = new ArrayList<>();
            for (Map<String, Object> l : ledger(st, u.get("user_id"), "upgrade_integral")) {
                lines.add(f.format(Instant.ofEpochSecond((long) Store.num(l.get("time")))) + "  " + l.get("remark") + "  " + l.get("money"));
            }
            return Reply.list(lines);
        });

        // The area's agent level (from its code: 省 xx0000, 市 xxxx00, else 区县), the categories, and the open positions.
        s.on("Position/position", r -> {
            int type = areaType(r.p("area_id"));
            if (type == 0) {
                return Reply.fail("请选择地区");
            }
            List<Map<String, Object>> open = new ArrayList<>();
            for (Map<String, Object> p : st.where("agent_positions", "area_type", type)) {
                if (taken(st, r.p("area_id"), p) == null) {
                    open.add(p);
                }
            }
            return Reply.ok(obj("area_type", String.valueOf(type), "area_type_name", AREA_TYPES[type],
                    "area", List.of(obj("type_name", "独家代理"), obj("type_name", "联合代理")), "position", open));
        });

        s.on("Position/add_position", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            if (Store.num(u.get("dlstype")) == 1) {
                return Reply.fail("您已是代理");
            }
            if (Store.num(u.get("dlstype")) == 4) {
                return Reply.fail("您的代理权限正在审核中，请等待!");
            }
            int type = areaType(r.p("area_id"));
            if (type == 0) {
                return Reply.fail("请选择地区");
            }
            if (!r.p("area_type").equals(String.valueOf(type))) {
                return Reply.fail("请选择类别");
            }
            Map<String, Object> p = null;
            for (Map<String, Object> row : st.where("agent_positions", "position_id", r.p("position"))) {
                p = str(row.get("area_type")).equals(r.p("area_type")) ? row : p;
            }
            if (p == null) {
                return Reply.fail("请选择职位");
            }
            if (taken(st, r.p("area_id"), p) != null) {
                return Reply.fail("该职位已有代理");
            }
            if (Math.abs(r.d("money") - Store.num(p.get("price"))) > 0.001) {
                return Reply.fail("金额错误");
            }
            if (r.p("name").isEmpty()) {
                return Reply.fail("请输入姓名");
            }
            if (!UserApi.isMobile(r.p("tel"))) {
                return Reply.fail("请输入正确的手机号");
            }
            st.insert("agent_apps", "id", obj("user_id", u.get("user_id"), "area_id", r.p("area_id"), "area_type", r.p("area_type"),
                    "position", r.p("position"), "money", Store.money(r.d("money")), "name", r.p("name"), "tel", r.p("tel"),
                    "status", "0", "time", Store.now()));
            u.put("dlstype", 4);
            return Reply.ok(null, "提交成功，请等待审核");
        });
    }

    /** 1 province (xx0000), 2 city (xxxx00), 3 county, 0 not an area code. */
    private static int areaType(String code) {
        return !code.matches("\\d{6}") ? 0 : code.endsWith("0000") ? 1 : code.endsWith("00") ? 2 : 3;
    }

    /** The application holding that position of the area (联合代理 is never exclusive), or null. */
    private static Map<String, Object> taken(Store st, String areaId, Map<String, Object> position) {
        if ("联合代理".equals(position.get("position_name"))) {
            return null;
        }
        for (Map<String, Object> a : st.where("agent_apps", "area_id", areaId)) {
            if (str(a.get("position")).equals(str(position.get("position_id")))) {
                return a;
            }
        }
        return null;
    }

    /** The requesting user when an open agent (dlstype 1), else null. */
    private static Map<String, Object> agent(Store st, Req r) {
        Map<String, Object> u = st.user(r);
        return u != null && Store.num(u.get("dlstype")) == 1 ? u : null;
    }

    /** A user by account: the phone number, or the user id. */
    static Map<String, Object> account(Store st, String account) {
        Map<String, Object> u = st.find("users", "mobile", account);
        return u != null || account.isEmpty() ? u : st.find("users", "user_id", account);
    }

    // ---- helpers

    /** The user's ledger rows of one money field, newest first. */
    static List<Map<String, Object>> ledger(Store st, Object userId, String field) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : st.where("ledger", "user_id", userId)) {
            if (field.equals(row.get("type"))) {
                out.add(0, row);
            }
        }
        out.sort((a, b) -> Double.compare(Store.num(b.get("time")), Store.num(a.get("time"))));
        return out;
    }

    static Map<String, Object> conf(Store st) {
        List<Map<String, Object>> rows = st.rows("money_config");
        return rows.isEmpty() ? obj() : rows.get(0);
    }
}
