/*
 * Uploads, multipart-uploads and deletes objects over HTTP, building each call on a shared OkHttp
 * client and a session credential. Every public operation checks its request, picks a host from
 * the bucket name and a configured domain (or from the zone inside an upload token), then passes
 * through execute, which adds query parameters, resolves IPs, retries and reports statistics.
 * Multipart uploads hand the caller a "v1/zone/uploadId" token from initMultiPartUpload, and
 * getLastPart, uploadPart and completeMultiPartUpload parse it back to reach the zone host.
 * Service and parse failures come back as BS2ServiceException marked Service, and local failures
 * as BS2ClientException.
 */
package com.yy.yycloud.bs2.transfer;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2ServiceException;
import com.yy.yycloud.bs2.auth.BS2SessionCredentials;
import com.yy.yycloud.bs2.conf.ConfigYYDomain;
import com.yy.yycloud.bs2.dns.DnsResolver;
import com.yy.yycloud.bs2.model.BS2WebServiceRequest;
import com.yy.yycloud.bs2.model.CompleteMultiPartUploadRequest;
import com.yy.yycloud.bs2.model.CompleteMultiPartUploadResult;
import com.yy.yycloud.bs2.model.DeleteRequest;
import com.yy.yycloud.bs2.model.DeleteResult;
import com.yy.yycloud.bs2.model.GetLastPartRequest;
import com.yy.yycloud.bs2.model.GetLastPartResult;
import com.yy.yycloud.bs2.model.InitMultiPartUploadRequest;
import com.yy.yycloud.bs2.model.InitMultiPartUploadResult;
import com.yy.yycloud.bs2.model.UploadOnceRequest;
import com.yy.yycloud.bs2.model.UploadOnceResult;
import com.yy.yycloud.bs2.model.UploadPartRequest;
import com.yy.yycloud.bs2.model.UploadPartResult;
import com.yy.yycloud.bs2.stat.StatReporter;
import com.yy.yycloud.bs2.stat.model.BS2ClientStat;
import com.yy.yycloud.bs2.stat.model.RequestStat;
import com.yy.yycloud.bs2.utility.Logger;
import com.yy.yycloud.bs2.utility.Utility;
import com.yysec.shell.StartShell;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

class BS2Client implements BS2 {
	private static Logger log = Logger.getLogger(BS2Client.class);

	private static final int DEFAULT_READ_TIMEOUT = 120000;
	private static final int DEFAULT_WRITE_TIMEOUT = 120000;
	private static final int DEFAULT_CONNECT_TIMEOUT = 30000;
	private static final int DEFAULT_RETRY_INTERVAL = 2000;
	private static final int DEFAULT_RETRY_TIMES = 2;
	private static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";

	/**
	 * Caps both the whole body of uploadOnce and each part of uploadPart; at 16M it also fits in
	 * an int, so the size.intValue() calls below cannot overflow.
	 */
	private static final long MAX_SIZE_PER_REQUEST = 16 * 1024 * 1024; /* 16M */
	private static final String AUTH_HEADER = "Authorization";
	private static final String ETAG_HEADER = "ETag";
	private static final String BS2FILENAME_HEADER = "x-bs2-filename";
	private static final String CONTENTTYPE_HEADER = "Content-Type";
	private static final String HOST_HEADER = "Host";
	private static final String ERRCODE_HEADER = "error-code";
	
	private static final String GET_METHOD = "GET";
	private static final String PUT_METHOD = "PUT";
	private static final String POST_METHOD = "POST";
	private static final String DELETE_METHOD = "DELETE";

	/**
	 * Template client created once by the constructor; execute clones it for each call so
	 * per-request timeouts never change it.
	 */
	private OkHttpClient client;
	/**
	 * May be null if the client was built without credentials; execute then needs credentials on
	 * each request, or it fails in rejectNull.
	 */
	private BS2SessionCredentials credentials;
	private DnsResolver clientResolver;
	
	/**
	 * Called from inside catch blocks in execute, so the exception it throws leaves the retry loop
	 * instead of being caught again by the sibling handlers.
	 */
	private void throwHttpClientException(Exception e) {
		log.warn("throw http client exception : %s", e.toString());
		BS2ServiceException bs2Exception = new BS2ServiceException(e.toString(), e);
		bs2Exception.setErrorType(BS2ServiceException.ErrorType.Service);
		throw bs2Exception;
	}

	private void throwHttpReponseException(int statusCode, String errorCode, String rawResponseContent) {
		log.warn("throw http response exception : statusCode = %d, errorCode = %s", statusCode, errorCode);
		BS2ServiceException bs2Exception = new BS2ServiceException("server http response code invalid");
		bs2Exception.setErrorType(BS2ServiceException.ErrorType.Service);
		bs2Exception.setStatusCode(statusCode);
		bs2Exception.setErrorCode(errorCode);
		bs2Exception.setRawResponseContent(rawResponseContent);
		throw bs2Exception;
	}

	/**
	 * Empty header names are skipped. Because header() replaces a value of the same name, the
	 * Authorization and Host headers that execute sets later win over custom ones.
	 */
	private void addCustomHeaders(final Request.Builder reqBuilder, final Map<String, String> customHeaders) {
		if (customHeaders == null)
			return;
		for (Entry<String, String> entry : customHeaders.entrySet()) {
			if (entry.getKey().length() == 0)
				continue;
			reqBuilder.header(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Appends the caller's custom query parameters, URL-encoded, to a fixed query string, skipping
	 * any key that case-insensitively matches one of the pipe-separated exclusive keys. Example:
	 * with "?uploadid=u1&partnumber=3", exclusive keys "uploadid|partnumber" and custom
	 * {UploadId=x, bcrequestid=r1}, the result is "?uploadid=u1&partnumber=3&bcrequestid=r1".
	 */
	private String addCustomQueryString(final String queryString, final Map<String, String> customQueryParam,
			final String exclusiveKeys) {
		String finalQueryString = queryString;
		if (customQueryParam == null)
			return finalQueryString;

		// An empty exclusiveKeys splits to a single empty string, which can match no key because
		// empty keys are skipped first.
		String[] keys = exclusiveKeys.split("\\|");
		for (Entry<String, String> entry : customQueryParam.entrySet()) {
			if (entry.getKey().length() == 0)
				continue;

			boolean findKey = false;
			for (String key : keys)
				if (key.toLowerCase().equals(entry.getKey().toLowerCase())) {
					findKey = true;
					break;
				}

			if (!findKey) {
				// The first appended pair needs "?" when there was no fixed query, as for
				// uploadOnce and delete.
				if (finalQueryString.length() == 0) {
					finalQueryString = finalQueryString
							+ String.format("?%s=%s", URLEncoder.encode(entry.getKey()), URLEncoder.encode(entry.getValue()));
				} else {
					finalQueryString = finalQueryString
							+ String.format("&%s=%s", URLEncoder.encode(entry.getKey()), URLEncoder.encode(entry.getValue()));
				}
			}
		}
		return finalQueryString;
	}

	/**
	 * A null resolver yields a null list, which makes getAddr use the host name itself. An empty
	 * or null result from a resolver is an error, and any other resolver failure is wrapped as
	 * BS2ClientException.
	 */
	private List<String> getIpList(final String host, final DnsResolver resovler) {
		List<String> iplist = null;
		if (resovler == null) {
			return iplist;
		}
		
		try {
			iplist = resovler.resovle(host);
			if (iplist == null || iplist.size() == 0) {
				throw new BS2ClientException("iplist from dns resolver is empty, check implemention");
			}
			// Shuffling lets each call start on a random IP from the resolved set.
			Collections.shuffle(iplist);
			return iplist;
		} catch (BS2ClientException e) {
			throw e;
		} catch (Exception e) {
			throw new BS2ClientException(e.toString(), e);
		}
	}
	
	/**
	 * Picks the IP after lastAddr, wrapping to the start. On the first attempt lastAddr is "",
	 * indexOf gives -1, so index 0 is used; with ["a","b","c"] and lastAddr "c", index 3 wraps to
	 * 0 and "a" is returned.
	 */
	private String getAddr(final String host, List<String> iplist, String lastAddr) {
		String addr = "";
		if (iplist == null) {
			addr = host;
		} else if (iplist.size() == 1) {
			addr = iplist.get(0);
		} else {
			int nextIndex = iplist.indexOf(lastAddr) + 1;
			if (nextIndex >= iplist.size())
				nextIndex = 0;
			addr = iplist.get(nextIndex);
		}
		
		return addr;
	}

	/**
	 * Restores the interrupt flag after an interrupted sleep so callers can still see it; the
	 * retry goes ahead anyway.
	 */
	private void sleep(int milliSeconds) {
		try {
			TimeUnit.MILLISECONDS.sleep(milliSeconds);
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Failures while closing are printed and swallowed so that a close never masks the result;
	 * headers stay readable on the Response afterwards.
	 */
	private void closeBody(Response response) {
		try {
			response.body().close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends one logical request with retries and returns the first successful response, whose body
	 * the caller must read or close. Total attempts are retryTimes + 1: with the default 2,
	 * attempts 1 and 2 may retry after a 5xx or IOException, and attempt 3 throws instead.
	 */
	private Response execute(final String bucket, final String key,
			final BS2WebServiceRequest<? extends BS2WebServiceRequest> request, final String method, final String host,
			final String path, final String queryString, final String exclusiveKeys, final byte[] data) {
		// The transaction id is read before bcrequestid is added, and it goes only into the
		// statistics.
		String txRequestId = request.getCustomQueryParameters() == null ?
				null : request.getCustomQueryParameters().get("txrequestid"); /* tx request id is set by caller */
		String bcRequestId = Utility.generateRequestId();
		// Writes into the caller's request object, so each call replaces any earlier bcrequestid
		// and the id is sent on every attempt through fullQuery.
		request.putCustomQueryParameter("bcrequestid", bcRequestId);
		String fullQuery = addCustomQueryString(queryString, request.getCustomQueryParameters(), exclusiveKeys);
		// Credentials set on the request win over the client's.
		BS2SessionCredentials credentials = request.getRequestCredentials() == null ?
				this.credentials : request.getRequestCredentials();
		Utility.rejectNull(credentials, "credentials is not setted");
		
		Integer userRetryTimes = request.getRetryTimes();
		int retryTimes = userRetryTimes == null ? DEFAULT_RETRY_TIMES : userRetryTimes;

		Integer userRetryInterval = request.getRetryInterval();
		int retryInterval = userRetryInterval == null ? DEFAULT_RETRY_INTERVAL : userRetryInterval;

		Integer userConnectTimeout = request.getConnectTimeout();
		int connectTimeout = userConnectTimeout == null ? DEFAULT_CONNECT_TIMEOUT : userConnectTimeout;

		Integer userReadTimeout = request.getReadTimeout();
		int readTimeout = userReadTimeout == null ? DEFAULT_READ_TIMEOUT : userReadTimeout;

		Integer userWriteTimeout = request.getWriteTimeout();
		int writeTimeout = userWriteTimeout == null ? DEFAULT_WRITE_TIMEOUT : userWriteTimeout;
		
		String userContentType = request.getCustomRequestHeaders() == null ?
				null : request.getCustomRequestHeaders().get(CONTENTTYPE_HEADER);
		String contentType = userContentType == null ? DEFAULT_CONTENT_TYPE : userContentType;
		
		// One BS2ClientStat covers the whole call and is reported once in the outer finally; a
		// RequestStat is made and reported for each attempt.
		BS2ClientStat bcStat = new BS2ClientStat();
		bcStat.txRequestId = txRequestId;
		bcStat.bcRequestId = bcRequestId;
		bcStat.bucketName = bucket;
		bcStat.keyName = key;
		bcStat.host = host;
		bcStat.method = method;
		bcStat.path = path;
		bcStat.queryString = fullQuery;
		bcStat.confRetryTimes = retryTimes;
		bcStat.confRetryInterval = retryInterval;
		bcStat.confConnectTimeout = connectTimeout;
		bcStat.confReadTimeout = readTimeout;
		bcStat.confWriteTimeout = writeTimeout;
		bcStat.bodyLength = data == null ? null : Long.valueOf(data.length);
		// Cloning keeps the timeouts of this call from leaking into other calls that share the
		// template client.
		OkHttpClient clientPerRequest = this.client.clone();
		clientPerRequest.setConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
		clientPerRequest.setReadTimeout(readTimeout, TimeUnit.MILLISECONDS);
		clientPerRequest.setWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS);
		
		try {
			bcStat.startTick = System.currentTimeMillis();
			
			long dnsStartTick = System.currentTimeMillis();
			DnsResolver resovler = request.getDnsResolver() == null ? clientResolver : request.getDnsResolver();
			List<String> iplist = getIpList(host, resovler);
			bcStat.dnsTime = System.currentTimeMillis() - dnsStartTick;
			bcStat.resovledIp = iplist == null ? host : Utility.joinString(",", iplist);
			
			int triedTimes = 0;
			String addr = "";
			while (triedTimes <= retryTimes) {
				// Cleared on each attempt so the call statistics show only the last attempt's
				// status and error code.
				bcStat.statusCode = null;
				bcStat.errorCode = null;
				RequestStat reqStat = new RequestStat();
				reqStat.txRequestId = txRequestId;
				reqStat.bcRequestId = bcRequestId;
				reqStat.bucketName = bucket;
				reqStat.keyName = key;
				reqStat.host = host;
				reqStat.method = method;
				reqStat.path = path;
				reqStat.queryString = fullQuery;
				reqStat.bodyLength = data == null ? null : Long.valueOf(data.length);
				
				try {
					reqStat.startTick = System.currentTimeMillis();
					
					triedTimes++;
					bcStat.triedTimes = triedTimes;
					long tokenStartTick = System.currentTimeMillis();
					// A token is fetched on every attempt, not once per call, and its time is
					// recorded per attempt.
					String token = credentials.getSessionToken(bucket, key, method);
					reqStat.tokenTime = System.currentTimeMillis() - tokenStartTick;
					
					final Request.Builder builder = new Request.Builder();
					addCustomHeaders(builder, request.getCustomRequestHeaders());

					if (method.equals(GET_METHOD)) {
						builder.get();
					} else if (method.equals(POST_METHOD)) {
						// POST and PUT need a body, which is why callers with nothing to send pass
						// "".getBytes() rather than null.
						Utility.rejectNull(data, "data is not setted");
						RequestBody body = RequestBody.create(MediaType.parse(contentType), data);
						builder.post(body);
					} else if (method.equals(PUT_METHOD)) {
						Utility.rejectNull(data, "data is not setted");
						RequestBody body = RequestBody.create(MediaType.parse(contentType), data);
						builder.put(body);
					} else if (method.equals(DELETE_METHOD)) {
						builder.delete();
					} else {
						throw new IllegalArgumentException("invalid method name");
					}
					
					// The URL targets the chosen IP, while the Host header below still carries the
					// logical host name.
					addr = getAddr(host, iplist, addr);
					reqStat.serverIp = addr;
					String url = String.format("http://%s/%s%s", addr, path, fullQuery);
					Request httpRequest = builder.url(url).header(AUTH_HEADER, token).header(HOST_HEADER, host).build();
					log.info("execute request , method:%s, url: %s, host: %s, path: %s , triedTimes: %d , contentType: %s",
							method, url, host, path, triedTimes, contentType);
					
					long requestStartTick = System.currentTimeMillis();
					Response response = clientPerRequest.newCall(httpRequest).execute();
					reqStat.requestTime = System.currentTimeMillis() - requestStartTick;
					log.info("execute request statuscode:%d , method:%s, url: %s , path : %s ", response.code(), method, url, path);
					reqStat.statusCode = String.valueOf(response.code());
					reqStat.errorCode = response.header(ERRCODE_HEADER);
					bcStat.statusCode = reqStat.statusCode;
					bcStat.errorCode = reqStat.errorCode;
					
					if (response.isSuccessful()) {
						return response;
					} else if (response.code() >= 500 && triedTimes <= retryTimes) {
						log.warn("execute request server internal error,try again. statuscode:%d , method:%s, url: %s , path: %s ",
								response.code(), method, url, path);
						closeBody(response);
						sleep(retryInterval);
					} else {
						throwHttpReponseException(response.code(), response.header(ERRCODE_HEADER), response.body().string());
					}
				} catch (BS2ClientException e) {
					reqStat.exception = Utility.getStackTrace(e);
					throw e;
				} catch (ProtocolException e) {
					reqStat.exception = Utility.getStackTrace(e);
					throwHttpClientException(e);
				} catch (IOException e) {
					reqStat.exception = Utility.getStackTrace(e);
					// Connection and I/O errors are retried like 5xx responses until the attempt
					// count runs out.
					if (triedTimes <= retryTimes) {
						log.warn("execute request server connect error,try again. exception %s, host: %s , path: %s ", e.toString(), host, path);
						sleep(retryInterval);
					} else {
						throwHttpClientException(e);
					}
				} catch (Exception e) {
					reqStat.exception = Utility.getStackTrace(e);
					e.printStackTrace();
					log.warn("execute request client exception. exception %s, host: %s , path: %s ", e.toString(), host, path);
					throw new BS2ClientException(e.toString(), e);
				} finally {
					reqStat.endTick = System.currentTimeMillis();
					StatReporter.report(reqStat);
				}
			}
		} catch (Exception e) {
			bcStat.exception = Utility.getStackTrace(e);
			throw e;
		} finally {
			bcStat.endTick = System.currentTimeMillis();
			StatReporter.report(bcStat);
		}
		// Reached only if the loop never runs, which happens when the retry count is negative.
		throw new IllegalStateException("unreachable code");
	}

	/**
	 * read may return fewer bytes than asked, so it loops until expectedSize bytes are in or the
	 * stream ends. A short stream gives a trimmed array; for example, asking for 11 bytes from a
	 * 10-byte stream returns 10.
	 */
	private byte[] readInput(InputStream input, int expectedSize) {
		byte[] data = new byte[expectedSize];
		int bytesRead = 0;
		try {
			while (bytesRead < expectedSize) {
				int ret = input.read(data, bytesRead, expectedSize - bytesRead);
				if (ret == -1)
					break;
				bytesRead += ret;
			}
			if (bytesRead < expectedSize) {
				data = Arrays.copyOf(data, bytesRead);
			}
		} catch (IOException e) {
			log.warn("read inputstream exception %s, uploadId: %d", e.toString(), expectedSize);
			throw new BS2ClientException(e.toString(), e);
		}

		return data;
	}

	/**
	 * Parsed form of the "v1/zone/uploadId" token; zone serves as the host for later multipart
	 * calls.
	 */
	private static class UploadToken {
		public String uploadId;
		public String zone;
	}

	private UploadToken parseUploadToken(final String uploadToken) {
		Utility.rejectNull(uploadToken, "upload token can't be null");
		Utility.rejectEmptyValue(uploadToken, "upload token can't be empty string");
		
		// split drops trailing empty strings, so "v1/z1/" gives two parts and is rejected.
		// "v1/z1/u42" gives zone "z1" and uploadId "u42".
		String[] components = uploadToken.split("/");
		if (components.length != 3) {
			throw new IllegalArgumentException("upload token format error");
		}
		if (!StartShell.A(128, components[0], "v1")) {
			throw new IllegalArgumentException("upload token format error");
		}

		String zone = components[1];
		String uploadId = components[2];
		Utility.rejectEmptyValue(uploadId, "uploadId can't be empty string");
		Utility.rejectEmptyValue(zone, "zone can't be empty string");
		UploadToken token = new UploadToken();
		token.zone = zone;
		token.uploadId = uploadId;
		return token;
	}

	/**
	 * Builds the token that parseUploadToken reads back.
	 */
	private String uploadToken(final String zone, final String uploadId) {
		return String.format("v1/%s/%s", zone, uploadId);
	}

	public BS2Client() {
		this((BS2SessionCredentials) null);
	}

	public BS2Client(final DnsResolver resolver) {
		this((BS2SessionCredentials) null, resolver);
	}

	public BS2Client(final BS2SessionCredentials credentials) {
		this(credentials, null);
	}

	public BS2Client(final BS2SessionCredentials credentials, final DnsResolver resolver) {
		this.credentials = credentials;
		this.clientResolver = resolver;
		
		this.client = new OkHttpClient();
		// Connections go straight to the target, ignoring any system proxy settings.
		this.client.setProxy(Proxy.NO_PROXY);
	}

	@Override
	public UploadOnceResult uploadOnce(final UploadOnceRequest request)
			throws BS2ServiceException, BS2ClientException {
		Utility.rejectNull(request, "request can't be null");
		String bucket = request.getBucketName();
		String key = request.getKeyName();
		Long size = request.getSize();
		InputStream input = request.getInput();
		Utility.rejectNull(bucket, "bucketname is not setted");
		Utility.rejectNull(key, "keyname is not setted");
		Utility.rejectNull(size, "size is not setted");
		Utility.rejectNull(input, "input is not setted");
		Utility.rejectEmptyValue(bucket, "bucketname can't be empty string");
		// The key may be empty here, unlike in the other operations; the server's x-bs2-filename
		// header then names the object.
		Utility.rejectEmptyValue(size, "size can't be 0");
		if (size > MAX_SIZE_PER_REQUEST) {
			throw new IllegalArgumentException("size is too large for one request");
		}

		// Reading one byte more than size detects a stream longer than declared. With size 10 and
		// a 12-byte stream, 11 bytes come back and the length check fails; with an 8-byte stream,
		// 8 come back and it also fails.
		byte[] content = readInput(input, size.intValue() + 1);
		UploadOnceResult result = new UploadOnceResult();
		if (content.length != size) {
			throw new IllegalArgumentException("input stream size not equals to size param");
		}

		String host = bucket + ConfigYYDomain.getBs2UploadDomain();
		Response response = execute(bucket, key, request, PUT_METHOD, host, key, "", "", content);
		// Only headers are used, so the body is closed right away.
		closeBody(response);

		try {
			String etag = response.header(ETAG_HEADER);
			Utility.rejectNull(etag, "etag is null");
			Utility.rejectEmptyValue(etag, "etag is empty");
			
			String bs2FileName = response.header(BS2FILENAME_HEADER);
			if (key.length() == 0) {
				Utility.rejectNull(bs2FileName, "bs2filename is null");
				Utility.rejectEmptyValue(bs2FileName, "bs2filename is empty");
			}
			
			// The download URL uses the download domain and either the given key or the
			// server-assigned file name.
			String downloadUrl = String.format("http://%s/%s", bucket + ConfigYYDomain.getBs2DownloadDomain(),
					key.length() != 0 ? key : bs2FileName);
			log.info("onceupload request response. etag: %s, bs2filename: %s, host: %s , path: %s , downloadUrl: %s ",
					etag, bs2FileName, host, key, downloadUrl);

			result.setBytesTransfered(content.length);
			result.setETag(etag);
			result.setDownloadUrl(downloadUrl);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			log.warn("onceupload request result exception. exception %s, host: %s , path: %s ", e.toString(), host, key);
			BS2ServiceException bs2Exception = new BS2ServiceException(e.toString(), e);
			bs2Exception.setErrorType(BS2ServiceException.ErrorType.Service);
			throw bs2Exception;
		}
	}

	@Override
	public InitMultiPartUploadResult initMultiPartUpload(final InitMultiPartUploadRequest request)
			throws BS2ServiceException, BS2ClientException {
		Utility.rejectNull(request, "request can't be null");
		String bucket = request.getBucketName();
		String key = request.getKeyName();
		Utility.rejectNull(bucket, "bucketname is not setted");
		Utility.rejectNull(key, "keyname is not setted");
		Utility.rejectEmptyValue(bucket, "bucketname can't be empty string");
		Utility.rejectEmptyValue(key, "keyname can't be empty string");

		String host = bucket + ConfigYYDomain.getBs2UploadDomain();
		// "uploads" is excluded from the custom parameters because it is already in the fixed
		// query.
		Response response = execute(bucket, key, request, POST_METHOD, host, key, "?uploads", "uploads", "".getBytes());

		try {
			String body = response.body().string();
			log.info("initmultipartupload request response. body: %s, host: %s , path: %s ", body, host, key);

			// A missing zone or uploadid field makes getString throw, and the catch below turns
			// that into a Service error.
			JSONObject json = new JSONObject(body.trim());
			String zone = json.getString("zone");
			String uploadId = json.getString("uploadid");
			Utility.rejectEmptyValue(zone, "zone is empty");
			Utility.rejectEmptyValue(uploadId, "uploadId is empty");

			InitMultiPartUploadResult result = new InitMultiPartUploadResult();
			result.setUploadId(uploadToken(zone, uploadId));
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			log.warn("initmultipartupload request result exception. exception %s, host: %s , path: %s ", e.toString(), host, key);
			BS2ServiceException bs2Exception = new BS2ServiceException(e.toString(), e);
			bs2Exception.setErrorType(BS2ServiceException.ErrorType.Service);
			throw bs2Exception;
		}
	}

	@Override
	public GetLastPartResult getLastPart(final GetLastPartRequest request)
			throws BS2ServiceException, BS2ClientException {
		Utility.rejectNull(request, "request can't be null");
		String bucket = request.getBucketName();
		String key = request.getKeyName();
		Utility.rejectNull(bucket, "bucketname is not setted");
		Utility.rejectNull(key, "keyname is not setted");
		Utility.rejectEmptyValue(bucket, "bucketname can't be empty string");
		Utility.rejectEmptyValue(key, "keyname can't be empty string");

		UploadToken uploadToken = parseUploadToken(request.getUploadId());
		String uploadId = uploadToken.uploadId;
		String zone = uploadToken.zone;

		// Multipart calls after init go to the zone host taken from the token, not to the bucket
		// domain.
		String host = zone;
		String queryString = String.format("?getlastpart&uploadid=%s", uploadId);
		// The empty body is ignored for GET but records a body length of 0 in the statistics.
		Response response = execute(bucket, key, request, GET_METHOD, host, key, queryString, "getlastpart|uploadid",
				"".getBytes());

		try {
			String body = response.body().string();
			log.info("getlastpart request response. body: %s, host: %s , path: %s ", body, host, key);

			JSONObject json = new JSONObject(body.trim());
			String lastZone = json.getString("zone");
			String lastUploadId = json.getString("uploadid");
			int partNumber = json.getInt("partnumber");
			long currentSize = json.getLong("currentsize");
			Utility.rejectEmptyValue(lastZone, "zone is empty");
			Utility.rejectEmptyValue(lastUploadId, "uploadId is empty");

			GetLastPartResult result = new GetLastPartResult();
			// The returned token is rebuilt from the zone and uploadid in the response.
			result.setUploadId(uploadToken(lastZone, lastUploadId));
			result.setPartNumber(partNumber);
			result.setCurrentSize(currentSize);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			log.warn("getlastpart request result exception. exception %s, host: %s , path: %s ", e.toString(), host, key);
			BS2ServiceException bs2Exception = new BS2ServiceException(e.toString(), e);
			bs2Exception.setErrorType(BS2ServiceException.ErrorType.Service);
			throw bs2Exception;
		}
	}

	@Override
	public UploadPartResult uploadPart(final UploadPartRequest request)
			throws BS2ServiceException, BS2ClientException {
		Utility.rejectNull(request, "request can't be null");
		String bucket = request.getBucketName();
		String key = request.getKeyName();
		Integer partNumber = request.getPartNumber();
		Long partSize = request.getPartSize();
		InputStream input = request.getInput();
		Utility.rejectNull(bucket, "bucketname is not setted");
		Utility.rejectNull(key, "keyname is not setted");
		Utility.rejectNull(partNumber, "partNumber is not setted");
		Utility.rejectNull(partSize, "partSize is not setted");
		Utility.rejectNull(input, "input is not setted");
		Utility.rejectEmptyValue(bucket, "bucketname can't be empty string");
		Utility.rejectEmptyValue(key, "keyname can't be empty string");
		Utility.rejectEmptyValue(partSize, "partSize can't be 0");

		UploadToken uploadToken = parseUploadToken(request.getUploadId());
		String uploadId = uploadToken.uploadId;
		String zone = uploadToken.zone;
		if (partSize > MAX_SIZE_PER_REQUEST) {
			throw new IllegalArgumentException("size is too large for one request");
		}

		UploadPartResult result = new UploadPartResult();
		// Reads at most partSize bytes; a shorter stream sends only what was read and reports that
		// count.
		byte[] content = readInput(input, partSize.intValue());
		log.info("partupload . content.length: %d , partSize: %d ", content.length, partSize);
		// An exhausted stream sends nothing and reports 0 bytes, so a caller looping over parts
		// can stop.
		if (content.length == 0) {
			result.setBytesTransfered(0L);
		} else {
			String host = zone;
			String queryString = String.format("?uploadid=%s&partnumber=%d", uploadId, partNumber);
			// Nothing is taken from the response, so its body is closed unread.
			closeBody(execute(bucket, key, request, PUT_METHOD, host, key, queryString, "uploadid|partnumber", content));
			result.setBytesTransfered(content.length);
		}

		return result;
	}

	@Override
	public CompleteMultiPartUploadResult completeMultiPartUpload(final CompleteMultiPartUploadRequest request)
			throws BS2ServiceException, BS2ClientException {
		Utility.rejectNull(request, "request can't be null");
		String bucket = request.getBucketName();
		String key = request.getKeyName();
		Long partCount = request.getPartCount();
		Utility.rejectNull(bucket, "bucketname is not setted");
		Utility.rejectNull(key, "keyname is not setted");
		Utility.rejectNull(partCount, "partCount is not setted");
		Utility.rejectEmptyValue(bucket, "bucketname can't be empty string");
		Utility.rejectEmptyValue(key, "keyname can't be empty string");
		Utility.rejectEmptyValue(partCount, "partCount can't be 0");

		UploadToken uploadToken = parseUploadToken(request.getUploadId());
		String uploadId = uploadToken.uploadId;
		String zone = uploadToken.zone;

		String host = zone;
		// For partCount 5 the body is { "partcount": 5 }, posted to "?uploadid=" plus the id from
		// the token.
		String content = String.format("{ \"partcount\": %d }", partCount.intValue());
		String queryString = String.format("?uploadid=%s", uploadId);
		Response response = execute(bucket, key, request, POST_METHOD, host, key, queryString, "uploadid", content.getBytes());
		closeBody(response);

		try {
			String etag = response.header(ETAG_HEADER);
			Utility.rejectNull(etag, "etag is null");
			Utility.rejectEmptyValue(etag, "etag is empty");
			// The download URL is built from the bucket and key, not from anything in the response
			// apart from the etag check.
			String downloadUrl = String.format("http://%s/%s", bucket + ConfigYYDomain.getBs2DownloadDomain(), key);
			log.info("completemultipartupload request response. etag: %s, host: %s , path: %s , downloadUrl: %s", etag, host, key, downloadUrl);

			CompleteMultiPartUploadResult result = new CompleteMultiPartUploadResult();
			result.setETag(etag);
			result.setDownloadUrl(downloadUrl);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			log.warn("completemultipartupload request result exception. exception %s, host: %s , path: %s ", e.toString(), host, key);
			BS2ServiceException bs2Exception = new BS2ServiceException(e.toString(), e);
			bs2Exception.setErrorType(BS2ServiceException.ErrorType.Service);
			throw bs2Exception;
		}
	}

	@Override
	public DeleteResult delete(final DeleteRequest request)
			throws BS2ServiceException, BS2ClientException {
		Utility.rejectNull(request, "request can't be null");
		String bucket = request.getBucketName();
		String key = request.getKeyName();
		Utility.rejectNull(bucket, "bucketname is not setted");
		Utility.rejectNull(key, "keyname is not setted");
		Utility.rejectEmptyValue(bucket, "bucketname can't be empty string");
		Utility.rejectEmptyValue(key, "keyname can't be empty string");

		// Delete targets the general domain rather than the upload domain used by uploadOnce and
		// initMultiPartUpload.
		String host = bucket + ConfigYYDomain.getBs2Domain();
		closeBody(execute(bucket, key, request, DELETE_METHOD, host, key, "", "", "".getBytes()));

		return new DeleteResult();
	}
}
