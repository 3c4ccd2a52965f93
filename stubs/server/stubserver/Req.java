/*
 * Part of the server replacement (stub) for the app's backend: one request, with every parameter of the query string,
 * a form-encoded body and the text parts of a multipart body, and the multipart files.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {
    public final String path;
    public final String method;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();

    Req(String path, String method) {
        this.path = path;
        this.method = method;
    }

    /** The parameter, trimmed, or "" when absent. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** The parameter as an int (0 when absent or not a number). */
    public int i(String name) {
        return (int) d(name);
    }

    /** The parameter as a double (0 when absent or not a number). */
    public double d(String name) {
        try {
            return Double.parseDouble(p(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Req parse(String path, HttpExchange ex) throws IOException {
        Req r = new Req(path, ex.getRequestMethod());
        r.form(ex.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase().startsWith("multipart/")) {
            r.multipart(body, attr(type, "boundary"));
        } else if (body.length > 0) {
            r.form(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private void form(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary) {
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd >= 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String disposition = "";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-disposition:")) {
                        disposition = line;
                    }
                }
                String name = attr(disposition, "name");
                String filename = attr(disposition, "filename");
                if (name != null) {
                    if (filename != null) {
                        files.put(name, new Upload(name, filename, content));
                    } else {
                        params.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            at = next;
        }
    }

    /** The value of `key=value` or `key="value"` in a header, or null. */
    private static String attr(String header, String key) {
        for (String piece : header.split(";")) {
            String s = piece.trim();
            if (s.regionMatches(true, 0, key + "=", 0, key.length() + 1)) {
                String v = s.substring(key.length() + 1).trim();
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
