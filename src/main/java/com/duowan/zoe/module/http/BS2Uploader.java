/*
 * Uploads local files to BS2 cloud storage, and can cancel, resume and delete remote objects. Each
 * operation first asks for an upload token with a login-group proto request in doGetToken. The
 * transfer is started, resumed or the delete issued only when that answer arrives on a
 * NetRequest.ProtoHandler. Upload tasks live in mTasks by key, from uploadFile until the progress
 * listener sees completion or failure, which is how cancelUpload and resumeUpload find them.
 * Pending deletes sit in mDeleteObjects so their state listener can read the failure exception,
 * and one TransferManager built in the private constructor carries out every transfer.
 */
package com.duowan.zoe.module.http;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.duowan.fw.ThreadBus;
import com.duowan.fw.util.JMD5Utils;
import com.duowan.fw.util.JNetworkUtil;
import com.duowan.fw.util.JStringUtils;
import com.duowan.zoe.module.DConst;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.login.LoginModuleData;
import com.duowan.zoe.module.net.NetHelper;
import com.duowan.zoe.module.net.NetRequest;
import com.duowan.zoe.module.net.Proto;
import com.privonix.smartdns.SmartDns;
import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.auth.BS2SessionCredentials;
import com.yy.yycloud.bs2.conf.ConfigAppInfo;
import com.yy.yycloud.bs2.dns.SmartDnsResolver;
import com.yy.yycloud.bs2.event.ProgressEvent;
import com.yy.yycloud.bs2.event.ProgressListener;
import com.yy.yycloud.bs2.event.TransferStateChangeListener;
import com.yy.yycloud.bs2.model.DeleteObjectRequest;
import com.yy.yycloud.bs2.model.PutObjectRequest;
import com.yy.yycloud.bs2.model.ResumeUploadRequest;
import com.yy.yycloud.bs2.transfer.Delete;
import com.yy.yycloud.bs2.transfer.PersistableTransfer;
import com.yy.yycloud.bs2.transfer.PersistableUpload;
import com.yy.yycloud.bs2.transfer.Transfer;
import com.yy.yycloud.bs2.transfer.TransferManager;
import com.yy.yycloud.bs2.transfer.TransferProgress;
import com.yy.yycloud.bs2.transfer.Upload;
import com.yysec.shell.StartShell;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import protocol.PType;
import protocol.SPLogin;
import protocol.UptokenReq;
import protocol.UptokenRes;

public class BS2Uploader {

    /**
     * The instance is built on first access through the HOLDER class's static initializer, which
     * the JVM runs once under its class-init lock, so every caller shares one instance and one
     * TransferManager.
     */
    public static BS2Uploader getInstance() {
        return HOLDER.sInstance;
    }

    private static final String TAG = "BS2Uploader";
    private static final String APP_ID = "YOUR_BS2_APP_ID";
    private static final String PREFIX = "ZOE_";

    private TransferManager mTransferManager;
    /**
     * Tasks by object key. getTask adds an entry, and the progress listener removes it only on
     * completion or failure, so a canceled task stays here to be resumed.
     */
    private ConcurrentHashMap<String, BS2UploadTask> mTasks;
    /**
     * Delete transfers by key while in flight. onGetTokenToDelete fills it, and the state listener
     * empties it on Completed, Failed or Canceled.
     */
    private ConcurrentHashMap<String, Delete> mDeleteObjects;

    /**
     * Sets the global ConfigAppInfo fields before building the TransferManager.
     * justMakeSafeAddress is called before macAddress is read as the device id.
     */
    private BS2Uploader() {
        DData.loginModuleData.cast(LoginModuleData.class).justMakeSafeAddress();
        SmartDns.setDefaultHttpDnsAddr(true);
        ConfigAppInfo.setAppId(APP_ID);
        ConfigAppInfo.setAppVersion(DConst.KC_VersionName);
        ConfigAppInfo.setDeviceId(DData.loginModuleData.cast(LoginModuleData.class).macAddress);
        // This is the value at construction; onGetTokenToUpload sets it again before each upload.
        ConfigAppInfo.setNetworkType(JNetworkUtil.getCustomNetworkType());
        // BS2Credential is the manager's default credential source. doUpload and
        // onGetTokenToDelete also attach per-request credentials that hold the token fetched for
        // that request.
        mTransferManager = new TransferManager(new BS2Credential(), new SmartDnsResolver());
        mTasks = new ConcurrentHashMap<>();
        mDeleteObjects = new ConcurrentHashMap<>(3);
    }

    /**
     * Returns at once. The existence check, key choice and token request run in a Runnable handed
     * to ThreadBus, and every result, including the chosen key, reaches the caller only through
     * listener.
     */
    public void uploadFile(@NonNull final File file, @NonNull final String mimeType, @Nullable final String fileName,
                    @Nullable final HttpHelper.UploadListener listener) {
        // don't allow to block main thread
        ThreadBus.bus().callThreadSafe(3, new Runnable() {
            @Override
            public void run() {
                if (!file.exists()) {
                    if (listener != null) {
                        // The key is null here because none has been chosen yet. The numeric code
                        // tells this case apart from the codes for token failure and timeout
                        // below.
                        listener.onError(null, new HttpHelper.BS2UploadException("file is not exist.", 1044482));
                    }
                    return;
                }

                // An explicit fileName is used as it is. Otherwise the key comes from the file's
                // MD5, so the same content uploaded twice gets the same key.
                final String key;
                if (fileName == null) {
                    key = generateKey(file, mimeType);
                } else {
                    key = fileName;
                }
                // Stores a new task under this key, replacing any earlier one in the map.
                final BS2UploadTask task = getTask(key, file, mimeType, listener);
                // The upload starts only from a successful onRespond. After a failed or timed-out
                // token request the task stays in mTasks with no upload, so cancelUpload on it
                // reports that the upload must start first, and resumeUpload fails for lack of a
                // persisted upload.
                task.getToken(new NetRequest.ProtoHandler() {
                    @Override
                    public void onRespond(Proto resp) {
                        if (resp.body.result.success) {
                            onGetTokenToUpload(task, resp.body.uptokenRes);
                        } else if (listener != null) {
                            listener.onError(key, new HttpHelper.BS2UploadException("get token failed:" + resp.body.result.reason, 1044485));
                        }
                    }

                    @Override
                    public void onTimeOut(Proto req) {
                        if (listener != null) {
                            listener.onError(key, new HttpHelper.BS2UploadException("get token timeout.", 1044484));
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs on the caller's thread. A task is found only between getTask in uploadFile and its
     * completion or failure event; doCancel decides whether the transfer can be kept for resuming.
     */
    public void cancelUpload(@NonNull final String key, @Nullable final HttpHelper.OperationListener listener) {
        BS2UploadTask task = mTasks.get(key);
        if (task == null) {
            if (listener != null) {
                listener.onResult(key, false, "BS2Uploader cannot find upload task for cancel by key:" + key);
            }
            return;
        }
        task.doCancel(listener);
    }

    /**
     * Fetches a fresh token for the task's key and bucket before resuming. setToken runs before
     * doResume because the resume request sets no credentials of its own, and BS2Credential reads
     * the token stored on the task.
     */
    public void resumeUpload(@NonNull final String key, @Nullable final HttpHelper.OperationListener listener,
                      @Nullable final HttpHelper.UploadListener uploadListener) {
        final BS2UploadTask task = mTasks.get(key);
        if (task == null) {
            if (listener != null) {
                listener.onResult(key, false, "BS2Uploader cannot find upload task for resume by key:" + key);
            }
            return;
        }
        task.getToken(new NetRequest.ProtoHandler() {
            @Override
            public void onRespond(Proto resp) {
                if (resp.body.result.success) {
                    task.setToken(resp.body.uptokenRes.bs2token);
                    task.doResume(listener, uploadListener);
                } else if (listener != null) {
                    listener.onResult(key, false, "BS2Uploader resume task:" + task.key
                            + " get token failed:" + resp.body.result.reason);
                }
            }

            @Override
            public void onTimeOut(Proto req) {
                if (listener != null) {
                    listener.onResult(key, false, "BS2Uploader resume task:" + task.key
                            + " get token timeout.");
                }
            }
        });
    }

    /**
     * Needs no stored task: the key and bucket go straight to doGetToken, and the delete starts in
     * onGetTokenToDelete once the token arrives. listener hears about the result once, either from
     * the token failure paths here or from the delete's state listener.
     */
    public void deleteRemoteFile(@NonNull final String key, @NonNull final String bucket,
                          @Nullable final HttpHelper.OperationListener listener) {
        doGetToken(key, bucket, new NetRequest.ProtoHandler() {
            @Override
            public void onRespond(Proto resp) {
                if (resp.body.result.success) {
                    onGetTokenToDelete(key, bucket, resp.body.uptokenRes, listener);
                } else if (listener != null) {
                    listener.onResult(key, false, "BS2Upload deleteRemoteFile getToken failed:" + resp.body.result.reason);
                }
            }

            @Override
            public void onTimeOut(Proto req) {
                if (listener != null) {
                    listener.onResult(key, false, "BS2Upload deleteRemoteFile getToken timeout.");
                }
            }
        });
    }

    /**
     * The key is the file's MD5 combined with the suffix for mimeType. A type missing from
     * HttpConst's map gives an empty suffix, so an image/jpeg file gets ".jpg" and an image/png
     * file gets the bare MD5.
     */
    private String generateKey(@NonNull File file, @NonNull String mimeType) {
        String suffix = HttpConst.getSuffix(mimeType);
        if (suffix == null) {
            suffix = "";
        }
        return JStringUtils.combineStr(JMD5Utils.md5(file), suffix);
    }

    /**
     * Each call makes a new task, so a later upload with the same key does not take over the
     * earlier task's listener.
     */
    private BS2UploadTask getTask(@NonNull String key, @NonNull File file, @NonNull String mimeType,
                                  @Nullable HttpHelper.UploadListener listener) {
        BS2UploadTask task = new BS2UploadTask();
        // The map entry is replaced before the task is filled in. Because the progress listener
        // uses mTasks.remove(key, task), an older task that finishes under the same key leaves the
        // newer entry in place.
        mTasks.put(key, task);
        // The bucket follows the MIME type through HttpConst.getBucketByType. The same bucket is
        // later sent with every token request for this task.
        task.update(HttpConst.getBucketByType(mimeType), key, file, listener);
        task.setContentType(mimeType);
        return task;
    }

    /**
     * Builds an UptokenReq from the current login cookie, a one-element bucket list and the key as
     * file name. It is sent as PUptokenReq in the PLogin group with a 15000 ms timeout. The
     * handler then gets onTimeOut, or onRespond with a response whose result must still be checked
     * for success.
     */
    private void doGetToken(@NonNull String key, @NonNull String bucket,
                            @Nullable NetRequest.ProtoHandler handler) {
        UptokenReq req = UptokenReq.newBuilder()
                .cookie(LoginHelper.curLoginData().cookie)
                .buckets(Collections.singletonList(bucket))
                .filename(key)
                .build();
        NetRequest.newBuilder()
                .setGroup(PType.PLogin)
                .setReqSub(SPLogin.PUptokenReq)
                .setResSub(SPLogin.PUptokenRes)
                .setMessage(NetHelper.pbb().uptokenReq(req).build())
                .setTimeOut(15000L)
                .setHandler(handler)
                .request();
    }

    private void onGetTokenToUpload(@NonNull BS2UploadTask task, @NonNull UptokenRes res) {
        // Reads the current network type so the upload does not rely on the value set at
        // construction.
        ConfigAppInfo.setNetworkType(JNetworkUtil.getCustomNetworkType());
        // Must run before doUpload, because doUpload hands this token to the transfer.
        task.setToken(res.bs2token);
        task.doUpload();
    }

    /**
     * The token is captured in the request's own credentials. The Delete from
     * mTransferManager.delete is stored in mDeleteObjects under key only after delete returns. If
     * Failed fires before that put, get returns null and listener gets a null message.
     */
    private void onGetTokenToDelete(@NonNull final String key, @NonNull String bucket,
                                    @NonNull final UptokenRes res,
                                    @Nullable final HttpHelper.OperationListener listener) {
        DeleteObjectRequest request = new DeleteObjectRequest();
        request.withBucketName(bucket)
                .withKeyName(key)
                .withRequestCredentials(new BS2SessionCredentials() {
                    @Override
                    public String getSessionToken(String bucketName, String keyName, String method) throws BS2ClientException {
                        return res.bs2token;
                    }
                })
                .withTransferStateChangeListener(new TransferStateChangeListener() {
                    @Override
                    public void transferStateChanged(Transfer.TransferState transferState) {
                        // Completed and Failed each call listener once and drop the entry.
                        // Canceled drops it without calling listener, and other states are
                        // ignored.
                        switch (transferState) {
                            case Completed:
                                if (listener != null) {
                                    listener.onResult(key, true, null);
                                }
                                mDeleteObjects.remove(key);
                                break;
                            case Failed:
                                if (listener != null) {
                                    Delete delete = mDeleteObjects.get(key);
                                    BS2ClientException e = delete != null ? delete.getException()
                                            : null;
                                    listener.onResult(key, false, e != null ? e.getMessage() : null);
                                }
                                mDeleteObjects.remove(key);
                                break;
                            case Canceled:
                                mDeleteObjects.remove(key);
                                break;
                            default:
                                break;
                        }
                    }
                });
        mDeleteObjects.put(key, mTransferManager.delete(request));
    }

    /**
     * Mutable state of one upload: bucket, key, source file, content type, listener, current
     * token, and either the live Upload or, after a cancel, the PersistableUpload used to resume.
     * Calls follow update and setContentType, then setToken, then doUpload, and optionally
     * doCancel, setToken and doResume.
     */
    private class BS2UploadTask {
        private String bucket;
        private String key;
        private File file;
        private byte[] bytes;
        private String contentType;
        private HttpHelper.UploadListener listener;
        private String token;
        private PersistableUpload persistableUpload;
        private Upload upload;

        private void update(@NonNull String bucket, @NonNull String key, @NonNull File file,
                            @Nullable HttpHelper.UploadListener listener) {
            this.bucket = bucket;
            this.key = key;
            this.file = file;
            this.listener = listener;
        }

        private void update(@NonNull String bucket, @NonNull String key, @NonNull byte[] bytes,
                            @Nullable HttpHelper.UploadListener listener) {
            this.bucket = bucket;
            this.key = key;
            this.bytes = bytes;
            this.listener = listener;
        }

        private void setToken(@NonNull String token) {
            this.token = token;
        }

        /**
         * Requests a token for this task's own key and bucket.
         */
        private void getToken(@Nullable NetRequest.ProtoHandler handler) {
            doGetToken(key, bucket, handler);
        }

        private void setContentType(@NonNull String contentType) {
            this.contentType = contentType;
        }

        /**
         * Requires file and token to be set. The token is copied into uploadToken, so this request
         * keeps the value current at this call even if setToken later changes the field. The size
         * is file.length() read now.
         */
        private void doUpload() {
            PutObjectRequest request = new PutObjectRequest();
            request.withBucketName(bucket)
                    .withKeyName(key)
                    .withFile(file)
                    .withContentType(contentType)
                    .withSize(file.length())
                    .withProgressListener(new BS2ProgressListener(this));
            final String uploadToken = token;
            request.withRequestCredentials(new BS2SessionCredentials() {
                @Override
                public String getSessionToken(String bucketName, String keyName, String method) throws BS2ClientException {
                    return uploadToken;
                }
            });
            // withForceOnceUpload(true) is set only when StartShell.A returns false for this
            // bucket.
            if (!StartShell.A(353, "ada", bucket)) {
                request.withForceOnceUpload(true);
            }
            // doCancel reads this field, and so does the progress listener, which checks it for
            // null.
            upload = mTransferManager.upload(request);
        }

        /**
         * Reports failure if no transfer has started, or if cancel() returns no PersistableUpload.
         * Only a non-null PersistableUpload lets doResume go on later. The task stays in mTasks
         * either way.
         */
        private void doCancel(@Nullable HttpHelper.OperationListener listener) {
            if (upload == null) {
                if (listener != null) {
                    listener.onResult(key, false, "BS2Uploader unable to cancel " + key
                            + ", start upload first.");
                }
                return;
            }
            persistableUpload = upload.cancel();
            if (persistableUpload == null) {
                if (listener != null) {
                    listener.onResult(key, false, "BS2Uploader upload key:" + key
                            + " is not multipart upload, cannot cancel.");
                }
                return;
            }
            if (listener != null) {
                listener.onResult(key, true, null);
            }
        }

        /**
         * Consumes persistableUpload: it is cleared before resumeUpload, so a second resume
         * without a new cancel fails with the "started and canceled" message. Success is reported
         * as soon as the resume is issued; the outcome arrives through the new
         * BS2ProgressListener.
         */
        private void doResume(@Nullable HttpHelper.OperationListener listener, @Nullable HttpHelper.UploadListener uploadListener) {
            if (persistableUpload == null) {
                if (listener != null) {
                    listener.onResult(key, false, "BS2Uploader unable to resume task:" + key
                            + " before it has been started and canceled");
                }
                return;
            }
            // A null uploadListener keeps the listener from the first upload.
            if (uploadListener != null) {
                this.listener = uploadListener;
            }
            ResumeUploadRequest request = new ResumeUploadRequest();
            request.withPersistableUpload(persistableUpload)
                    .withProgressListener(new BS2ProgressListener(this));
            persistableUpload = null;
            upload = mTransferManager.resumeUpload(request);
            if (listener != null) {
                listener.onResult(key, true, null);
            }
        }
    }

    /**
     * Turns transfer events into UploadListener callbacks for one task. Figures come from
     * task.upload rather than from the event, and task.listener is read at each event, so a
     * listener swapped in by doResume takes effect.
     */
    private class BS2ProgressListener implements ProgressListener {
        private BS2UploadTask task;

        BS2ProgressListener(BS2UploadTask task) {
            this.task = task;
        }

        @Override
        public void progressChanged(ProgressEvent progressEvent) {
            switch (progressEvent.getEventType()) {
                case TRANSFER_STARTED_EVENT:
                case TRANSFER_PART_STARTED_EVENT:
                case TRANSFER_PART_COMPLETED_EVENT:
                    // The transfer runs on its own thread and may report before upload() has
                    // handed task.upload back.
                    if (task.listener != null && task.upload != null) {
                        TransferProgress progress = task.upload.getProgress();
                        task.listener.onProgress(task.key, progress.getTotalBytesToTransfer(),
                                progress.getBytesTransferred(), progress.getPercentTransferred());
                    }
                    break;
                // A final progress report, when upload is known, comes before onUploadSucceed. The
                // task then leaves mTasks only if it is still the one mapped to its key.
                case TRANSFER_COMPLETED_EVENT:
                    if (task.listener != null) {
                        if (task.upload != null) {
                            TransferProgress progress = task.upload.getProgress();
                            task.listener.onProgress(task.key, progress.getTotalBytesToTransfer(),
                                    progress.getBytesTransferred(), progress.getPercentTransferred());
                        }
                        task.listener.onUploadSucceed(task.key);
                    }
                    mTasks.remove(task.key, task);
                    break;
                case TRANSFER_FAILED_EVENT:
                    // Uses the exception from task.upload when there is one; otherwise listeners
                    // get "unknown".
                    BS2ClientException e = task.upload != null ? task.upload.getException() : null;
                    if (task.listener != null) {
                        task.listener.onUploadFailed(task.key, e != null ? e.getMessage() : "unknown");
                    }
                    mTasks.remove(task.key, task);
                    break;
                // The task stays in mTasks here so resumeUpload can still find it by key.
                case TRANSFER_CANCELED_EVENT:
                    if (task.listener != null) {
                        task.listener.onUserCanceled(task.key);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPersistableTransfer(PersistableTransfer persistableTransfer) {
        }
    }

    /**
     * Default credential for the TransferManager. It returns the token stored on the task mapped
     * to the requested key, so setToken must run before any transfer that relies on it.
     */
    private class BS2Credential implements BS2SessionCredentials {
        @Override
        public String getSessionToken(String bucket, String key, String method) throws BS2ClientException {
            return mTasks.get(key).token;
        }
    }

    private static class HOLDER {
        private static BS2Uploader sInstance = new BS2Uploader();
    }
}
