/*
 * Stand-in for the BS2 SDK's result of merging the parts of a multipart upload.
 */
package com.yy.yycloud.bs2.model;

public class CompleteMultiPartUploadResult {

    private String eTag;
    private String downloadUrl;

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
