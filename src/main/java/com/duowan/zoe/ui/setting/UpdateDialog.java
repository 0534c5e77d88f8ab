package com.duowan.zoe.ui.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.duowan.zoe.R;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.update.UpdateInterface;

/**
 * Offers the new version that the update check found: confirm downloads (its patch or whole package)
 * and installs it.
 */
public class UpdateDialog extends AlertDialog {

    public UpdateDialog(Context context) {
        super(context);
        final UpdateInterface update = DModule.ModuleUpdate.cast(UpdateInterface.class);
        setTitle(R.string.update_new_version);
        setMessage(update.newVersionText());
        setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                update.download();
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (OnClickListener) null);
    }
}
