/*
 * Turns update-module events into user feedback: toasts for checking, download and install states,
 * an update dialog, and a progress dialog followed by a retry prompt while a patch is applied. The
 * annotated handlers receive nothing until addUpdateEvent is called, and removeUpdateEvent undoes
 * that. The activity that shows the patch progress dialog is kept in mDialogActivity so later
 * apply states dismiss the same dialog and place the failure prompt on it. It is released on
 * success or when the user answers that prompt.
 */
package com.duowan.zoe.ui.setting;

import android.content.Context;
import android.view.View;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.Module;
import com.duowan.fw.util.JVer;
import com.duowan.fw.util.JVersionUtil;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.app.AppInterface;
import com.duowan.zoe.module.update.UpdateEvent;
import com.duowan.zoe.module.update.UpdateInterface;
import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.base.GToast;
import com.duowan.zoe.ui.base.dialog.DialogManager;

import java.lang.ref.WeakReference;

public class UpdateHandler {

    /**
     * Weakly held so this handler does not keep the Context alive; it is read only for string
     * resources.
     */
    private WeakReference<Context> mContext;
    /**
     * Set only when apply state 1 arrives and read by states 2 and 3, so those states touch no
     * dialog unless state 1 came first while a current activity existed.
     */
    private GActivity mDialogActivity;

    public UpdateHandler(Context context) {
        mContext = new WeakReference<Context>(context);
    }

    public void addUpdateEvent() {
        // 装载检查更新的事件过程
        UpdateEvent.autoBindingEvent(this);
    }

    public void removeUpdateEvent() {
        UpdateEvent.autoRemoveEvent(this);
    }

    @FwEventAnnotation(event = "update_event_check_update", thread = 1)
    public void onCheckUpdateEvent(FwEvent.EventArg args) {
        // arg0 is the check state and arg1 says whether the check ran automatically. Automatic
        // checks stay silent except when an update is found (state 4), and values other than 1 to
        // 4 are ignored.
        int checkStates = args.arg0(Integer.class);
        final boolean isAutoCheck = args.arg1(Boolean.class);
        switch (checkStates) {
        case 1:
            if (!isAutoCheck) {
                GToast.show(R.string.update_checking);
            }
            break;
        case 3:
            if (!isAutoCheck) {
                JVer curr = JVersionUtil.getLocalVer(Module.gMainContext);
                // Builds the update_latest text followed by the local version in parentheses.
                String showContent = String.format("%s(%s)", Module.gMainContext.getString(R.string.update_latest), curr.toString());
                GToast.show(showContent);
            }
            break;
        case 4:
            showUpdateDialog();
            break;
        case 2:
            if (!isAutoCheck) {
                GToast.show(R.string.update_error);
            }
            break;
        }
    }

    @FwEventAnnotation(event = "update_event_download", thread = 1)
    public void onDownloadUpdateEvent(FwEvent.EventArg args) {
        final long downloadProgress = args.arg0(Long.class);
        // Negative progress means failure, and only a progress of exactly 1 shows the downloading
        // toast, so every other value passes silently.
        if (downloadProgress < 0) {
            GToast.show(R.string.update_failed);
        } else if (downloadProgress == 1) {
            GToast.show(R.string.update_downloading);
        }
    }

    @FwEventAnnotation(event = "update_event_apply", thread = 1)
    public void onApplyEvent(FwEvent.EventArg args) {
        int applyState = args.arg0(Integer.class);
        switch (applyState) {
        case 1:
            startProgressDialog();
            break;
        case 2:
            dismissProgressDialog();
            // After a successful apply the captured activity is no longer needed.
            mDialogActivity = null;
            break;
        case 3:
            // Dismiss first so the progress dialog does not stay under the failure prompt;
            // mDialogActivity is kept because the prompt needs its DialogManager.
            dismissProgressDialog();
            showPatchApplyErrorDialog();
            break;
        }
    }

    @FwEventAnnotation(event = "update_event_install", thread = 1)
    public void onInstallEvent(FwEvent.EventArg args) {
        int applyState = args.arg0(Integer.class);
        switch (applyState) {
        // Only state 1 is handled; other install states give no feedback.
        case 1:
            GToast.show(R.string.update_install_failed);
            break;
        }
    }

    private void showUpdateDialog() {
        // The cast assumes the current activity is a GActivity; with no current activity no dialog
        // appears.
        GActivity activity = (GActivity) DModule.ModuleApp.cast(AppInterface.class)
                                                           .getCurrentActivity();
        if (null != activity) {
            UpdateDialog dialog = new UpdateDialog(activity);
            dialog.show();
        }
    }

    /**
     * 开始打补丁的进度条
     */
    private void startProgressDialog() {
        // Captured here and reused by dismissProgressDialog and showPatchApplyErrorDialog.
        mDialogActivity = (GActivity) DModule.ModuleApp.cast(AppInterface.class).getCurrentActivity();
        if (null != mDialogActivity) {
            mDialogActivity.getDialogManager()
                           .showProgressDialog(mContext.get().getResources()
                                                       .getString(R.string.update_apply_patch),
                                   false);
        }
    }

    private void dismissProgressDialog() {
        if (null != mDialogActivity) {
            mDialogActivity.getDialogManager().dismissProgressDialog();
        }
    }

    private void showPatchApplyErrorDialog() {
        if (null != mDialogActivity) {
            final DialogManager dialogManager = mDialogActivity.getDialogManager();
            if (null != dialogManager) {
                dialogManager.showSelectDlg(mContext.get()
                                                    .getString(R.string.update_apply_patch_failed_tips),
                        mContext.get().getString(R.string.cancel),
                        mContext.get().getString(R.string.confirm),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // 回到当前版本
                                dialogManager.dismissSelectDialog();
                                mDialogActivity = null;
                            }
                        }, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialogManager.dismissSelectDialog();
                                // 重新下全包
                                DModule.ModuleUpdate.cast(UpdateInterface.class).fullDownload();
                                mDialogActivity = null;
                            }
                        }, false);
            }
        }
    }

    /**
     * Clears the weak reference and sets the field to null. The dialog methods read strings
     * through mContext, so call this only once no further apply events are expected.
     */
    public void clearReference() {
        if (null != mContext) {
            if (null != mContext.get()) {
                mContext.clear();
            }
            mContext = null;
        }
    }
}
