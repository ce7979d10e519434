// Stand-in for the vendor's notice list (www.vendor.example /notifications/launcher.php): serves the JSON file it is given.
package stubs.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class NoticesServer {
    static final String PATH = "/notifications/launcher.php";

    private NoticesServer() {
    }

    /** Serves notices, a JSON array of notices; the file is read anew for each request. */
    public static void start(final File notices) throws IOException {
        LoopbackWeb.serve(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (!notices.isFile()) {
                    LoopbackWeb.send(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                LoopbackWeb.send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(notices.toPath()));
            }
        });
    }

    public static void stop() {
        LoopbackWeb.stop(PATH);
    }
}
