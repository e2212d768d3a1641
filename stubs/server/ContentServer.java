// Stand-in for the app's API server (onboarding cards, movies, news, search, trending), served on this machine.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's API paths from the data files in one folder (stubs/server/data by default),
 * on 127.0.0.1 only:
 * <ul>
 * <li>{@code Video_Downloader/UI_Cards_API//ui_cards.php?l=<language>}: the cards of that language
 * in cards.json (English when it has none);</li>
 * <li>{@code Video_Downloader/Movies_API/movies.php}: movies.json;</li>
 * <li>{@code Video_Downloader/News_API/news.php}: news.json;</li>
 * <li>{@code Video_Downloader/Search_API/search.php?q=<query>}: the videos of search.json whose
 * title holds the query (any case); none matching answers the text "No results found", as a PHP
 * script would, which the app reads as a failed search;</li>
 * <li>{@code Video_Downloader/Trending_API/trending.php?search=<tag>}: the videos of trending.json
 * with that tag (any case), all of them for "All";</li>
 * <li>{@code Video_Downloader/APIS/AVD.php?url=<page>}: the videos that page holds (VideoLookup);</li>
 * <li>{@code files/<name>}: the thumbnails, videos and pages in the files folder.</li>
 * </ul>
 * In the JSON files {base} stands for this server's own address, as the app reached it.
 * Run: java -cp gson.jar stubs/server/ContentServer.java [port [data folder]].
 */
public final class ContentServer {
    private final HttpServer http;
    private final Path data;

    private ContentServer(int port, Path data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        // Several requests at once: AVD.php reads pages that this same server serves.
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts a server on port (0 for a free one) with the data folder beside this file. */
    public static ContentServer start(int port) throws IOException {
        return new ContentServer(port, Paths.get("stubs", "server", "data"));
    }

    public static ContentServer start(int port, Path data) throws IOException {
        return new ContentServer(port, data);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs", "server", "data");
        ContentServer server = start(port, data);
        System.out.println("Serving " + data.toAbsolutePath() + " at " + server.baseUrl()
                + " (run the app with -Dapi.base.url=" + server.baseUrl() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app is to use: http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            switch (path) {
                case "/Video_Downloader/UI_Cards_API/ui_cards.php":
                    JsonObject cards = json("cards.json", base).getAsJsonObject();
                    String language = query.getOrDefault("l", "");
                    send(exchange, 200, "application/json",
                            (cards.has(language) ? cards.get(language) : cards.get("en")).toString());
                    return;
                case "/Video_Downloader/Movies_API/movies.php":
                    send(exchange, 200, "application/json", json("movies.json", base).toString());
                    return;
                case "/Video_Downloader/News_API/news.php":
                    send(exchange, 200, "application/json", json("news.json", base).toString());
                    return;
                case "/Video_Downloader/Search_API/search.php":
                    String words = query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
                    JsonArray results = new JsonArray();
                    for (JsonElement video : json("search.json", base).getAsJsonObject().getAsJsonArray("results")) {
                        String title = video.getAsJsonObject().get("title").getAsString();
                        if (!words.isEmpty() && title.toLowerCase(Locale.ROOT).contains(words)) {
                            results.add(video);
                        }
                    }
                    if (results.isEmpty()) {
                        send(exchange, 200, "text/plain", "No results found");
                        return;
                    }
                    JsonObject found = new JsonObject();
                    found.add("results", results);
                    send(exchange, 200, "application/json", found.toString());
                    return;
                case "/Video_Downloader/Trending_API/trending.php":
                    String tag = query.getOrDefault("search", "All");
                    JsonArray videos = new JsonArray();
                    for (JsonElement video : json("trending.json", base).getAsJsonObject().getAsJsonArray("videos")) {
                        boolean tagged = tag.equalsIgnoreCase("All");
                        for (JsonElement t : video.getAsJsonObject().getAsJsonArray("tags")) {
                            tagged |= t.getAsString().equalsIgnoreCase(tag);
                        }
                        if (tagged) {
                            videos.add(video);
                        }
                    }
                    JsonObject trending = new JsonObject();
                    trending.add("videos", videos);
                    send(exchange, 200, "application/json", trending.toString());
                    return;
                case "/Video_Downloader/APIS/AVD.php":
                    send(exchange, 200, "application/json", VideoLookup.lookup(query.getOrDefault("url", "")).toString());
                    return;
                default:
                    Path file = data.resolve("files").resolve(path.replaceFirst("^/files/", "")).normalize();
                    if (path.startsWith("/files/") && file.startsWith(data.resolve("files")) && Files.isRegularFile(file)) {
                        send(exchange, 200, type(file), Files.readAllBytes(file));
                    } else {
                        send(exchange, 404, "text/plain", "Not found: " + path);
                    }
            }
        } catch (RuntimeException | IOException e) {
            send(exchange, 500, "text/plain", "Server error: " + e);
        } finally {
            exchange.close();
        }
    }

    /** A JSON data file, with {base} replaced by this server's address. */
    private JsonElement json(String name, String base) throws IOException {
        String text = new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{base}", base));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static String type(Path file) {
        String name = file.getFileName().toString();
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type.startsWith("text/plain") || type.equals("application/json")
                ? type + "; charset=utf-8" : type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}

/**
 * AVD.php?url=<page>: fetches the page and answers {title, thumbnail, source, medias: [{url, quality,
 * formattedSize, extension}]} with one entry per {@code <video src>} and {@code <source src>} it holds
 * (quality from data-quality, extension from the type attribute or the file name, size from the
 * media's Content-Length). Only pages on this machine (loopback) are read: any other page, or one that can't be
 * read, answers an empty media list, which the app shows as a private video.
 */
final class VideoLookup {
    private static final Pattern TAG = Pattern.compile("<(video|source)\\b[^>]*>", Pattern.CASE_INSENSITIVE);

    private VideoLookup() {
    }

    static JsonObject lookup(String pageUrl) {
        JsonObject answer = new JsonObject();
        JsonArray medias = new JsonArray();
        answer.addProperty("title", "");
        answer.addProperty("thumbnail", "");
        answer.addProperty("source", "");
        answer.add("medias", medias);
        try {
            URL page = new URL(pageUrl);
            if (!InetAddress.getByName(page.getHost()).isLoopbackAddress()) {
                return answer;
            }
            String html = read(page);
            answer.addProperty("title", first(html, "<title>(.*?)</title>", ""));
            answer.addProperty("source", attr(first(html, "<meta\\b[^>]*og:site_name[^>]*>", ""), "content", page.getHost()));
            Matcher tags = TAG.matcher(html);
            while (tags.find()) {
                String tag = tags.group();
                String src = attr(tag, "src", null);
                if (answer.get("thumbnail").getAsString().isEmpty() && attr(tag, "poster", null) != null) {
                    answer.addProperty("thumbnail", new URL(page, attr(tag, "poster", "")).toString());
                }
                if (src == null) {
                    continue;
                }
                URL media = new URL(page, src);
                String type = attr(tag, "type", "");
                String name = media.getPath();
                JsonObject entry = new JsonObject();
                entry.addProperty("url", media.toString());
                entry.addProperty("quality", attr(tag, "data-quality", "SD"));
                entry.addProperty("formattedSize", size(media));
                entry.addProperty("extension", type.startsWith("video/") ? type.substring(6)
                        : name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
                medias.add(entry);
            }
        } catch (IOException | RuntimeException e) {
            answer.add("medias", new JsonArray());
        }
        return answer;
    }

    private static String read(URL page) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) page.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The media's Content-Length as "1.2 MB" or "16 KB", or "" when the server gives none. */
    private static String size(URL media) {
        try {
            // Asked with GET: the headers are read and the body left unread.
            HttpURLConnection connection = (HttpURLConnection) media.openConnection();
            long bytes = connection.getResponseCode() == 200 ? connection.getContentLengthLong() : -1;
            connection.disconnect();
            if (bytes < 0) {
                return "";
            }
            return bytes >= 1024 * 1024 ? String.format(Locale.ROOT, "%.1f MB", bytes / 1048576.0) : (bytes / 1024) + " KB";
        } catch (IOException e) {
            return "";
        }
    }

    private static String first(String text, String regex, String otherwise) {
        Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(text);
        return m.find() ? (m.groupCount() > 0 ? m.group(1).trim() : m.group()) : otherwise;
    }

    private static String attr(String tag, String name, String otherwise) {
        Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(tag);
        return m.find() ? m.group(1) : otherwise;
    }
}
