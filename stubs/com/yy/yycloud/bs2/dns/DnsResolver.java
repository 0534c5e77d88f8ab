/*
 * Stand-in for the BS2 SDK's resolver interface (implemented by the in-tree SmartDnsResolver).
 */
package com.yy.yycloud.bs2.dns;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2ServiceException;

import java.util.List;

public interface DnsResolver {
    List<String> resovle(String host) throws BS2ServiceException, BS2ClientException;
}
