/*
 * Parameters for sending an object's data in one request: bucket, key, an InputStream and its
 * size. Fields are null until set, and nothing is checked.
 */
package com.yy.yycloud.bs2.model;

import java.io.InputStream;

public class UploadOnceRequest extends BS2WebServiceRequest<UploadOnceRequest> {
    private String bucketName;
    private String keyName;
    /**
     * The stream is stored by reference; this class neither reads nor closes it.
     */
    private InputStream input;
    private Long size;

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public UploadOnceRequest withBucketName(String bucketName) {
        setBucketName(bucketName);
        return this;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }

    public UploadOnceRequest withKeyName(String keyName) {
        setKeyName(keyName);
        return this;
    }

    public void setInput(InputStream input) {
        this.input = input;
    }

    public InputStream getInput() {
        return input;
    }

    public UploadOnceRequest withInput(InputStream input) {
        setInput(input);
        return this;
    }

    /**
     * Stored boxed, so getSize returns null until this is called.
     */
    public void setSize(long size) {
        this.size = Long.valueOf(size);
    }

    public Long getSize() {
        return size;
    }

    public UploadOnceRequest withSize(long size) {
        setSize(size);
        return this;
    }
}
