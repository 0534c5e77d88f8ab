package com.duowan.zoe.module;

import com.duowan.fw.Module;
import com.duowan.fw.ModuleCenter;
import com.duowan.fw.util.JLog;

/**
 * Every module of the app, in the order they are made: a module may use the ones above it in its
 * constructor. cast() gives the module as its interface, module() as a Module.
 */
public enum DModule {
    ModuleDataCenter("com.duowan.zoe.module.datacenter.DataCenterModule"),
    ModuleAnalysis("com.duowan.zoe.module.analysis.AnalysisModule"),
    ModuleNet("com.duowan.zoe.module.net.NetModule"),
    ModuleLogin("com.duowan.zoe.module.login.LoginModule"),
    ModuleApp("com.duowan.zoe.module.app.AppModule"),
    ModuleUser("com.duowan.zoe.module.user.UserModule"),
    ModulePush("com.duowan.zoe.module.push.PushModule"),
    ModuleCQY("com.duowan.zoe.module.cqy.CQYModule"),
    ModuleLive("com.duowan.zoe.module.live.LiveModule"),
    ModuleShare("com.duowan.zoe.module.share.ShareModule"),
    ModuleUpdate("com.duowan.zoe.module.update.UpdateModule"),
    ModuleDownload("com.duowan.zoe.module.download.DownloadModule"),
    ModuleQQLike("com.duowan.zoe.module.qzonelike.QQLikeModule");

    private final String mClassName;
    private Module mModule;

    DModule(String className) {
        mClassName = className;
    }

    public Module module() {
        return mModule;
    }

    public <T> T cast(Class<T> type) {
        return type.cast(mModule);
    }

    /**
     * Makes each module once and registers it with ModuleCenter, then tells everyone with
     * E_AllModuleCreated.
     */
    public static synchronized void createAll() {
        for (DModule m : values()) {
            if (m.mModule != null) {
                continue;
            }
            try {
                m.mModule = ModuleCenter.register((Module) Class.forName(m.mClassName).newInstance());
            } catch (ReflectiveOperationException e) {
                JLog.error("DModule", "module %s not made: %s", m.name(), e);
            }
        }
        ModuleCenter.sendEventTo("E_AllModuleCreated");
    }
}
