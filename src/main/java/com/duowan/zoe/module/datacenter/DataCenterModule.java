package com.duowan.zoe.module.datacenter;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.Module;
import com.duowan.zoe.module.DEvent;
import com.duowan.zoe.module.datacenter.tables.JLoginHistoryItem;
import com.duowan.zoe.module.datacenter.tables.JQZoneLikeItem;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;

/**
 * The app database (login history, QZone likes) and the database of the logged-in user (user
 * infos), which is switched when the user changes.
 */
public class DataCenterModule extends Module implements DataCenterInterface {

    private final JDb mAppDb;
    private volatile JDb mUserDb;

    public DataCenterModule() {
        mAppDb = new JDb("zoe.db");
        createAppTables();
        DEvent.autoBindingEvent(this);
    }

    private void createAppTables() {
        JLoginHistoryItem.create(mAppDb);
        JQZoneLikeItem.create(mAppDb);
    }

    private void createUserTables() {
        JUserInfo.create(mUserDb);
    }

    @FwEventAnnotation(event = "E_UserChange", thread = 0)
    public void onUserChange(FwEvent.EventArg eventArg) {
        final JDb old = mUserDb;
        mUserDb = new JDb("user_" + eventArg.arg0(Long.class) + ".db");
        createUserTables();
        if (old != null) {
            // after the saves already posted to the old database
            JDb.post(new Runnable() {
                @Override
                public void run() {
                    old.close();
                }
            }, 0);
        }
    }

    @Override
    public JDb userDb() {
        return mUserDb;
    }

    @Override
    public JDb appDb() {
        return mAppDb;
    }

    @Override
    public void clearDataBase() {
        mAppDb.clear();
        createAppTables();
        if (mUserDb != null) {
            mUserDb.clear();
            createUserTables();
        }
    }
}
