/*
 * Part of the server replacement (stub) for the app's backend: base data (Pub/pub_num, from seed/pub.json: pay ways
 * wymd/sjbd/scmd/vipsj/cz {paycode 1 Alipay, 3 balance; payname}, member levels vip_list, 报单 ratios bdlb, wzzs, zcxx,
 * and config.version), regions (table regions {id, name, parent_id "0" for provinces}), and messages, news and help
 * (table articles {article_id, cat "news" / "help" / "msg", title, description, add_time; a "msg" row also has user_id
 * and sfyd 2 unread / 1 read}).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PubApi {
    private PubApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.on("Pub/pub_num", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            for (String t : new String[]{"wymd", "sjbd", "scmd", "vipsj", "cz", "vip_list", "bdlb", "wzzs", "zcxx"}) {
                data.put(t, st.rows(t));
            }
            Map<String, Object> out = Reply.ok(data);
            // Clients rebuild their local tables only when this number is higher than the one they keep.
            out.put("version", (int) Store.num(UserApi.config(st).get("version")));
            return out;
        });

        s.on("Pub/ssx_sh", r -> Reply.list(st.where("regions", "parent_id", "0")));
        s.on("Pub/ssx_s", r -> Reply.list(st.where("regions", "parent_id", r.p("id"))));
        s.on("Pub/ssx_x", r -> Reply.list(st.where("regions", "parent_id", r.p("id"))));

        // The cities as JSON text {group: [{cityname, id}]}.
        s.on("Near/xzdq", r -> {
            List<Map<String, Object>> group = new ArrayList<>();
            for (Map<String, Object> p : st.where("regions", "parent_id", "0")) {
                for (Map<String, Object> c : st.where("regions", "parent_id", p.get("id"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("cityname", c.get("name"));
                    row.put("id", c.get("id"));
                    group.add(row);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("group", group);
            return Reply.ok(StubServer.GSON.toJson(out));
        });

        s.on("Mall/wdxxs", r -> {
            if (st.user(r) == null) {
                return Reply.fail(UserApi.NO_USER);
            }
            int unread = 0;
            for (Map<String, Object> m : messages(st, r.p("user_id"))) {
                unread += Store.num(m.get("sfyd")) == 2 ? 1 : 0;
            }
            return Reply.ok(String.valueOf(unread));
        });

        // The user's messages, newest first; listing them marks them read (the answer still shows which were new).
        s.on("Personal/xxzx", r -> {
            if (st.user(r) == null) {
                return Reply.listFail(UserApi.NO_USER);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : messages(st, r.p("user_id"))) {
                rows.add(new LinkedHashMap<>(m));
                m.put("sfyd", 1);
            }
            return Reply.list(rows);
        });

        s.on("Personal/bang", r -> Reply.list(newest(st.where("articles", "cat", "help"))));

        s.on("Near/article_more", r -> Reply.list(Reply.page(newest(st.where("articles", "cat", "news")), r.i("page"))));
    }

    /** Sends the user a message (shown in the message center, counted unread). */
    static void message(Store st, String userId, String title, String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cat", "msg");
        m.put("user_id", userId);
        m.put("sfyd", 2);
        m.put("title", title);
        m.put("description", text);
        m.put("add_time", Store.now());
        st.insert("articles", "article_id", m);
    }

    private static List<Map<String, Object>> messages(Store st, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : st.where("articles", "cat", "msg")) {
            if (userId.equals(String.valueOf(m.get("user_id")))) {
                out.add(m);
            }
        }
        return newest(out);
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        rows.sort((a, b) -> Double.compare(Store.num(b.get("add_time")), Store.num(a.get("add_time"))));
        return rows;
    }
}
