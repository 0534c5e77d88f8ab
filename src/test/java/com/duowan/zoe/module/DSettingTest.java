package com.duowan.zoe.module;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DSettingTest {

    @Test
    public void globalAndUserValuesOutliveAFreshLoad() throws Exception {
        DSetting.globalSetting().setValue("qq_openId", null, "OPENID");
        DSetting.globalSetting().setValue("hide_invite_code", "42", true);

        // Drop the process-wide SharedPreferences cache, so the next read loads the file anew.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);

        assertEquals("OPENID", DSetting.getSettingValue("qq_openId", ""));
        DSetting.loadUserSetting(7);
        assertEquals(false, DSetting.getSettingValue("hide_invite_code", false));
        DSetting.loadUserSetting(42);
        assertEquals(true, DSetting.getSettingValue("hide_invite_code", false));
    }
}
