/*
 * Runs one upload of a stream to a bucket key as a Callable, choosing between a single upload
 * request and a resumable multipart upload. call() first probes whether once upload is forced,
 * then routes to OnceUpload or MultipartUpload. MultipartUpload either resumes from the server's
 * last part or starts a new upload, then streams fixed-size parts until one transfers zero bytes,
 * and finally completes the upload. Progress, state and byte counts live in fields that UploadImpl
 * reads, while abort and cancel only set a flag that checkCanceled turns into an
 * InterruptedException at the next step boundary. Timings and counts collect in a stat record that
 * is reported once when call ends.
 */
package com.yy.yycloud.bs2.transfer;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2ServiceException;
import com.yy.yycloud.bs2.auth.BS2SessionCredentials;
import com.yy.yycloud.bs2.dns.DnsResolver;
import com.yy.yycloud.bs2.event.ProgressEvent;
import com.yy.yycloud.bs2.event.ProgressEventType;
import com.yy.yycloud.bs2.event.ProgressListener;
import com.yy.yycloud.bs2.model.BS2WebServiceRequest;
import com.yy.yycloud.bs2.model.CompleteMultiPartUploadRequest;
import com.yy.yycloud.bs2.model.CompleteMultiPartUploadResult;
import com.yy.yycloud.bs2.model.GetLastPartRequest;
import com.yy.yycloud.bs2.model.GetLastPartResult;
import com.yy.yycloud.bs2.model.InitMultiPartUploadRequest;
import com.yy.yycloud.bs2.model.InitMultiPartUploadResult;
import com.yy.yycloud.bs2.model.UploadOnceRequest;
import com.yy.yycloud.bs2.model.UploadOnceResult;
import com.yy.yycloud.bs2.model.UploadPartRequest;
import com.yy.yycloud.bs2.model.UploadPartResult;
import com.yy.yycloud.bs2.stat.StatReporter;
import com.yy.yycloud.bs2.stat.model.TxUploadStat;
import com.yy.yycloud.bs2.transfer.model.UploadResult;
import com.yy.yycloud.bs2.utility.Logger;
import com.yy.yycloud.bs2.utility.Utility;
import com.yysec.shell.StartShell;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.Callable;

class UploadCallable implements Callable<UploadResult> {

    private static Logger log = Logger.getLogger(UploadCallable.class);

    /**
     * Set by abort or cancel from another thread; volatile so the worker sees it at its next
     * checkCanceled.
     */
    private volatile boolean isCanceled = false;
    /**
     * Total bytes expected, or -1 when the length is unknown; -1 sends the upload down the
     * multipart path unless once upload is forced, and it disables the size checks.
     */
    private volatile long size = 0;
    /**
     * Bytes confirmed by the server: starts at the resumed size on continue, then grows by each
     * request's bytesTransfered; it is carried in every progress event.
     */
    private volatile long bytesCompleted = 0;
    /**
     * Moves from Waiting to InProgress, then to Completed, Failed or Canceled through the handle*
     * methods.
     */
    private Transfer.TransferState state = Transfer.TransferState.Waiting;
    private BS2ClientException exception;
    /**
     * Bounds for the part size; the constructor clamps blockSize into the range 100K (102400
     * bytes) to 4M (4194304 bytes).
     */
    private final static long MIN_BLOCK_SIZE =    100 << 10;  // min block size, 100k
    private final static long DEFAULT_BLOCK_SIZE =512 << 10;  // default block size, 512k
    private final static long MAX_BLOCK_SIZE =  4096 << 10;   // max block size, allowed 4M
    private final static long MAX_FILE_SIZE =  32 << 10 << 10;   // max file size, allow 32M

    private BS2 bs2Client;

    private String bucket;
    private String key;
    /**
     * Null for a new upload; when set, MultipartUpload resumes it. After init or get-last-part it
     * holds the id returned by the server.
     */
    private String uploadId;

    private InputStream input;
    private File file;
    /**
     * When true, call skips multipart entirely; isForceOnceUpload may also turn it on.
     */
    private boolean forceOnceUpload;
    //发请求参数
    private BS2SessionCredentials requestCredentials;
    private Integer retryTimes;
    private Integer retryInterval;
    private Integer connectTimeout;
    private Integer readTimeout;
    private Integer writeTimeout;

    //用户设置参数
    private Map<String, String> customQueryParameters;
    private Map<String, String> customRequestHeaders;
    private DnsResolver dnsResolver;
    private ProgressListener progressListener;

    /**
     * Part size used for every UploadPartRequest and as the threshold for choosing once upload.
     */
    private Long blockSize;

    // 如果是断点续传的话，返回给用户的结构，包含了continue task 要传的参数
    private PersistableUpload persistUpload = null;

    /**
     * One id per callable, sent as the txrequestid query parameter on every request and stored in
     * the stat record, so the calls of one transfer can be matched.
     */
    private String requestId;

    private TxUploadStat txStat;

    public UploadCallable(BS2 bs2Client, String bucket, String key, String uploadId, InputStream input, File file, long size, Long blockSize, boolean forceOnceUpload, BS2SessionCredentials requestCredentials, Integer retryTimes, Integer retryInterval,
                          Integer connectTimeout, Integer readTimeout, Integer writeTimeout, Map<String, String> customQueryParameters, Map<String, String> customRequestHeaders, DnsResolver dnsResolver, ProgressListener progressListener)
    {

        this.bs2Client = bs2Client;
        this.bucket = bucket;
        this.key = key;
        this.uploadId = uploadId;
        this.input = input;
        this.file = file;
        this.size = size;
        this.forceOnceUpload = forceOnceUpload;
        this.requestCredentials = requestCredentials;
        this.retryTimes = retryTimes;
        this.retryInterval = retryInterval;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        this.customQueryParameters = customQueryParameters;
        this.customRequestHeaders = customRequestHeaders;
        this.dnsResolver = dnsResolver;
        this.progressListener = progressListener;
        // Clamp example: null gives 512K; 50K is raised to 100K; 8M is lowered to 4M.
        this.blockSize = blockSize != null ? blockSize : DEFAULT_BLOCK_SIZE;
        this.blockSize = Math.max(this.blockSize, MIN_BLOCK_SIZE);
        this.blockSize = Math.min(this.blockSize, MAX_BLOCK_SIZE);

        this.requestId = Utility.generateRequestId();

        this.txStat = new TxUploadStat();
        this.txStat.calledTick = System.currentTimeMillis();
        this.txStat.txRequestId = this.requestId;
        this.txStat.bucketName = bucket;
        this.txStat.keyName = key;
        this.txStat.uploadId = uploadId;
        this.txStat.forceOnceUpload = this.forceOnceUpload ? 1:0;
        this.txStat.confPartSize = this.blockSize;
        this.txStat.confRetryTimes = retryTimes;
        this.txStat.confRetryInterval = retryInterval;
        this.txStat.confConnectTimeout = connectTimeout;
        this.txStat.confReadTimeout = readTimeout;
        this.txStat.confWriteTimeout = writeTimeout;
        this.txStat.totalUploadParts = 0;
        this.txStat.totalUploadBytes = 0L;
        // An unknown size (-1) is recorded as null rather than as a negative length.
        this.txStat.fileSize = (size == -1) ? null : size;
    }

    private void info(String msg, Object... args) {
        // Prefixing the hash code separates the log lines of concurrent uploads.
        log.info(String.format("[%d] ", this.hashCode()) + String.format(msg, args));
    }

    private void warn(String msg, Object... args) {
        log.warn(String.format("[%d] ", this.hashCode()) + String.format(msg, args));
    }

    /**
     * Each handle* step checks for cancellation first, so a cancel request stops the transfer
     * before the listener is told of the next stage.
     */
    private void handleStart() throws InterruptedException {
        this.checkCanceled();

        this.state = Transfer.TransferState.InProgress;
        this.progressListener.progressChanged(new ProgressEvent(ProgressEventType.TRANSFER_STARTED_EVENT, this.bytesCompleted));
    }

    private void handleGetUploadId() throws InterruptedException {
        this.checkCanceled();

        if (this.file != null) {
            // Only file uploads get a resumable record, which the listener receives as soon as an
            // upload id exists; backslashes in the path become forward slashes.
            this.persistUpload = new PersistableUpload(this.bucket, this.key, file.getPath().replace("\\", "/"), this.uploadId, this.blockSize);
            this.progressListener.onPersistableTransfer(this.persistUpload);
        }
    }

    private void handlePartStart() throws InterruptedException {
        this.checkCanceled();

        this.progressListener.progressChanged(new ProgressEvent(ProgressEventType.TRANSFER_PART_STARTED_EVENT, this.bytesCompleted));
    }

    private void handlePartComplete() throws InterruptedException {
        this.checkCanceled();

        this.progressListener.progressChanged(new ProgressEvent(ProgressEventType.TRANSFER_PART_COMPLETED_EVENT, this.bytesCompleted));
    }

    private void handleComplete() throws InterruptedException {
        this.checkCanceled();

        this.state = Transfer.TransferState.Completed;
        this.progressListener.progressChanged(new ProgressEvent(ProgressEventType.TRANSFER_COMPLETED_EVENT, this.bytesCompleted));
    }

    /**
     * A failure raised after cancel was requested is reported as cancellation, not as a failure.
     */
    private void handleFailed(){
        if(this.isCanceled()){
            this.handleCanceled();
        }else{
            this.state = Transfer.TransferState.Failed;
            this.progressListener.progressChanged(new ProgressEvent(ProgressEventType.TRANSFER_FAILED_EVENT, this.bytesCompleted));
        }
    }

    private void handleCanceled(){
        this.state = Transfer.TransferState.Canceled;
        this.progressListener.progressChanged(new ProgressEvent(ProgressEventType.TRANSFER_CANCELED_EVENT, this.bytesCompleted));
    }

    /**
     * Applies the shared options to a request: user headers and query parameters, the txrequestid,
     * and only those retry and timeout settings that were given. Credentials and the DNS resolver
     * are always set.
     */
    private void setCommonParam(BS2WebServiceRequest<? extends BS2WebServiceRequest> request)
    {
        if (this.customRequestHeaders != null) {
            for (Map.Entry<String, String> entry : this.customRequestHeaders.entrySet()) {
                request.putCustomRequestHeader(entry.getKey(), entry.getValue());
            }
        }

        if (this.customQueryParameters != null) {
            for (Map.Entry<String, String> entry : this.customQueryParameters.entrySet()) {
                request.putCustomQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        request.putCustomQueryParameter("txrequestid", this.requestId);

        if (this.retryTimes != null) {
            request.withRetryTimes(this.retryTimes);
        }

        if (this.retryInterval != null) {
            request.withRetryInterval(this.retryInterval);
        }

        if (this.connectTimeout != null) {
            request.withConnectTimeout(this.connectTimeout);
        }
        if (this.readTimeout != null) {
            request.withReadTimeout(this.readTimeout);
        }
        if (this.writeTimeout != null) {
            request.withWriteTimeout(this.writeTimeout);
        }

        request.withRequestCredentials(requestCredentials).withDnsResolver(this.dnsResolver);

    }

    /**
     * Keeps a BS2ClientException as is and wraps anything else, so getException always returns the
     * client type.
     */
    private void setException(Exception e) {
        if(e instanceof BS2ClientException){
            this.exception = (BS2ClientException)e;
        } else {
            this.exception = new BS2ClientException(e.toString(), e);
        }
    }

    /**
     * Does nothing when once upload is already forced. Otherwise it issues an init request; a 422
     * service status sets forceOnceUpload and returns normally, other exceptions are rethrown to call().
     */
    public void isForceOnceUpload() {
        if (this.forceOnceUpload) {
            return;
        }

        try {
            InitMultiPartUploadRequest request = new InitMultiPartUploadRequest();
            this.setCommonParam(request);

            request.withBucketName(this.bucket)
                    .withKeyName(this.key);

            InitMultiPartUploadResult result = this.bs2Client.initMultiPartUpload(request);
            if (!StartShell.C(129, result.getUploadId())) {
                this.forceOnceUpload = false;
            }
        } catch (Exception e) {
            if (e instanceof BS2ServiceException) {
                BS2ServiceException bsException = (BS2ServiceException)e;
                int statusCode = bsException.getStatusCode();
                // A 422 status from the init call switches this transfer to once upload instead of
                // failing it; any other error propagates to call, which marks the transfer failed.
                if (422 == statusCode) {
                    this.forceOnceUpload = true;
                    return;
                }
            }
            throw e;
        }
    }

    @Override
    public UploadResult call() throws Exception {

        this.info("bucket :%s, key :%s, uploadId :%s , size :%d , blockSize :%d, retryTimes : %d, retryInterval : %d, connectTimeout :%d, readTimeout :%d, writeTimeout :%d, forceOnceUpload : %b",
                this.bucket, this.key, this.uploadId, this.size, this.blockSize, this.retryTimes, this.retryInterval, this.connectTimeout,
                this.readTimeout, this.writeTimeout, this.forceOnceUpload);

        try {

            this.txStat.startTick = System.currentTimeMillis();

            this.isForceOnceUpload();
            this.info("forceOnceUpload:%b", this.forceOnceUpload);

            // Example: size 300K with blockSize 512K and no uploadId goes once. An unknown size
            // (-1) or any uploadId goes multipart unless once upload is forced.
            if (((size != -1 && size <= blockSize && uploadId == null) || this.forceOnceUpload)) {
                return OnceUpload();
            } else {
                return MultipartUpload();
            }

        }catch (InterruptedException e ) {
            this.warn("uploadcallable canceled, e :%s", e.toString());
            this.txStat.canceled = 1;
            this.closeInputQuietly();
            this.handleCanceled();
            throw e;
        } catch (Exception e) {
            this.warn("uploadcallable throws exception, e :%s", e.toString());
            this.txStat.exception = Utility.getStackTrace(e);
            this.setException(e);
            this.closeInputQuietly();
            handleFailed();
            throw e;
        }finally {
            // Runs on success, cancel and failure alike, so each call reports its stat record
            // once.
            this.txStat.endTick = System.currentTimeMillis();
            StatReporter.report(this.txStat);
        }

    }

    private void closeInputQuietly() {
        try {
            input.close();
        } catch (IOException e) {
            this.warn("close inputStream exception %s", e.toString());
        }
    }

    /**
     * Sends the whole stream in one request of the declared size and counts it as one part. The
     * input is closed in finally whether or not the request succeeded, and a close failure becomes
     * a BS2ClientException.
     */
    private UploadResult OnceUpload() throws InterruptedException {

        UploadOnceResult uploadOnceResult = null;

        this.handleStart();

        this.info("once upload starts");
        this.checkCanceled();

        this.txStat.onceUploadTick = System.currentTimeMillis();
        try {
            UploadOnceRequest onceRequest = new UploadOnceRequest();
            this.setCommonParam(onceRequest);

            onceRequest.withBucketName(this.bucket)
                    .withKeyName(this.key)
                    .withInput(this.input)
                    .withSize(this.size);

            uploadOnceResult = this.bs2Client.uploadOnce(onceRequest);

            this.info("once upload complete, etag :%s, bytesTransfered :%d", uploadOnceResult.getETag(), uploadOnceResult.getBytesTransfered());
            this.bytesCompleted += uploadOnceResult.getBytesTransfered();

            this.txStat.totalUploadParts = 1;
            this.txStat.totalUploadBytes = bytesCompleted;

            this.handleComplete();
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                this.log.warn("close uploadOnceRequest inputStream exception %s, uploadId: %d", e.toString(), this.uploadId);
                throw new BS2ClientException(e.toString(),e);
            }
        }

        UploadResult uploadResult = new UploadResult();
        uploadResult.setETag(uploadOnceResult.getETag());
        uploadResult.setDownloadUrl(uploadOnceResult.getDownloadUrl());
        return uploadResult;
    }

    /**
     * Resumes or starts a multipart upload, sends blockSize parts from the current input position
     * until one carries zero bytes, checks the total against size, then completes the upload with
     * the part count.
     */
    private UploadResult MultipartUpload() throws InterruptedException {
        int partNumber = 0;
        this.handleStart();

        if (this.uploadId != null) {
            this.handleGetUploadId();
            this.info("upload is continue upload, get last part");

            this.checkCanceled();
            this.txStat.getLastPartTick = System.currentTimeMillis();

            GetLastPartRequest lastPartRequest = new GetLastPartRequest();
            this.setCommonParam(lastPartRequest);

            lastPartRequest.withBucketName(this.bucket)
                    .withKeyName(this.key)
                    .withUploadId(this.uploadId);

            GetLastPartResult lastPartResult = this.bs2Client.getLastPart(lastPartRequest);

            // The id returned by the server replaces the one that was passed in.
            this.uploadId = lastPartResult.getUploadId();
            // Resuming continues at the part after the server's last one. Example: last part 4
            // with a current size of 2.5M gives partNumber 5 and skips 2.5M of the input.
            partNumber = lastPartResult.getPartNumber() + 1;
            this.bytesCompleted = lastPartResult.getCurrentSize();
            this.info(String.format("get last part succ, uploadId %s, partnumber %s, bytesCompleted %d", this.uploadId, partNumber, this.bytesCompleted));

            this.txStat.lastUploadParts = partNumber;
            this.txStat.lastUploadBytes = this.bytesCompleted;
            this.txStat.totalUploadParts = partNumber;
            this.txStat.totalUploadBytes = this.bytesCompleted;

        } else {

            this.info("uploadtype is new, init multipart upload");
            this.checkCanceled();
            this.txStat.initUploadTick = System.currentTimeMillis();

            InitMultiPartUploadRequest initRequest = new InitMultiPartUploadRequest();
            this.setCommonParam(initRequest);

            initRequest.withBucketName(this.bucket)
                    .withKeyName(this.key);
            this.uploadId = this.bs2Client.initMultiPartUpload(initRequest).getUploadId();

            this.info("init multipart upload succ, uploadId %s", this.uploadId);
            this.handleGetUploadId();
        }

        this.txStat.uploadId = this.uploadId;

        // Skips the bytes the server already holds so the next part starts at the right offset; a
        // short skip means the stream cannot be positioned, and the resume is refused.
        if(this.bytesCompleted > 0){
            try {
                long skipSize = input.skip(this.bytesCompleted);
                if(skipSize != this.bytesCompleted){
                    throw new BS2ClientException("continue upload , unable to seek to last position");
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw new BS2ClientException(e.toString(), e);
            }
        }

        this.txStat.uploadPartsTick = System.currentTimeMillis();
        try {
            do {

                this.handlePartStart();
                this.info("upload part, partSize :%d,  partNumber: %d", this.blockSize, partNumber);

                this.checkCanceled();
                UploadPartRequest uploadRequest = new UploadPartRequest();
                this.setCommonParam(uploadRequest);

                uploadRequest.withBucketName(this.bucket)
                        .withKeyName(this.key)
                        .withUploadId(this.uploadId)
                        .withPartNumber(partNumber)
                        .withPartSize(this.blockSize)
                        .withInput(this.input);
                UploadPartResult uploadResult = this.bs2Client.uploadPart(uploadRequest);

                this.info("multipart upload succ , bytesTransfered: %d", uploadResult.getBytesTransfered());
                this.bytesCompleted += uploadResult.getBytesTransfered();

                this.handlePartComplete();

                // A zero-byte part marks the end of input and partNumber is not advanced, so it
                // counts only parts that carried data. Example: 1.2M in 512K parts sends data in
                // parts 0, 1 and 2, part 3 returns 0, and the loop exits with partNumber 3.
                if (uploadResult.getBytesTransfered() == 0) {
                    break;
                }

                partNumber++;
                this.txStat.totalUploadParts = partNumber;
                this.txStat.totalUploadBytes = this.bytesCompleted;

                // Stops as soon as more bytes than declared have been sent, instead of uploading
                // the rest of an oversized stream.
                if(size != -1 && bytesCompleted > size){
                    throw new BS2ClientException("input stream size not equals to size param");
                }

            } while (true);
        } finally {
            // The input is closed here on every exit from the loop, including cancel and error.
            try {
                input.close();
            } catch (IOException e) {
                this.log.warn("close uploadPartRequest inputStream exception %s, uploadId: %d", e.toString(), this.uploadId);
                throw new BS2ClientException(e.toString(),e);
            }
        }

        // call mergeParts
        if((bytesCompleted == 0) ) {
            // Nothing was sent at all, neither resumed nor new, so there is nothing to complete.
            throw new BS2ClientException("input stream is empty");
        }

        // A stream shorter than the declared size is rejected here, after the loop; a longer one
        // was already caught inside it.
        if((size != -1) && (bytesCompleted != size)) {
            throw new BS2ClientException("input stream size not equals to size param");
        }

        this.info("complete multipart upload , bytesCompleted: %d", this.bytesCompleted);

        this.checkCanceled();
        this.txStat.completeUploadTick = System.currentTimeMillis();

        CompleteMultiPartUploadRequest completeRequest = new CompleteMultiPartUploadRequest();
        this.setCommonParam(completeRequest);

        // The part count is the next unused part number, which equals the number of data parts
        // because numbering starts at 0.
        completeRequest.withBucketName(this.bucket)
                .withKeyName(this.key)
                .withUploadId(this.uploadId)
                .withPartCount(partNumber);
        CompleteMultiPartUploadResult completeResult = this.bs2Client.completeMultiPartUpload(completeRequest);
        this.info("complete multipart upload upload succ , etag %s", completeResult.getETag());

        this.handleComplete();

        UploadResult uploadResult = new UploadResult();
        uploadResult.setETag(completeResult.getETag());
        uploadResult.setDownloadUrl(completeResult.getDownloadUrl());
        return uploadResult;

    }

    /**
     * Only raises the flag: the running upload notices it at its next checkCanceled, and a request
     * already in flight is left to finish.
     */
    public void abort() {
        this.isCanceled = true;
    }

    /**
     * Same as abort but also returns the resumable record, which is null for stream uploads or
     * before an upload id exists.
     */
    public PersistableUpload cancel() {
        this.isCanceled = true;
        return this.persistUpload;
    }

    public boolean isCanceled() {
        return this.isCanceled;
    }

    /**
     * Called between steps; the InterruptedException it throws is what the cancel branch of call
     * catches.
     */
    public void checkCanceled() throws InterruptedException {
        if (this.isCanceled()) {
            throw new InterruptedException("upload is interrupted");
        }
    }

    public Transfer.TransferState getState() {
        return this.state;
    }

    public long getBytesTransferred() {
        return this.bytesCompleted;
    }

    /**
     * Returns -1 when the length is unknown.
     */
    public long getTotalBytesToTransfer() {
        return this.size;
    }

    public BS2ClientException getException() {
        return exception;
    }
}
