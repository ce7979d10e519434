// Stand-in for the RSS feed servers the news screen reads: serves the feed file it is given at a path.
package stubs.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class RssServer {
    private RssServer() {
    }

    /** Serves feed at path (e.g. "/rss.xml"); the file is read anew for each request. */
    public static void serve(String path, final File feed) throws IOException {
        LoopbackWeb.serve(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (!feed.isFile()) {
                    LoopbackWeb.send(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                LoopbackWeb.send(exchange, 200, "application/rss+xml; charset=utf-8", Files.readAllBytes(feed.toPath()));
            }
        });
    }

    public static void stop(String path) {
        LoopbackWeb.stop(path);
    }
}
