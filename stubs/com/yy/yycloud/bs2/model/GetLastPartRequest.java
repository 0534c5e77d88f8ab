/*
 * Stand-in for the BS2 SDK's request that asks how far a multipart upload got, to resume it.
 */
package com.yy.yycloud.bs2.model;

public class GetLastPartRequest extends BS2WebServiceRequest<GetLastPartRequest> {

    private String bucketName;
    private String keyName;
    private String uploadId;

    public String getBucketName() {
        return bucketName;
    }

    public GetLastPartRequest withBucketName(String bucketName) {
        this.bucketName = bucketName;
        return this;
    }

    public String getKeyName() {
        return keyName;
    }

    public GetLastPartRequest withKeyName(String keyName) {
        this.keyName = keyName;
        return this;
    }

    public String getUploadId() {
        return uploadId;
    }

    public GetLastPartRequest withUploadId(String uploadId) {
        this.uploadId = uploadId;
        return this;
    }
}
