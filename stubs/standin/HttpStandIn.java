/*
 * Stand-in for the web hosts that the app names (the H5 gateway h5.example and the test hosts on
 * 203.0.113.10, the share host share.example, the BS2 storage hosts *.cloud-a.example /
 * *.cloud-b.example, QZone): one HTTP
 * server on loopback. Runs and tests point the JVM's http.proxyHost/http.proxyPort at it
 * (useAsProxy), so that a request for any of those hosts arrives here and never leaves this
 * machine; each host is answered by the handler that its stand-in registers.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class HttpStandIn {

    private static HttpStandIn sInstance;

    private final HttpServer mServer;
    private final Map<String, HttpHandler> mHosts = new ConcurrentHashMap<>();

    private HttpStandIn() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::dispatch);
        mServer.setExecutor(Executors.newCachedThreadPool());
        mServer.start();
    }

    public static synchronized HttpStandIn get() {
        if (sInstance == null) {
            try {
                sInstance = new HttpStandIn();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return sInstance;
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    /**
     * host is "name" or "name:port"; a name that starts with "." stands for every host ending in it.
     */
    public void register(String host, HttpHandler handler) {
        mHosts.put(host, handler);
    }

    /** Plain-http requests of this JVM for outside hosts go through this server from now on. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String authority = uri.getAuthority() != null ? uri.getAuthority()
                    : exchange.getRequestHeaders().getFirst("Host");
            HttpHandler handler = authority == null ? null : find(authority.toLowerCase());
            if (handler == null) {
                send(exchange, 404, "text/plain", "no stand-in for " + authority);
            } else {
                handler.handle(exchange);
            }
        } finally {
            exchange.close();
        }
    }

    private HttpHandler find(String authority) {
        HttpHandler h = mHosts.get(authority);
        String name = authority.contains(":") ? authority.substring(0, authority.lastIndexOf(':')) : authority;
        if (h == null) h = mHosts.get(name);
        for (Map.Entry<String, HttpHandler> e : mHosts.entrySet()) {
            if (h == null && e.getKey().startsWith(".") && name.endsWith(e.getKey())) h = e.getValue();
        }
        return h;
    }

    public static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    public static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type + "; charset=utf-8", body.getBytes("UTF-8"));
    }
}
