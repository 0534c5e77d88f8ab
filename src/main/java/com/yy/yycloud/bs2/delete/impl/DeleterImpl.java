/*
 * Deletes one object from a bucket by building a DeleteObjectRequest and handing it to a
 * TransferManager that holds this instance as its credentials. State changes reported by the
 * request's listener are posted to a main-looper Handler, which calls every registered listener
 * with the matching callback. The token from the latest deleteFile call is what getToken and
 * getSessionToken return, under the instance lock; bucket and key are likewise overwritten on each
 * call.
 */
package com.yy.yycloud.bs2.delete.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2Consts;
import com.yy.yycloud.bs2.BS2ServiceException;
import com.yy.yycloud.bs2.auth.BS2SessionCredentials;
import com.yy.yycloud.bs2.delete.IDeleter;
import com.yy.yycloud.bs2.dns.SmartDnsResolver;
import com.yy.yycloud.bs2.event.UiTransferStateChangeListener;
import com.yy.yycloud.bs2.model.DeleteObjectRequest;
import com.yy.yycloud.bs2.transfer.Delete;
import com.yy.yycloud.bs2.transfer.Transfer;
import com.yy.yycloud.bs2.transfer.TransferManager;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class DeleterImpl implements IDeleter, BS2SessionCredentials {
    private static final String TAG = "DeleterImpl";

    /**
     * A set, so adding the same listener twice returns error. It is copied on write, so m_handler
     * iterates it on the main thread while listeners are added or removed.
     */
    private Set<IDeleter.IDeleterEventListener> m_deleter_listener_set = new CopyOnWriteArraySet<IDeleter.IDeleterEventListener>();

    private String m_bucket;
    private String m_file_key;
    private String m_token;
    /**
     * Delete handle from the latest deleteFile call; the state listener reads its exception for
     * logging.
     */
    private Delete m_delete;

    /**
     * Receives this instance as its BS2SessionCredentials and a SmartDnsResolver for name lookup.
     */
    private TransferManager m_transferManager = new TransferManager(this, new SmartDnsResolver());

    @Override
    public int deleteFile(String bucket, String file_key, String token) {
        // Rejects a missing argument before any field changes, so a rejected call leaves the
        // previous request's state intact.
        if (bucket == null || file_key == null || token == null) {
            return BS2Consts.RES.e_param_error;
        }

        // Locked to match the locked reads in getToken and getSessionToken.
        synchronized (this) {
            m_token = token;
        }

        m_bucket = bucket;
        m_file_key = file_key;

        DeleteObjectRequest deleteObjectRequest = new DeleteObjectRequest();
        deleteObjectRequest
                .withBucketName(m_bucket)
                .withKeyName(m_file_key)
                .withTransferStateChangeListener(new UiTransferStateChangeListener() {
                    @Override
                    public void HandleTransferStateChanged(Transfer.TransferState transferState) {
                        if (m_delete.getException() != null) {
                            Log.i(TAG, "exception of delete: " + m_delete.getException().toString());
                        }

                        // obtainMessage binds the message to m_handler, so sendToTarget runs the
                        // listener fan-out on the main thread whatever thread reported the change.
                        Message complete_msg = m_handler.obtainMessage();
                        complete_msg.obj = transferState;
                        complete_msg.sendToTarget();
                    }
                });
        m_delete = m_transferManager.delete(deleteObjectRequest);

        // Success only means the request was handed over; the outcome arrives later through the
        // listeners.
        return BS2Consts.RES.success;
    }

    @Override
    public String getFileKey() {
        return m_file_key;
    }

    @Override
    public String getBucket() {
        return m_bucket;
    }

    @Override
    public int addEventListener(IDeleterEventListener e) {
        // Set semantics: adding a listener already present returns error, as does removing one
        // that isn't registered.
        return m_deleter_listener_set.add(e) ? BS2Consts.RES.success : BS2Consts.RES.error;
    }

    @Override
    public int removeEventListener(IDeleterEventListener e) {
        return m_deleter_listener_set.remove(e) ? BS2Consts.RES.success : BS2Consts.RES.error;
    }

    @Override
    public String getToken() {
        synchronized (this) {
            return m_token;
        }
    }

    /**
     * Bound to the main looper, so listener callbacks run on the main thread.
     */
    private final Handler m_handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message inputMessage) {
            Transfer.TransferState transferState = (Transfer.TransferState) inputMessage.obj;
            Iterator<IDeleter.IDeleterEventListener> iterator = m_deleter_listener_set.iterator();
            IDeleter.IDeleterEventListener listener;

            while (iterator.hasNext()) {
                listener = iterator.next();

                // Every listener sees the same state: InProgress maps to onDeleteStart, Completed
                // to onDeleted, Failed to onDeleteFailed with e_delete_error, and any other state
                // is dropped.
                switch (transferState) {
                    case InProgress: {
                        listener.onDeleteStart(DeleterImpl.this, BS2Consts.RES.success);
                    }
                    break;
                    case Completed: {
                        listener.onDeleted(DeleterImpl.this, BS2Consts.RES.success);
                    }
                    break;
                    case Failed: {
                        listener.onDeleteFailed(DeleterImpl.this, BS2Consts.RES.e_delete_error);
                    }
                    break;
                    default:
                        break;
                }
            }
        }
    };

	@Override
	public String getSessionToken(String bucketName, String keyName,
			String httpMethod) throws BS2ServiceException,
			BS2ClientException {
	        // The bucket, key and method are ignored, so every object gets the token from the
	        // last deleteFile call.
	        synchronized (this) {
	            return m_token;
	        }
	}
}
