package com.duowan.zoe.module.datacenter.tables;

import com.duowan.fw.kvo.Kvo;
import com.duowan.fw.kvo.KvoAnnotation;
import com.duowan.zoe.module.KvoAnnotationFlags;
import com.duowan.zoe.module.datacenter.DataCenterHelper;
import com.duowan.zoe.module.datacenter.JDb;
import com.duowan.zoe.module.datacenter.JDbTableController;

/**
 * An account that logged in on this device, with its nick and logo, in the app database.
 */
public class JLoginHistoryItem extends Kvo.KvoSource {

    public static final JDbTableController<JLoginHistoryItem> TABLE_CONTROLLER = new JDbTableController<JLoginHistoryItem>(JLoginHistoryItem.class, 0) {
        @Override
        public void fromProto(JDb db, JLoginHistoryItem info, Object proto) {

        }

        @Override
        public Object key(Object... cursorKeys) {
            return cursorKeys[0];
        }
    };

    public static final String Kvo_uid = "uid";
    public static final String Kvo_nick = "nick";
    public static final String Kvo_logo = "logo";

    @KvoAnnotation(name = Kvo_uid, order = 0, flag = KvoAnnotationFlags.DB_PRIMARY_KEY)
    public long uid;

    @KvoAnnotation(name = Kvo_nick, order = 1)
    public String nick;

    @KvoAnnotation(name = Kvo_logo, order = 2)
    public String logo;

    public static void create(JDb db) {
        TABLE_CONTROLLER.create(db);
    }

    public static synchronized JLoginHistoryItem info(long uid) {
        JLoginHistoryItem item = TABLE_CONTROLLER.cached(uid);
        if (item == null) {
            item = new JLoginHistoryItem();
            item.uid = uid;
            TABLE_CONTROLLER.load(DataCenterHelper.appDb(), item);
        }
        return item;
    }

    public static void save(JLoginHistoryItem item) {
        TABLE_CONTROLLER.save(DataCenterHelper.appDb(), item);
    }
}
