package com.duowan.zoe.module.datacenter.tables;

import com.duowan.fw.ModuleCenter;
import com.duowan.fw.kvo.Kvo;
import com.duowan.fw.kvo.KvoAnnotation;
import com.duowan.fw.kvo.databinding.JDatabindingObservable;
import com.duowan.zoe.module.KvoAnnotationFlags;
import com.duowan.zoe.module.datacenter.DataCenterHelper;
import com.duowan.zoe.module.datacenter.JDb;
import com.duowan.zoe.module.datacenter.JDbTableController;

import protocol.QQInfo;
import protocol.UserInfo;

/**
 * A user's info, one object per uid, kept in the logged-in user's database. Its fields change
 * through setValue, so the UI can observe them.
 */
public class JUserInfo extends Kvo.KvoSource {

    public static final JDbTableController<JUserInfo> TABLE_CONTROLLER = new JDbTableController<JUserInfo>(JUserInfo.class, 0) {
        @Override
        public void fromProto(final JDb db, final JUserInfo info, Object proto) {
            UserInfo p = (UserInfo) proto;
            merge(info, Kvo_nickname, p.nick);
            merge(info, Kvo_logourl, p.logourl);
            merge(info, Kvo_sex, p.sex != null ? p.sex.getValue() : null);
            merge(info, Kvo_address, p.address);
            merge(info, Kvo_location, p.location);
            merge(info, Kvo_openid, p.openId);
            merge(info, Kvo_qqnoteinfo, p.QQNoteInfo);
            merge(info, Kvo_seeduser, p.seedUser != null ? p.seedUser.getValue() : null);
            merge(info, Kvo_spreaduser, p.spreadUser != null ? (p.spreadUser ? 1 : 0) : null);
            merge(info, Kvo_QQ, p.QQ);
            merge(info, Kvo_age, p.age);
            merge(info, Kvo_level, p.level);
            merge(info, Kvo_seedState, p.seedState);
            if (p.QQInfo != null) {
                info.qqInfo = p.QQInfo;
            }
            if (db != null) {
                JDb.postSafe(new Runnable() {
                    @Override
                    public void run() {
                        save(db, info);
                    }
                });
            }
        }

        @Override
        public Object key(Object... cursorKeys) {
            return cursorKeys[0];
        }
    };

    public static final String Kvo_uid = "uid";
    public static final String Kvo_nickname = "nickname";
    public static final String Kvo_logourl = "logourl";
    public static final String Kvo_sex = "sex";
    public static final String Kvo_address = "address";
    public static final String Kvo_location = "location";
    public static final String Kvo_openid = "openid";
    public static final String Kvo_qqnoteinfo = "qqnoteinfo";
    public static final String Kvo_seeduser = "seeduser";
    public static final String Kvo_spreaduser = "spreaduser";
    public static final String Kvo_QQ = "QQ";
    public static final String Kvo_age = "age";
    public static final String Kvo_level = "level";
    public static final String Kvo_seedState = "seedState";
    public static final String Kvo_beInvitedCode = "beInvitedCode";

    @KvoAnnotation(name = Kvo_uid, order = 0, flag = KvoAnnotationFlags.DB_PRIMARY_KEY)
    public long uid;

    @KvoAnnotation(name = Kvo_nickname, order = 1)
    public final JDatabindingObservable<String> nickname = new JDatabindingObservable<String>();

    @KvoAnnotation(name = Kvo_logourl, order = 2)
    public final JDatabindingObservable<String> logourl = new JDatabindingObservable<String>();

    /** 1 male, 2 female (protocol.SexType). */
    @KvoAnnotation(name = Kvo_sex, order = 3)
    public final JDatabindingObservable<Integer> sex = new JDatabindingObservable<Integer>(0);

    @KvoAnnotation(name = Kvo_address, order = 4)
    public final JDatabindingObservable<String> address = new JDatabindingObservable<String>();

    /** "longitude#latitude" */
    @KvoAnnotation(name = Kvo_location, order = 5)
    public final JDatabindingObservable<String> location = new JDatabindingObservable<String>();

    @KvoAnnotation(name = Kvo_openid, order = 6)
    public final JDatabindingObservable<String> openid = new JDatabindingObservable<String>();

    @KvoAnnotation(name = Kvo_qqnoteinfo, order = 7)
    public final JDatabindingObservable<String> qqnoteinfo = new JDatabindingObservable<String>();

    /** 0 for a normal user, else the seed level (protocol.ESeedUser). */
    @KvoAnnotation(name = Kvo_seeduser, order = 8)
    public final JDatabindingObservable<Integer> seeduser = new JDatabindingObservable<Integer>(0);

    /** 1 for a spread user, else 0. */
    @KvoAnnotation(name = Kvo_spreaduser, order = 9)
    public final JDatabindingObservable<Integer> spreaduser = new JDatabindingObservable<Integer>(0);

    @KvoAnnotation(name = Kvo_QQ, order = 10)
    public String qq;

    @KvoAnnotation(name = Kvo_age, order = 11)
    public Integer age;

    @KvoAnnotation(name = Kvo_level, order = 12)
    public Integer level;

    @KvoAnnotation(name = Kvo_seedState, order = 13)
    public boolean seedState;

    /** The invite code this user registered with (UserLoginRes). */
    @KvoAnnotation(name = Kvo_beInvitedCode, order = 14)
    public String beInvitedCode;

    public QQInfo qqInfo;

    /** Set by the match push, for the matched user. */
    public Integer matchState;

    public static void create(JDb db) {
        TABLE_CONTROLLER.create(db);
    }

    /**
     * The info of uid; a uid with no saved info sends E_EmptyUserInfo(uid).
     */
    public static JUserInfo info(long uid) {
        return info(uid, true);
    }

    /** Merges proto into the info of its uid and saves it. */
    public static JUserInfo info(UserInfo proto) {
        JUserInfo info = info(proto.uid, false);
        TABLE_CONTROLLER.fromProto(DataCenterHelper.userDb(), info, proto);
        return info;
    }

    private static synchronized JUserInfo info(long uid, boolean tellEmpty) {
        JUserInfo info = TABLE_CONTROLLER.cached(uid);
        if (info == null) {
            info = new JUserInfo();
            info.uid = uid;
            if (!TABLE_CONTROLLER.load(DataCenterHelper.userDb(), info) && tellEmpty) {
                ModuleCenter.sendEventTo("E_EmptyUserInfo", uid);
            }
        }
        return info;
    }

    private static void merge(JUserInfo info, String name, Object value) {
        if (value != null) {
            info.setValue(name, value);
        }
    }
}
