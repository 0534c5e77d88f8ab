/*
 * Resumes an upload from a PersistableUpload snapshot, optionally with a progress listener; only
 * these two values are held, along with the base request settings.
 */
package com.yy.yycloud.bs2.model;

import com.yy.yycloud.bs2.event.ProgressListener;
import com.yy.yycloud.bs2.transfer.PersistableUpload;

public class ResumeUploadRequest extends BS2WebServiceRequest<ResumeUploadRequest> {

    private PersistableUpload persistUpload;
    /**
     * NOOP by default; passing null to the setter stores null.
     */
    private ProgressListener progressListener = ProgressListener.NOOP;

    public void setPersistableUpload(PersistableUpload persistUpload) {
        this.persistUpload = persistUpload;
    }

    public PersistableUpload getPersistableUpload() {
        return persistUpload;
    }

    public ResumeUploadRequest withPersistableUpload(PersistableUpload persistUpload) {
        setPersistableUpload(persistUpload);
        return this;
    }

    public void setProgressListener(ProgressListener progressLisener) {
        this.progressListener = progressLisener;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public ResumeUploadRequest withProgressListener(ProgressListener progressLisener) {
        setProgressListener(progressLisener);
        return this;
    }
}
