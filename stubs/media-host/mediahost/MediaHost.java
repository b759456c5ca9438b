// Stand-in for the media host that MainActivity and its pictures read from, which can't be
// reached here: an HTTP server on 127.0.0.1 that serves the files of a folder under /content/
// (404 for a file it lacks), and the one place that points https://media-host.example/ at it.
package mediahost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.file.Files;

public class MediaHost {

    // The JVM takes one URLStreamHandlerFactory, and each Robolectric sandbox has its own statics,
    // so the port of the newest host lives in a system property.
    private static final String PORT = "mediahost.port";

    public static HttpServer serve(final File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/content/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(folder, exchange.getRequestURI().getPath().substring("/content/".length()));
                byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
                exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        boolean first = System.getProperty(PORT) == null;
        System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
        if (first) {
            URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
                @Override
                public URLStreamHandler createURLStreamHandler(String protocol) {
                    return "https".equals(protocol) ? new ToMediaHost() : null;
                }
            });
        }
        return server;
    }

    /** Opens https://media-host.example/PATH, the only https host the app reads, as http on loopback. */
    static class ToMediaHost extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            return new URL("http", "127.0.0.1", Integer.getInteger(PORT), url.getFile()).openConnection();
        }
    }
}
