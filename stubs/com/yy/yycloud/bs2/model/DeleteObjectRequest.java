/*
 * Stand-in for the BS2 SDK's request to delete one object through TransferManager, with the
 * listener that hears the delete's states.
 */
package com.yy.yycloud.bs2.model;

import com.yy.yycloud.bs2.event.TransferStateChangeListener;

public class DeleteObjectRequest extends BS2WebServiceRequest<DeleteObjectRequest> {

    private String bucketName;
    private String keyName;
    private TransferStateChangeListener transferStateChangeListener;

    public String getBucketName() {
        return bucketName;
    }

    public DeleteObjectRequest withBucketName(String bucketName) {
        this.bucketName = bucketName;
        return this;
    }

    public String getKeyName() {
        return keyName;
    }

    public DeleteObjectRequest withKeyName(String keyName) {
        this.keyName = keyName;
        return this;
    }

    public TransferStateChangeListener getTransferStateChangeListener() {
        return transferStateChangeListener;
    }

    public DeleteObjectRequest withTransferStateChangeListener(TransferStateChangeListener listener) {
        this.transferStateChangeListener = listener;
        return this;
    }
}
