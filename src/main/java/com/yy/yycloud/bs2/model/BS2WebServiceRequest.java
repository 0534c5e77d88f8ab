/*
 * Base for the service requests. It holds per-request settings shared by every operation:
 * credentials, custom query parameters and headers, a DNS resolver, timeouts and retry settings.
 * Each setter has a fluent with variant returning T, which subclasses bind to themselves so chains
 * keep the subclass type. Numeric options are boxed, so null means a value was never set, as
 * distinct from zero.
 */
package com.yy.yycloud.bs2.model;

import com.yy.yycloud.bs2.auth.BS2SessionCredentials;
import com.yy.yycloud.bs2.dns.DnsResolver;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * T is meant to be the subclass itself, as in the upload request classes; the unchecked casts in
 * the with methods rely on that.
 */
public class BS2WebServiceRequest<T extends BS2WebServiceRequest> {
    private static final String CONTENTTYPE_HEADER = "Content-Type";

    private BS2SessionCredentials requestCredentials;

    private Map<String, String> customQueryParameters;

    private Map<String, String> customRequestHeaders;

    private DnsResolver dnsResolver;

    /**
     * null until set; no unit is fixed by this class.
     */
    private Integer connectTimeout;

    private Integer readTimeout;

    private Integer writeTimeout;

    private Integer retryTimes;

    private Integer retryInterval;

    /**
     * Stored without range checks, so zero or negative values pass through as given.
     */
    public void setRetryTimes(int retryTime) {
        retryTimes = Integer.valueOf(retryTime);
    }

    public Integer getRetryTimes() {
        return retryTimes;
    }

    @SuppressWarnings("unchecked")
    public T withRetryTimes(int retryTime) {
        setRetryTimes(retryTime);
        return (T) this;
    }

    public void setRetryInterval(int retryInterval) {
        this.retryInterval = Integer.valueOf(retryInterval);
    }

    public Integer getRetryInterval() {
        return retryInterval;
    }

    @SuppressWarnings("unchecked")
    public T withRetryInterval(int retryinterval) {
        setRetryInterval(retryinterval);
        return (T) this;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = Integer.valueOf(connectTimeout);
    }

    public Integer getConnectTimeout() {
        return connectTimeout;
    }

    @SuppressWarnings("unchecked")
    public T withConnectTimeout(int connectTimeout) {
        setConnectTimeout(connectTimeout);
        return (T) this;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = Integer.valueOf(readTimeout);
    }

    public Integer getReadTimeout() {
        return readTimeout;
    }

    @SuppressWarnings("unchecked")
    public T withReadTimeout(int readTimeout) {
        setReadTimeout(readTimeout);
        return (T) this;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = Integer.valueOf(writeTimeout);
    }

    public Integer getWriteTimeout() {
        return writeTimeout;
    }

    @SuppressWarnings("unchecked")
    public T withWriteTimeout(int writeTimeout) {
        setWriteTimeout(writeTimeout);
        return (T) this;
    }

    public void putCustomQueryParameter(String name, String value) {
        // Created lazily, so getCustomQueryParameters returns null until the first put.
        if (customQueryParameters == null) {
            customQueryParameters = new HashMap<String, String>();
        }
        // A repeated name replaces the earlier value.
        customQueryParameters.put(name, value);
    }

    public Map<String, String> getCustomQueryParameters() {
        // A read-only view of the live map, so later puts show through it; callers must handle
        // null.
        return customQueryParameters == null ? null : Collections.unmodifiableMap(customQueryParameters);
    }

    @SuppressWarnings("unchecked")
    public T withCustomQueryParameter(String name, String value) {
        putCustomQueryParameter(name, value);
        return (T) this;
    }

    public String putCustomRequestHeader(String name, String value) {
        if (customRequestHeaders == null)
            customRequestHeaders = new HashMap<String, String>();

        // Returns the previous value for the name, or null if there was none.
        return customRequestHeaders.put(name, value);
    }

    public Map<String, String> getCustomRequestHeaders() {
        return customRequestHeaders == null ? null : Collections.unmodifiableMap(customRequestHeaders);
    }

    @SuppressWarnings("unchecked")
    public T withCustomRequestHeader(String name, String value) {
        putCustomRequestHeader(name, value);
        return (T) this;
    }

    public void setRequestCredentials(BS2SessionCredentials cred) {
        requestCredentials = cred;
    }

    public BS2SessionCredentials getRequestCredentials() {
        return requestCredentials;
    }

    @SuppressWarnings("unchecked")
    public T withRequestCredentials(BS2SessionCredentials cred) {
        setRequestCredentials(cred);
        return (T) this;
    }

    public void setDnsResolver(DnsResolver dnsResolver) {
        this.dnsResolver = dnsResolver;
    }

    public DnsResolver getDnsResolver() {
        return this.dnsResolver;
    }

    @SuppressWarnings("unchecked")
    public T withDnsResolver(DnsResolver dnsResolver) {
        setDnsResolver(dnsResolver);
        return (T) this;
    }

    public void setContentType(String contentType) {
        // Stored as an ordinary custom header, so a later putCustomRequestHeader("Content-Type",
        // ...) replaces it; keys are case-sensitive, so "content-type" would be a separate entry.
        putCustomRequestHeader(CONTENTTYPE_HEADER, contentType);
    }

    @SuppressWarnings("unchecked")
    public T withContentType(String contentType) {
        setContentType(contentType);
        return (T) this;
    }
}
