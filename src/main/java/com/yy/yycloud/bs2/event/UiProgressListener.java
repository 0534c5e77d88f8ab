/*
 * Moves progress events and persistable transfers onto the thread whose Looper was current when
 * the listener was built, then calls the matching abstract Handle method there. The handler holds
 * the listener only weakly, so queued messages for a collected listener are dropped.
 */
package com.yy.yycloud.bs2.event;

import android.os.Handler;
import android.os.Message;

import com.yy.yycloud.bs2.transfer.PersistableTransfer;

import java.lang.ref.WeakReference;

public abstract class UiProgressListener implements ProgressListener {
    /**
     * Handler's no-argument constructor binds to the constructing thread's Looper and throws if
     * that thread has none, so subclasses must be created on a looper thread such as the main
     * thread.
     */
    private Handler handler = new UiHandler(this);

    @Override
    public void progressChanged(final ProgressEvent progressEvent) {
        Message message = new Message();
        message.obj = progressEvent;
        handler.sendMessage(message);
    }

    @Override
    public void onPersistableTransfer(PersistableTransfer p) {
        Message message = new Message();
        message.obj = p;
        handler.sendMessage(message);
    }

    public abstract void HandleProgressChanged(ProgressEvent progressEvent);

    public abstract void HandlePersistableTransfer(PersistableTransfer persistableTransfer);

    static class UiHandler extends Handler {

        WeakReference<UiProgressListener> listenerReference;

        UiHandler(UiProgressListener InLisenter) {
            listenerReference = new WeakReference<UiProgressListener>(InLisenter);
        }

        @Override
        public void handleMessage(Message msg) {
            UiProgressListener Lisenter = listenerReference.get();
            if (Lisenter != null) {
                // The branch is chosen by the class of obj, since what is left at its default; any
                // other obj is ignored.
                if (msg.obj instanceof ProgressEvent) {
                    Lisenter.HandleProgressChanged((ProgressEvent) msg.obj);
                } else if (msg.obj instanceof PersistableTransfer) {
                    Lisenter.HandlePersistableTransfer((PersistableTransfer) msg.obj);
                }
            }
        }
    }
}
