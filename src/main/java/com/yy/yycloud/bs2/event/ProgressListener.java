/*
 * Callback contract for transfer progress and for receiving a PersistableTransfer; NOOP ignores
 * both and is the default listener in the upload requests.
 */
package com.yy.yycloud.bs2.event;

import com.yy.yycloud.bs2.transfer.PersistableTransfer;

public interface ProgressListener {
    public void progressChanged(ProgressEvent progressEvent);

    public void onPersistableTransfer(PersistableTransfer persistableTransfer);

    public static ProgressListener NOOP = new ProgressListener() {
        public void progressChanged(ProgressEvent event) {
        }

        public void onPersistableTransfer(PersistableTransfer pt) {
        }
    };
}
