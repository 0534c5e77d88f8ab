/*
 * Receives Weixin SDK callbacks through IWXAPI. The launching intent is handed to the shared API
 * instance, and any response is forwarded to the share module's ShareInterface. The activity
 * finishes after each request or response, or at once when the API does not handle the intent.
 */
package com.duowan.zoe.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.share.ShareInterface;
import com.duowan.zoe.module.share.ThirdParty;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.yysec.shell.StartShell;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    static {
        // Runs in the static initializer, so it executes when the class loads, before onCreate.
        StartShell.restore(5);
    }
    private IWXAPI api;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        api = ThirdParty.INSTANCE.getWeixinApi();
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the intent just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        DModule.ModuleShare.cast(ShareInterface.class).onWeixinResp(resp);
        finish();
    }
}
