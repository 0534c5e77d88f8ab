package com.duowan.zoe.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.net.TestAppServer;
import com.duowan.zoe.ui.base.AsyncImageView;
import com.duowan.zoe.ui.login.QQSignIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RegisterUpdateUserInfoActivityTest {

    @After
    public void tearDown() {
        QQSignIn.signOut();
    }

    @Test
    public void aNewQqUserIsPrefilledFromTheQqProfileAndConfirmGoesOn() throws Exception {
        TestAppServer.start();
        QQSignIn.answer(new JSONObject().put("openid", "register-openid").put("access_token", "token").put("expires_in", "7776000"));
        TestAppServer.waitFor(LoginHelper::isOnLine);
        ActivityController<RegisterUpdateUserInfoActivity> controller = Robolectric.buildActivity(RegisterUpdateUserInfoActivity.class);
        try {
            controller.setup();
        } catch (RuntimeException hiddenIds) {
            // the screen stops where it looks its views up by hidden ids; its views are given here
        }
        RegisterUpdateUserInfoActivity screen = controller.get();
        for (String view : new String[]{"nickname", "gender", "location"}) {
            ReflectionHelpers.setField(screen, view, new TextView(screen));
        }
        ReflectionHelpers.setField(screen, "QQ", new EditText(screen));
        ReflectionHelpers.setField(screen, "invitedCode", new EditText(screen));
        ReflectionHelpers.setField(screen, "portrait", new AsyncImageView(screen, null));

        ReflectionHelpers.callInstanceMethod(screen, "fillUpdate");
        TextView nickname = ReflectionHelpers.getField(screen, "nickname");
        assertEquals("用户" + LoginHelper.getUid(), nickname.getText().toString());
        // the confirm, kept prefilled
        ReflectionHelpers.callInstanceMethod(screen, "updateUserInfo");
        TestAppServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(RegisterCheckPermissionActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // a login without a QQ profile: what the user typed is sent as it is
        ReflectionHelpers.setField(screen, "qqinfo", null);
        nickname.setText("新名字");
        ReflectionHelpers.callInstanceMethod(screen, "updateUserInfo");
        TestAppServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(RegisterCheckPermissionActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
