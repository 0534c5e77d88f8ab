package com.duowan.zoe.module;

import com.duowan.fw.Module;
import com.duowan.fw.ModuleCenter;
import com.duowan.zoe.module.analysis.AnalysisModule;
import com.duowan.zoe.module.app.AppModule;
import com.duowan.zoe.module.cqy.CQYModule;
import com.duowan.zoe.module.datacenter.DataCenterModule;
import com.duowan.zoe.module.download.DownloadModule;
import com.duowan.zoe.module.live.LiveModule;
import com.duowan.zoe.module.login.LoginModule;
import com.duowan.zoe.module.net.NetModule;
import com.duowan.zoe.module.push.PushModule;
import com.duowan.zoe.module.qzonelike.QQLikeModule;
import com.duowan.zoe.module.share.ShareModule;
import com.duowan.zoe.module.update.UpdateModule;
import com.duowan.zoe.module.user.UserModule;

/**
 * Every module of the app, in the order they are made: a module may use the ones above it in its
 * constructor. cast() gives the module as its interface, module() as a Module.
 */
public enum DModule {
    ModuleDataCenter(DataCenterModule.class),
    ModuleAnalysis(AnalysisModule.class),
    ModuleNet(NetModule.class),
    ModuleLogin(LoginModule.class),
    ModuleApp(AppModule.class),
    ModuleUser(UserModule.class),
    ModulePush(PushModule.class),
    ModuleCQY(CQYModule.class),
    ModuleLive(LiveModule.class),
    ModuleShare(ShareModule.class),
    ModuleUpdate(UpdateModule.class),
    ModuleDownload(DownloadModule.class),
    ModuleQQLike(QQLikeModule.class);

    private final Class<? extends Module> mClass;
    private Module mModule;

    DModule(Class<? extends Module> moduleClass) {
        mClass = moduleClass;
    }

    public Module module() {
        return mModule;
    }

    public <T> T cast(Class<T> type) {
        return type.cast(mModule);
    }

    /**
     * Makes each module once, then tells everyone with E_AllModuleCreated.
     */
    public static synchronized void createAll() {
        for (DModule m : values()) {
            if (m.mModule != null) {
                continue;
            }
            try {
                m.mModule = m.mClass.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        ModuleCenter.sendEventTo("E_AllModuleCreated");
    }
}
