package backend;

/*
 * Stand-in for the app's backends (the *.example hosts, the weather and news API, the offer
 * and ad servers): one plain HTTP server on a free local port. It answers each path from a data
 * file under the data folder (env STUB_DATA, else stubs/data): for a request to /a/b it serves
 * /a/b/<key>=<value>.json when a query or form parameter matches one, else /a/b.json, else
 * /a/b as it is (any other file: images, apks); otherwise 404. It keeps every request it sees,
 * so a caller can tell what reached it. The app is pointed here by the system property
 * "windcalendar.backend" (utils/net/HostRewriter), which start() sets.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    public static final String PROPERTY = "windcalendar.backend";

    /** One request as the server saw it. */
    public static class Hit {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Hit(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }
    }

    private static HttpServer server;
    private static final List<Hit> hits = Collections.synchronizedList(new ArrayList<Hit>());
    private static final Map<String, byte[]> overrides = Collections.synchronizedMap(new LinkedHashMap<String, byte[]>());
    private static final Map<String, Integer> statuses = Collections.synchronizedMap(new LinkedHashMap<String, Integer>());

    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", BackendServer::handle);
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(PROPERTY, url);
        return url;
    }

    /** Forgets the requests seen and the answers set by {@link #answer} and {@link #fail}. */
    public static void reset() {
        hits.clear();
        overrides.clear();
        statuses.clear();
    }

    /** Serves body for path instead of its data file until reset(). */
    public static void answer(String path, String body) {
        overrides.put(path, body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Answers path with an HTTP error status until reset(). */
    public static void fail(String path, int status) {
        statuses.put(path, status);
    }

    public static List<Hit> hits(String path) {
        List<Hit> out = new ArrayList<Hit>();
        synchronized (hits) {
            for (Hit h : hits) {
                if (h.path.equals(path)) {
                    out.add(h);
                }
            }
        }
        return out;
    }

    private static File dataDir() {
        String dir = System.getenv("STUB_DATA");
        return new File(dir != null ? dir : "stubs/data");
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<String, String>();
        parse(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.contains("x-www-form-urlencoded")) {
            parse(new String(body, "UTF-8"), params);
        }
        hits.add(new Hit(ex.getRequestMethod(), path, params));

        Integer status = statuses.get(path);
        byte[] out = overrides.get(path);
        if (status == null && out == null) {
            File file = find(path, params);
            if (file != null) {
                out = Files.readAllBytes(file.toPath());
            } else {
                status = 404;
            }
        }
        if (status != null) {
            out = ("{\"code\":" + status + "}").getBytes("UTF-8");
        }
        ex.getResponseHeaders().set("Content-Type", path.endsWith(".apk") ? "application/octet-stream"
                : path.endsWith(".png") ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status != null ? status : 200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static File find(String path, Map<String, String> params) {
        File base = new File(dataDir(), path);
        for (Map.Entry<String, String> p : params.entrySet()) {
            File f = new File(base, p.getKey() + "=" + p.getValue() + ".json");
            if (f.isFile()) {
                return f;
            }
        }
        File json = new File(base.getPath() + ".json");
        if (json.isFile()) {
            return json;
        }
        return base.isFile() ? base : null;
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }
}
