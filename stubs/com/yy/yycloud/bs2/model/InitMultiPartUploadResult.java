/*
 * Stand-in for the BS2 SDK's result of opening a multipart upload: its upload token.
 */
package com.yy.yycloud.bs2.model;

public class InitMultiPartUploadResult {

    private String uploadId;

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }
}
