package com.duowan.zoe;

import android.app.Application;

import com.duowan.fw.Module;
import com.duowan.fw.root.BaseContext;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.ui.utils.UIConst;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The Application class that the manifest names: sets the global contexts and the screen constants,
 * starts Fresco and makes every module.
 */
public class ZoeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Module.gMainContext = this;
        BaseContext.gContext = this;
        BaseContext.gCompanyName = "duowan";
        BaseContext.gAppName = "zoe";
        UIConst.init(this);

        Fresco.initialize(this);
        DModule.createAll();
    }
}
