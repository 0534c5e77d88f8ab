/*
 * Stand-in for the BS2 SDK's upload handle (implemented by the in-tree UploadImpl).
 */
package com.yy.yycloud.bs2.transfer;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2ServiceException;
import com.yy.yycloud.bs2.transfer.model.UploadResult;

public interface Upload extends Transfer {

    UploadResult waitForUploadResult() throws BS2ServiceException, BS2ClientException, InterruptedException;

    TransferProgress getProgress();

    /** Stops the upload; returns what a resume needs, or null. */
    PersistableUpload cancel();
}
