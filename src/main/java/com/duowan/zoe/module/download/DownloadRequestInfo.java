/*
 * Plain data for one download request: source url, MIME type, user agent, target folder, file name
 * and notification flag, plus a default folder path and negative RESULT_ codes.
 */
package com.duowan.zoe.module.download;

public class DownloadRequestInfo {

	public static final String DEFAULT_PATH = "/duowan/zoe/downloads";
	
	/**
	 * The codes are all negative and distinct, from -1 to -5.
	 */
	public static final long RESULT_TASK_NULL = -1;
	public static final long RESULT_URL_EMPTY = -2;
	public static final long RESULT_URL_SCHEME_NOT_MATCHED = -3;
	public static final long RESULT_FOLDER_NONEXISTENT = -4;
	public static final long RESULT_DOWNLOAD_MANAGER_DISABLED = -5;

	public String url;
	public String mimeType;
	public String userAgent;
	public String folderPath;
	public boolean showNotification;
	public String fileName;
}
