/*
 * Part of the server replacement (stub) for the app's backend: the user's addresses (table addresses {address_id,
 * user_id, consignee, mobile, province_id, province, city, district, address, label, is_default "1"/"0"}), bank cards
 * (table bank_cards {id, user_id, name, cart_no, bank_name, bank_address}) and Alipay accounts (table alipay_accounts
 * {id, user_id, name, zfb_card, is_default, add_time}; withdrawals name one by its id).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountApi {
    private static final String[] ADDRESS_FIELDS =
            {"consignee", "mobile", "province_id", "province", "city", "district", "address", "label", "is_default"};

    private AccountApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        registerAddresses(s, st);
        registerBankCards(s, st);
        registerAlipay(s, st);
    }

    /** The user's default address, or one with an empty address_id when there is none (never null). */
    static Map<String, Object> defaultAddress(Store st, Object userId) {
        for (Map<String, Object> a : st.where("addresses", "user_id", userId)) {
            if ("1".equals(a.get("is_default"))) {
                return a;
            }
        }
        Map<String, Object> none = new LinkedHashMap<>();
        none.put("address_id", "");
        for (String f : ADDRESS_FIELDS) {
            none.put(f, "is_default".equals(f) ? "0" : "");
        }
        return none;
    }

    // ---- addresses (3.4)

    private static void registerAddresses(StubServer s, Store st) {
        s.on("Personal/address", r -> {
            if (st.user(r) == null) {
                return Reply.listFail(UserApi.NO_USER);
            }
            return Reply.list(st.where("addresses", "user_id", r.p("user_id")));
        });

        s.on("Personal/add_address", r -> {
            if (st.user(r) == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            String bad = checkAddress(r);
            if (bad != null) {
                return Reply.fail(bad);
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("user_id", r.p("user_id"));
            for (String f : ADDRESS_FIELDS) {
                a.put(f, r.p(f));
            }
            // The first address is the default one.
            boolean first = "".equals(defaultAddress(st, r.p("user_id")).get("address_id"));
            a.put("is_default", first || "1".equals(r.p("is_default")) ? "1" : "0");
            st.insert("addresses", "address_id", a);
            makeDefault(st, a);
            return Reply.ok(null, "地址添加成功");
        });

        s.on("Personal/edit_address", r -> {
            Map<String, Object> a = ownAddress(st, r);
            if (a == null) {
                return Reply.fail("地址不存在");
            }
            String bad = checkAddress(r);
            if (bad != null) {
                return Reply.fail(bad);
            }
            for (String f : ADDRESS_FIELDS) {
                // The edit form sends no province_id: keep the stored one.
                if (r.params.containsKey(f)) {
                    a.put(f, r.p(f));
                }
            }
            makeDefault(st, a);
            return Reply.ok(null, "地址修改成功");
        });

        s.on("Personal/del_address", r -> {
            Map<String, Object> a = ownAddress(st, r);
            if (a == null) {
                return Reply.fail("地址不存在");
            }
            st.rows("addresses").remove(a);
            List<Map<String, Object>> left = st.where("addresses", "user_id", r.p("user_id"));
            if ("1".equals(a.get("is_default")) && !left.isEmpty()) {
                left.get(0).put("is_default", "1");
            }
            return Reply.ok(null, "地址删除成功");
        });
    }

    private static String checkAddress(Req r) {
        if (r.p("consignee").isEmpty()) {
            return "请输入收货人";
        }
        if (r.p("mobile").isEmpty()) {
            return "请输入手机号";
        }
        if (r.p("province").isEmpty()) {
            return "请选择地址";
        }
        return r.p("address").isEmpty() ? "请输入详细地址" : null;
    }

    private static Map<String, Object> ownAddress(Store st, Req r) {
        Map<String, Object> a = st.find("addresses", "address_id", r.p("address_id"));
        return a != null && r.p("user_id").equals(String.valueOf(a.get("user_id"))) ? a : null;
    }

    /** When the address is the default one, the user's other addresses stop being it. */
    private static void makeDefault(Store st, Map<String, Object> a) {
        if ("1".equals(a.get("is_default"))) {
            for (Map<String, Object> o : st.where("addresses", "user_id", a.get("user_id"))) {
                if (o != a) {
                    o.put("is_default", "0");
                }
            }
        }
    }

    // ---- bank cards (3.5)

    private static void registerBankCards(StubServer s, Store st) {
        s.on("Shouye/bank_list", r -> {
            if (st.user(r) == null) {
                return Reply.listFail(UserApi.NO_USER);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : st.where("bank_cards", "user_id", r.p("user_id"))) {
                Map<String, Object> row = new LinkedHashMap<>(c);
                String no = String.valueOf(c.get("cart_no"));
                row.put("cart_no1", "**** **** ****");
                row.put("cart_no2", no.length() > 4 ? no.substring(no.length() - 4) : no);
                rows.add(row);
            }
            return Reply.list(rows);
        });

        s.on("Shouye/add_bank", r -> {
            if (st.user(r) == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            String bad = checkBankCard(r);
            if (bad != null) {
                return Reply.fail(bad);
            }
            for (Map<String, Object> c : st.where("bank_cards", "user_id", r.p("user_id"))) {
                if (cardNo(r).equals(c.get("cart_no"))) {
                    return Reply.fail("该银行卡已添加");
                }
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("user_id", r.p("user_id"));
            fillBankCard(c, r);
            return Reply.ok(st.insert("bank_cards", "id", c), "银行卡添加成功");
        });

        s.on("Shouye/detail_bank", r -> {
            Map<String, Object> c = own(st, "bank_cards", r.p("bank_id"), r);
            return c == null ? Reply.fail("银行卡不存在") : Reply.ok(c);
        });

        s.on("Shouye/edit_bank", r -> {
            Map<String, Object> c = own(st, "bank_cards", r.p("bank_id"), r);
            if (c == null) {
                return Reply.fail("银行卡不存在");
            }
            String bad = checkBankCard(r);
            if (bad != null) {
                return Reply.fail(bad);
            }
            fillBankCard(c, r);
            return Reply.ok(null, "银行卡修改成功");
        });

        s.on("Shouye/delete_bank", r -> {
            Map<String, Object> c = own(st, "bank_cards", r.p("bank_id"), r);
            if (c == null) {
                return Reply.fail("银行卡不存在");
            }
            st.rows("bank_cards").remove(c);
            return Reply.ok(null, "银行卡删除成功");
        });
    }

    private static String cardNo(Req r) {
        return r.p("cart_no").replace(" ", "");
    }

    private static String checkBankCard(Req r) {
        if (r.p("name").isEmpty()) {
            return "请输入持卡人姓名";
        }
        if (!cardNo(r).matches("\\d{12,19}")) {
            return "银行卡格式不正确";
        }
        if (r.p("bank_name").isEmpty()) {
            return "请输入开户行";
        }
        return r.p("bank_address").isEmpty() ? "请输入开户网点" : null;
    }

    private static void fillBankCard(Map<String, Object> c, Req r) {
        c.put("name", r.p("name"));
        c.put("cart_no", cardNo(r));
        c.put("bank_name", r.p("bank_name"));
        c.put("bank_address", r.p("bank_address"));
    }

    /** The row of the table with that id, when it belongs to the requesting user; else null. */
    private static Map<String, Object> own(Store st, String table, String id, Req r) {
        Map<String, Object> row = st.find(table, "id", id);
        return row != null && !r.p("user_id").isEmpty() && r.p("user_id").equals(String.valueOf(row.get("user_id"))) ? row : null;
    }

    // ---- Alipay accounts (3.6)

    private static void registerAlipay(StubServer s, Store st) {
        s.on("Personal/zfb_list", r -> {
            if (st.user(r) == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : st.where("alipay_accounts", "user_id", r.p("user_id"))) {
                Map<String, Object> row = new LinkedHashMap<>(a);
                String no = String.valueOf(a.get("zfb_card"));
                // The account in two display parts: its head masked, and its last four characters.
                row.put("zfb_no1", (no.length() > 3 ? no.substring(0, 3) : no) + "****");
                row.put("zfb_no2", no.length() > 7 ? no.substring(no.length() - 4) : "");
                rows.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("zfb_list", rows);
            return Reply.ok(out);
        });

        s.on("Personal/add_zfb", r -> {
            if (st.user(r) == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            String bad = checkAlipay(r);
            if (bad != null) {
                return Reply.fail(bad);
            }
            List<Map<String, Object>> mine = st.where("alipay_accounts", "user_id", r.p("user_id"));
            for (Map<String, Object> a : mine) {
                if (r.p("zfb_card").equals(a.get("zfb_card"))) {
                    return Reply.fail("该支付宝账号已添加");
                }
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("user_id", r.p("user_id"));
            a.put("name", r.p("name"));
            a.put("zfb_card", r.p("zfb_card"));
            a.put("is_default", mine.isEmpty() ? "1" : "0");
            a.put("add_time", Store.now());
            st.insert("alipay_accounts", "id", a);
            return Reply.ok(null, "支付宝账号添加成功");
        });

        s.on("Personal/detail_zfb", r -> {
            Map<String, Object> a = own(st, "alipay_accounts", r.p("zfb_id"), r);
            return a == null ? Reply.fail("支付宝账号不存在") : Reply.ok(a);
        });

        s.on("Personal/edit_zfb", r -> {
            Map<String, Object> a = own(st, "alipay_accounts", r.p("zfb_id"), r);
            if (a == null) {
                return Reply.fail("支付宝账号不存在");
            }
            String bad = checkAlipay(r);
            if (bad != null) {
                return Reply.fail(bad);
            }
            a.put("name", r.p("name"));
            a.put("zfb_card", r.p("zfb_card"));
            return Reply.ok(null, "支付宝账号修改成功");
        });

        s.on("Personal/delete_zfb", r -> {
            Map<String, Object> a = own(st, "alipay_accounts", r.p("zfb_id"), r);
            if (a == null) {
                return Reply.fail("支付宝账号不存在");
            }
            st.rows("alipay_accounts").remove(a);
            return Reply.ok(null, "支付宝账号删除成功");
        });
    }

    private static String checkAlipay(Req r) {
        if (r.p("name").isEmpty()) {
            return "请输入姓名";
        }
        return r.p("zfb_card").isEmpty() ? "请输入支付宝账号" : null;
    }
}
