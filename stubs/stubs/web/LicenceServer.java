// Stand-in for the licence server (launcher.example /getproinfo.php, /setproinfo.php): refuses every licence.
package stubs.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * getproinfo answers every well-formed query "not licensed, expired"; setproinfo registers
 * nothing. A query without its parameters gets 400.
 */
public final class LicenceServer {
    static final String GET_PATH = "/getproinfo.php";
    static final String SET_PATH = "/setproinfo.php";

    private LicenceServer() {
    }

    public static void start() throws IOException {
        LoopbackWeb.serve(GET_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> q = LoopbackWeb.query(exchange);
                if (isEmpty(q.get("factory")) || isEmpty(q.get("imei"))) {
                    LoopbackWeb.send(exchange, 400, "text/plain", new byte[0]);
                    return;
                }
                LoopbackWeb.send(exchange, 200, "application/json",
                        "{\"must\":\"yes\",\"pro\":\"setfailed\",\"showexpired\":\"yes\"}".getBytes(StandardCharsets.UTF_8));
            }
        });
        LoopbackWeb.serve(SET_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> q = LoopbackWeb.query(exchange);
                if (isEmpty(q.get("validstring")) || isEmpty(q.get("imei"))) {
                    LoopbackWeb.send(exchange, 400, "text/plain", new byte[0]);
                    return;
                }
                LoopbackWeb.send(exchange, 403, "application/json",
                        "{\"pro\":\"setfailed\"}".getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    public static void stop() {
        LoopbackWeb.stop(GET_PATH);
        LoopbackWeb.stop(SET_PATH);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
