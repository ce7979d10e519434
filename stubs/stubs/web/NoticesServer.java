// Stand-in for the vendor's notice list (https://www.vendor.example/notifications/launcher.php): serves the JSON file it is given over TLS on
// 127.0.0.1:443, with the stand-in certificate stubs/stubs/web/vendor.p12 for www.vendor.example, which runs and tests trust (javax.net.ssl.trustStore).
package stubs.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class NoticesServer {
    static final String PATH = "/notifications/launcher.php";
    private static HttpsServer server;

    private NoticesServer() {
    }

    /** Serves notices, a JSON array of notices; the file is read anew for each request. */
    public static synchronized void start(final File notices) throws Exception {
        stop();
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (!notices.isFile()) {
                    LoopbackWeb.send(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                LoopbackWeb.send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(notices.toPath()));
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }
}
