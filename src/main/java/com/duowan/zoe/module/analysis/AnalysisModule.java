package com.duowan.zoe.module.analysis;

import com.duowan.fw.Module;
import com.duowan.zoe.module.login.LoginHelper;

/**
 * The statistics module: hands reports on to StatsHelper.
 */
public class AnalysisModule extends Module implements AnalysisInterface {

    @Override
    public void reportMeBySdk(long gid) {
        StatsHelper.reportTimesEvent(gMainContext, LoginHelper.getUid(), "report_me_by_sdk", String.valueOf(gid), null);
    }
}
