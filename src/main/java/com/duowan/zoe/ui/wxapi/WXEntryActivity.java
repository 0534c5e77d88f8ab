package com.duowan.zoe.ui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
  static {StartShell.restore(5);}

  private IWXAPI api;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      throw new StartException("function not found");
    } catch (Throwable thrown) {
      // rethrow never returns. Throwing its RuntimeException result only tells the compiler this
      // path ends, and T is inferred as RuntimeException, so nothing needs declaring.
      throw rethrow(thrown);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    try {
      throw new StartException("function not found");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void onReq(BaseReq req) {
    try {
      throw new StartException("function not found");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void onResp(BaseResp resp) {
    try {
      throw new StartException("function not found");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Throws any throwable without the compiler requiring it to be declared.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable propagates unwrapped, whatever
    // its checked type.
    throw (T) thrown;
  }
}
