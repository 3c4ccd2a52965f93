/*
 * Part of the server replacement (stub) for the app's backend: users and sign-in (register, login, SMS codes,
 * passwords, pay password), the profile, uploads and identity verification, VIP upgrade, and fans.
 * Table users (seed/users.json): user_id, mobile, password, pay_password, nickname, head_pic, sex, real_name, idcode,
 * real_status ("0" none, "1" under review, "2" verified), zc_regoin, tj_user_id (the referrer), reg_time,
 * member_level (= vip_list.vip_jb), viptype (1 VIP, 2 not), sjtype/dlstype (1 open, 2 none, 3 frozen, 4 review),
 * vip_kg, and the money fields kyye (balance), dfye, yfye, ktxye, kxfye, yfktxye, yfkxfye, zgfhq, wcfhq, kyfhq,
 * upgrade_integral (text with two decimals, changed through Store.move).
 */
package stubserver;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserApi {
    static final String NO_USER = "请先登录";

    private UserApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.on("Pub/get_phone_code", r -> {
            if (!isMobile(r.p("phone"))) {
                return Reply.fail("请输入正确的手机号");
            }
            st.issueCode(r.p("phone"));
            return Reply.ok(null, "验证码已发送");
        });

        s.on("Pub/reg", r -> {
            String phone = r.p("phone");
            if (!isMobile(phone)) {
                return Reply.fail("请输入正确的手机号");
            }
            if (st.find("users", "mobile", phone) != null) {
                return Reply.fail("手机号已注册");
            }
            String bad = checkPasswords(r.p("password1"), r.p("password2"));
            if (bad != null) {
                return Reply.fail(bad);
            }
            String referrer = "";
            if (!r.p("tuijian").isEmpty()) {
                Map<String, Object> ref = st.find("users", "mobile", r.p("tuijian"));
                ref = ref != null ? ref : st.find("users", "user_id", r.p("tuijian"));
                if (ref == null) {
                    return Reply.fail("推荐人不存在");
                }
                referrer = String.valueOf(ref.get("user_id"));
            }
            if (!st.checkCode(phone, r.p("code"))) {
                return Reply.fail("验证码错误");
            }
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("mobile", phone);
            u.put("password", r.p("password1"));
            u.put("pay_password", "");
            u.put("nickname", phone.substring(0, 3) + "****" + phone.substring(7));
            u.put("head_pic", "");
            u.put("sex", "0");
            u.put("real_name", "");
            u.put("idcode", "");
            u.put("real_status", "0");
            u.put("zc_regoin", "");
            u.put("tj_user_id", referrer);
            u.put("reg_time", Store.now());
            u.put("member_level", "0");
            u.put("viptype", 2);
            u.put("sjtype", 2);
            u.put("dlstype", 2);
            u.put("vip_kg", "1");
            for (String f : new String[]{"kyye", "dfye", "yfye", "ktxye", "kxfye", "yfktxye", "yfkxfye", "upgrade_integral"}) {
                u.put(f, "0.00");
            }
            for (String f : new String[]{"zgfhq", "wcfhq", "kyfhq"}) {
                u.put(f, "0");
            }
            st.insert("users", "user_id", u);
            PubApi.message(st, String.valueOf(u.get("user_id")), "欢迎加入", "感谢您的注册，祝您购物愉快。");
            return Reply.ok(Integer.valueOf(String.valueOf(u.get("user_id"))), "注册成功");
        });

        s.on("Pub/login", r -> {
            Map<String, Object> u = st.find("users", "mobile", r.p("phone"));
            if (u == null) {
                return Reply.fail("该手机号未注册");
            }
            if (!r.p("password").equals(u.get("password"))) {
                return Reply.fail("密码错误");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("user_id", u.get("user_id"));
            return Reply.ok(out, "登录成功");
        });

        s.on("Pub/get_back_password", r -> {
            Map<String, Object> u = st.find("users", "mobile", r.p("phone"));
            if (u == null) {
                return Reply.fail("该手机号未注册");
            }
            String bad = checkPasswords(r.p("password1"), r.p("password2"));
            if (bad != null) {
                return Reply.fail(bad);
            }
            if (!st.checkCode(r.p("phone"), r.p("code"))) {
                return Reply.fail("验证码错误");
            }
            u.put("password", r.p("password1"));
            return Reply.ok(null, "密码找回成功");
        });

        s.on("Personal/up_password", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(NO_USER);
            }
            if (!r.p("old_password").equals(u.get("password"))) {
                return Reply.fail("旧密码错误");
            }
            if (!r.p("new_password").equals(r.p("new_password1"))) {
                return Reply.fail("新密码两次输入不一致");
            }
            String bad = checkPasswords(r.p("new_password"), r.p("new_password1"));
            if (bad != null) {
                return Reply.fail(bad);
            }
            u.put("password", r.p("new_password"));
            return Reply.ok(null, "登录密码修改成功");
        });

        s.on("Personal/pay_password", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(NO_USER);
            }
            if (hasPayPassword(u)) {
                return Reply.fail("支付密码已设置，请通过忘记支付密码修改");
            }
            String bad = checkPayPasswords(r.p("pay_password1"), r.p("pay_password2"));
            if (bad != null) {
                return Reply.fail(bad);
            }
            u.put("pay_password", r.p("pay_password1"));
            return Reply.ok(null, "支付密码设置成功");
        });

        s.on("Personal/find_password", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(NO_USER);
            }
            String bad = checkPayPasswords(r.p("pay_password1"), r.p("pay_password2"));
            if (bad != null) {
                return Reply.fail(bad);
            }
            if (!st.checkCode(String.valueOf(u.get("mobile")), r.p("code"))) {
                return Reply.fail("验证码错误");
            }
            u.put("pay_password", r.p("pay_password1"));
            return Reply.ok(null, "支付密码修改成功");
        });

        s.on("Pub/yz_pwd", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(NO_USER);
            }
            if (!hasPayPassword(u)) {
                return Reply.fail("请设置支付密码");
            }
            return r.p("pay_password").equals(u.get("pay_password")) ? Reply.ok(null, "验证成功") : Reply.fail("支付密码错误");
        });

        s.on("Pub/grxx", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(NO_USER);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (String f : new String[]{"kyye", "dfye", "yfye", "viptype", "sjtype", "dlstype", "vip_kg", "member_level"}) {
                out.put(f, u.get(f));
            }
            out.put("smrz", "2".equals(u.get("real_status")) ? 1 : 0);
            out.put("zfmm", hasPayPassword(u) ? 1 : 0);
            return Reply.ok(out);
        });

        s.on("Personal/x_index", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(NO_USER);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (String f : new String[]{"head_pic", "nickname", "user_id", "member_level"}) {
                out.put(f, u.get(f));
            }
            return Reply.ok(out);
        });

        s.on("Personal/user_details", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(NO_USER);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("user_head_pic", u.get("head_pic"));
            out.put("mobile", u.get("mobile"));
            out.put("dengji", levelName(st, u.get("member_level")));
            out.put("zc_regoin", u.get("zc_regoin"));
            out.put("tj_num", u.get("mobile"));
            for (String f : new String[]{"real_name", "real_status", "idcode", "sex"}) {
                out.put(f, u.get(f) == null ? "" : u.get(f));
            }
            return Reply.ok(out);
        });

        s.on("Personal/user_details_upd", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(NO_USER);
            }
            String name = r.p("real_name");
            if (!name.isEmpty()) {
                u.put("nickname", name);
                if (!"2".equals(u.get("real_status"))) {
                    u.put("real_name", name);
                }
            }
            if (String.valueOf(u.get("idcode")).isEmpty() && !r.p("idcode").isEmpty()) {
                u.put("idcode", r.p("idcode"));
            }
            if (!r.p("head_image").isEmpty()) {
                u.put("head_pic", r.p("head_image"));
            }
            if (r.p("sex").matches("[012]")) {
                u.put("sex", r.p("sex"));
            }
            return Reply.ok(null, "个人信息保存成功");
        });

        // Parts user_id, case, and the file under a part named like the case.
        s.on("Pub/upload_image", r -> {
            if (st.user(r) == null) {
                return Reply.fail(NO_USER);
            }
            Upload f = r.files.get(r.p("case"));
            if (f == null && !r.files.isEmpty()) {
                f = r.files.values().iterator().next();
            }
            if (f == null || f.bytes.length == 0) {
                return Reply.fail("请选择图片");
            }
            return Reply.ok(st.saveUpload(f), "上传成功");
        });

        s.on("Position/real_name", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(NO_USER);
            }
            if ("2".equals(u.get("real_status"))) {
                return Reply.fail("您已实名认证");
            }
            if ("1".equals(u.get("real_status"))) {
                return Reply.fail("实名认证审核中，请耐心等待");
            }
            if (r.p("idcode_name").isEmpty()) {
                return Reply.fail("请输入真实姓名");
            }
            if (!r.p("idcode").matches("\\d{17}[\\dXx]")) {
                return Reply.fail("请输入正确的身份证号");
            }
            if (r.p("file1").isEmpty() || r.p("file2").isEmpty() || r.p("file3").isEmpty()) {
                return Reply.fail("请上传身份证照片");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", u.get("user_id"));
            for (String f : new String[]{"idcode_name", "idcode", "file1", "file2", "file3"}) {
                row.put(f, r.p(f));
            }
            row.put("status", "1");
            row.put("time", Store.now());
            st.insert("real_names", "id", row);
            // Approval happens outside the app (an operator sets real_status "2"); until then it is under review.
            u.put("real_name", r.p("idcode_name"));
            u.put("idcode", r.p("idcode"));
            u.put("real_status", "1");
            return Reply.ok(null, "提交成功，请等待审核");
        });

        s.on("Personal/up_mobile", r -> Reply.ok(String.valueOf(config(st).get("service_phone")), "更换绑定手机请联系客服"));

        s.on("Personal/xfz_tj_qrcode", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(NO_USER);
            }
            return Reply.ok(s.baseUrl() + "register?tuijian=" + u.get("mobile"));
        });

        registerVip(s, st);
        registerFans(s, st);
    }

    // ---- VIP (3.16)

    private static void registerVip(StubServer s, Store st) {
        s.on("Personal/dj_up_member", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(NO_USER);
            }
            List<Map<String, Object>> higher = new ArrayList<>();
            for (Map<String, Object> v : st.rows("vip_list")) {
                if (Store.num(v.get("vip_jb")) > Store.num(u.get("member_level"))) {
                    higher.add(v);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("viplist", higher);
            out.put("count", higher.isEmpty() ? "您已是最高等级会员" : config(st).get("vip_intro"));
            out.put("kyye", Store.num(u.get("kyye")));
            return Reply.ok(out);
        });

        s.on("Personal/up_member", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(NO_USER);
            }
            Map<String, Object> level = st.find("vip_list", "level_id", r.p("level_id"));
            if (level == null) {
                return Reply.fail("请选择vip类别");
            }
            if (Store.num(level.get("vip_jb")) <= Store.num(u.get("member_level"))) {
                return Reply.fail("只能升级到更高的会员等级");
            }
            double amount = Store.num(level.get("amount"));
            if (Math.abs(r.d("money") - amount) > 0.001) {
                return Reply.fail("升级金额错误");
            }
            if (r.i("uptype") == 3) {
                if (!st.move(u, "kyye", -amount, "升级" + level.get("level_name"))) {
                    return Reply.fail("余额不足！");
                }
                setLevel(st, u, level);
                return Reply.ok(null, "升级成功，您已成为" + level.get("level_name"));
            }
            if (r.i("uptype") == 1) {
                double part = r.d("syye");
                if (part < 0 || part >= amount) {
                    return Reply.fail("使用余额不能大于或等于消费金额！");
                }
                if (part > Store.num(u.get("kyye"))) {
                    return Reply.fail("余额不足！");
                }
                Map<String, Object> extra = new LinkedHashMap<>();
                extra.put("level_id", level.get("level_id"));
                extra.put("syye", Store.money(part));
                return Reply.ok(st.openTrade("vip", u, amount - part, extra), "请完成支付");
            }
            return Reply.fail("不支持的支付方式");
        });

        // An Alipay VIP trade once paid: the balance part is taken and the level applied.
        st.onPaid("vip", t -> {
            Map<String, Object> u = st.find("users", "user_id", t.get("user_id"));
            Map<String, Object> level = st.find("vip_list", "level_id", t.get("level_id"));
            if (u != null && level != null) {
                if (Store.num(t.get("syye")) > 0) {
                    st.move(u, "kyye", -Store.num(t.get("syye")), "升级" + level.get("level_name"));
                }
                setLevel(st, u, level);
            }
        });

        s.on("VipGoup/up_success", r -> {
            Map<String, Object> t = st.find("trades", "out_trade_no", r.p("out_trade_no"));
            if (t == null || !"vip".equals(t.get("kind")) || !r.p("user_id").equals(t.get("user_id"))) {
                return Reply.fail("订单不存在");
            }
            st.paid(r.p("out_trade_no"));
            Map<String, Object> level = st.find("vip_list", "level_id", t.get("level_id"));
            return Reply.ok(null, "升级成功，您已成为" + (level == null ? "会员" : level.get("level_name")));
        });
    }

    private static void setLevel(Store st, Map<String, Object> u, Map<String, Object> level) {
        u.put("member_level", String.valueOf(level.get("vip_jb")));
        u.put("viptype", 1);
        PubApi.message(st, String.valueOf(u.get("user_id")), "会员升级成功", "您已成为" + level.get("level_name") + "。");
    }

    // ---- Fans (3.17): tier 1 = users this user referred, tier 2 = theirs, tier 3 = the next.

    private static void registerFans(StubServer s, Store st) {
        s.on("Personal/user_fans", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(NO_USER);
            }
            int count = 0;
            for (int fen = 1; fen <= 3; fen++) {
                count += fans(st, String.valueOf(u.get("user_id")), fen).size();
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("count", count);
            return Reply.ok(out);
        });

        s.on("Personal/user_fans_fens1", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.listFail(NO_USER);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : Reply.page(fans(st, String.valueOf(u.get("user_id")), r.i("fen")), r.i("page"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", f.get("user_id"));
                row.put("head_pic", f.get("head_pic"));
                row.put("member_level", f.get("member_level"));
                row.put("reg_time", f.get("reg_time"));
                row.put("mobile", mask(String.valueOf(f.get("mobile"))));
                row.put("user_type1", levelName(st, f.get("member_level")));
                rows.add(row);
            }
            return Reply.list(rows);
        });

        s.on("Personal/user_fans_detail", r -> {
            Map<String, Object> u = st.user(r);
            if (u == null) {
                return Reply.fail(NO_USER);
            }
            Map<String, Object> fan = null;
            for (Map<String, Object> f : fans(st, String.valueOf(u.get("user_id")), r.i("type"))) {
                fan = r.p("uid").equals(String.valueOf(f.get("user_id"))) ? f : fan;
            }
            if (fan == null) {
                return Reply.fail("粉丝不存在");
            }
            // Paid orders of the fan (table orders: user_id, total_amount, pay_time in seconds) of today and of last month.
            long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            LocalDate month = LocalDate.now().withDayOfMonth(1);
            long monthStart = month.minusMonths(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            long monthEnd = month.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            List<Map<String, Object>> day = new ArrayList<>();
            List<Map<String, Object>> lastMonth = new ArrayList<>();
            for (Map<String, Object> o : st.where("orders", "user_id", fan.get("user_id"))) {
                double paid = Store.num(o.get("pay_time"));
                if (paid <= 0) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("pay_time", String.valueOf((long) paid));
                row.put("total_amount", o.get("total_amount"));
                if (paid >= today) {
                    day.add(row);
                } else if (paid >= monthStart && paid < monthEnd) {
                    lastMonth.add(row);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("head_pic", fan.get("head_pic"));
            out.put("nickname", fan.get("nickname"));
            out.put("user_type1", fan.get("member_level"));
            out.put("member_level", fan.get("member_level"));
            out.put("yestoday_list", day);
            out.put("yesMon_list", lastMonth);
            return Reply.ok(out);
        });
    }

    /** The users of tier fen (1..3) under the user, newest first. */
    static List<Map<String, Object>> fans(Store st, String userId, int fen) {
        List<String> ids = new ArrayList<>();
        ids.add(userId);
        List<Map<String, Object>> tier = new ArrayList<>();
        for (int i = 1; i <= fen && fen <= 3; i++) {
            tier = new ArrayList<>();
            for (String id : ids) {
                tier.addAll(st.where("users", "tj_user_id", id));
            }
            ids = new ArrayList<>();
            for (Map<String, Object> f : tier) {
                ids.add(String.valueOf(f.get("user_id")));
            }
        }
        if (fen < 1 || fen > 3) {
            return new ArrayList<>();
        }
        tier.sort((a, b) -> Double.compare(Store.num(b.get("reg_time")), Store.num(a.get("reg_time"))));
        return tier;
    }

    // ---- helpers

    static Map<String, Object> config(Store st) {
        List<Map<String, Object>> rows = st.rows("config");
        return rows.isEmpty() ? new LinkedHashMap<>() : rows.get(0);
    }

    /** The name of a member level (vip_list.vip_jb). */
    static String levelName(Store st, Object vipJb) {
        Map<String, Object> level = st.find("vip_list", "vip_jb", vipJb);
        return level == null ? "普通会员" : String.valueOf(level.get("level_name"));
    }

    private static boolean hasPayPassword(Map<String, Object> u) {
        return u.get("pay_password") != null && !String.valueOf(u.get("pay_password")).isEmpty();
    }

    static boolean isMobile(String phone) {
        return phone.matches("1\\d{10}");
    }

    private static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static String checkPasswords(String p1, String p2) {
        if (p1.length() < 6) {
            return "密码长度不能小于6位";
        }
        return p1.equals(p2) ? null : "两次输入的密码不一致";
    }

    private static String checkPayPasswords(String p1, String p2) {
        if (!p1.matches("\\d{6}")) {
            return "支付密码必须是6位数字";
        }
        return p1.equals(p2) ? null : "两次密码输入不一致";
    }
}
