package com.duowan.zoe.module.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.net.TestAppServer;
import com.duowan.zoe.ui.login.QQSignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BDLocationTaskTest {

    @After
    public void tearDown() {
        QQSignIn.signOut();
    }

    @Test
    public void hostLocationReachesTheServer() throws Exception {
        QQSignIn.signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(113.25);
        fix.setLatitude(23.125);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        DModule.ModuleUser.cast(UserInterface.class).startLocation();

        final JUserInfo me = JUserInfo.info(LoginHelper.getUid());
        TestAppServer.waitFor(() -> "113.25#23.125".equals(me.location.get()));
        assertEquals("113.25#23.125", me.location.get());
    }
}
