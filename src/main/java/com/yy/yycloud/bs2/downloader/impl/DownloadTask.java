/*
 * Downloads one object from the bucket's download domain into a local temporary file, making up to
 * three attempts and switching to DNS-resolved addresses after each failed one. run drives the
 * attempts and reports start, completion or failure through TaskCenter. Each attempt in
 * executeDownloadTask first checks an existing partial file with a HEAD request to decide where to
 * resume. It then sends a ranged GET, and readBodyToFile writes the body at the right offset and
 * verifies it by SHA-1 against the ETag. Progress, codes, messages and timings go into the shared
 * DownloaderImpl, whose pause and stop states the read loop polls between buffers.
 */
package com.yy.yycloud.bs2.downloader.impl;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2Consts;
import com.yy.yycloud.bs2.conf.ConfigYYDomain;
import com.yy.yycloud.bs2.dns.DnsResolver;
import com.yy.yycloud.bs2.dns.SmartDnsResolver;
import com.yy.yycloud.bs2.utility.Utility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DownloadTask implements Runnable {
    public static final String TMP_SURFIX = ".tmp";

    /**
     * Timeouts are in milliseconds and are applied to this task's OkHttpClient in the constructor:
     * 30 s to connect, 120 s per read or write.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 30 * 1000;
    private static final int DEFAULT_READ_TIMEOUT = 120 * 1000;
    private static final int DEFAULT_WRITE_TIMEOUT = 120 * 1000;
    private static final int DEFAULT_RETRY_TIMES = 2;
    private static final int DEFAULT_RETRY_INTERVAL = 2 * 1000;
    private static final int DEFAULT_BUFFER_SIZE = 8192;
    private static final long MAX_SIZE_PER_REQUEST = (16 * 1024 * 1024);
    /**
     * One initial attempt plus two retries, so run's loop body executes at most three times.
     */
    private static final int MAX_TRY_TIMES = DEFAULT_RETRY_TIMES + 1;
    private static final String GET_METHOD = "GET";
    private static final String POST_METHOD = "POST";
    private static final String PUT_METHOD = "PUT";
    private static final String DELETE_METHOD = "DELETE";
    private static final String CONTENT_LENGTH = "Content-Length";
    private static final String RANGE_HEADER = "Range";
    private static final String HOST_HEADER = "Host";
    private static final String AUTH_HEADER = "Authorization";
    private static final String CONTENTTYPE_HEADER = "Content-Type";
    private static final String BS2FILENAME_HEADER = "x-bs2-filename";
    private static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";
    private static final String ETAG_HEADER = "ETag";
    private static final String ERRCODE_HEADER = "error-code";
    private static final String CONTENT_RANGE = "Content-Range";

    /**
     * Opened per attempt in executeDownloadTask and used by readBodyToFile; both close it, so each
     * attempt must open it again.
     */
    private RandomAccessFile mRandomAccessFile;
    private DownloaderImpl m_down_loader;
    private String downloadFile = "";
    private String downloadTmpFile = "";
    private OkHttpClient client = new OkHttpClient();
    private Thread m_thread;
    private boolean m_use_YY_domain;

    public DownloadTask(DownloaderImpl download) {
        client.setConnectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        client.setReadTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.MILLISECONDS);
        client.setWriteTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.MILLISECONDS);
        m_use_YY_domain = false;
        m_down_loader = download;
    }

    /**
     * Synchronized because the thread pool reads it from another thread to interrupt the running
     * download.
     */
    public synchronized Thread getThread() {
        return m_thread;
    }

    public synchronized void setThread(Thread t) {
        m_thread = t;
    }

    DownloaderImpl getDownloader() {
        return m_down_loader;
    }

    public void setYYDomain(boolean b_use_YY_domain) {
        this.m_use_YY_domain = b_use_YY_domain;
    }

    @Override
    public void run() {
        setThread(Thread.currentThread());
        // Reset before the attempts so a code left from an earlier run of the same downloader is
        // not kept.
        m_down_loader.setErrorCode(BS2Consts.RES.success);
        TaskCenter.getInstance().handleState(TaskCenter.DOWNLOAD_STARTED, m_down_loader);
        downloadTmpFile = m_down_loader.getDownloadFile();
        // The downloader's path is the temporary name; cutting off the ".tmp" length gives the
        // final name, e.g. "a/b.bin.tmp" becomes "a/b.bin".
        downloadFile = downloadTmpFile.substring(0, downloadTmpFile.length() - TMP_SURFIX.length());

        // The first attempt goes to this host name; later attempts use resolved IPs in the URL,
        // while the Host header still carries this name.
        String host = m_down_loader.getBucket() + ConfigYYDomain.getBs2DownloadDomain();
        List<String> iplist = new ArrayList<String>();
        int retry = 0;
        String addr = host;
        int ret = BS2Consts.RES.error;
        long requestStartTick = System.currentTimeMillis();
        // retry is 1, 2, then 3 inside the body, and that value is recorded as the try count for
        // reporting.
        while (retry++ < MAX_TRY_TIMES) {
            String url = String.format("http://%s/%s", addr, m_down_loader.getFileKey());
            m_down_loader.setPath(url);
            m_down_loader.setRetryTimes(retry);
            ret = executeDownloadTask(url, host, m_down_loader.getToken());
            // These outcomes end the loop because another attempt would not change them: success,
            // no disk space, a rejected token, or a user pause or stop; 404, server errors and
            // timeouts are retried.
            if (ret == BS2Consts.RES.success || ret == BS2Consts.RES.e_not_enough_disk_space || ret ==
                    BS2Consts.RES.e_token_is_invalid || ret == BS2Consts.RES.e_down_stop ||
                    ret == BS2Consts.RES.e_down_pause) {
                break;
            }

            // Resolution runs after every failed attempt, including the last, so if it fails then
            // the reported code is e_dns_resolve_error rather than that attempt's own code.
            try {
                long dnsStartTick = System.currentTimeMillis();
                iplist = getIpList(host, new SmartDnsResolver());
                m_down_loader.setDNSTime(System.currentTimeMillis() - dnsStartTick);
            } catch (BS2ClientException e) {
                m_down_loader.setExceptionStr(e.getMessage());
                ret = BS2Consts.RES.e_dns_resolve_error;
            }
            // When resolution fails, iplist keeps its previous value (empty before any success),
            // so the next address is the host name or comes from the earlier list.
            addr = getAddr(host, iplist, addr);
        }

        m_down_loader.setErrorCode(ret);
        m_down_loader.setRequestTime(System.currentTimeMillis() - requestStartTick);
        // Only failures are sent to DownloaderReport; success is signalled only through
        // TaskCenter.
        if (ret == BS2Consts.RES.success) {
            TaskCenter.getInstance().handleState(TaskCenter.DOWNLOAD_COMPLETE, m_down_loader);
        } else {
            TaskCenter.getInstance().handleState(TaskCenter.DOWNLOAD_FAILED, m_down_loader);
            DownloaderReport.reportState(m_down_loader, String.valueOf(ret), m_down_loader
                    .getExceptionStr());
        }
    }

    /**
     * Null or empty results and any exception other than BS2ClientException are all turned into
     * BS2ClientException, which run catches.
     */
    private List<String> getIpList(String host, DnsResolver resovler) {
        try {
            List<String> iplist = resovler.resovle(host);

            if (iplist == null || iplist.size() == 0) {
                throw new BS2ClientException("iplist from dns resolver is empty, check " +
                        "implemention");
            }

            Collections.shuffle(iplist);

            return iplist;
        } catch (BS2ClientException e) {
            throw e;
        } catch (Exception e) {
            throw new BS2ClientException(e.toString(), e);
        }
    }

    /**
     * Picks the entry after lastAddr, wrapping at the end: with [a, b, c], c is followed by a. The
     * host name is not in the list, so indexOf gives -1 and the first IP follows a host attempt;
     * with no IPs the host name is used again.
     */
    private String getAddr(String host, List<String> iplist, String lastAddr) {
        String addr;
        if (iplist == null || iplist.isEmpty()) {
            addr = host;
        } else if (iplist.size() == 1) {
            addr = iplist.get(0);
        } else {
            int nextIndex = iplist.indexOf(lastAddr) + 1;
            if (nextIndex >= iplist.size()) {
                nextIndex = 0;
            }
            addr = iplist.get(nextIndex);
        }

        return addr;
    }

    /**
     * Runs one attempt and maps its outcome to a BS2Consts.RES code instead of throwing; the
     * response body and the file are closed on every path.
     */
    public int executeDownloadTask(String url, String host, String token) {
        Response response = null;
        int errorCode;
        int rescode = 0;
        try {
            Request.Builder builder = new Request.Builder();
            builder.get();

            long rangeBegin = 0;
            final File tempFile = new File(downloadTmpFile);
            if (tempFile.exists()) {
                //Get remote file holistic size and etag.
                rangeBegin = tempFile.length();
                Object[] ret = getExsistFileRange(tempFile, rangeBegin, url, token, host);
                boolean isSuccess = (boolean) ret[0];
                if (isSuccess) {
                    // The local file already has the full length and its SHA-1 matches the ETag,
                    // so no GET is sent.
                    return BS2Consts.RES.success;
                }
                long rangeBegin1 = (long) ret[1];
                // The offset comes back as 0 when getExsistFileRange discarded the file; a
                // 400-byte local part of a 1000-byte object gives "bytes=400-".
                builder.header(RANGE_HEADER, "bytes=" + rangeBegin1 + "-");
            } else {
                builder.header(RANGE_HEADER, "bytes=" + 0 + "-");
                tempFile.createNewFile();
            }

            // Mode "rwd" writes file content synchronously to the storage device, so what is on
            // disk keeps up with the reported progress.
            mRandomAccessFile = new RandomAccessFile(tempFile, "rwd");
            Request httpRequest = builder.url(url).header(AUTH_HEADER, token).header
                    (HOST_HEADER, host).build();
            response = client.newCall(httpRequest).execute();
            rescode = response.code();
            // Any 2xx passes; a 200 without Content-Range makes getCurSize return offset 0, so the
            // file is rewritten from the start.
            if (response.isSuccessful()) {
                Object[] size = getCurSize(response);
                long totalSize = (long) size[1];
                long curSize = (long) size[0];
                ResponseBody entity = response.body();
                if (entity != null) {
                    errorCode = readBodyToFile(response, totalSize, curSize);
                } else {
                    m_down_loader.setExceptionStr("Response Entity Empty:" + rescode);
                    errorCode = BS2Consts.RES.e_http_server_error;
                }
            } else if (rescode == 404) {
                m_down_loader.setExceptionStr("HttpResCode:" + rescode);
                errorCode = BS2Consts.RES.e_server_not_have_file;
            } else if (rescode == 403) {
                m_down_loader.setExceptionStr("HttpResCode:" + rescode);
                errorCode = BS2Consts.RES.e_token_is_invalid;
            } else {
                m_down_loader.setExceptionStr("HttpResCode:" + rescode);
                errorCode = BS2Consts.RES.e_http_server_error;
            }
        } catch (NumberFormatException e) {
            m_down_loader.setExceptionStr(Utility.getStackTrace(e));
            errorCode = BS2Consts.RES.e_http_server_error;
        }catch (ProtocolException e) {
            m_down_loader.setExceptionStr(Utility.getStackTrace(e));
            errorCode = BS2Consts.RES.e_http_server_error;
        } catch (IOException e) {
            m_down_loader.setExceptionStr(Utility.getStackTrace(e));
            errorCode = BS2Consts.RES.e_request_time_out;
        } catch (Exception e) {
            m_down_loader.setExceptionStr(Utility.getStackTrace(e));
            errorCode = BS2Consts.RES.error;
        } finally {
            if (response != null) {
                try {
                    response.body().close();
                } catch (IOException e) {
                    //hide it for IOException
                }
            }
            if (mRandomAccessFile != null) {
                try {
                    mRandomAccessFile.close();
                } catch (IOException e) {
                    //hide it for IOException
                }
            }
        }
        return errorCode;
    }

    /**
     * Returns {Boolean complete, Long offset}: complete when the HEAD Content-Length equals the
     * local length and the SHA-1 check passes; otherwise the offset to resume from, either the
     * local length or 0 after the file was deleted and recreated empty.
     */
    private Object[] getExsistFileRange(final File tempFile, long rangeBegin, String url, String
            token, String host) throws IOException {
        Request.Builder builder1 = new Request.Builder();
        builder1.head();
        Request httpRequest1 = builder1.url(url).header(AUTH_HEADER, token).header
                (HOST_HEADER, host).build();
        Response response1 = client.newCall(httpRequest1).execute();
        long totalSize = Long.parseLong(response1.headers().get(CONTENT_LENGTH));
        if (totalSize == rangeBegin) {
            String etag = response1.headers().get(ETAG_HEADER);
            // The ETag arrives quoted; dropping its first and last characters leaves the value
            // that verifySha1 compares.
            etag = etag.substring(1, etag.length() - 1);
            DownloaderVerify downVerify = new DownloaderVerify();
            int ret = downVerify.verifySha1(downloadTmpFile, etag);
            if (ret == BS2Consts.RES.success) {
                return new Object[]{true, rangeBegin};
            } else {
                tempFile.delete();
                tempFile.createNewFile();
                rangeBegin = 0;
                m_down_loader.setExceptionStr("GET All Length Content,But Verify Invalid!");
            }
        } else if (totalSize < rangeBegin) {
            tempFile.delete();
            tempFile.createNewFile();
            rangeBegin = 0;
        }

        return new Object[]{false, rangeBegin};
    }

    /**
     * Returns {Long offset, Long total}; without Content-Range the body is the whole object, so
     * the offset is 0 and the total is Content-Length.
     */
    protected Object[] getCurSize(Response response) {
        long seekLocation = 0;
        long totalSize = 0;
        totalSize = Long.parseLong(response.headers().get(CONTENT_LENGTH));
        // A range answer ("bytes <first>-<last>/<total>") goes on from its first byte.
        String range = response.headers().get(CONTENT_RANGE);
        if (range != null) {
            // For "bytes 400-999/1000" this reads 400 between the space and the dash, and 1000
            // after the slash.
            seekLocation = Long.parseLong(range.substring(range.indexOf(' ') + 1, range.indexOf('-')));
            totalSize = Long.parseLong(range.substring(range.indexOf('/') + 1));
        }
        return new Object[]{seekLocation, totalSize};
    }

    protected int readBodyToFile(Response response, long totalSize, long curLocation) {
        ResponseBody entity = response.body();
        int ret;
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        long progress = curLocation;
        DownloaderVerify downVerify = new DownloaderVerify();
        try {
            String etag = response.headers().get(ETAG_HEADER);
            etag = etag.substring(1, etag.length() - 1);
            long leaveSize = totalSize - curLocation;
            // The bytes still to come (total minus offset) are compared with
            // DownloaderVerify.getRomFeeBlockSize before any read; at or above it the attempt ends
            // with e_not_enough_disk_space, which run does not retry.
            if (leaveSize >= downVerify.getRomFeeBlockSize()) {
                m_down_loader.setExceptionStr("Not Enough Disk Space!");
                return BS2Consts.RES.e_not_enough_disk_space;
            }
            InputStream in = entity.byteStream();
            if (in == null) {
                throw new IOException();
            }
            mRandomAccessFile.seek(curLocation);
            m_down_loader.setProgress(progress, totalSize);
            float prePercent = m_down_loader.getPercent();
            while (true) {
                int count = in.read(buffer);
                if (count == -1) {
                    // The whole temporary file is hashed, so a resumed download is checked across
                    // its old and new parts; the verify result is this method's return value.
                    ret = downVerify.verifySha1(downloadTmpFile, etag);
                    if(ret != BS2Consts.RES.success)
                        m_down_loader.setExceptionStr("Downloaded File Verify Invalid!");
                    break;
                }

                // State is polled after each read: 2 is set by DownloaderImpl.pause, 4 by stop or
                // deleteTempFile. The buffer just read is not written, which a later resume covers
                // since it restarts from the file's length.
                int sta = m_down_loader.getDownloadState();
                if (sta == 2) {
                    m_down_loader.setExceptionStr("Downloaded Pause!");
                    // A pause leaves the partial file in place for resume.
                    return BS2Consts.RES.e_down_pause;
                } else if (sta == 4) {
                    m_down_loader.setExceptionStr("Downloaded Pause!");
                    mRandomAccessFile.close();
                    // A stop deletes the partial file, so a later start begins from byte 0.
                    removeTask();
                    return BS2Consts.RES.e_down_stop;
                }

                mRandomAccessFile.write(buffer, 0, count);
                progress += count;
                m_down_loader.setProgress(progress, totalSize);
                float curPercent = m_down_loader.getPercent();
                // A progress event goes out only when the percent has grown by more than 0.0001
                // since the last event, which limits how often TaskCenter is called.
                if (curPercent - prePercent > 0.0001) {
                    prePercent = curPercent;
                    TaskCenter.getInstance().handleState(TaskCenter.DOWNLOAD_PROCESS, m_down_loader);
                }
            }
        } catch (IOException e) {
            m_down_loader.setExceptionStr(Utility.getStackTrace(e));
            ret = BS2Consts.RES.e_http_server_error;
        } finally {
            try {
                entity.close();
                mRandomAccessFile.close();
            } catch (IOException e) {
                //hide it for IOException
            }
        }
        return ret;
    }

    /**
     * Reports success whether or not the delete worked.
     */
    private int removeTask() {
        File tempFile = new File(downloadTmpFile);
        tempFile.delete();
        return BS2Consts.RES.success;
    }
}
