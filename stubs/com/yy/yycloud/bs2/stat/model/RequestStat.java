/*
 * Stand-in for the BS2 SDK's record of one HTTP request.
 */
package com.yy.yycloud.bs2.stat.model;

public class RequestStat {
    public String txRequestId;
    public String bcRequestId;
    public String bucketName;
    public String keyName;
    public String host;
    public String method;
    public String path;
    public String queryString;
    public String serverIp;
    public String statusCode;
    public String errorCode;
    public String exception;
    public Long bodyLength;
    public long startTick;
    public long endTick;
    public long tokenTime;
    public long requestTime;
}
