/*
 * Stand-in for the BS2 SDK's record of a stopped multipart upload of a file: what
 * TransferManager.resumeUpload needs to go on with it.
 */
package com.yy.yycloud.bs2.transfer;

public class PersistableUpload extends PersistableTransfer {

    private final String bucketName;
    private final String keyName;
    private final String filePath;
    private final String uploadId;
    private final Long blockSize;

    public PersistableUpload(String bucketName, String keyName, String filePath, String uploadId, Long blockSize) {
        this.bucketName = bucketName;
        this.keyName = keyName;
        this.filePath = filePath;
        this.uploadId = uploadId;
        this.blockSize = blockSize;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUploadId() {
        return uploadId;
    }

    public Long getBlockSize() {
        return blockSize;
    }
}
