// Stand-in for the wallpaper search API, which can't be reached here: a JDK HTTP server on
// 127.0.0.1 that answers GET /search from a generated catalogue, filtering, sorting and paging for
// real, rejects a wrong API key with 401, and serves each entry's image (a small solid PNG) at its
// path. Runs and tests point the app at it with the system property wallhavend.api.url.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchServer {
    private static final String[] TAGS = {"nature", "city", "space", "abstract"};
    private static final String[] RESOLUTIONS = {"1920x1080", "2560x1600", "1080x1920", "1600x2560", "3840x2160"};
    private static final String[] COLORS = {"336600", "0066cc", "cc3333"};

    /** Every search's query parameters, in the order they came. */
    public final List<Map<String, String>> queries = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;
    private final String apiKey;
    private final int perPage;
    private final int size;

    /** Serves size entries, perPage to a page; the API key apiKey is the only one accepted. */
    public SearchServer(int size, int perPage, String apiKey) throws IOException {
        this.size = size;
        this.perPage = perPage;
        this.apiKey = apiKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/search", this::search);
        server.createContext("/full/", this::image);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String ratio(String resolution) {
        int[] size = Arrays.stream(resolution.split("x")).mapToInt(Integer::parseInt).toArray();
        int a = size[0];
        int b = size[1];
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        String ratio = size[0] / a + "x" + size[1] / a;
        return ratio.equals("8x5") ? "16x10" : ratio.equals("5x8") ? "10x16" : ratio;
    }

    private static boolean atLeast(String resolution, String minimum) {
        String[] have = resolution.split("x");
        String[] want = minimum.split("x");
        return Integer.parseInt(have[0]) >= Integer.parseInt(want[0])
                && Integer.parseInt(have[1]) >= Integer.parseInt(want[1]);
    }

    /** Entry i: tag, category (general, anime, people), purity, resolution and colour follow from i. */
    private boolean matches(int i, Map<String, String> q) {
        String resolution = RESOLUTIONS[i % RESOLUTIONS.length];
        int purity = i % 10 == 9 ? 2 : i % 5 == 4 ? 1 : 0;
        String tag = q.get("q");
        String ratios = q.get("ratios");
        String resolutions = q.get("resolutions");
        String atleast = q.get("atleast");
        String colors = q.get("colors");
        // Here q must equal one of the four tags as a whole, so a query with several words or with
        // plus or minus terms matches nothing, whereas wallhaven parses q as a search expression.
        return (tag == null || TAGS[i % TAGS.length].equals(tag))
                && q.getOrDefault("categories", "111").charAt(i % 3) == '1'
                && q.getOrDefault("purity", "100").charAt(purity) == '1'
                && (ratios == null || Arrays.asList(ratios.split(",")).contains(ratio(resolution)))
                && (resolutions == null || Arrays.asList(resolutions.split(",")).contains(resolution))
                && (atleast == null || atLeast(resolution, atleast))
                && (colors == null || COLORS[i % COLORS.length].equalsIgnoreCase(colors));
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
        }
        queries.add(q);
        if (q.containsKey("apikey") && !q.get("apikey").equals(apiKey)) {
            send(exchange, 401, "application/json", "{\"error\":\"Unauthorized\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (q.containsKey("atleast") && !q.get("atleast").matches("\\d+x\\d+")) {
            send(exchange, 400, "application/json", "{\"error\":\"Bad atleast\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<Integer> found = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (matches(i, q)) {
                found.add(i);
            }
        }
        switch (q.getOrDefault("sorting", "date_added")) {
            case "random":
                // Every random search is shuffled afresh and no seed is returned, whereas
                // wallhaven returns a seed in meta so random results can be paged consistently.
                Collections.shuffle(found);
                break;
            case "views":
                found.sort(Comparator.comparingInt((Integer i) -> i * 37 % 101).reversed());
                break;
            case "favorites":
            case "toplist":
                // topRange is ignored and favorites share the toplist order, whereas wallhaven's
                // toplist keeps to the given range.
                found.sort(Comparator.comparingInt((Integer i) -> i * 13 % 47).reversed());
                break;
            default:
                Collections.reverse(found);
        }
        int lastPage = Math.max(1, (found.size() + perPage - 1) / perPage);
        int page = Math.min(Integer.parseInt(q.getOrDefault("page", "1")), lastPage);
        JSONArray data = new JSONArray(found.stream().skip((long) (page - 1) * perPage).limit(perPage)
                .map(i -> new JSONObject(Map.of(
                        "id", "wp" + i,
                        "url", url() + "/w/wp" + i,
                        "path", url() + "/full/wp" + i + ".png",
                        "resolution", RESOLUTIONS[i % RESOLUTIONS.length],
                        "file_type", "image/png")))
                .collect(Collectors.toList()));
        // meta lacks per_page, which wallhaven's meta includes.
        JSONObject meta = new JSONObject(Map.of("current_page", page, "last_page", lastPage, "total", found.size()));
        byte[] body = new JSONObject(Map.of("data", data, "meta", meta)).toString().getBytes(StandardCharsets.UTF_8);
        send(exchange, 200, "application/json", body);
    }

    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/full/wp".length());
        int i = Integer.parseInt(name.substring(0, name.indexOf('.')));
        BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new Color(Integer.parseInt(COLORS[i % COLORS.length], 16)));
        g.fillRect(0, 0, 16, 9);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
