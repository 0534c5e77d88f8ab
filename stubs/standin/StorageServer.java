/*
 * Stand-in for the BS2 cloud storage hosts (*.cloud-a.example, *.cloud-b.example: the upload,
 * download and image hosts that module/http/HttpConst and CloudStorageConst name), served through
 * HttpStandIn. It keeps what is uploaded, in memory: one PUT of a whole object, or the multipart
 * calls that BS2Client makes (open with POST ?uploads, PUT each part, ask for the last part, POST
 * to merge the parts). A GET (or HEAD) serves an object back, as <bucket>.<host>/<key> or as
 * images.<domain>/<bucket>/<key>, a GET from the byte that a Range names; a DELETE removes it.
 * Writes need an Authorization token; the stand-in does not check what it says. ETags are the
 * SHA-1 of the content, quoted.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class StorageServer implements HttpHandler {

    private static StorageServer sInstance;

    /** "bucket/key" -> object. */
    private final Map<String, StoredObject> mObjects = new ConcurrentHashMap<>();
    /** upload id -> the parts received so far. */
    private final Map<String, MultipartUpload> mUploads = new ConcurrentHashMap<>();

    private static final class StoredObject {
        final byte[] data;
        final String contentType;

        StoredObject(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    private static final class MultipartUpload {
        final String bucketKey;
        final String contentType;
        final Map<Integer, byte[]> parts = new ConcurrentHashMap<>();

        MultipartUpload(String bucketKey, String contentType) {
            this.bucketKey = bucketKey;
            this.contentType = contentType;
        }
    }

    /** Starts the stand-in once and registers it for both storage domains. */
    public static synchronized StorageServer start() {
        if (sInstance == null) {
            sInstance = new StorageServer();
            HttpStandIn.get().register(".cloud-a.example", sInstance);
            HttpStandIn.get().register(".cloud-b.example", sInstance);
        }
        return sInstance;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (exchange.getRequestURI().getHost() != null) {
            host = exchange.getRequestURI().getHost();
        }
        host = host.toLowerCase().replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath().substring(1);
        String bucketKey = host.startsWith("images.") ? path : host.substring(0, host.indexOf('.')) + "/" + path;
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestMethod();
        String token = exchange.getRequestHeaders().getFirst("Authorization");

        if (method.equals("GET") && !query.containsKey("getlastpart") || method.equals("HEAD")) {
            serve(exchange, mObjects.get(bucketKey), method.equals("HEAD"));
        } else if (token == null || token.isEmpty()) {
            HttpStandIn.send(exchange, 403, "text/plain", "no token");
        } else if (method.equals("POST") && query.containsKey("uploads")) {
            String uploadId = UUID.randomUUID().toString().replace("-", "");
            mUploads.put(uploadId, new MultipartUpload(bucketKey, exchange.getRequestHeaders().getFirst("Content-Type")));
            sendJson(exchange, json("zone", host, "uploadid", uploadId));
        } else if (query.containsKey("uploadid") && !mUploads.containsKey(query.get("uploadid"))) {
            HttpStandIn.send(exchange, 404, "text/plain", "no such upload");
        } else if (method.equals("GET")) {
            MultipartUpload upload = mUploads.get(query.get("uploadid"));
            int last = -1;
            long size = 0;
            for (Map.Entry<Integer, byte[]> part : upload.parts.entrySet()) {
                last = Math.max(last, part.getKey());
                size += part.getValue().length;
            }
            sendJson(exchange, json("zone", host, "uploadid", query.get("uploadid"), "partnumber", last, "currentsize", size));
        } else if (method.equals("PUT") && query.containsKey("uploadid")) {
            mUploads.get(query.get("uploadid")).parts.put(Integer.parseInt(query.get("partnumber")), HttpStandIn.readBody(exchange));
            HttpStandIn.send(exchange, 200, null, new byte[0]);
        } else if (method.equals("POST") && query.containsKey("uploadid")) {
            completeUpload(exchange, query.get("uploadid"));
        } else if (method.equals("PUT")) {
            StoredObject object = new StoredObject(HttpStandIn.readBody(exchange), exchange.getRequestHeaders().getFirst("Content-Type"));
            mObjects.put(bucketKey, object);
            exchange.getResponseHeaders().set("x-bs2-filename", path);
            exchange.getResponseHeaders().set("ETag", etag(object.data));
            HttpStandIn.send(exchange, 200, null, new byte[0]);
        } else if (method.equals("DELETE")) {
            boolean existed = mObjects.remove(bucketKey) != null;
            HttpStandIn.send(exchange, existed ? 200 : 404, null, new byte[0]);
        } else {
            HttpStandIn.send(exchange, 405, "text/plain", method + " not served");
        }
    }

    /** Merges parts 0 .. partcount-1 into the object; a missing part fails with 400. */
    private void completeUpload(HttpExchange exchange, String uploadId) throws IOException {
        MultipartUpload upload = mUploads.get(uploadId);
        int partCount;
        try {
            partCount = new JSONObject(new String(HttpStandIn.readBody(exchange), StandardCharsets.UTF_8)).getInt("partcount");
        } catch (JSONException e) {
            HttpStandIn.send(exchange, 400, "text/plain", "no partcount");
            return;
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (int i = 0; i < partCount; i++) {
            byte[] part = upload.parts.get(i);
            if (part == null) {
                HttpStandIn.send(exchange, 400, "text/plain", "part " + i + " missing");
                return;
            }
            data.write(part, 0, part.length);
        }
        mUploads.remove(uploadId);
        StoredObject object = new StoredObject(data.toByteArray(), upload.contentType);
        mObjects.put(upload.bucketKey, object);
        exchange.getResponseHeaders().set("ETag", etag(object.data));
        HttpStandIn.send(exchange, 200, null, new byte[0]);
    }

    private static void serve(HttpExchange exchange, StoredObject object, boolean headOnly) throws IOException {
        if (object == null) {
            HttpStandIn.send(exchange, 404, "text/plain", "no such object");
            return;
        }
        exchange.getResponseHeaders().set("ETag", etag(object.data));
        String type = object.contentType != null ? object.contentType : "application/octet-stream";
        // "Range: bytes=<first>-" within the object is answered from that byte on
        String range = exchange.getRequestHeaders().getFirst("Range");
        int first = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.substring(6, range.length() - 1)) : -1;
        if (headOnly) {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(object.data.length));
            exchange.sendResponseHeaders(200, -1);
        } else if (first >= 0 && first < object.data.length) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + (object.data.length - 1) + "/" + object.data.length);
            HttpStandIn.send(exchange, 206, type, Arrays.copyOfRange(object.data, first, object.data.length));
        } else {
            HttpStandIn.send(exchange, 200, type, object.data);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(name.toLowerCase(), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static JSONObject json(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private static void sendJson(HttpExchange exchange, JSONObject json) throws IOException {
        HttpStandIn.send(exchange, 200, "application/json", json.toString());
    }

    private static String etag(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.append('"').toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
