/*
 * Builds web page URLs by choosing a production or test host and appending a relative path. Each
 * host choice reads the last valid server address from JConfig, defaulting to server.example when
 * none is stored, and passes it to StartShell.A; getLevelUrl compares that address directly
 * instead. The overloads that take a path, and the share, level and update helpers, sit on top of
 * these host selectors, so the host is read again on every call.
 */
package com.duowan.zoe.module;

import com.duowan.fw.util.JConfig;
import com.duowan.fw.util.JStringUtils;
import com.yysec.shell.StartShell;

public class URLHelper {
    public static final String URL_HOST_TEST = "http://203.0.113.10:7001/";
    public static final String URL_HOST_HTTPS_TEST = "https://203.0.113.10:8002/";
    public static final String URL_HOST = "http://h5.example/";
    public static final String URL_HOST_HTTPS = "https://h5.example/";
    public static final String URL_HOST_TEST_SHARE = "http://test.h5.example/";
    public static final String URL_HOST_TEST_ZOE = "http://203.0.113.10:8001/";
    public static final String UPDATE = "app/zoeupdate.json";
    public static final String DOWNLOAD = "m/dev.html";
    public static final String CONFIG = "app/config.json";
    public static final String AGREEMENT = "app/agreement.html";
    public static final String HELP = "app/help.html";
    public static final String ABOUT = "app/aboutus.html";
    public static final String FEEDBACK = "app/feedback.html";
    //工会-成员状态页
    public static final String STATE = "app/state.html";
    public static final String LICENSE = "app/agreement.html";
    public static final String INVITE_CODE = "app/invitecode.html";
    //邀请好友
    public static final String INVITE_FRIEND = "app/inviteshare.html";
    //分享路径
    public static final String SHARE = "act/share";
    /**
     * The four %d slots are filled in order uid, lv, current, next, so getLevelUrl(7, 3, 120, 200)
     * yields "...app/lv.html?uid=7&lv=3&current=120&next=200".
     */
    public static final String LEVEL = "app/lv.html?uid=%d&lv=%d&current=%d&next=%d";
    //佣金（个人，代现）提现规则地址
    public static final String WITHDRAW_CASH_RULES = "app/settlement.html";
    //佣金（个人，代现）提现协议地址
    public static final String WITHDRAW_CASH_LICENCE = "app/cash.html";
    /**
     * The part after '#' is a URL fragment, which browsers do not send to the server.
     */
    public static final String HELP_PERMISSION = "app/#/help1";
    //所有协团规则
    public static final String SOCIETY_RULES = "app/rule.html";


    // 正式服务器地址时返回正式主机，否则返回测试主机
    public static String getUrl() {
        String saddr = JConfig.getString("__last_valid_server_address", "server.example");
        // A true result selects URL_HOST; otherwise the test IP on port 8001 is used, not
        // URL_HOST_TEST on port 7001.
        return StartShell.A(318, saddr, "server.example") ? URL_HOST:URL_HOST_TEST_ZOE;
    }
    // 是否是测试地址
    public static boolean isTestHostURL() {
        String saddr = JConfig.getString("__last_valid_server_address", "server.example");
        // The result is the negation of the StartShell.A call, so it is false exactly when that
        // call returns true.
        return !StartShell.A(320, saddr, "server.example");
    }

    public static String getUrlHttps() {
        String saddr = JConfig.getString("__last_valid_server_address", "server.example");
        return StartShell.A(319, saddr, "server.example") ? URL_HOST_HTTPS : URL_HOST_HTTPS_TEST;
    }

    public static String getUrl(String path){

        // Every host constant already ends in '/', so the path constants here carry no leading
        // slash.
        return JStringUtils.combineStr(getUrl(), path);
    }

    public static String getUrlHttps(String path){

        return JStringUtils.combineStr(getUrlHttps(), path);
    }

    public static String getShareUrl(String path){
        String saddr = JConfig.getString("__last_valid_server_address", "server.example");
        // Share links use their own test host, test.h5.example, rather than the test IP, while the
        // production branch reuses URL_HOST.
        return StartShell.A(317, saddr, "server.example") ?
                JStringUtils.combineStr(URL_HOST, path) : JStringUtils.combineStr(URL_HOST_TEST_SHARE, path);
    }

    public static String getShareUrl(long sid, long joinid){
        // Appends the current time in milliseconds as t, so each call gives a different URL; for
        // example, sid 5 and joinid 9 give act/share?uid=5&gid=9&t=<millis> on the chosen host.
        return getShareUrl("act/share?uid=" + sid + "&gid=" + joinid
                + "&t=" + System.currentTimeMillis());
    }

    public static String getPreShareUrl(long sid, long joinid) {
        // '&' is the right separator because the base URL already has a query string, so pre=1
        // follows the t parameter.
        return getShareUrl(sid,joinid) + "&pre=1";
    }

    public static String getLevelUrl(long yyuid, int lv, long current, long next) {
        String saddr = JConfig.getString("__last_valid_server_address", "server.example");
        // Only an exact match with server.example selects the HTTPS production host; any other
        // address falls back to the plain HTTP test host on port 7001.
        if (saddr.equals("server.example"))
            return String.format(JStringUtils.combineStr(URLHelper.URL_HOST_HTTPS, URLHelper.LEVEL),
                    yyuid, lv, current, next);
        else return String.format(JStringUtils.combineStr(URLHelper.URL_HOST_TEST, URLHelper.LEVEL),
                yyuid, lv, current, next);
    }

    /**
     * Resolves against the HTTP host chosen by getUrl(), so test setups fetch the update JSON from
     * the port 8001 test server.
     */
    public static String getUpdateUrl(){
        return getUrl(UPDATE);
    }

}
