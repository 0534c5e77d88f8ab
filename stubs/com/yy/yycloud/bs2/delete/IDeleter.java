/*
 * Stand-in for the BS2 SDK's delete interface (implemented by the in-tree DeleterImpl).
 */
package com.yy.yycloud.bs2.delete;

public interface IDeleter {

    interface IDeleterEventListener {
        void onDeleteStart(IDeleter deleter, int result);

        void onDeleted(IDeleter deleter, int result);

        void onDeleteFailed(IDeleter deleter, int result);
    }

    int deleteFile(String bucket, String key, String token);

    String getFileKey();

    String getBucket();

    String getToken();

    int addEventListener(IDeleterEventListener listener);

    int removeEventListener(IDeleterEventListener listener);
}
