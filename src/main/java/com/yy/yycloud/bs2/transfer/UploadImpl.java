/*
 * Gives callers a handle on one upload by pairing the Future that runs an UploadCallable with the
 * callable itself. The result and completion come from the future, while state, progress, the
 * stored exception and cancellation are delegated to the callable, whose fields the worker thread
 * updates as it runs.
 */
package com.yy.yycloud.bs2.transfer;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2ServiceException;
import com.yy.yycloud.bs2.transfer.model.UploadResult;
import com.yy.yycloud.bs2.utility.Logger;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

class UploadImpl implements Upload {
    private static Logger log = Logger.getLogger(UploadImpl.class);
    private Future<UploadResult> future;
    private UploadCallable callable;

    public UploadImpl(Future<UploadResult> future, UploadCallable callable) {
        this.future = future;
        this.callable = callable;
    }

    public UploadResult waitForUploadResult() throws BS2ServiceException, BS2ClientException, InterruptedException {
        try {
            // Blocks until call finishes, then unwraps the ExecutionException so callers see the
            // original client or interruption error; any other cause is wrapped in a
            // BS2ClientException.
            return this.future.get();
        } catch (ExecutionException ee) {
            this.log.warn("get future result exception , ee:%s ", ee.toString());
            ee.printStackTrace();

            Throwable e = ee.getCause();
            if(e instanceof BS2ClientException){
                throw (BS2ClientException)e;
            }else if(e instanceof InterruptedException){
                throw (InterruptedException)e;
            }else{
                throw new BS2ClientException(e.toString(), e);
            }

        }

    }

    public void abort() {
        // The future itself is not cancelled; the task stops at its next cancellation check.
        this.callable.abort();
    }

    public boolean isDone() {
        return this.future.isDone();
    }

    public Transfer.TransferState getState() {
        return this.callable.getState();
    }

    public TransferProgress getProgress() {
        return new TransferProgress() {

            public long getBytesTransferred() {
                return callable.getBytesTransferred();
            }

            public long getTotalBytesToTransfer() {
                return callable.getTotalBytesToTransfer();
            }

            public double getPercentTransferred() {
                long bytesTransfered = this.getBytesTransferred();
                long totalBytesToTransfer = this.getTotalBytesToTransfer();
                // Returns a fraction, not a percentage: 256K of 1M gives 0.25. It returns -1.0
                // when the total is unknown and 0.0 for a zero total, avoiding a division by zero.
                return totalBytesToTransfer == -1 ? -1.0D : (totalBytesToTransfer == 0 ? 0.0D : (double)bytesTransfered / (double)totalBytesToTransfer);
            }
        };
    }

    public BS2ClientException getException() {
        return this.callable.getException();
    }

    public PersistableUpload cancel() {
        return this.callable.cancel();
    }
}
