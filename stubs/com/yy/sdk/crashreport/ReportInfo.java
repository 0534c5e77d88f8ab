/*
 * Stand-in for the crash reporter's report record (the crash reporter is not served): an id, the
 * activity history, the report data, and the files that go with it.
 */
package com.yy.sdk.crashreport;

import java.io.File;
import java.util.List;

public class ReportInfo {
    public String crashId;
    public String history;
    public String nyyData;
    public List<String> fileList;

    /** Deletes the report's files once they are no longer needed. */
    public void clearFiles() {
        for (String name : fileList) {
            new File(name).delete();
        }
    }
}
