/*
 * Stand-in for the content server res-server.example, which cannot be had: a small HTTP server on
 * port 80 that answers the app's requests from a content folder.
 *
 *   java stubs/server/ContentServer.java [content folder, default stubs/server/content]
 *
 * stubs/hosts points res-server.example at this machine. The folder holds channels.json
 * ({game_id: {channel: switches}}), drawable/background/pN.jpg and one folder per site: res/
 * (normal), auditServer/res/ (switch off) and fake/NAME/ (fake tool NAME). A site holds menu.json,
 * pictures pT/pN.jpg|gif, thumbnails pT/little/pN.jpg, captions pT/pN.txt, and series folders pS/
 * with their own menu.json and pT/ folders.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ContentServer {

    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : "stubs/server/content");
    }

    /**
     * Starts the server once; when port 80 is taken, the server already running there is used.
     */
    public static synchronized void start(String folder) throws IOException {
        if (server != null) {
            return;
        }
        final File root = new File(folder).getCanonicalFile();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        } catch (BindException e) {
            System.out.println("ContentServer: port 80 is taken, using the server running there");
            return;
        }
        server.createContext("/", exchange -> {
            try {
                answer(root, exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", new byte[0]);
            }
        });
        server.start();
        System.out.println("ContentServer: serving " + root + " on port 80");
    }

    private static void answer(File root, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.equals("/access/getChannelData.php")) {
            String game = member(read(new File(root, "channels.json")), query.get("game_id"));
            String channel = game == null ? null : member(game, query.get("channel"));
            if (channel == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                sendText(exchange, "application/json", channel);
            }
        } else if (path.endsWith("/access/getPictureData.php")) {
            String prefix = path.substring(0, path.length() - "access/getPictureData.php".length());
            File site = new File(root, prefix.startsWith("/fake/") ? prefix : prefix + "res/");
            StringBuilder series = new StringBuilder();
            File[] folders = site.listFiles();
            for (int i = 0; folders != null && i < folders.length; i++) {
                File menu = new File(folders[i], "menu.json");
                if (folders[i].getName().matches("p\\d+") && menu.isFile()) {
                    series.append(series.length() == 0 ? "" : ",").append('"')
                            .append(folders[i].getName().substring(1)).append("\":").append(read(menu));
                }
            }
            sendText(exchange, "application/json", "{\"menu\":" + read(new File(site, "menu.json"))
                    + ",\"serie\":{" + series + "}}");
        } else if (path.equals("/access/getRandomNum.php")) {
            List<String> numbers = new ArrayList<>();
            File[] backgrounds = new File(root, "drawable/background").listFiles();
            for (int i = 0; backgrounds != null && i < backgrounds.length; i++) {
                if (backgrounds[i].getName().matches("p\\d+\\.jpg")) {
                    numbers.add(backgrounds[i].getName().replaceAll("\\D", ""));
                }
            }
            sendText(exchange, "text/plain", numbers.get(new Random().nextInt(numbers.size())));
        } else if (path.equals("/access/getPictureFont.php")) {
            String fake = query.getOrDefault("fake", "");
            File caption = new File(root, (fake.isEmpty() ? "res/" : "fake/" + fake + "/")
                    + query.getOrDefault("serie", "") + query.get("picture_type") + "/"
                    + query.get("picture_name") + ".txt");
            sendText(exchange, "text/plain", caption.isFile() ? read(caption).trim() : "");
        } else {
            File file = new File(root, URLDecoder.decode(path, "UTF-8")).getCanonicalFile();
            if (!file.isFile() || !file.getPath().startsWith(root.getPath() + File.separator)) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, type(file.getName()), Files.readAllBytes(file.toPath()));
            }
        }
    }

    private static String type(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (extension) {
        case "jpg":
            return "image/jpeg";
        case "gif":
        case "png":
            return "image/" + extension;
        case "json":
            return "application/json";
        default:
            return "text/plain; charset=utf-8";
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return values;
    }

    /**
     * The text of the value that a JSON object gives the key, or null when it has none.
     */
    static String member(String object, String key) {
        int i = object.indexOf('{') + 1;
        while (i > 0 && i < object.length()) {
            i = skipSpace(object, i);
            if (object.charAt(i) == '}') {
                return null;
            }
            int keyEnd = skip(object, i);
            String name = object.substring(i + 1, keyEnd - 1);
            int start = skipSpace(object, object.indexOf(':', keyEnd) + 1);
            int end = skip(object, start);
            if (name.equals(key)) {
                return object.substring(start, end);
            }
            i = object.indexOf(',', end) + 1;
        }
        return null;
    }

    private static int skipSpace(String text, int i) {
        while (Character.isWhitespace(text.charAt(i))) {
            i++;
        }
        return i;
    }

    /**
     * The index just past the JSON value that starts at i.
     */
    private static int skip(String text, int i) {
        int depth = 0;
        boolean inString = false;
        for (; i < text.length(); i++) {
            char c = text.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                    if (depth == 0) {
                        return i + 1;
                    }
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                if (--depth == 0) {
                    return i + 1;
                }
                if (depth < 0) {
                    return i;
                }
            } else if (depth == 0 && (c == ',' || Character.isWhitespace(c))) {
                return i;
            }
        }
        return i;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void sendText(HttpExchange exchange, String type, String text) throws IOException {
        send(exchange, 200, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
