package com.yy.yycloud.bs2.uploader;

import java.io.InputStream;

/**
 * IUploader
 */
public interface IUploader {

    /**
     * Token delegate.<br/>
     * user should implement this delegate, sdk use this delegate to retrieve token
     */
    interface IUploaderTokenDelegate {
        /**
         * Get token for request
         *
         * @param bucket bucket
         * @param key Specified key
         * @param httpMethod HttpMethod
         */
        String getToken(String bucket, String key, String httpMethod);
    }

    /**
     * listener to listen the upload
     */
    interface IUploaderEventListener {

        /**
         * uploader start callback
         *
         * @param uploader uploader
         */
        void onStart(IUploader uploader);

        /**
         * uploader process callback
         *
         * @param uploader uploader
         * @param percent the percent of the current transfer
         * @param totalBytesToTransfer totalBytesToTransfer
         * @param bytesTransferred bytesTransferred
         */
        void onProcess(IUploader uploader, float percent, long totalBytesToTransfer,
                long bytesTransferred);

        /**
         * uploader complete callback
         *
         * @param uploader uploader
         * @param downloadUrl download url
         */
        void onComplete(IUploader uploader, String downloadUrl);

        /**
         * uploader error callback
         *
         * @param uploader uploader
         * @param error ERROR
         */
        void onError(IUploader uploader, int error);
    }


    /**
     * init uploader
     *
     * @param bucket bucket
     * @param fileKey file key
     * @param inputStream input stream
     * @return ERROR
     */
    int init(String bucket, String fileKey, InputStream inputStream,
            IUploaderTokenDelegate tokenDelegate);

    /**
     * start uploader
     *
     * @return ERROR
     */
    int start();

    /**
     * stop uploader
     *
     * @return ERROR
     */
    int stop();

    /**
     * pause uploader
     *
     * @return ERROR
     */
    int pause();

    /**
     * resume uploader
     *
     * @return ERROR
     */
    int resume();

    /**
     * get download url<br/>
     * when uploader complete this is valid
     *
     * @return download url
     */
    String getDownloadUrl();

    /**
     * add uploader event listener
     *
     * @param uploaderEventListener uploader event listener
     * @return ERROR
     */
    int addEventListener(IUploaderEventListener uploaderEventListener);

    /**
     * remove uploader event listener
     *
     * @param uploaderEventListener uploader event listener
     * @return ERROR
     */
    int removeEventListener(IUploaderEventListener uploaderEventListener);
}
