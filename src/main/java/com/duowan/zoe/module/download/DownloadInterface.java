package com.duowan.zoe.module.download;

import java.util.List;

/**
 * Download control keyed by the long id that add returns; restart, pause, resume, remove, start
 * and getInfo all take that id.
 */
public interface DownloadInterface {

	/**
	 * 添加一个下载任务到下载服务中<br/>
	 * 
	 * @param task 请求
	 */
	long add(DownloadRequestInfo task);

	/**
	 * 重新开始一个请求
	 * 
	 * @param taskId 请求id
	 */
	void restart(long taskId);

	/**
	 * 暂停一个正在下载中的文件<br/>
	 * 
	 * @param taskId
	 */
	void pause(long taskId);

	/**
	 * 重新开始一个暂停的文件<br/>
	 * 
	 * @param taskId
	 */
	void resume(long taskId);

	/**
	 * 如果存在的话，删除一个下载请求.<br/>
	 * 
	 * @param taskId 请求id
	 * @param deleteFile 是否删除下载服务中对应的文件
	 */
	boolean remove(long taskId, boolean deleteFile);

	boolean start(long taskId);

	void tryStopSyncList();

	void syncDownloadList();

	DownloadSetup.JDownloadInfo getInfo(long id);

	long getRequestIDByUrl(String url);

	List<DownloadSetup.JDownloadInfo> allDownloadInfos();
}
