/*
 * Turns a failed download's recorded data into two statistics records, a RequestStat and a
 * BS2ClientStat, and passes both to StatReporter; DownloadTask.run calls it only on failure. Both
 * carry size, URL, bucket, key, code and message; only the first adds the request time, only the
 * second the try count and DNS time.
 */
package com.yy.yycloud.bs2.downloader.impl;

import com.yy.yycloud.bs2.stat.StatReporter;
import com.yy.yycloud.bs2.stat.model.BS2ClientStat;
import com.yy.yycloud.bs2.stat.model.RequestStat;
import com.yysec.shell.StartShell;

public class DownloaderReport {

    public static void reportState(DownloaderImpl downloader, String error_code, String
            exception_str) {
        // When StartShell.C(127, error_code) returns true, the code is reported as "0".
        if (StartShell.C(127, error_code)) {
            error_code = "0";
        }
        RequestStat stat = new RequestStat();
        stat.bodyLength = downloader.getTotal();
        stat.path = downloader.getPath();
        stat.bucketName = downloader.getBucket();
        stat.keyName = downloader.getFileKey();
        stat.method = "GET";
        stat.errorCode = error_code;
        stat.exception = exception_str;
        stat.requestTime = downloader.getRequestTime();
        StatReporter.report(stat);

        BS2ClientStat clientStat = new BS2ClientStat();
        clientStat.bodyLength = downloader.getTotal();
        clientStat.path = downloader.getPath();
        clientStat.bucketName = downloader.getBucket();
        clientStat.keyName = downloader.getFileKey();
        clientStat.method = "GET";
        clientStat.errorCode = error_code;
        clientStat.exception = exception_str;
        clientStat.triedTimes = downloader.getRetryTimes();
        clientStat.dnsTime = downloader.getDNSTime();
        StatReporter.report(clientStat);
    }
}
