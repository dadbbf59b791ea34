/*
 * Stand-in for the app's API server, which can't be had here: a small HTTP server on this machine
 * (the setting server_base_url points at it). It keeps works in memory (offline, delete; unknown
 * ids are refused), stores uploaded photos, and "synthesises" audio by storing the text; stored
 * files are served under /files/.
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class AppServer {
    /** Works by id, with their status (3 is offline). */
    public final Map<String, Integer> works = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final Path files;
    private final AtomicInteger fileCount = new AtomicInteger();

    public AppServer(int port) throws IOException {
        files = Files.createTempDirectory("appserver");
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        if (path.startsWith("/files/")) {
            Path file = files.resolve(path.substring(7)).normalize();
            boolean found = file.startsWith(files) && Files.isRegularFile(file);
            send(exchange, found ? 200 : 404, found ? Files.readAllBytes(file) : new byte[0]);
            return;
        }
        JSONObject answer = new JSONObject();
        String refusal = null;
        if (path.equals("/works/offline")) {
            String id = JSON.parseObject(new String(body, StandardCharsets.UTF_8)).getString("works_id");
            refusal = works.replace(id, 3) == null ? "作品不存在" : null;
        } else if (path.equals("/works/delete")) {
            List<String> ids = JSON.parseObject(new String(body, StandardCharsets.UTF_8)).getJSONArray("ids").toJavaList(String.class);
            refusal = ids.isEmpty() || !works.keySet().containsAll(ids) ? "作品不存在" : null;
            if (refusal == null) {
                works.keySet().removeAll(ids);
            }
        } else if (path.equals("/photo/upload")) {
            refusal = body.length == 0 ? "图片为空" : null;
            if (refusal == null) {
                answer.put("url", store(exchange, ".jpg", body));
            }
        } else if (path.equals("/audio/synth")) {
            String text = JSON.parseObject(new String(body, StandardCharsets.UTF_8)).getString("text");
            refusal = text == null || text.trim().isEmpty() ? "文本为空" : null;
            if (refusal == null) {
                answer.put("url", store(exchange, ".txt", text.getBytes(StandardCharsets.UTF_8)));
            }
        } else {
            send(exchange, 404, new byte[0]);
            return;
        }
        answer.put("code", refusal == null ? 0 : 1);
        answer.put("message", refusal);
        send(exchange, 200, answer.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private String store(HttpExchange exchange, String suffix, byte[] data) throws IOException {
        String name = fileCount.incrementAndGet() + suffix;
        Files.write(files.resolve(name), data);
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + name;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] data) throws IOException {
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
