/*
 * Stand-in for the BS2 SDK's record of one whole upload.
 */
package com.yy.yycloud.bs2.stat.model;

public class TxUploadStat {
    public String txRequestId;
    public String bucketName;
    public String keyName;
    public String uploadId;
    public String exception;
    public int forceOnceUpload;
    public int canceled;
    public int totalUploadParts;
    public int lastUploadParts;
    public Long confPartSize;
    public Long fileSize;
    public long totalUploadBytes;
    public long lastUploadBytes;
    public Integer confRetryTimes;
    public Integer confRetryInterval;
    public Integer confConnectTimeout;
    public Integer confReadTimeout;
    public Integer confWriteTimeout;
    public long calledTick;
    public long startTick;
    public long endTick;
    public long onceUploadTick;
    public long getLastPartTick;
    public long initUploadTick;
    public long uploadPartsTick;
    public long completeUploadTick;
}
