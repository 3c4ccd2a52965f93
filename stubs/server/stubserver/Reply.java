/*
 * Part of the server replacement (stub) for the app's backend: the answer envelopes the app reads
 * (ResultObjBean / ResultListBean: status 1 = success; a list answers -1 when it fails or is empty).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Reply {
    /** Rows per page of the paged lists. */
    public static final int PAGE_SIZE = 10;

    private Reply() {
    }

    public static Map<String, Object> ok(Object result) {
        return ok(result, "操作成功");
    }

    public static Map<String, Object> ok(Object result, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.put("msg", msg);
        m.put("result", result);
        return m;
    }

    public static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 0);
        m.put("msg", msg);
        return m;
    }

    /** A list answer: status 1 with the rows, or -1 "暂无数据" when there are none. */
    public static Map<String, Object> list(List<?> rows) {
        if (rows == null || rows.isEmpty()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", -1);
            m.put("msg", "暂无数据");
            m.put("result", new ArrayList<>());
            return m;
        }
        return ok(rows, "获取成功");
    }

    /** A failed list answer (-1, the app's handleFail) with a message. */
    public static Map<String, Object> listFail(String msg) {
        Map<String, Object> m = list(null);
        m.put("msg", msg);
        return m;
    }

    /** Page `page` (from 1) of the rows, PAGE_SIZE each. */
    public static <T> List<T> page(List<T> rows, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }
}
