/*
 * Task operations of a download service, each keyed by the long id that add returns.
 */
package com.duowan.zoe.module.download;

public interface IDownloadServiceWrapper {
	long add(DownloadRequestInfo task);
	void restart(long taskId);
	void pause(long taskId);
	void resume(long taskId);
	boolean remove(long taskId, boolean deleteFile);
	boolean start(long taskId);

}
