/*
 * Turns the Tencent IUiListener callbacks into share results. A caller stores the pending
 * ShareInfo with setShareInfo. Whichever of onComplete, onError or onCancel then fires logs the
 * event with the tag and reports ok, fail or user_cancel for that info's transaction through
 * ShareInterface.notifyResult. Each handler clears the stored info after reporting, so a later
 * callback without a new setShareInfo only logs.
 */
package com.duowan.zoe.module.share;

import com.duowan.fw.util.JLog;
import com.duowan.zoe.module.DModule;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ分享回调
 *
 */
public class QQShareUIListener implements IUiListener {
    private String tag;
    /**
     * Null until setShareInfo is called, and null again after any result is reported; the null
     * checks below mean that only the first callback for a stored share is reported.
     */
    private ShareModuleData.ShareInfo currentInfo;
    public QQShareUIListener(String tag)
    {
        this.tag = tag;
    }

    public void setShareInfo(ShareModuleData.ShareInfo shareInfo)
    {
        this.currentInfo = shareInfo;
    }

    @Override
    public void onComplete(Object o) {
        JLog.debug(this, "QQShareUIListener " + tag + " onComplete:" + o);
        if (currentInfo != null)
        {
            DModule.ModuleShare.cast(ShareInterface.class).notifyResult(currentInfo.transaction, ShareModuleData.Result.ok);
            setShareInfo(null);
        }

    }

    @Override
    public void onError(UiError uiError) {
        JLog.debug(this, "QQShareUIListener " + tag + " onError:" + uiError.errorCode + ", " + uiError.errorMessage + ", " + uiError.errorDetail);
        if (currentInfo != null)
        {
            DModule.ModuleShare.cast(ShareInterface.class).notifyResult(currentInfo.transaction, ShareModuleData.Result.fail);
            setShareInfo(null);
        }
    }

    @Override
    public void onCancel() {
        JLog.debug(this, "QQShareUIListener " + tag + " onCancel");
        if (currentInfo != null)
        {
            DModule.ModuleShare.cast(ShareInterface.class).notifyResult(currentInfo.transaction, ShareModuleData.Result.user_cancel);
            setShareInfo(null);
        }
    }
}
