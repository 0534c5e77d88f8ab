package com.duowan.zoe.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    static {
        // This runs once when the class loads, before any instance exists.
        StartShell.restore(5);
    }
    private IWXAPI api;

    @Override
    public void onCreate(Bundle bundle) {
        try {
            // Every entry point always throws StartException.
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so any Throwable, checked or not, leaves without being declared.
        throw (T) thrown;
    }
}
