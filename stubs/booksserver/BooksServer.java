package booksserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's books server (HttpParams.SERVER_ADDRESS), on 127.0.0.1, for the tests and
 * the start. That server is a licence server, so this one always refuses: it grants no license and
 * serves no licensed video. It reads the headers the app sends and answers from each device's list
 * of licenses, which stays empty, in the JSON shape of essentials.http.messages.
 */
public class BooksServer {

    private final HttpServer server;

    // License codes of each device, by its identifier header; none is ever added
    private final Map<String, List<String>> licenses = new HashMap<>();

    public BooksServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/api/books/licenses", exchange -> {
            List<String> list = licensesOf(exchange);
            reply(exchange, list.isEmpty() ? 7 : 1,
                    list.isEmpty() ? "No licenses on " + header(exchange, "device") : "Licenses", list);
        });
        server.createContext("/app/api/books/createlicense", exchange ->
                reply(exchange, 3, "License " + header(exchange, "license") + " was refused", licensesOf(exchange)));
        server.createContext("/app/api/books/deletelicense", exchange -> {
            List<String> list = licensesOf(exchange);
            String license = header(exchange, "license");
            if (list.remove(license)) {
                reply(exchange, 1, "License " + license + " was deleted", list);
            } else {
                reply(exchange, 4, "License " + license + " is not on this device", list);
            }
        });
        server.createContext("/app/api/urls/video", exchange ->
                reply(exchange, 5, "Book " + header(exchange, "qrcode") + " has no license on this device", null));
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized List<String> licensesOf(HttpExchange exchange) {
        return licenses.computeIfAbsent(header(exchange, "identifier"), device -> new ArrayList<>());
    }

    private static String header(HttpExchange exchange, String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    // Writes {"Status":{"Code","Message"},"Data":{"Licenses":[{"License"}]}}, without Data when null
    private static void reply(HttpExchange exchange, int code, String message, List<String> list) throws IOException {
        StringBuilder json = new StringBuilder("{\"Status\":{\"Code\":").append(code)
                .append(",\"Message\":").append(quote(message)).append('}');
        if (list != null) {
            json.append(",\"Data\":{\"Licenses\":[");
            for (int i = 0; i < list.size(); i++) {
                json.append(i == 0 ? "" : ",").append("{\"License\":").append(quote(list.get(i))).append('}');
            }
            json.append("]}");
        }
        byte[] body = json.append('}').toString().getBytes(StandardCharsets.UTF_8);
        exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String quote(String text) {
        return "\"" + String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
