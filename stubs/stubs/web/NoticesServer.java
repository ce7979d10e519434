// Stand-in for the vendor's notice list (www.vendor.example /notifications/launcher.php): serves the JSON file it is given.
package stubs.web;

import java.io.File;
import java.io.IOException;

public final class NoticesServer {
    static final String PATH = "/notifications/launcher.php";

    private NoticesServer() {
    }

    /** Serves notices, a JSON array of notices; the file is read anew for each request. */
    public static void start(File notices) throws IOException {
        LoopbackWeb.serveFile(PATH, notices, "application/json; charset=utf-8");
    }

    public static void stop() {
        LoopbackWeb.stop(PATH);
    }
}
