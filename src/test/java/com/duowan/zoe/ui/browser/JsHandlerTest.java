package com.duowan.zoe.ui.browser;

import static org.junit.Assert.assertEquals;

import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.share.QQShareUIListener;
import com.duowan.zoe.module.share.ShareModuleData;
import com.tencent.tauth.UiError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class JsHandlerTest {

    @Test
    public void pageShareGoesToQQAndAnEmptyArgumentFails() {
        // the QQ stand-in answers the share module's QQ listener: complete when title and link came
        final AtomicReference<String> answer = new AtomicReference<>();
        DData.shareData.cast(ShareModuleData.class).shareToQQListener = new QQShareUIListener("QQ") {
            @Override
            public void onComplete(Object o) {
                answer.set("complete");
            }

            @Override
            public void onError(UiError e) {
                answer.set(e.errorMessage);
            }
        };
        JsHandler handler = new JsHandler(Robolectric.buildActivity(WebBrowserActivity.class).get());

        assertEquals(JsHelper.RESULT_FAILED, handler.handle("share", "", null));
        assertEquals(JsHelper.RESULT_SUCCESS, handler.handle("share",
                "{\"type\":4,\"title\":\"来聊\",\"content\":\"一起聊\",\"url\":\"http://share.example/m/?f=share\"}", null));
        ShadowLooper.idleMainLooper();
        assertEquals("complete", answer.get());
    }
}
