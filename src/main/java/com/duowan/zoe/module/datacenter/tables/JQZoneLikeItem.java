package com.duowan.zoe.module.datacenter.tables;

import android.database.Cursor;

import com.duowan.fw.kvo.Kvo;
import com.duowan.fw.kvo.KvoAnnotation;
import com.duowan.fw.util.JStringUtils;
import com.duowan.zoe.module.KvoAnnotationFlags;
import com.duowan.zoe.module.datacenter.DataCenterHelper;
import com.duowan.zoe.module.datacenter.JDb;
import com.duowan.zoe.module.datacenter.JDbTableController;

import java.util.List;

public class JQZoneLikeItem extends Kvo.KvoSource {

    public static final JDbTableController<JQZoneLikeItem> TABLE_CONTROLLER = new JDbTableController<JQZoneLikeItem>(JQZoneLikeItem.class, 0) {
        @Override
        public void fromProto(JDb db, JQZoneLikeItem info, Object proto) {

        }

        @Override
        public Object key(Object... cursorKeys) {
            return JStringUtils.combineStr(cursorKeys[0], cursorKeys[1], cursorKeys[2]);
        }
    };

    public static final String Kvo_myQQID = "myQQID";
    public static final String Kvo_peerQQID = "peerQQID";
    public static final String Kvo_time = "time";
    public static final String Kvo_logo = "logo";
    public static final String Kvo_name = "name";
    public static final String Kvo_likeTime = "likeTime";

    @KvoAnnotation(name = Kvo_myQQID, order = 0, flag = KvoAnnotationFlags.DB_PRIMARY_KEY)
    public String myQQID; //key

    @KvoAnnotation(name = Kvo_peerQQID, order = 1, flag = KvoAnnotationFlags.DB_PRIMARY_KEY)
    public String peerQQID; //key

    @KvoAnnotation(name = Kvo_time, order = 2, flag = KvoAnnotationFlags.DB_PRIMARY_KEY)
    public long time;

    @KvoAnnotation(name = Kvo_logo, order = 3)
    public String logo;

    @KvoAnnotation(name = Kvo_name, order = 4)
    public String name;

    @KvoAnnotation(name = Kvo_likeTime, order = 5)
    public long likeTime;

    public JQZoneLikeItem() {

    }

    public static JQZoneLikeItem build(String myQQID, String peerQQID, long time, String logo, String name, long likeTime) {
        JQZoneLikeItem item = new JQZoneLikeItem();
        item.myQQID = myQQID;
        item.peerQQID = peerQQID;
        item.time = time;
        item.logo = logo;
        item.name = name;
        item.likeTime = likeTime;
        return item;
    }

    public static void create(JDb db) {
        TABLE_CONTROLLER.create(db);
    }

    public static void save(JQZoneLikeItem item) {
        TABLE_CONTROLLER.save(DataCenterHelper.appDb(), item);
    }

    public static void save(List<JQZoneLikeItem> items) {
        TABLE_CONTROLLER.saveRows(DataCenterHelper.appDb(), items);
    }

    public static void delete(JQZoneLikeItem item) {
        TABLE_CONTROLLER.delete(DataCenterHelper.appDb(), item);
    }

    public static void deleteAll(String myQQID) {
        TABLE_CONTROLLER.deleteRows(DataCenterHelper.appDb(), new String[]{Kvo_myQQID}, new Object[]{myQQID});
    }

    public static void saveData(final String myQQID, final List<JQZoneLikeItem> items) {
        JDb.postSafe(new Runnable() {
            @Override
            public void run() {
                deleteAll(myQQID);
                save(items);
            }
        });
    }

    /**
     * 默认按照likeTime排序
     */
    public static List<JQZoneLikeItem> query(String myQQID) {

        JDbTableController.QueryRowsParams params = new JDbTableController.QueryRowsParams();
        params.keys = new String[]{Kvo_myQQID};
        params.values = new String[]{String.valueOf(myQQID)};
        params.orderByFields = new String[]{Kvo_likeTime};
        params.orders = JDbTableController.QueryRowsParams.OrderDesc;
        params.limit = 100;

        return TABLE_CONTROLLER.queryRowsWithoutCache(DataCenterHelper.appDb(), params, new JDbTableController.NoCacheTableQueryListener<JQZoneLikeItem>() {
            @Override
            public JQZoneLikeItem newObject(Cursor cursor) {
                return new JQZoneLikeItem();
            }
        });
    }
}
