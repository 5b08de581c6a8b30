// Stand-in for the online feed server (the code names http://203.0.113.10:2525/videostatus):
// serves a media folder on 127.0.0.1. GET /videostatus returns the feed as a JSON array built from
// the folder (each sub-folder a category, ids "1", "2"... in name order; each video in it one item
// with the fields of app.media.ShareInfo), GET /media/<category>/<file> serves the files.
package feed;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FeedServer {
    private static final List<String> VIDEOS = Arrays.asList(".mp4");
    private static final List<String> IMAGES = Arrays.asList(".jpg", ".jpeg", ".png");

    private final File root;
    private final HttpServer server;

    public FeedServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/videostatus", this::feed);
        server.createContext("/media/", this::media);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The feed of the folder, with URLs on the address the client asked. */
    public String feedJson(String base) {
        List<Map<String, String>> items = new ArrayList<>();
        File[] categories = root.listFiles(File::isDirectory);
        if (categories != null) {
            Arrays.sort(categories);
            for (int id = 0; id < categories.length; id++) {
                File[] files = categories[id].listFiles(File::isFile);
                if (files == null) {
                    continue;
                }
                Arrays.sort(files);
                for (File video : files) {
                    if (!VIDEOS.contains(extension(video.getName()))) {
                        continue;
                    }
                    String title = baseName(video.getName());
                    String url = base + "/media/" + encode(categories[id].getName()) + "/" + encode(video.getName());
                    String thumbnail = url;
                    for (File image : files) {
                        if (IMAGES.contains(extension(image.getName())) && baseName(image.getName()).equals(title)) {
                            thumbnail = base + "/media/" + encode(categories[id].getName()) + "/" + encode(image.getName());
                        }
                    }
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("name", url);
                    item.put("path", title);
                    item.put("date", thumbnail);
                    item.put("url", categories[id].getName());
                    item.put("image", String.valueOf(id + 1));
                    items.add(item);
                }
            }
        }
        return new Gson().toJson(items);
    }

    private void feed(HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        send(exchange, 200, "application/json", feedJson(base).getBytes(StandardCharsets.UTF_8));
    }

    private void media(HttpExchange exchange) throws IOException {
        String relative = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring("/media/".length()), "UTF-8");
        File file = new File(root, relative);
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, URLConnection.guessContentTypeFromName(file.getName()), Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot).toLowerCase();
    }

    private static String baseName(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    private static String encode(String part) {
        try {
            return URLEncoder.encode(part, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Serves the folder given as the first argument on the port given as the second (2525). */
    public static void main(String[] args) throws IOException {
        FeedServer server = new FeedServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 2525);
        server.start();
        System.out.println("Feed server on http://127.0.0.1:" + server.server.getAddress().getPort() + "/videostatus");
    }
}
