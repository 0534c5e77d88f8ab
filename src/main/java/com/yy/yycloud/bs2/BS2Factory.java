/*
 * Process-wide singleton that hands out new downloader, uploader and deleter objects, each create
 * call first recording the given Context so it can be read back through getContent. A null Context
 * yields null and leaves the stored one unchanged. useYYDomain only sets the global domain flag in
 * ConfigYYDomain.
 */
package com.yy.yycloud.bs2;

import android.content.Context;

import com.yy.yycloud.bs2.conf.ConfigYYDomain;
import com.yy.yycloud.bs2.delete.IDeleter;
import com.yy.yycloud.bs2.delete.impl.DeleterImpl;
import com.yy.yycloud.bs2.downloader.IDownloader;
import com.yy.yycloud.bs2.downloader.impl.DownloaderImpl;
import com.yy.yycloud.bs2.uploader.IUploader;
import com.yy.yycloud.bs2.uploader.impl.UploaderImpl;

/**
 * 
 * BS2工厂类，负责创建下载, 上传, 删除对象
 */

public class BS2Factory {
	private static BS2Factory ourInstance = new BS2Factory();
	/**
	 * Holds the Context from the most recent successful create call; each such call overwrites it.
	 */
	private Context m_content;

	public static BS2Factory getInstance() {
		return ourInstance;
	}

	public Context getContent() {
		return m_content;
	}

	/**
	 * 创建下载对象
	 * 
	 * @param content
	 *            上下文对象
	 * @return 下载对象
	 */
	public IDownloader createDownloader(Context content) {
		if(null == content){
			return null;
		}
		
		m_content = content;
		return new DownloaderImpl();
	}

	/**
	 * 创建上传对象
	 * 
	 * @param content
	 *            上下文对象
	 * @return 上传对象
	 */
	public IUploader createUploader(Context content) {
		if( null == content){
			return null;
		}
		
		m_content = content;

		return new UploaderImpl();
	}

	/**
	 * 创建删除对象
	 * 
	 * @param content
	 *            上下文对象
	 * @return 删除对象
	 */
	public IDeleter createDeleter(Context content) {
		if (null == content) {
			return null;
		}

		m_content = content;
		return new DeleterImpl();
	}

	/**
	 * 指定访问BS2的域名。
	 * 
	 * @param isYYDomain
	 *            true为使用YY的域名，false为使用BS2的域名
	 */
	public void useYYDomain(boolean isYYDomain) {
		ConfigYYDomain.setIsYYDomain(isYYDomain);
	}

	/**
	 * Private so the eagerly built ourInstance stays the only instance.
	 */
	private BS2Factory() {
	}
}
