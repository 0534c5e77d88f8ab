/*
 * Stand-in for QZone, the web host that module/qzonelike/QQLikeModule reaches (qzone.example),
 * served through HttpStandIn. It keeps accounts (a QQ id
 * and the skey of its sign-in cookie) and the feed of each account in memory. Each request signs
 * in with the cookie header (uin=o<QQ id>; skey=<skey>); a cookie that matches no account is
 * refused with 401. GET /feeds lists the feed of the signed-in id, each item with whether that id
 * liked it; POST /like (form uin, time) likes the item in that feed that uin posted at time.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class QZoneServer implements HttpHandler {

    private static final String HOST = "qzone.example";

    private static QZoneServer sInstance;

    /** QQ id -> skey */
    private final Map<String, String> mAccounts = new ConcurrentHashMap<>();
    /** QQ id -> the items of its feed */
    private final Map<String, List<Feed>> mFeeds = new ConcurrentHashMap<>();

    private static final class Feed {
        final String uin;
        final String name;
        final String logo;
        final long time;
        final Set<String> likers = ConcurrentHashMap.newKeySet();

        Feed(String uin, String name, String logo, long time) {
            this.uin = uin;
            this.name = name;
            this.logo = logo;
            this.time = time;
        }
    }

    /** Starts the stand-in once and registers it for HOST. */
    public static synchronized QZoneServer start() {
        if (sInstance == null) {
            sInstance = new QZoneServer();
            HttpStandIn.get().register(HOST, sInstance);
        }
        return sInstance;
    }

    public void addAccount(String qq, String skey) {
        mAccounts.put(qq, skey);
    }

    /** uin (name, logo) posts an item at time into the feed of qq. */
    public void addFeed(String qq, String uin, String name, String logo, long time) {
        feed(qq).add(new Feed(uin, name, logo, time));
    }

    private List<Feed> feed(String qq) {
        mFeeds.putIfAbsent(qq, new CopyOnWriteArrayList<Feed>());
        return mFeeds.get(qq);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String me = signedIn(exchange.getRequestHeaders().getFirst("Cookie"));
        String path = exchange.getRequestURI().getPath();
        try {
            if (me == null) {
                reply(exchange, 401, new JSONObject().put("code", -3000).put("message", "not signed in"));
            } else if (path.equals("/feeds") && exchange.getRequestMethod().equals("GET")) {
                JSONArray feeds = new JSONArray();
                for (Feed f : feed(me)) {
                    feeds.put(new JSONObject().put("uin", f.uin).put("name", f.name).put("logo", f.logo)
                            .put("time", f.time).put("liked", f.likers.contains(me)));
                }
                reply(exchange, 200, new JSONObject().put("code", 0).put("feeds", feeds));
            } else if (path.equals("/like") && exchange.getRequestMethod().equals("POST")) {
                Map<String, String> form = pairs(new String(HttpStandIn.readBody(exchange), StandardCharsets.UTF_8), "&", true);
                Feed liked = null;
                for (Feed f : feed(me)) {
                    if (f.uin.equals(form.get("uin")) && String.valueOf(f.time).equals(form.get("time"))) {
                        liked = f;
                    }
                }
                if (liked == null) {
                    reply(exchange, 404, new JSONObject().put("code", -1).put("message", "no such feed"));
                } else {
                    liked.likers.add(me);
                    reply(exchange, 200, new JSONObject().put("code", 0));
                }
            } else {
                reply(exchange, 404, new JSONObject().put("code", -1).put("message", "no such page"));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The QQ id whose skey the cookie holds, or null. */
    private String signedIn(String cookie) {
        if (cookie == null) {
            return null;
        }
        Map<String, String> c = pairs(cookie, ";", false);
        String qq = c.containsKey("uin") ? c.get("uin").replaceFirst("^o0*", "") : "";
        String skey = mAccounts.get(qq);
        return skey != null && skey.equals(c.get("skey")) ? qq : null;
    }

    /** name=value pairs of a cookie header (kept as they are) or of a form (decoded). */
    private static Map<String, String> pairs(String text, String separator, boolean form) {
        Map<String, String> out = new HashMap<>();
        for (String part : text.split(separator)) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2) {
                out.put(form ? URLDecoder.decode(kv[0], StandardCharsets.UTF_8) : kv[0],
                        form ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : kv[1]);
            }
        }
        return out;
    }

    private static void reply(HttpExchange exchange, int code, JSONObject body) throws IOException {
        HttpStandIn.send(exchange, code, "application/json", body.toString());
    }
}
