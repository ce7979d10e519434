// Stand-in for the web hosts the app names (stubs/hosts points them at 127.0.0.1): one HTTP server on 127.0.0.1:80 that the stand-in servers put their paths on.
package stubs.web;

import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** The app's URLs name no port, so the servers share port 80 of 127.0.0.1, each on its own paths. */
public final class LoopbackWeb {
    private static HttpServer server;
    private static final Map<String, HttpContext> contexts = new HashMap<>();

    private LoopbackWeb() {
    }

    static synchronized void serve(String path, HttpHandler handler) throws IOException {
        if (server == null) {
            server = bind();
            server.start();
        }
        if (contexts.containsKey(path)) {
            server.removeContext(contexts.get(path));
        }
        contexts.put(path, server.createContext(path, handler));
    }

    /** Serves file at path as type, read anew for each request; 404 while there is no such file. */
    static void serveFile(String path, final File file, final String type) throws IOException {
        serve(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (!file.isFile()) {
                    send(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                send(exchange, 200, type, Files.readAllBytes(file.toPath()));
            }
        });
    }

    static synchronized void stop(String path) {
        HttpContext context = contexts.remove(path);
        if (context != null) {
            server.removeContext(context);
        }
        if (contexts.isEmpty() && server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Another run on this machine may hold the port for a while: wait up to two minutes for it. */
    private static HttpServer bind() throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), 80);
        long end = System.currentTimeMillis() + 120000;
        while (true) {
            try {
                return HttpServer.create(address, 0);
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ie) {
                    throw e;
                }
            }
        }
    }

    static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return params;
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
