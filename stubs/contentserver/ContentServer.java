// Stand-in for the app's WordPress JSON content server: answers json=get_category_posts from a data file.
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers every path on the loopback address from posts read once from the data file: it reads
 * only the json and slug query parameters, returns, without paging, each post whose categories
 * array holds the slug, as status ok with count and posts, and gives 404 with status error when no
 * post matches.
 */
public class ContentServer {
    private final HttpServer server;
    private final JsonArray posts;

    private ContentServer(HttpServer server, JsonArray posts) {
        this.server = server;
        this.posts = posts;
    }

    /** Reads the data file once and starts serving on the loopback address. */
    public static ContentServer start(Path dataFile, int port) throws IOException {
        JsonArray posts;
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            posts = new JsonParser().parse(r).getAsJsonArray();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ContentServer cs = new ContentServer(http, posts);
        http.createContext("/", cs::handle);
        http.start();
        return cs;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        JsonArray found = new JsonArray();
        String slug = q.get("slug");
        if ("get_category_posts".equals(q.get("json")) && slug != null) {
            for (JsonElement p : posts) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("categories")) {
                    if (slug.equals(c.getAsString())) {
                        found.add(p);
                        break;
                    }
                }
            }
        }
        JsonObject body = new JsonObject();
        int code = 200;
        if (found.size() == 0) {
            code = 404;
            body.addProperty("status", "error");
            body.addProperty("error", "Not found.");
        } else {
            body.addProperty("status", "ok");
            body.addProperty("count", found.size());
            body.add("posts", found);
        }
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Usage: ContentServer DATA_FILE [PORT] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        start(Path.of(args[0]), port);
        System.out.println("Content server on http://localhost:" + port + "/ serving " + args[0]);
    }
}
