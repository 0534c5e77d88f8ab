/*
 * Stand-in for the BS2 SDK's credentials source: gives the token for each request.
 */
package com.yy.yycloud.bs2.auth;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2ServiceException;

public interface BS2SessionCredentials {
    String getSessionToken(String bucket, String key, String httpMethod) throws BS2ServiceException, BS2ClientException;
}
