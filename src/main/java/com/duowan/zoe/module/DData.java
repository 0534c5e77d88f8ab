package com.duowan.zoe.module;

import com.duowan.fw.Module;
import com.duowan.fw.ModuleData;

/**
 * The data of each module, which the UI and other modules observe. A module links its data here
 * in its constructor.
 */
public enum DData {
    cqyData, liveData, loginModuleData, pushModuleData, qqLikeData, shareData, userModuleData;

    private ModuleData mData;

    public void link(Module module, ModuleData data) {
        mData = data;
    }

    public ModuleData data() {
        return mData;
    }

    public <T> T cast(Class<T> type) {
        return type.cast(mData);
    }
}
