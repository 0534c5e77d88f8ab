/*
 * Stand-in for the BS2 SDK's common view of an upload or delete in progress.
 */
package com.yy.yycloud.bs2.transfer;

import com.yy.yycloud.bs2.BS2ClientException;

public interface Transfer {

    enum TransferState {
        Waiting, InProgress, Completed, Failed, Canceled
    }

    /** The error that ended the transfer, or null. */
    BS2ClientException getException();
}
