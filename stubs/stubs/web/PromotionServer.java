// Stand-in for the promotion-code server (launcher.example /setpromocode.php): redeems no code.
package stubs.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Every code is refused with "Failed"; a request without a code gets 400. */
public final class PromotionServer {
    static final String PATH = "/setpromocode.php";

    private PromotionServer() {
    }

    public static void start() throws IOException {
        LoopbackWeb.serve(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> q = LoopbackWeb.query(exchange);
                if (q.get("code") == null || q.get("code").isEmpty()) {
                    LoopbackWeb.send(exchange, 400, "text/plain", new byte[0]);
                    return;
                }
                LoopbackWeb.send(exchange, 200, "text/plain; charset=utf-8", "Failed".getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    public static void stop() {
        LoopbackWeb.stop(PATH);
    }
}
