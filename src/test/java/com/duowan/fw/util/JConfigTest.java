package com.duowan.fw.util;

import static org.junit.Assert.assertEquals;

import com.duowan.fw.Module;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class JConfigTest {

    @Test
    public void valueOutlivesAFreshLoadOfThePreferences() throws Exception {
        Module.gMainContext = RuntimeEnvironment.getApplication();
        JConfig.setString("__last_valid_server_address", "127.0.0.1:7100");

        // Drop the process-wide SharedPreferences cache, so the next read loads the file anew.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);

        assertEquals("127.0.0.1:7100", JConfig.getString("__last_valid_server_address", "server.example"));
        assertEquals("", JConfig.getString("com.duowan.key_login_mac_address", ""));
    }
}
