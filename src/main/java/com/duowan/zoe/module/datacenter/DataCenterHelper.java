package com.duowan.zoe.module.datacenter;

import com.duowan.zoe.module.DModule;

/**
 * The databases of the DataCenter module.
 */
public class DataCenterHelper {

    public static JDb appDb() {
        return DModule.ModuleDataCenter.cast(DataCenterInterface.class).appDb();
    }

    /** The logged-in user's database, or null before a user is known. */
    public static JDb userDb() {
        return DModule.ModuleDataCenter.cast(DataCenterInterface.class).userDb();
    }
}
