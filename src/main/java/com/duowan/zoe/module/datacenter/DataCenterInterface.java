package com.duowan.zoe.module.datacenter;

public interface DataCenterInterface {
    public JDb userDb();

    public JDb appDb();

    public void clearDataBase();
}
