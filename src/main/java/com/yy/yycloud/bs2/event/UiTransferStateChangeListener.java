/*
 * Delivers transfer state changes to HandleTransferStateChanged on the thread whose Looper was
 * current when the listener was constructed, through a Handler that references the listener
 * weakly.
 */
package com.yy.yycloud.bs2.event;

import android.os.Handler;
import android.os.Message;

import com.yy.yycloud.bs2.transfer.Transfer;

import java.lang.ref.WeakReference;

public abstract class UiTransferStateChangeListener implements TransferStateChangeListener {
    /**
     * Built during listener construction, so that thread needs a Looper.
     */
    private Handler handler = new UiHandler(this);

    @Override
    public void transferStateChanged(final Transfer.TransferState state) {
        Message message = new Message();
        message.obj = state;
        handler.sendMessage(message);
    }

    public abstract void HandleTransferStateChanged(Transfer.TransferState state);

    static class UiHandler extends Handler {

        WeakReference<UiTransferStateChangeListener> listenerReference;

        UiHandler(UiTransferStateChangeListener InLisenter) {
            listenerReference = new WeakReference<UiTransferStateChangeListener>(InLisenter);
        }

        @Override
        public void handleMessage(Message msg) {
            UiTransferStateChangeListener Lisenter = listenerReference.get();
            // The non-short-circuit & evaluates both sides, which does no harm because instanceof
            // never dereferences the listener; nothing happens once the listener has been
            // collected.
            if (Lisenter != null & msg.obj instanceof Transfer.TransferState) {
                Lisenter.HandleTransferStateChanged((Transfer.TransferState) msg.obj);
            }
        }
    }
}
