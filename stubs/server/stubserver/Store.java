/*
 * Part of the server replacement (stub) for the app's backend: the in-memory tables, seeded from the data files
 * stubs/server/seed/*.json (each {"table": [rows...]}, all merged), or from the folder in the property stub.seed.dir.
 * Also holds uploaded files, SMS codes and the money ledger. Every method is synchronized.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;

public final class Store {
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Consumer<Map<String, Object>>> paidHooks = new HashMap<>();
    private final Random random = new Random();
    private final String baseUrl;

    /** Loads the seed files; the text "{base}" in them becomes this server's base URL (for image links). */
    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        reset();
    }

    /** Forgets every change and upload: the state is the seed again (the tests start each case from it). */
    public synchronized void reset() {
        tables.clear();
        uploads.clear();
        codes.clear();
        String dir = System.getProperty("stub.seed.dir", "stubs/server/seed");
        File[] files = new File(dir).listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            System.out.println("Stub server: no seed folder " + new File(dir).getAbsolutePath());
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            try {
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("{base}", baseUrl);
                Map<String, List<LinkedHashMap<String, Object>>> data = StubServer.GSON.fromJson(text,
                        new TypeToken<Map<String, List<LinkedHashMap<String, Object>>>>() { }.getType());
                for (Map.Entry<String, List<LinkedHashMap<String, Object>>> e : data.entrySet()) {
                    rows(e.getKey()).addAll(e.getValue());
                }
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("Stub server: bad seed file " + f, e);
            }
        }
    }

    /** The live rows of a table (created empty when unknown). */
    public synchronized List<Map<String, Object>> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Adds the row; when it has no idKey, gives it the next numeric id (as a String). */
    public synchronized Map<String, Object> insert(String table, String idKey, Map<String, Object> row) {
        List<Map<String, Object>> rows = rows(table);
        if (idKey != null && (row.get(idKey) == null || String.valueOf(row.get(idKey)).isEmpty())) {
            long max = 0;
            for (Map<String, Object> r : rows) {
                max = Math.max(max, (long) num(r.get(idKey)));
            }
            row.put(idKey, String.valueOf(max + 1));
        }
        rows.add(row);
        return row;
    }

    /** The first row whose key equals value (compared as strings), or null. */
    public synchronized Map<String, Object> find(String table, String key, Object value) {
        List<Map<String, Object>> found = where(table, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The rows whose key equals value (compared as strings), in table order. */
    public synchronized List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (value == null) {
            return out;
        }
        for (Map<String, Object> r : rows(table)) {
            if (r.get(key) != null && String.valueOf(r.get(key)).equals(String.valueOf(value))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Removes the rows whose key equals value; true when any was removed. */
    public synchronized boolean delete(String table, String key, Object value) {
        return rows(table).removeAll(where(table, key, value));
    }

    /** Keeps an uploaded file and returns its public URL, served back by GET. */
    public synchronized String saveUpload(Upload u) {
        String ext = "";
        int dot = u.filename == null ? -1 : u.filename.lastIndexOf('.');
        if (dot >= 0 && u.filename.length() - dot <= 6) {
            ext = u.filename.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
        }
        String name = (uploads.size() + 1) + "_" + u.name.replaceAll("[^A-Za-z0-9_]", "") + ext;
        uploads.put(name, u.bytes);
        return baseUrl + "uploads/" + name;
    }

    synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    /** Makes a 4-digit SMS code for the phone, prints it (no SMS is sent) and keeps it. */
    public synchronized String issueCode(String phone) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last code issued for the phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** True when the code is the one issued for the phone; a matching code is used up. */
    public synchronized boolean checkCode(String phone, String code) {
        return code != null && !code.isEmpty() && codes.remove(phone, code);
    }

    /** The user named by the user_id parameter, or null. */
    public synchronized Map<String, Object> user(Req r) {
        String id = r.p("user_id");
        return id.isEmpty() ? null : find("users", "user_id", id);
    }

    /**
     * Changes the user's money field (e.g. "kyye") by delta and writes a row of the ledger table
     * {id, user_id, type = the field, remark, money "+1.00"/"-1.00", time}. False (and nothing changed) when the
     * field would go below zero.
     */
    public synchronized boolean move(Map<String, Object> user, String field, double delta, String remark) {
        double now = num(user.get(field)) + delta;
        if (now < -0.000001) {
            return false;
        }
        user.put(field, money(now));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("user_id"));
        row.put("type", field);
        row.put("remark", remark);
        row.put("money", (delta >= 0 ? "+" : "-") + money(Math.abs(delta)));
        row.put("time", now());
        insert("ledger", "id", row);
        return true;
    }

    /**
     * Opens an unpaid Alipay trade of a kind ("vip", "recharge", ...) for the user: a row of the table trades
     * {out_trade_no, kind, user_id, total_amount, status "0", time, + extra} and returns the Alipay order string
     * the app hands to the SDK (its biz_content carries out_trade_no and total_amount).
     */
    public synchronized String openTrade(String kind, Map<String, Object> user, double amount, Map<String, Object> extra) {
        Map<String, Object> row = new LinkedHashMap<>();
        if (extra != null) {
            row.putAll(extra);
        }
        String no = kind + System.currentTimeMillis() + rows("trades").size();
        row.put("out_trade_no", no);
        row.put("kind", kind);
        row.put("user_id", user.get("user_id"));
        row.put("total_amount", money(amount));
        row.put("status", "0");
        row.put("time", now());
        insert("trades", "id", row);
        String biz = "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + money(amount) + "\",\"subject\":\"" + kind + "\"}";
        return "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + now()
                + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8);
    }

    /** What to do when a trade of that kind is paid (run once per trade, with the trade row). */
    public synchronized void onPaid(String kind, Consumer<Map<String, Object>> hook) {
        paidHooks.put(kind, hook);
    }

    /**
     * Marks the trade paid (status "1") and runs its kind's hook, once; later calls change nothing.
     * Returns the trade row, or null when there is no such trade.
     */
    public synchronized Map<String, Object> paid(String outTradeNo) {
        Map<String, Object> t = find("trades", "out_trade_no", outTradeNo);
        if (t != null && "0".equals(t.get("status"))) {
            t.put("status", "1");
            t.put("pay_time", now());
            Consumer<Map<String, Object>> hook = paidHooks.get(String.valueOf(t.get("kind")));
            if (hook != null) {
                hook.accept(t);
            }
        }
        return t;
    }

    /** A number from a seed or request value (number or numeric text), 0 otherwise. */
    public static double num(Object v) {
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Money as text with two decimals, e.g. "12.50". */
    public static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** Now as a Unix timestamp in seconds (text), the form the app's time fields take. */
    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
