/*
 * Stand-in for the BS2 SDK's delete call as the client sends it (built by TransferManager from a
 * DeleteObjectRequest).
 */
package com.yy.yycloud.bs2.model;

public class DeleteRequest extends BS2WebServiceRequest<DeleteRequest> {

    private String bucketName;
    private String keyName;

    public String getBucketName() {
        return bucketName;
    }

    public DeleteRequest withBucketName(String bucketName) {
        this.bucketName = bucketName;
        return this;
    }

    public String getKeyName() {
        return keyName;
    }

    public DeleteRequest withKeyName(String keyName) {
        this.keyName = keyName;
        return this;
    }
}
