/*
 * Stand-in for the BS2 SDK's statistics reporter. There is no statistics host here: each record
 * (RequestStat, BS2ClientStat, TxUploadStat) is only logged at debug level.
 */
package com.yy.yycloud.bs2.stat;

import com.yy.yycloud.bs2.utility.Logger;

public class StatReporter {

    private static final Logger log = Logger.getLogger(StatReporter.class);

    public static void report(Object stat) {
        log.debug("stat %s", stat.getClass().getSimpleName());
    }
}
