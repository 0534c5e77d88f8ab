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
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class HttpStandIn {

    private static HttpStandIn sInstance;

    /**
     * The key and certificate of the HTTPS side (made once by keytool for qzone.example, the host
     * that is reached over HTTPS); the build points javax.net.ssl.trustStore at the same file.
     */
    private static final String TRUST_STORE =
            System.getProperty("javax.net.ssl.trustStore", "stubs/standin/standin-tls.p12");
    private static final String PASSWORD = "standin";

    private final HttpServer mServer;
    private final HttpsServer mTlsServer;
    private final ServerSocket mTunnel;
    private final ExecutorService mThreads = Executors.newCachedThreadPool();
    private final Map<String, HttpHandler> mHosts = new ConcurrentHashMap<>();

    private HttpStandIn() throws IOException, GeneralSecurityException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        mServer = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        mServer.createContext("/", this::dispatch);
        mServer.setExecutor(mThreads);
        mServer.start();

        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(TRUST_STORE)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        mTlsServer = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        mTlsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        mTlsServer.createContext("/", this::dispatch);
        mTlsServer.setExecutor(mThreads);
        mTlsServer.start();

        mTunnel = new ServerSocket(0, 50, loopback);
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = mTunnel.accept();
                    mThreads.execute(() -> tunnel(client));
                } catch (IOException e) {
                    return;
                }
            }
        }, "https-tunnel");
        accept.setDaemon(true);
        accept.start();
    }

    /** Answers a CONNECT and joins the client to the HTTPS server, whatever host it names. */
    private void tunnel(Socket client) {
        try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(),
                mTlsServer.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            for (int b, ends = 0; ends < 2 && (b = in.read()) != -1; ) {
                if (b == '\n') ends++;
                else if (b != '\r') ends = 0;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("US-ASCII"));
            mThreads.execute(() -> {
                try {
                    in.transferTo(server.getOutputStream());
                    server.shutdownOutput();
                } catch (IOException ignored) {
                }
            });
            server.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    public static synchronized HttpStandIn get() {
        if (sInstance == null) {
            try {
                sInstance = new HttpStandIn();
            } catch (IOException | GeneralSecurityException e) {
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

    /** Requests of this JVM for outside hosts go through this server from now on, HTTPS too. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(mTunnel.getLocalPort()));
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
