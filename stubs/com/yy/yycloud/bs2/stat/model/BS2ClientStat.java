/*
 * Stand-in for the BS2 SDK's record of one client call with its retries.
 */
package com.yy.yycloud.bs2.stat.model;

public class BS2ClientStat {
    public String txRequestId;
    public String bcRequestId;
    public String bucketName;
    public String keyName;
    public String host;
    public String method;
    public String path;
    public String queryString;
    public String statusCode;
    public String errorCode;
    public String exception;
    public String resovledIp;
    public int confRetryTimes;
    public int confRetryInterval;
    public int confConnectTimeout;
    public int confReadTimeout;
    public int confWriteTimeout;
    public Integer triedTimes;
    public Long bodyLength;
    public long dnsTime;
    public long startTick;
    public long endTick;
}
