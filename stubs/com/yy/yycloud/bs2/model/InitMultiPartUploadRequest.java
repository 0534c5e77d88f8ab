/*
 * Stand-in for the BS2 SDK's request that opens a multipart upload of one object.
 */
package com.yy.yycloud.bs2.model;

public class InitMultiPartUploadRequest extends BS2WebServiceRequest<InitMultiPartUploadRequest> {

    private String bucketName;
    private String keyName;

    public String getBucketName() {
        return bucketName;
    }

    public InitMultiPartUploadRequest withBucketName(String bucketName) {
        this.bucketName = bucketName;
        return this;
    }

    public String getKeyName() {
        return keyName;
    }

    public InitMultiPartUploadRequest withKeyName(String keyName) {
        this.keyName = keyName;
        return this;
    }
}
