/*
 * Stand-in for the app server, the peer of the client's NetClient (README, 'Stand-ins in
 * stubs/'). A TCP server on loopback that speaks the framing of a Proto on the socket
 * (int32 length of what follows, int32 group = PType, int32 sub = SP* value, int32 seq, then the
 * Wire-encoded protocol.ProtoBody; a response carries the request's group and seq and the Res sub,
 * a push is PPush/PPushPack with seq 0) and does the server's work in memory: users and sessions
 * (login by QQ openId or by cookie), user info and invite codes, tags, the match pool and rooms,
 * pushes, upload tokens, achievements. start() also registers the H5 hosts that URLHelper names on
 * HttpStandIn (the JSON gateway, the update check and the app/ pages), and the share host that
 * ShareModule names (SHARE_HOST: the share thumbnail). main takes a folder of published versions:
 * its zoeupdate.json and the packages and patches it names are served as app/<name>.
 *
 * Rules:
 * - Every request but UserLoginReq and UptokenReq (which carries the cookie) needs a logged-in
 *   connection (else ErrCode.NotLogin).
 *   A request the server does not know is logged and left unanswered.
 * - A QQ login with a new openId creates a user (newuser = true); each QQ login issues a cookie
 *   that a LoginBy_Cookie login accepts for COOKIE_LIFETIME_MS (unknown: CookieInvalid, older:
 *   CookieExpired). UserLogoutReq revokes the connection's cookie; a dropped connection keeps it.
 *   A banned openId (ban) is refused with ErrCode.Refuse and the ban's reason.
 * - StartMatchReq / ReadyNextReq put the user in the queue of the request's tag; userNum in the
 *   StartMatchRes is the number of users then waiting on that tag, the sender included. Users wait
 *   in arrival order; a newcomer is paired with the first waiting user of the same tag unless one
 *   has the other in a match filter (OpMatchFilterReq, or a report), or both are simulated; a user
 *   who queues again while its talk runs (ReadyNextReq) is offered once the room ends. Both
 *   get MatchOkPush. AcceptMatchReq from both opens a room (MatchAcceptPush to both), a refusal
 *   drops the offer (MatchRefusePush to the other). AddTime / AddQQ are granted when both in the
 *   room ask (AddTimePush / AddQQPush to both). EndVideoReq closes the room (EndVideoPush to the
 *   other); so does a logout or a dropped connection.
 * - Simulated users (addSimulatedUsers) wait on their tag, accept each offer, agree to every
 *   add-time and add-QQ ask and queue again when the offer or the room ends.
 */
package standin;

import com.squareup.wire.Wire;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import protocol.*;

public final class AppServer {

    static final long COOKIE_LIFETIME_MS = 30L * 24 * 3600 * 1000;
    /** Seconds of a new room, seconds one add-time grants, longest chat in seconds. */
    static final int LEFT_TIME = 60, ADD_TIME = 60, MAX_TIME = 300;
    /** Manual refusals of one user after which the client filters that user out (GetTagRes). */
    static final int REFUSE_NUM = 3;
    static final int EXP_PER_LEVEL = 100;
    static final long SIM_DELAY_MS = 300;
    static final long ACHIEVE_TS = 1L;
    static final String[] TAGS = {"随便聊", "音乐", "游戏", "电影", "旅行"};
    static final String[] SEED_TAGS = {"有趣", "声音好听", "爱笑", "健谈"};
    /** The web hosts of URLHelper.getUrl: the production one, and the test one a set server address picks. */
    static final String[] HTTP_HOSTS = {"h5.example", "203.0.113.10:8001"};
    /** The host of ShareModule's share links and of the thumbnail (img/logo.png) that its items fetch. */
    static final String SHARE_HOST = "share.example";
    /** The version that app/zoeupdate.json offers when no folder publishes one: the app's own. */
    static final String VERSION_NAME = "1.0.0";
    static final int VERSION_CODE = 1;

    private final ServerSocket mSocket;
    /** The folder of published versions (main's third argument), or null. */
    private volatile File mPublished;
    private final ScheduledExecutorService mTimer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "AppServer-sim");
        t.setDaemon(true);
        return t;
    });
    private final Random mRandom = new Random();
    private final Map<Long, User> mUsers = new HashMap<>();
    private final Map<String, User> mByOpenId = new HashMap<>();
    private final Map<String, User> mByInviteCode = new HashMap<>();
    private final Map<String, Cookie> mCookies = new HashMap<>();
    private final Map<String, String> mBans = new HashMap<>();
    /** Users waiting for a match, in arrival order. */
    private final LinkedHashMap<Long, User> mWaiting = new LinkedHashMap<>();
    private final List<Push> mOutbox = new ArrayList<>();
    private long mNextUid = 10001;
    private int mNextRoomId = 1001;
    private long mMatches;

    static final class User {
        final long uid;
        final String openId;
        final String inviteCode;
        UserInfo info;
        Conn conn;
        boolean simulated;
        String simTag;
        String beInvitedCode;
        long revision;
        String waitingTag;
        User offered;
        boolean accepted;
        Room room;
        List<SeedTag> seedTags;
        final Map<EMatchFilterType, Set<Long>> filters = new EnumMap<>(EMatchFilterType.class);
        final List<ReportInfo> reports = new ArrayList<>();
        /** Indexed by EOperationId value: totals, and the values of day dayStamp. */
        final long[] total = new long[5], today = new long[5];
        long dayStamp;

        User(long uid, String openId, String inviteCode) {
            this.uid = uid;
            this.openId = openId;
            this.inviteCode = inviteCode;
        }
    }

    static final class Room {
        final int id;
        final User a, b;
        final long start = System.currentTimeMillis();
        final Set<Long> addTimeAsks = new HashSet<>(), addQQAsks = new HashSet<>();

        Room(int id, User a, User b) {
            this.id = id;
            this.a = a;
            this.b = b;
        }

        User other(User u) {
            return u == a ? b : a;
        }
    }

    static final class Cookie {
        final User user;
        final long issued = System.currentTimeMillis();

        Cookie(User user) {
            this.user = user;
        }
    }

    static final class Push {
        final User to;
        final ProtoBody body;

        Push(User to, ProtoBody body) {
            this.to = to;
            this.body = body;
        }
    }

    // ---------------------------------------------------------------- start, stop, test controls

    private AppServer(int port) throws IOException {
        mSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts on loopback (port 0: any free port) and registers the H5 hosts on HttpStandIn. */
    public static AppServer start(int port) throws IOException {
        AppServer server = new AppServer(port);
        Thread t = new Thread(server::acceptLoop, "AppServer-accept");
        t.setDaemon(true);
        t.start();
        for (String host : HTTP_HOSTS) {
            HttpStandIn.get().register(host, server::http);
        }
        HttpStandIn.get().register(SHARE_HOST, AppServer::share);
        return server;
    }

    /** args: [port (default 7100)] [number of simulated users on the default tag] [folder of published versions] */
    public static void main(String[] args) throws Exception {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 7100);
        if (args.length > 1) server.addSimulatedUsers(TAGS[0], Integer.parseInt(args[1]));
        if (args.length > 2) server.mPublished = new File(args[2]);
        // the other hosts the app reaches, on the same HTTP stand-in
        StorageServer.start();
        QZoneServer.start();
        System.out.println("AppServer on 127.0.0.1:" + server.port()
                + ", HTTP stand-in (proxy) on 127.0.0.1:" + HttpStandIn.get().port());
        Thread.currentThread().join();
    }

    public int port() {
        return mSocket.getLocalPort();
    }

    /** Refuses every login of this QQ openId with the reason; a null reason lifts the ban. */
    public synchronized void ban(String openId, String reason) {
        if (reason == null) mBans.remove(openId);
        else mBans.put(openId, reason);
    }

    /**
     * Makes a user a seed user, open to seed messages, who may paste seed tags (the server's
     * operators decide this; tests and runs call it).
     */
    public synchronized void setSeedUser(long uid, ESeedUser level) {
        User u = mUsers.get(uid);
        u.info = new UserInfo.Builder(u.info).seedUser(level).seedState(true).build();
    }

    /** The 4-character invite code of a user, which another user may give in UserInfoModifyReq. */
    public synchronized String inviteCodeOf(long uid) {
        return mUsers.get(uid).inviteCode;
    }

    /** The tag a user waits on for a match; null when it is not waiting. */
    public synchronized String waitingTagOf(long uid) {
        return mUsers.get(uid).waitingTag;
    }

    /** Adds n simulated users that wait on the tag; returns their uids. */
    public synchronized List<Long> addSimulatedUsers(String tag, int n) {
        return addSimulatedUsers(tag, n, null);
    }

    /** Adds n simulated users that wait on the tag, signed in with the QQ profile qq (null: their own); returns their uids. */
    public synchronized List<Long> addSimulatedUsers(String tag, int n, QQInfo qq) {
        List<Long> uids = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            long uid = mNextUid;
            User u = newUser("sim-" + uid, UserInfo.newBuilder().uid(uid).nick("模拟用户" + uid)
                    .sex(uid % 2 == 0 ? SexType.Female : SexType.Male).address("本机").QQInfo(qq).build());
            u.simulated = true;
            u.simTag = tag;
            queue(u, tag);
            uids.add(uid);
        }
        flush();
        return uids;
    }

    // ---------------------------------------------------------------- the socket

    private void acceptLoop() {
        while (!mSocket.isClosed()) {
            try {
                Conn c = new Conn(mSocket.accept());
                Thread t = new Thread(c::readLoop, "AppServer-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                System.err.println("AppServer: accept failed: " + e);
            }
        }
    }

    final class Conn {
        final Socket socket;
        final DataOutputStream out;
        User user;
        String cookie;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            out = new DataOutputStream(socket.getOutputStream());
        }

        void readLoop() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                Wire wire = new Wire();
                while (true) {
                    int length = in.readInt();
                    int group = in.readInt(), sub = in.readInt(), seq = in.readInt();
                    byte[] body = new byte[length - 12];
                    in.readFully(body);
                    try {
                        handle(this, group, sub, seq, wire.parseFrom(body, ProtoBody.class));
                    } catch (IOException | RuntimeException e) {
                        // the frame is read whole, so the next one still starts in place
                        System.err.println("AppServer: request " + group + "/" + sub + " failed: " + e);
                    }
                }
            } catch (EOFException e) {
                // the client closed the socket
            } catch (IOException e) {
                if (!socket.isClosed()) System.err.println("AppServer: connection dropped: " + e);
            } finally {
                close();
                closed(this);
            }
        }

        synchronized void send(int group, int sub, int seq, ProtoBody body) {
            byte[] bytes = body.toByteArray();
            try {
                out.writeInt(12 + bytes.length);
                out.writeInt(group);
                out.writeInt(sub);
                out.writeInt(seq);
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private synchronized void closed(Conn c) {
        if (c.user != null) detach(c);
        flush();
    }

    private synchronized void handle(Conn c, int group, int sub, int seq, ProtoBody req) {
        ProtoBody.Builder res = new ProtoBody.Builder();
        Result result = dispatch(c, PType.valueOf(group), sub, req, res);
        if (result == null) {
            System.err.println("AppServer: no answer for group " + group + " sub " + sub);
            return;
        }
        // In every SP* enum the response's value is the request's plus one.
        c.send(group, sub + 1, seq, res.result(result).build());
        flush();
    }

    private Result dispatch(Conn c, PType group, int sub, ProtoBody req, ProtoBody.Builder res) {
        if (group == PType.PLogin && sub == SPLogin.PUserLoginReq.getValue()) {
            return login(c, req.userLoginReq, res);
        }
        if (group == PType.PLogin && sub == SPLogin.PUptokenReq.getValue()) {
            return uptoken(req.uptokenReq, res);
        }
        if (group == null || !known(group, sub)) return null;
        User u = c.user;
        if (u == null) return fail(ErrCode.NotLogin, "请先登录");
        switch (group) {
            case PLogin: // PUserLogoutReq
                mCookies.remove(c.cookie);
                detach(c);
                res.userLogoutRes(new UserLogoutRes.Builder().build());
                return ok();
            case PData:
                return pageData(u, req.pageDataExchangeReq, res);
            case PUser:
                switch (SPUser.valueOf(sub)) {
                    case PUserInfoReq: return userInfo(u, req.userInfoReq, res);
                    case PUserInfoModifyReq: return modifyUserInfo(u, req.userInfoModifyReq, res);
                    case PUserReportReq: return report(u, req.userReportReq, res);
                    case PUserLevelAndExpReq: return levelAndExp(u, res);
                    case PGetTaskValueReq: return taskValue(u, req.getTaskValueReq, res);
                    default: // PQQGroupIdReq
                        res.qQGroupIdRes(QQGroupIdRes.newBuilder().id("100000").key("standin-qq-group").build());
                        return ok();
                }
            default: // PMatch
                return match(u, SPMatch.valueOf(sub), req, res);
        }
    }

    private static boolean known(PType group, int sub) {
        switch (group) {
            case PLogin: return sub == SPLogin.PUserLogoutReq.getValue();
            case PData: return sub == SPData.PPageDataExchangeReq.getValue();
            case PUser: return SPUser.valueOf(sub) != null && Arrays.asList(SPUser.PUserInfoReq,
                    SPUser.PUserInfoModifyReq, SPUser.PUserReportReq, SPUser.PUserLevelAndExpReq,
                    SPUser.PGetTaskValueReq, SPUser.PQQGroupIdReq).contains(SPUser.valueOf(sub));
            case PMatch: return SPMatch.valueOf(sub) != null && sub % 2 == 0;
            default: return false;
        }
    }

    private static Result ok() {
        return Result.newBuilder().success(true).code(ErrCode.Success).build();
    }

    private static Result fail(ErrCode code, String reason) {
        return Result.newBuilder().success(false).code(code).reason(reason).build();
    }

    // ---------------------------------------------------------------- login and users

    private Result login(Conn c, UserLoginReq req, ProtoBody.Builder res) {
        LoginBy by = req == null ? null : req.loginBy;
        String openId;
        String cookie = null;
        if (by == LoginBy.LoginBy_QQ) {
            if (empty(req.openId) || empty(req.accessToken)) return fail(ErrCode.TokenInvalid, "QQ 授权无效");
            openId = req.openId;
        } else if (by == LoginBy.LoginBy_Cookie) {
            Cookie k = req.cookie == null ? null : mCookies.get(req.cookie);
            if (k == null) return fail(ErrCode.CookieInvalid, "登录已失效，请重新登录");
            if (System.currentTimeMillis() - k.issued > COOKIE_LIFETIME_MS) {
                mCookies.remove(req.cookie);
                return fail(ErrCode.CookieExpired, "登录已过期，请重新登录");
            }
            openId = k.user.openId;
            cookie = req.cookie;
        } else {
            return fail(ErrCode.LoginFailed, "不支持的登录方式: " + by);
        }
        String ban = mBans.get(openId);
        if (ban != null) return fail(ErrCode.Refuse, ban);
        User u = mByOpenId.get(openId);
        boolean newUser = u == null;
        if (newUser) u = newUser(openId, req.userInfo);
        if (cookie == null) {
            cookie = UUID.randomUUID().toString();
            mCookies.put(cookie, new Cookie(u));
        }
        if (c.user != null) detach(c);
        if (u.conn != null) detach(u.conn); // one connection a user: the newest login wins
        c.user = u;
        c.cookie = cookie;
        u.conn = c;
        count(u, EOperationId.loginTimes, 1);
        u.info = new UserInfo.Builder(u.info).loginTime(System.currentTimeMillis()).build();
        res.userLoginRes(UserLoginRes.newBuilder().cookie(cookie).userinfo(info(u)).newuser(newUser)
                .currenttime(System.currentTimeMillis()).beInvitedCode(u.beInvitedCode)
                .reportInfo(new ArrayList<>(u.reports)).build());
        u.reports.clear();
        return ok();
    }

    private User newUser(String openId, UserInfo profile) {
        long uid = mNextUid++;
        String code;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 4; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(mRandom.nextInt(32)));
            code = b.toString();
        } while (mByInviteCode.containsKey(code));
        User u = new User(uid, openId, code);
        UserInfo.Builder b = profile == null ? new UserInfo.Builder() : new UserInfo.Builder(profile);
        if (empty(b.nick)) b.nick("用户" + uid);
        if (b.sex == null) b.sex(uid % 2 == 0 ? SexType.Female : SexType.Male);
        if (empty(b.address)) b.address("本机");
        // a QQ profile given with the login stays; one without gets its own nickname, gender, address and figure
        if (b.QQInfo == null) b.QQInfo(QQInfo.newBuilder().nickName(b.nick).gender(b.sex).address(b.address).figureUrlQQ1(b.logourl).build());
        u.info = b.uid(uid).openId(openId).seedUser(ESeedUser.normalUser).seedState(false)
                .spreadUser(false).createtime(System.currentTimeMillis()).build();
        mUsers.put(uid, u);
        mByOpenId.put(openId, u);
        mByInviteCode.put(code, u);
        return u;
    }

    /** Ends the session of a connection: the user leaves the queue, the offer and the room. */
    private void detach(Conn c) {
        User u = c.user;
        c.user = null;
        if (u == null || u.conn != c) return;
        u.conn = null;
        leave(u);
    }

    private Result uptoken(UptokenReq req, ProtoBody.Builder res) {
        Cookie k = req == null || req.cookie == null ? null : mCookies.get(req.cookie);
        if (k == null) return fail(ErrCode.CookieInvalid, "登录已失效");
        String token = "bs2-" + k.user.uid + "-" + UUID.randomUUID();
        List<Uptoken> tokens = new ArrayList<>();
        for (String bucket : req.buckets) tokens.add(Uptoken.newBuilder().bucket(bucket).token(token).build());
        res.uptokenRes(UptokenRes.newBuilder().tokens(tokens).bs2token(token).build());
        return ok();
    }

    private UserInfo info(User u) {
        return new UserInfo.Builder(u.info).level(1 + exp(u) / EXP_PER_LEVEL).build();
    }

    private Result userInfo(User u, UserInfoReq req, ProtoBody.Builder res) {
        long uid = req.uid == null || req.uid == 0 ? u.uid : req.uid;
        User target = mUsers.get(uid);
        if (target == null) return fail(ErrCode.UserNotExist, "用户不存在");
        res.userInfoRes(UserInfoRes.newBuilder().uInfo(info(target)).build());
        return ok();
    }

    private Result modifyUserInfo(User u, UserInfoModifyReq req, ProtoBody.Builder res) {
        if (!empty(req.inviteCode)) {
            User inviter = mByInviteCode.get(req.inviteCode.toUpperCase());
            if (req.inviteCode.length() != 4 || inviter == null) return fail(ErrCode.Invalid, "邀请码无效");
            u.beInvitedCode = inviter.inviteCode;
        }
        UserInfo m = req.userInfo;
        if (m != null) {
            UserInfo.Builder b = new UserInfo.Builder(u.info);
            if (m.nick != null) b.nick(m.nick);
            if (m.signature != null) b.signature(m.signature);
            if (m.logourl != null) b.logourl(m.logourl);
            if (m.sex != null) b.sex(m.sex);
            if (m.birthday != null) b.birthday(m.birthday);
            if (m.location != null) b.location(m.location);
            if (m.address != null) b.address(m.address);
            if (m.QQ != null) b.QQ(m.QQ);
            if (m.QQNoteInfo != null) b.QQNoteInfo(m.QQNoteInfo);
            if (m.age != null) b.age(m.age);
            u.info = b.build();
        }
        res.userInfoModifyRes(UserInfoModifyRes.newBuilder().userInfo(info(u)).build());
        return ok();
    }

    private Result report(User u, UserReportReq req, ProtoBody.Builder res) {
        User target = req.uid == null ? null : mUsers.get(req.uid);
        if (target == null) return fail(ErrCode.UserNotExist, "用户不存在");
        u.reports.add(ReportInfo.newBuilder().nickName(target.info.nick)
                .time(System.currentTimeMillis()).reason(req.reason).build());
        filter(u, EMatchFilterType.Report).add(target.uid);
        push(target, MsgPushType.PPushUserReport, null, u,
                new ProtoBody.Builder().userReportPush(UserReportPush.newBuilder()
                        .reporterUid(u.uid).reason(req.reason).build()));
        res.userReportRes(new UserReportRes.Builder().build());
        return ok();
    }

    private Result pageData(User u, PageDataExchangeReq req, ProtoBody.Builder res) {
        String key = req == null ? null : req.key;
        // The one page datum the stand-in holds is the user's invite code.
        if (!"inviteCode".equals(key)) return fail(ErrCode.ParamInvalid, "no page data for " + key);
        res.pageDataExchangeRes(PageDataExchangeRes.newBuilder().param(u.inviteCode).build());
        return ok();
    }

    // ---------------------------------------------------------------- counters, level, achievements

    private static void count(User u, EOperationId op, long n) {
        long day = LocalDate.now().toEpochDay();
        if (u.dayStamp != day) {
            Arrays.fill(u.today, 0);
            u.dayStamp = day;
        }
        u.total[op.getValue()] += n;
        u.today[op.getValue()] += n;
    }

    /** Experience: a point a chat minute and a login, 5 a room, 10 a QQ exchange. */
    private static int exp(User u) {
        return (int) (u.total[EOperationId.chatTime.getValue()] / 60 + u.total[EOperationId.loginTimes.getValue()]
                + 5 * u.total[EOperationId.connectTimes.getValue()] + 10 * u.total[EOperationId.addFriendsNum.getValue()]);
    }

    private Result levelAndExp(User u, ProtoBody.Builder res) {
        int exp = exp(u);
        res.userLevelAndExpRes(UserLevelAndExpRes.newBuilder().level(1 + exp / EXP_PER_LEVEL)
                .exp(exp % EXP_PER_LEVEL).rightExp(EXP_PER_LEVEL).build());
        return ok();
    }

    /** Achievements: one event per EOperationId, three levels each (thresholds in its unit). */
    private static final Object[][] ACHIEVEMENTS = {
            {EEventId.chatAchieve, EOperationId.chatTime, "聊天时长(秒)", new int[]{600, 3600, 36000}},
            {EEventId.connectAchieve, EOperationId.connectTimes, "连线次数", new int[]{10, 100, 1000}},
            {EEventId.addFriendsAchieve, EOperationId.addFriendsNum, "交换QQ", new int[]{1, 10, 100}},
            {EEventId.loginAchieve, EOperationId.loginTimes, "登录次数", new int[]{7, 30, 100}},
    };

    private Result taskValue(User u, GetTaskValueReq req, ProtoBody.Builder res) {
        User target = req.uid == null || req.uid == 0 ? u : mUsers.get(req.uid);
        if (target == null) return fail(ErrCode.UserNotExist, "用户不存在");
        count(target, EOperationId.loginTimes, 0); // rolls the day over
        List<TaskValueItem> items = new ArrayList<>();
        for (TaskTypeItem item : req.taskTypeItem) {
            if (item.taskType != ETaskType.achieve) continue;
            List<EventValue> values = new ArrayList<>();
            List<EventConfig> configs = new ArrayList<>();
            for (Object[] a : ACHIEVEMENTS) {
                EEventId event = (EEventId) a[0];
                EOperationId op = (EOperationId) a[1];
                values.add(EventValue.newBuilder().eventId(event.getValue())
                        .dayValue(target.today[op.getValue()]).totalValue(target.total[op.getValue()]).build());
                List<TaskConfig> levels = new ArrayList<>();
                int[] args = (int[]) a[3];
                for (int i = 0; i < args.length; i++) {
                    levels.add(TaskConfig.newBuilder().taskId(event.getValue() * 10 + i + 1).eventId(event.getValue())
                            .operateId(op).taskType(ETaskType.achieve).taskArgs(args[i])
                            .taskName(a[2] + " " + args[i]).logo("http://h5.example/app/img/achieve" + event.getValue())
                            .resetType(ETaskResetType.forever).build());
                }
                configs.add(EventConfig.newBuilder().eventId(event.getValue()).eventInfo((String) a[2])
                        .taskConfigs(levels).taskType(ETaskType.achieve).operateId(op).build());
            }
            // The configs travel only when the client's copy (its ts) is not the current one.
            boolean fresh = item.ts == null || item.ts != ACHIEVE_TS;
            items.add(TaskValueItem.newBuilder().taskType(ETaskType.achieve).values(values)
                    .configs(fresh ? configs : null).ts(ACHIEVE_TS).build());
        }
        res.getTaskValueRes(GetTaskValueRes.newBuilder().uid(target.uid).taskValue(items).build());
        return ok();
    }

    // ---------------------------------------------------------------- matching

    private Result match(User u, SPMatch sub, ProtoBody req, ProtoBody.Builder res) {
        switch (sub) {
            case PGetTagReq: {
                List<TagInfo> other = new ArrayList<>();
                for (int i = 1; i < TAGS.length; i++) other.add(TagInfo.newBuilder().name(TAGS[i]).type(1).build());
                res.getTagRes(GetTagRes.newBuilder()._default(TagInfo.newBuilder().name(TAGS[0]).type(0).build())
                        .other(other).refuseNum(REFUSE_NUM).build());
                return ok();
            }
            case PSeedTagReq: {
                List<SeedTag> tags = new ArrayList<>();
                for (String t : SEED_TAGS) tags.add(SeedTag.newBuilder().tagName(t).tagType(1).build());
                res.seedTagRes(SeedTagRes.newBuilder().tags(tags).build());
                return ok();
            }
            case PPasteSeedTagReq: {
                PasteSeedTagReq p = req.pasteSeedTagReq;
                User target = p.uid == null ? null : mUsers.get(p.uid);
                if (!isSeed(u)) return fail(ErrCode.NotPrivilege, "只有种子用户可以贴标签");
                if (target == null) return fail(ErrCode.UserNotExist, "用户不存在");
                target.seedTags = p.tags;
                res.pasteSeedTagRes(new PasteSeedTagRes.Builder().build());
                return ok();
            }
            case PStartMatchReq:
            case PReadyNextReq: {
                TagInfo tag = sub == SPMatch.PStartMatchReq ? req.startMatchReq.tag : req.readyNextReq.tag;
                if (tag == null || empty(tag.name)) return fail(ErrCode.ParamInvalid, "没有标签");
                int waiting = queue(u, tag.name);
                if (sub == SPMatch.PStartMatchReq) {
                    res.startMatchRes(StartMatchRes.newBuilder().tag(tag).userNum(waiting).build());
                } else {
                    res.readyNextRes(new ReadyNextRes.Builder().build());
                }
                return ok();
            }
            case PEndMatchReq:
                mWaiting.remove(u.uid);
                u.waitingTag = null;
                res.endMatchRes(new EndMatchRes.Builder().build());
                return ok();
            case PAcceptMatchReq: {
                Result r = accept(u, req.acceptMatchReq.uid);
                res.acceptMatchRes(new AcceptMatchRes.Builder().build());
                return r;
            }
            case PRefuseMatchReq: {
                Long uid = req.refuseMatchReq.uid;
                if (u.offered == null || uid == null || u.offered.uid != uid) {
                    return fail(ErrCode.Invalid, "没有这个匹配");
                }
                dropOffer(u);
                res.refuseMatchRes(RefuseMatchRes.newBuilder().uid(uid).build());
                return ok();
            }
            case POpMatchFilterReq: {
                OpMatchFilterReq f = req.opMatchFilterReq;
                if (f.filterType == null) return fail(ErrCode.ParamInvalid, "no filter type");
                if (f.opType != null && f.opType == 1) {
                    filter(u, f.filterType).clear();
                } else if ((f.opType == null || f.opType == 0) && f.filterUid != null) {
                    filter(u, f.filterType).add(f.filterUid);
                } else {
                    return fail(ErrCode.ParamInvalid, "bad filter operation");
                }
                res.opMatchFilterRes(new OpMatchFilterRes.Builder().build());
                return ok();
            }
            case PAddTimeReq: {
                Result r = ask(u, req.addTimeReq.roomId, req.addTimeReq.uid, false);
                res.addTimeRes(new AddTimeRes.Builder().build());
                return r;
            }
            case PAddQQReq: {
                Result r = ask(u, req.addQQReq.roomId, req.addQQReq.uid, true);
                res.addQQRes(new AddQQRes.Builder().build());
                return r;
            }
            default: { // PEndVideoReq
                EndVideoReq e = req.endVideoReq;
                Room room = u.room;
                if (room == null || e.roomId == null || room.id != e.roomId) return fail(ErrCode.Invalid, "没有这个房间");
                closeRoom(u, e.chatTime == null ? (System.currentTimeMillis() - room.start) / 1000 : e.chatTime);
                res.endVideoRes(new EndVideoRes.Builder().build());
                return ok();
            }
        }
    }

    private Set<Long> filter(User u, EMatchFilterType type) {
        return u.filters.computeIfAbsent(type, t -> new HashSet<>());
    }

    private static boolean filtered(User a, User b) {
        for (Set<Long> s : a.filters.values()) if (s.contains(b.uid)) return true;
        for (Set<Long> s : b.filters.values()) if (s.contains(a.uid)) return true;
        return false;
    }

    private static boolean isSeed(User u) {
        return u.info.seedUser != null && u.info.seedUser != ESeedUser.normalUser && Boolean.TRUE.equals(u.info.seedState);
    }

    /**
     * Puts a user in the queue of a tag (a user with an open offer stays in it) and pairs it if it
     * can. Returns the number of users waiting on the tag, this one included, before pairing.
     */
    private int queue(User u, String tag) {
        if (u.offered != null) return countWaiting(tag);
        boolean joined = !tag.equals(u.waitingTag);
        mWaiting.remove(u.uid);
        u.waitingTag = tag;
        mWaiting.put(u.uid, u);
        int waiting = countWaiting(tag);
        if (pair(u)) return waiting;
        if (joined && waiting == 1 && !u.simulated) {
            // Alone on the tag: idle seed users online are told that someone waits.
            for (User s : mUsers.values()) {
                if (s != u && s.conn != null && isSeed(s) && s.waitingTag == null && s.offered == null && s.room == null) {
                    push(s, MsgPushType.PPushSeedMsg, null, u, new ProtoBody.Builder().seedMsgPush(
                            SeedMsgPush.newBuilder().msg(u.info.nick + " 正在「" + tag + "」等你聊天").build()));
                }
            }
        }
        return waiting;
    }

    /**
     * Offers u a match with the first user waiting on its tag. A user still in a room (ready for
     * the next match while the talk runs) keeps its place but is not offered until the room ends.
     */
    private boolean pair(User u) {
        if (u.room != null || u.waitingTag == null) return false;
        for (User w : mWaiting.values()) {
            if (w != u && u.waitingTag.equals(w.waitingTag) && w.room == null && !(u.simulated && w.simulated)
                    && !filtered(u, w)) {
                offer(u, w);
                return true;
            }
        }
        return false;
    }

    private int countWaiting(String tag) {
        int n = 0;
        for (User w : mWaiting.values()) if (tag.equals(w.waitingTag)) n++;
        return n;
    }

    private void offer(User a, User b) {
        mMatches++;
        for (User x : new User[]{a, b}) {
            mWaiting.remove(x.uid);
            x.waitingTag = null;
            x.accepted = false;
        }
        a.offered = b;
        b.offered = a;
        push(a, MsgPushType.PPushMatchOk, null, b, new ProtoBody.Builder()
                .matchOkPush(MatchOkPush.newBuilder().user(info(b)).matchState(1).build()));
        push(b, MsgPushType.PPushMatchOk, null, a, new ProtoBody.Builder()
                .matchOkPush(MatchOkPush.newBuilder().user(info(a)).matchState(1).build()));
    }

    private Result accept(User u, Long peerUid) {
        User p = u.offered;
        if (p == null || peerUid == null || p.uid != peerUid) return fail(ErrCode.Invalid, "对方已离开");
        u.accepted = true;
        if (!p.accepted) return ok();
        Room room = new Room(mNextRoomId++, u, p);
        for (User x : new User[]{u, p}) {
            User other = room.other(x);
            x.offered = null;
            x.accepted = false;
            x.room = room;
            count(x, EOperationId.connectTimes, 1);
            String token = Base64.getUrlEncoder().encodeToString(
                    ("room" + room.id + ":" + x.uid + ":" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
            push(x, MsgPushType.PPushMatchAccept, room, other, new ProtoBody.Builder().matchAcceptPush(
                    MatchAcceptPush.newBuilder().roomId(room.id).user(info(other)).leftTime(LEFT_TIME)
                            .maxTime(MAX_TIME).token(token).build()));
        }
        return ok();
    }

    /** Drops a user's open offer; the other user is told with MatchRefusePush. */
    private void dropOffer(User u) {
        User p = u.offered;
        u.offered = null;
        u.accepted = false;
        if (p != null && p.offered == u) {
            p.offered = null;
            p.accepted = false;
            push(p, MsgPushType.PPushMatchRefuse, null, u, new ProtoBody.Builder()
                    .matchRefusePush(MatchRefusePush.newBuilder().uid(u.uid).build()));
        }
    }

    private Result ask(User u, Integer roomId, Long peerUid, boolean qq) {
        Room room = u.room;
        if (room == null || roomId == null || room.id != roomId || peerUid == null || room.other(u).uid != peerUid) {
            return fail(ErrCode.Invalid, "没有这个房间");
        }
        User p = room.other(u);
        Set<Long> asks = qq ? room.addQQAsks : room.addTimeAsks;
        asks.add(u.uid);
        if (p.simulated) asks.add(p.uid);
        if (asks.size() < 2) return ok();
        asks.clear();
        for (User x : new User[]{u, p}) {
            User other = room.other(x);
            if (qq) {
                count(x, EOperationId.addFriendsNum, 1);
                push(x, MsgPushType.PPushAddQQ, room, other, new ProtoBody.Builder().addQQPush(AddQQPush.newBuilder()
                        .uid(other.uid).addQQNum((int) x.total[EOperationId.addFriendsNum.getValue()]).build()));
            } else {
                push(x, MsgPushType.PPushAddTime, room, other, new ProtoBody.Builder()
                        .addTimePush(AddTimePush.newBuilder().addTime(ADD_TIME).build()));
            }
        }
        return ok();
    }

    /** Ends the room of u; the other user gets EndVideoPush. Chat time counts for both. */
    private void closeRoom(User u, long chatSeconds) {
        Room room = u.room;
        User p = room.other(u);
        u.room = null;
        count(u, EOperationId.chatTime, chatSeconds);
        if (p.room == room) {
            p.room = null;
            count(p, EOperationId.chatTime, chatSeconds);
            push(p, MsgPushType.PPushEndVideo, room, u, new ProtoBody.Builder().endVideoPush(EndVideoPush.newBuilder()
                    .uid(u.uid).roomId(room.id).chatTime(chatSeconds).build()));
        }
        // whoever queued for the next match during the talk can be offered now
        pair(u);
        pair(p);
    }

    private void leave(User u) {
        mWaiting.remove(u.uid);
        u.waitingTag = null;
        dropOffer(u);
        if (u.room != null) closeRoom(u, (System.currentTimeMillis() - u.room.start) / 1000);
    }

    // ---------------------------------------------------------------- pushes and simulated users

    private void push(User to, MsgPushType type, Room room, User peer, ProtoBody.Builder body) {
        MsgPush msg = MsgPush.newBuilder().pushtype(type).revision(++to.revision)
                .gid(room == null ? null : (long) room.id).uid(to.uid).peeruid(peer.uid).build();
        mOutbox.add(new Push(to, body.msgPush(msg).build()));
    }

    /** Sends the pushes of the request just answered; simulated users react to theirs. */
    private void flush() {
        List<Push> pushes = new ArrayList<>(mOutbox);
        mOutbox.clear();
        for (Push p : pushes) {
            if (p.to.conn != null) {
                p.to.conn.send(PType.PPush.getValue(), SPPush.PPushPack.getValue(), 0, p.body);
            } else if (p.to.simulated) {
                User sim = p.to;
                MsgPushType type = p.body.msgPush.pushtype;
                long peer = p.body.msgPush.peeruid;
                if (type == MsgPushType.PPushMatchOk) {
                    later(() -> accept(sim, peer));
                } else if (type == MsgPushType.PPushMatchRefuse || type == MsgPushType.PPushEndVideo) {
                    later(() -> {
                        if (sim.offered == null && sim.room == null) queue(sim, sim.simTag);
                    });
                }
            }
        }
    }

    private void later(Runnable r) {
        mTimer.schedule(() -> {
            synchronized (AppServer.this) {
                r.run();
                flush();
            }
        }, SIM_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    // ---------------------------------------------------------------- the H5 hosts (HttpStandIn)

    /**
     * GET serverTotalMatchNumReq?json={"serverTotalMatchNumReq":{}} answers
     *   {"result":{"code":0,"success":true,"uid":0},"serverTotalMatchNumRes":{"num":N}}
     * with N the number of matches (pairs offered) made since start.
     * GET app/zoeupdate.json answers the version on offer:
     *   {"versionName":"1.0.0","versionCode":1,"url":"http://<host>/app/zoe.apk",
     *    "md5":"<hex md5 of the package>","desc":"<release note>"}
     * and app/zoe.apk is that package (a placeholder file, no installable APK). With a folder of
     * published versions, app/<name> answers the file <name> of the folder where there is one.
     * app/agreement.html, invitecode.html, inviteshare.html and state.html are small pages.
     */
    private void http(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String host = exchange.getRequestURI().getAuthority() != null ? exchange.getRequestURI().getAuthority()
                : exchange.getRequestHeaders().getFirst("Host");
        File published = mPublished != null && path.startsWith("/app/") ? new File(mPublished, new File(path).getName()) : null;
        if (published != null && published.isFile()) {
            HttpStandIn.send(exchange, 200, path.endsWith(".json") ? "application/json" : "application/octet-stream",
                    Files.readAllBytes(published.toPath()));
        } else if (path.equals("/serverTotalMatchNumReq")) {
            String json;
            synchronized (this) {
                json = query != null && query.contains("serverTotalMatchNumReq")
                        ? "{\"result\":{\"code\":0,\"success\":true,\"uid\":0},\"serverTotalMatchNumRes\":{\"num\":" + mMatches + "}}"
                        : "{\"result\":{\"code\":" + ErrCode.UnkownRequest.getValue() + ",\"success\":false,\"uid\":0}}";
            }
            HttpStandIn.send(exchange, 200, "application/json", json);
        } else if (path.equals("/app/zoeupdate.json")) {
            String json = "{\"versionName\":\"" + VERSION_NAME + "\",\"versionCode\":" + VERSION_CODE
                    + ",\"url\":\"http://" + host + "/app/zoe.apk\",\"md5\":\"" + md5(apk())
                    + "\",\"desc\":\"版本 " + VERSION_NAME + "\"}";
            HttpStandIn.send(exchange, 200, "application/json", json);
        } else if (path.equals("/app/zoe.apk")) {
            HttpStandIn.send(exchange, 200, "application/vnd.android.package-archive", apk());
        } else {
            String title = PAGES.get(path);
            if (title == null) {
                HttpStandIn.send(exchange, 404, "text/plain", "not found: " + path);
            } else {
                HttpStandIn.send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
            }
        }
    }

    /** GET img/logo.png on SHARE_HOST answers the share thumbnail: a plain 64 x 64 PNG of one colour. */
    private static void share(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.equals("/img/logo.png")) {
            HttpStandIn.send(exchange, 404, "text/plain", "not found: " + path);
            return;
        }
        BufferedImage logo = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = logo.createGraphics();
        g.setColor(new Color(0x33AAFF));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(logo, "png", png);
        HttpStandIn.send(exchange, 200, "image/png", png.toByteArray());
    }

    private static final Map<String, String> PAGES = Map.of("/app/agreement.html", "用户协议",
            "/app/invitecode.html", "邀请码", "/app/inviteshare.html", "邀请好友", "/app/state.html", "成员状态");

    private static byte[] apk() {
        return ("stand-in package " + VERSION_NAME + " (" + VERSION_CODE + ")\n").getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
