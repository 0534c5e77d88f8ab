/*
 * Stand-in for the BS2 SDK's transfer manager: runs uploads (new or resumed) and deletes on a
 * background pool through the in-tree BS2Client and UploadCallable, and hands back their handles.
 */
package com.yy.yycloud.bs2.transfer;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.auth.BS2SessionCredentials;
import com.yy.yycloud.bs2.dns.DnsResolver;
import com.yy.yycloud.bs2.event.ProgressListener;
import com.yy.yycloud.bs2.event.TransferStateChangeListener;
import com.yy.yycloud.bs2.model.BS2WebServiceRequest;
import com.yy.yycloud.bs2.model.DeleteObjectRequest;
import com.yy.yycloud.bs2.model.DeleteRequest;
import com.yy.yycloud.bs2.model.PutObjectRequest;
import com.yy.yycloud.bs2.model.ResumeUploadRequest;
import com.yy.yycloud.bs2.utility.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TransferManager {

    private static final ExecutorService sExecutor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "bs2-transfer");
        t.setDaemon(true);
        return t;
    });

    private final BS2 mClient;

    public TransferManager(BS2SessionCredentials credentials, DnsResolver resolver) {
        mClient = new BS2Client(credentials, resolver);
    }

    public Upload upload(PutObjectRequest request) {
        File file = request.getFile();
        InputStream input = request.getInput() != null ? request.getInput() : open(file);
        long size = request.getSize() != null ? request.getSize() : (file != null ? file.length() : -1);
        return start(request, request.getBucketName(), request.getKeyName(), null, input, file, size,
                request.getBlockSize(), request.getForceOnceUpload(), request.getProgressListener());
    }

    /** Goes on with a stopped multipart upload of a file, from the part after the last one stored. */
    public Upload resumeUpload(ResumeUploadRequest request) {
        PersistableUpload persisted = request.getPersistableUpload();
        File file = new File(persisted.getFilePath());
        return start(request, persisted.getBucketName(), persisted.getKeyName(), persisted.getUploadId(), open(file),
                file, file.length(), persisted.getBlockSize(), false, request.getProgressListener());
    }

    public Delete delete(DeleteObjectRequest request) {
        final DeleteRequest deleteRequest = new DeleteRequest()
                .withBucketName(request.getBucketName())
                .withKeyName(request.getKeyName())
                .withRequestCredentials(request.getRequestCredentials())
                .withDnsResolver(request.getDnsResolver());
        final TransferStateChangeListener listener = request.getTransferStateChangeListener();
        final DeleteImpl delete = new DeleteImpl();
        sExecutor.execute(() -> {
            notifyState(listener, Transfer.TransferState.InProgress);
            try {
                mClient.delete(deleteRequest);
                notifyState(listener, Transfer.TransferState.Completed);
            } catch (RuntimeException e) {
                delete.exception = e instanceof BS2ClientException ? (BS2ClientException) e
                        : new BS2ClientException(e.toString(), e);
                notifyState(listener, Transfer.TransferState.Failed);
            }
        });
        return delete;
    }

    private Upload start(BS2WebServiceRequest<?> request, String bucket, String key, String uploadId, InputStream input,
                         File file, long size, Long blockSize, boolean forceOnceUpload, ProgressListener listener) {
        UploadCallable callable = new UploadCallable(mClient, bucket, key, uploadId, input, file, size, blockSize,
                forceOnceUpload, request.getRequestCredentials(), request.getRetryTimes(), request.getRetryInterval(),
                request.getConnectTimeout(), request.getReadTimeout(), request.getWriteTimeout(),
                Utility.copyMap(request.getCustomQueryParameters()), Utility.copyMap(request.getCustomRequestHeaders()),
                request.getDnsResolver(), listener != null ? listener : ProgressListener.NOOP);
        return new UploadImpl(sExecutor.submit(callable), callable);
    }

    private static InputStream open(File file) {
        Utility.rejectNull(file, "neither input nor file is set");
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            throw new BS2ClientException(e.toString(), e);
        }
    }

    private static void notifyState(TransferStateChangeListener listener, Transfer.TransferState state) {
        if (listener != null) {
            listener.transferStateChanged(state);
        }
    }

    private static class DeleteImpl implements Delete {
        volatile BS2ClientException exception;

        @Override
        public BS2ClientException getException() {
            return exception;
        }
    }
}
