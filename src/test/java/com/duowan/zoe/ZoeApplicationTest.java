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
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZoeApplicationTest {

    /** Each DModule entry's interface, in DModule's order; the net module has none. */
    private static final String[] INTERFACES = {
            "datacenter.DataCenterInterface", "analysis.AnalysisInterface", null, "login.LoginInterface",
            "app.AppInterface", "user.UserInterface", "push.PushInterface", "cqy.CQYInterface",
            "live.LiveInterface", "share.ShareInterface", "update.UpdateInterface",
            "download.DownloadInterface", "qzonelike.QQLikeInterface"};

    @Test
    public void startSetsTheGlobalsAndMakesEveryModuleInTheBuild() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZoeApplication);
        assertSame(RuntimeEnvironment.getApplication(), Module.gMainContext);
        assertSame(Module.gMainContext, BaseContext.gContext);
        assertNotNull(BaseContext.gAppName);
        assertTrue(Fresco.hasBeenInitialized());

        List<String> missing = new ArrayList<String>();
        for (DModule m : DModule.values()) {
            String iface = INTERFACES[m.ordinal()];
            if (m.module() == null) {
                // only a module whose class is not in the build may be absent
                String name = ReflectionHelpers.getField(m, "mClassName");
                try {
                    Class.forName(name);
                    throw new AssertionError(name + " is in the build but was not made");
                } catch (ClassNotFoundException expected) {
                    missing.add(m.name());
                }
            } else if (iface != null) {
                m.cast(Class.forName("com.duowan.zoe.module." + iface));
            }
        }
        System.out.println("modules not in the build yet: " + missing);
    }
}
