/*
 * Describes one part of a multipart upload: bucket and key, the upload id that groups the parts,
 * the part number, the part size and the stream holding the part's bytes. Only state and fluent
 * with methods are here, and each with method returns this.
 */
package com.yy.yycloud.bs2.model;

import java.io.InputStream;

public class UploadPartRequest extends BS2WebServiceRequest<UploadPartRequest> {
    private String bucketName;
    private String keyName;
    private String uploadId;
    /**
     * Boxed, so it stays null until setPartNumber; no range is enforced.
     */
    private Integer partNumber;
    /**
     * null until setPartSize; nothing checks it against the bytes the stream can supply.
     */
    private Long partSize;
    /**
     * Held by reference; this class does not read or close it.
     */
    private InputStream input;

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public UploadPartRequest withBucketName(String bucketName) {
        setBucketName(bucketName);
        return this;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }

    public UploadPartRequest withKeyName(String keyName) {
        setKeyName(keyName);
        return this;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        return uploadId;
    }

    public UploadPartRequest withUploadId(String uploadId) {
        setUploadId(uploadId);
        return this;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = Integer.valueOf(partNumber);
    }

    public Integer getPartNumber() {
        return partNumber;
    }

    public UploadPartRequest withPartNumber(int partNumber) {
        setPartNumber(partNumber);
        return this;
    }

    public void setInput(InputStream input) {
        this.input = input;
    }

    public InputStream getInput() {
        return input;
    }

    public UploadPartRequest withInput(InputStream input) {
        setInput(input);
        return this;
    }

    public void setPartSize(long partSize) {
        this.partSize = Long.valueOf(partSize);
    }

    public Long getPartSize() {
        return partSize;
    }

    public UploadPartRequest withPartSize(long partSize) {
        setPartSize(partSize);
        return this;
    }
}
