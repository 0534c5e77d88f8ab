/*
 * Carries the bucket, key, upload id and part count used to complete a multipart upload, with
 * fluent with methods that return this directly. Fields start null; partCount is boxed, so an
 * unset count stays null rather than zero.
 */
package com.yy.yycloud.bs2.model;

public class CompleteMultiPartUploadRequest extends
        BS2WebServiceRequest<CompleteMultiPartUploadRequest> {
    private String bucketName;
    private String keyName;
    private String uploadId;
    private Long partCount;

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public CompleteMultiPartUploadRequest withBucketName(String bucketName) {
        setBucketName(bucketName);
        return this;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }

    public CompleteMultiPartUploadRequest withKeyName(String keyName) {
        setKeyName(keyName);
        return this;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        return uploadId;
    }

    public CompleteMultiPartUploadRequest withUploadId(String uploadId) {
        setUploadId(uploadId);
        return this;
    }

    /**
     * Any long is accepted, including zero or negative counts; nothing here checks it against
     * uploaded parts.
     */
    public void setPartCount(long partCount) {
        this.partCount = Long.valueOf(partCount);
    }

    public Long getPartCount() {
        return partCount;
    }

    public CompleteMultiPartUploadRequest withPartCount(long partCount) {
        setPartCount(partCount);
        return this;
    }
}
