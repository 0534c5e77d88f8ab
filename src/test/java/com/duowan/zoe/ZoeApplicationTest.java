package com.duowan.zoe;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.duowan.fw.Module;
import com.duowan.fw.root.BaseContext;
import com.duowan.zoe.module.DModule;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoeApplicationTest {

    /** Each DModule entry's interface, in DModule's order; the net module has none. */
    private static final String[] INTERFACES = {
            "datacenter.DataCenterInterface", "analysis.AnalysisInterface", null, "login.LoginInterface",
            "app.AppInterface", "user.UserInterface", "push.PushInterface", "cqy.CQYInterface",
            "live.LiveInterface", "share.ShareInterface", "update.UpdateInterface",
            "download.DownloadInterface", "qzonelike.QQLikeInterface"};

    @Test
    public void startSetsTheGlobalsAndMakesEveryModule() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZoeApplication);
        assertSame(RuntimeEnvironment.getApplication(), Module.gMainContext);
        assertSame(Module.gMainContext, BaseContext.gContext);
        assertNotNull(BaseContext.gAppName);
        assertTrue(Fresco.hasBeenInitialized());

        for (DModule m : DModule.values()) {
            assertNotNull(m.name(), m.module());
            String iface = INTERFACES[m.ordinal()];
            if (iface != null) {
                m.cast(Class.forName("com.duowan.zoe.module." + iface));
            }
        }
    }
}
