/*
 * Adapts the transfer layer to the IUploader callback API. init stores the target, stream and
 * token delegate and builds a main-looper Handler. start hands a PutObjectRequest to the
 * TransferManager, and pause, stop and resume cancel and restart that upload through a
 * PersistableUpload. Progress events arrive on the transfer's listener thread, which first records
 * the download URL on completion and then posts each event to the Handler, so every listener
 * callback except the interrupted-wait error runs on the main thread. The object also serves as
 * the TransferManager's session credentials, forwarding each token request to the delegate, and
 * init must run before start or resume because their listeners post through m_handler.
 */
package com.yy.yycloud.bs2.uploader.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2Consts;
import com.yy.yycloud.bs2.BS2ServiceException;
import com.yy.yycloud.bs2.auth.BS2SessionCredentials;
import com.yy.yycloud.bs2.dns.SmartDnsResolver;
import com.yy.yycloud.bs2.event.ProgressEvent;
import com.yy.yycloud.bs2.event.ProgressEventType;
import com.yy.yycloud.bs2.event.UiProgressListener;
import com.yy.yycloud.bs2.model.PutObjectRequest;
import com.yy.yycloud.bs2.model.ResumeUploadRequest;
import com.yy.yycloud.bs2.transfer.PersistableTransfer;
import com.yy.yycloud.bs2.transfer.PersistableUpload;
import com.yy.yycloud.bs2.transfer.TransferManager;
import com.yy.yycloud.bs2.transfer.TransferProgress;
import com.yy.yycloud.bs2.transfer.Upload;
import com.yy.yycloud.bs2.transfer.model.UploadResult;
import com.yy.yycloud.bs2.uploader.IUploader;

import java.io.InputStream;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class UploaderImpl implements IUploader, BS2SessionCredentials {

    private static final String TAG = "UploaderImpl";

    /**
     * bucket
     */
    private String m_bucket;

    /**
     * file key
     */
    private String m_file_key;

    /**
     * inputStream
     */
    private InputStream m_input_stream;

    /**
     * token delegate
     */
    private IUploaderTokenDelegate m_token_delegate;

    /**
     * upload
     */
    private Upload m_upload;

    /**
     * transfer manager
     */
    private TransferManager m_transfer_manager;

    /**
     * persist upload
     */
    private PersistableUpload m_persist_upload;

    /**
     * uploader listener list
     */
    private Set<IUploaderEventListener> m_uploader_listener_set = new CopyOnWriteArraySet<IUploaderEventListener>();

    /**
     * handler
     */
    private Handler m_handler;

    /**
     * download URL
     */
    private String m_download_url;


    /**
     * Passes itself as credentials, so every token the TransferManager asks for goes through
     * getSessionToken to the delegate set by init.
     */
    public UploaderImpl() {
        m_transfer_manager = new TransferManager(this, new SmartDnsResolver());
    }

    @Override
    public int init(String bucket, String fileKey, InputStream inputStream,
            IUploaderTokenDelegate tokenDelegate) {

        // parameter invalid
        if (bucket == null || fileKey == null || inputStream == null || tokenDelegate == null) {
            // Any null argument rejects the call and leaves earlier state, including an existing
            // Handler, untouched.
            return BS2Consts.RES.e_param_error;
        }

        // init
        m_bucket = bucket;
        m_file_key = fileKey;
        m_input_stream = inputStream;
        // The delegate is written under the same lock getSessionToken reads it with, since token
        // requests come from the transfer's threads.
        synchronized (this) {
            m_token_delegate = tokenDelegate;
        }

        // A new Handler bound to the main looper replaces any earlier one each time init runs;
        // each message carries its ProgressEvent in obj.
        m_handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                ProgressEvent event = (ProgressEvent) msg.obj;
                // For each listener, current progress is reported before the event-specific
                // callback, so onStart, onComplete and onError are preceded by an onProcess call
                // whenever m_upload is set at that moment.
                for (IUploaderEventListener listener : m_uploader_listener_set) {
                    if (m_upload != null) {
                        TransferProgress progress = UploaderImpl.this.m_upload.getProgress();
                        listener.onProcess(UploaderImpl.this,
                            (float) progress.getPercentTransferred(),
                            progress.getTotalBytesToTransfer(), progress.getBytesTransferred());
                    }
                    switch (event.getEventType()) {
                        case TRANSFER_STARTED_EVENT:
                            listener.onStart(UploaderImpl.this);
                            break;
                        case TRANSFER_COMPLETED_EVENT:
                            // m_download_url was stored by takeDownloadUrl on the listener thread
                            // before this message was posted.
                            listener.onComplete(UploaderImpl.this, m_download_url);
                            // Completion clears both the upload and its saved state, so a later
                            // start begins a new upload and resume has nothing to continue.
                            m_upload = null;
                            m_persist_upload = null;
                            break;
                        case TRANSFER_FAILED_EVENT:
                            listener.onError(UploaderImpl.this, BS2Consts.RES.e_upload_error);
                            // Failure clears only the upload, so start can run again while any
                            // state saved by an earlier pause or stop stays usable by resume.
                            m_upload = null;
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        return BS2Consts.RES.success;
    }

    @Override
    public int start() {

        // prevent duplicated upload
        if (m_upload != null) {
            // m_upload stays set after pause or stop, so start then returns success without
            // uploading; only completion or failure clear it.
            return BS2Consts.RES.success;
        }

        // put object request
        PutObjectRequest request = null;
        try {
            request = new PutObjectRequest();
            request.withBucketName(m_bucket).withKeyName(m_file_key).withInput(m_input_stream)
                    // The stream's length is unknown (available() is not it): -1 sends it in
                    // parts until it ends.
                    .withSize(-1)
                    .withProgressListener(new UiProgressListener() {

                        @Override
                        public void HandleProgressChanged(ProgressEvent event) {

                            // Runs before posting, so the URL is stored before the Handler calls
                            // onComplete.
                            takeDownloadUrl(event);

                            // upload progress changed
                            Message msg = m_handler.obtainMessage();
                            // The event goes to the main-looper Handler; if init has not run,
                            // m_handler is null and this throws NullPointerException.
                            msg.obj = event;
                            msg.sendToTarget();
                        }

                        // Persistable snapshots from the transfer are ignored; saved state comes
                        // only from cancel in pause and stop.
                        @Override
                        public void HandlePersistableTransfer(
                                PersistableTransfer persistableTransfer) {

                        }
                    });

            // upload
            m_upload = m_transfer_manager.upload(request);
        } catch (BS2ClientException e) {
            // A client error while creating the upload maps to RES.error.
            return BS2Consts.RES.error;
        }

        return BS2Consts.RES.success;
    }

    @Override
    public int stop() {

        // Stop needs an upload created by start or resume that completion or failure has not
        // cleared.
        if (m_upload == null) {
            Log.e(TAG, "unable to stop,need to start upload first");
            return BS2Consts.RES.e_param_error;
        }

        // cancel
        m_persist_upload = m_upload.cancel();

        // A null result from cancel is reported as RES.error; a non-null one is what resume
        // continues from.
        if (m_persist_upload == null) {
            return BS2Consts.RES.error;
        }

        return BS2Consts.RES.success;
    }

    @Override
    public int pause() {

        if (m_upload == null) {
            Log.e(TAG, "unable to pause, need to start upload first");
            return BS2Consts.RES.e_param_error;
        }

        // cancel
        m_persist_upload = m_upload.cancel();

        // Same cancel path as stop: the saved PersistableUpload is kept in m_persist_upload for
        // resume, and m_upload is left in place.
        if (m_persist_upload == null) {
            return BS2Consts.RES.error;
        }
        return BS2Consts.RES.success;
    }

    /** On completion, takes the download URL from the upload's result. */
    private void takeDownloadUrl(ProgressEvent event) {
        // Only a completion event with an upload still set triggers the wait, and
        // waitForUploadResult may block the listener's thread.
        if (event.getEventType() == ProgressEventType.TRANSFER_COMPLETED_EVENT
                && m_upload != null) {
            try {
                // upload complete, take the download URL from the result
                UploadResult result = m_upload.waitForUploadResult();
                m_download_url = result.getDownloadUrl();
            } catch (InterruptedException e) {
                // These onError calls run on the listener's thread, not the main looper. The
                // event is still posted afterwards.
                for (IUploaderEventListener listener : m_uploader_listener_set) {
                    listener.onError(UploaderImpl.this, BS2Consts.RES.e_upload_error);
                }
            }
        }
    }

    @Override
    public int resume() {

        // Resume needs state saved by pause or stop; completion clears it, and resume itself
        // consumes it.
        if (m_persist_upload == null) {
            Log.e(TAG, "unable to resume,need to start upload from a file and cancel");
            return BS2Consts.RES.e_param_error;
        }

        // get the resume-upload request and upload from this
        ResumeUploadRequest request = new ResumeUploadRequest();
        request.withPersistableUpload(m_persist_upload).withProgressListener(
                new UiProgressListener() {

                    @Override
                    public void HandleProgressChanged(ProgressEvent event) {

                        takeDownloadUrl(event);

                        // upload progress changed
                        Message msg = m_handler.obtainMessage();
                        msg.obj = event;
                        msg.sendToTarget();
                    }

                    @Override
                    public void HandlePersistableTransfer(PersistableTransfer persistableTransfer) {

                    }
                });

        // The resumed upload replaces m_upload, and clearing the saved state afterwards stops a
        // second resume from reusing it.
        m_upload = m_transfer_manager.resumeUpload(request);
        m_persist_upload = null;

        return BS2Consts.RES.success;
    }

    @Override
    public synchronized String getDownloadUrl() {
        // Null until an upload completes; a new start() does not clear it.
        return m_download_url;
    }

    @Override
    public String getSessionToken(String bucket, String key, String method)
            throws BS2ServiceException, BS2ClientException {
        // Holds the lock shared with init's delegate write; returns null before init has supplied
        // a delegate.
        synchronized (this) {
            if (m_token_delegate != null) {
                return m_token_delegate.getToken(bucket, key, method);
            }

            return null;
        }
    }

    @Override
    public int addEventListener(IUploaderEventListener uploaderEventListener) {

        // Listeners live in a set: adding one already present returns error, and notification
        // order is unspecified.
        if (m_uploader_listener_set.add(uploaderEventListener)) {
            return BS2Consts.RES.success;
        }

        return BS2Consts.RES.error;
    }

    @Override
    public int removeEventListener(IUploaderEventListener uploaderEventListener) {
        // Returns error when the listener was not registered; an event already being dispatched
        // still reaches it, because iteration runs over a snapshot of the set.
        if (m_uploader_listener_set.remove(uploaderEventListener)) {
            return BS2Consts.RES.success;
        }

        return BS2Consts.RES.error;
    }
}
