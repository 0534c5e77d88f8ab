/*
 * Holds the parameters of a put: bucket and key, the data as an InputStream or a File, its size, a
 * block size, a progress listener and a flag asking for a single-request upload. Only state is
 * held here. Nothing checks that input or file is set, or that size matches the data.
 */
package com.yy.yycloud.bs2.model;

import com.yy.yycloud.bs2.event.ProgressListener;

import java.io.File;
import java.io.InputStream;

public class PutObjectRequest extends BS2WebServiceRequest<PutObjectRequest> {
    private String bucketName;
    private String keyName;
    private InputStream input;
    private Long size;
    private Long blockSize;
    private File file;
    /**
     * Defaults to NOOP so callers can skip the listener, but setProgressListener(null) stores null
     * and replaces the default.
     */
    private ProgressListener progressListener = ProgressListener.NOOP;
    /**
     * false unless set.
     */
    private boolean forceOnceUpload;

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public PutObjectRequest withBucketName(String bucketName) {
        // Assigns the field directly instead of calling setBucketName; the effect is the same.
        this.bucketName = bucketName;
        return this;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }

    public PutObjectRequest withKeyName(String keyName) {
        setKeyName(keyName);
        return this;
    }

    public void setInput(InputStream input) {
        this.input = input;
    }

    public InputStream getInput() {
        return this.input;
    }

    public PutObjectRequest withInput(InputStream input) {
        setInput(input);
        return this;
    }

    /**
     * Stored boxed; getSize returns null until this is called.
     */
    public void setSize(long size) {
        this.size = Long.valueOf(size);
    }

    public Long getSize() {
        return size;
    }

    public PutObjectRequest withSize(long size) {
        setSize(size);
        return this;
    }

    /**
     * Like size, it stays null until set, and no lower bound is enforced here.
     */
    public void setBlockSize(long blockSize) {
        this.blockSize = Long.valueOf(blockSize);
    }

    public Long getBlockSize() {
        return blockSize;
    }

    public PutObjectRequest withBlockSize(long blockSize) {
        setBlockSize(blockSize);
        return this;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public PutObjectRequest withFile(File file) {
        setFile(file);
        return this;
    }

    public void setProgressListener(ProgressListener progressLisener) {
        this.progressListener = progressLisener;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public PutObjectRequest withProgressListener(ProgressListener progressLisener) {
        setProgressListener(progressLisener);
        return this;
    }

    public void setForceOnceUpload(boolean forceOnceUpload) {
        this.forceOnceUpload = forceOnceUpload;
    }

    public boolean getForceOnceUpload() {
        return forceOnceUpload;
    }

    public PutObjectRequest withForceOnceUpload(boolean forceOnceUpload) {
        setForceOnceUpload(forceOnceUpload);
        return this;
    }
}
