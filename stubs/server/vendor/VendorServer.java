/*
 * Stand-in for the vendor's server, on 127.0.0.1 only. It answers the app's requests from the data it is given:
 *   mobile.do?act=versionInfo  the version file as it is (VersionInfo as JSON), read at each request;
 *   mobile.do?act=shake        the next line of the messages file, in turn.
 * Start: java stubs/server/vendor/VendorServer.java PORT VERSION_FILE MESSAGES_FILE
 */
package vendor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class VendorServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]), Paths.get(args[2]));
        System.out.println("vendor server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Port 0 takes a free port; getAddress() tells which. */
    public static HttpServer start(int port, final Path versionFile, final Path messagesFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final AtomicInteger shakes = new AtomicInteger();
        server.createContext("/mobile.do", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            if (query.contains("act=versionInfo")) {
                answer(exchange, 200, new String(Files.readAllBytes(versionFile), StandardCharsets.UTF_8));
            } else if (query.contains("act=shake")) {
                List<String> messages = Files.readAllLines(messagesFile, StandardCharsets.UTF_8);
                answer(exchange, 200, messages.get(shakes.getAndIncrement() % messages.size()));
            } else {
                answer(exchange, 404, "unknown request: " + query);
            }
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
