package com.duowan.zoe.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.share.ShareModuleData;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weixinResponseReachesTheShareListenerOfItsTransaction() {
        // a share handed to WeChat waits under its transaction, as ShareModule.share keeps it
        final AtomicReference<ShareModuleData.Result> result = new AtomicReference<>();
        ShareModuleData.ShareInfo info = new ShareModuleData.ShareInfo();
        info.transaction = "zoe_wx_1";
        info.listener = (r, i) -> result.set(r);
        DData.shareData.cast(ShareModuleData.class).mInfos.put(info.transaction, info);

        // WeChat answers through the SDK's channel, which opens <package>.wxapi.WXEntryActivity
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = info.transaction;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();

        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();

        assertEquals(ShareModuleData.Result.ok, result.get());
        assertTrue(activity.isFinishing());
    }
}
