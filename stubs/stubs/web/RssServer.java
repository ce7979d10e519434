// Stand-in for the RSS feed servers the news screen reads: serves the feed file it is given at a path.
package stubs.web;

import java.io.File;
import java.io.IOException;

public final class RssServer {
    private RssServer() {
    }

    /** Serves feed at path (e.g. "/rss.xml"); the file is read anew for each request. */
    public static void serve(String path, File feed) throws IOException {
        LoopbackWeb.serveFile(path, feed, "application/rss+xml; charset=utf-8");
    }

    public static void stop(String path) {
        LoopbackWeb.stop(path);
    }
}
