/*
 * Stand-in for the BS2 SDK's result of one part upload.
 */
package com.yy.yycloud.bs2.model;

public class UploadPartResult {

    private long bytesTransfered;

    public long getBytesTransfered() {
        return bytesTransfered;
    }

    public void setBytesTransfered(long bytesTransfered) {
        this.bytesTransfered = bytesTransfered;
    }
}
