/*
 * Resolves a host name to a list of IP address strings through SmartDns, retrying failed lookups
 * with a fixed pause between attempts. Timeout, retry count and pause are per-instance settings
 * with chainable with-setters. When no attempt succeeds, or a pause is interrupted, it throws a
 * BS2ServiceException of type Service carrying the last SmartDns error message.
 */
package com.yy.yycloud.bs2.dns;

import com.privonix.smartdns.SmartDns;
import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2ServiceException;
import com.yy.yycloud.bs2.utility.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 默认smartdns实现
 */
public class SmartDnsResolver implements DnsResolver {
	private static Logger log = Logger.getLogger(SmartDnsResolver.class);
	
	private static final int DEFAULT_TIMEOUT = 5 * 1000;			//smartdns默认超时
	private static final int DEFAULT_RETRY_TIMES = 5;				//默认重试次数
	private static final int DEFAULT_RETRY_INTERVAL = 1000;			//默认重试间隔
	
	private int timeOut = DEFAULT_TIMEOUT;
	private int retryTimes = DEFAULT_RETRY_TIMES;
	private int retryInterval = DEFAULT_RETRY_INTERVAL; 
	
	/**
	 * Always throws, so callers never continue past it.
	 */
	private void throwException(String errMsg) {
		BS2ServiceException bs2Exception = new BS2ServiceException(errMsg);
		bs2Exception.setErrorType(BS2ServiceException.ErrorType.Service);
		throw bs2Exception;
	}

	/**
	 * 设置超时
	 */
	public void setTimeout(int timeOut) {
		this.timeOut = timeOut;
	}

	public SmartDnsResolver withTimeout(int timeOut) {
		setTimeout(timeOut);
		return this;
	}

	/**
	 * 设置重试次数
	 */
	public void setRetryTimes(int retryTimes) {
		this.retryTimes = retryTimes;
	}

	public SmartDnsResolver withRetryTimes(int retryTimes) {
		setRetryTimes(retryTimes);
		return this;
	}
	
	/**
	 * 设置重试间隔
	 */
	public void setRetryInterval(int retryInterval) {
		this.retryInterval = retryInterval;
	}

	public SmartDnsResolver withRetryInterval(int retryInterval) {
		setRetryInterval(retryInterval);
		return this;
	}

	/**
	 * 返回给定域名的ip列表 
	 */
	@Override
	public List<String> resovle(String host) throws BS2ServiceException, BS2ClientException {
		log.info("smart dns resolve start, host :%s , timeout :%d , retryTimes :%d , retryInterval :%d",
				host , this.timeOut , this.retryTimes , this.retryInterval);
		
		List<String> ipList = new ArrayList<String>();
		boolean success = false;
		String errMsg = "";
		int triedTimes = 0; 
		
		// The post-increment test makes retryTimes count retries after the first try: with the
		// default 5, triedTimes 0 through 5 pass, giving 6 lookups. A negative retryTimes makes no
		// lookup and throws without a SmartDns message.
		while( triedTimes++ <= this.retryTimes ){
			SmartDns.DNS_RES dnsRes = SmartDns.getByName(host, this.timeOut, SmartDns.GFLAG_NONE);
			if( dnsRes.success ){			//dns解析成功
				success = true;
				ipList = dnsRes.IPList;
				log.info("smart dns resolve succ, host :%s ,ip addr list: %s", host , ipList.toString());
				break;
			}else{
				errMsg = dnsRes.errMsg;
				log.warn("smart dns resolve failed, host :%s, err msg %s" , host , errMsg);
				
				try {
					// The pause follows every failure, the last included, so a complete failure
					// with defaults spends 6 one-second pauses on top of 6 lookups.
					Thread.sleep(this.retryInterval);
				} catch (InterruptedException e) {
					log.warn("smart dns resolve sleep interrupted, host :%s" , host);	
					// An interrupt ends the retries at once with the latest error message.
					throwException(errMsg);
				}
			}
		}
		
		if( !success ){
			throwException(errMsg);
		}
		
		return ipList;
	}
}
