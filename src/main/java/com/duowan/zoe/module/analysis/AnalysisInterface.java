package com.duowan.zoe.module.analysis;

/**
 * Statistics, reached through DModule.ModuleAnalysis.cast(AnalysisInterface.class).
 */
public interface AnalysisInterface {

    /** The media SDK put me out of room gid. */
    void reportMeBySdk(long gid);
}
