/*
 * Builds an ANR crash report from the process error state: a random crash id, the activity
 * history, a report-data record tagged ANR_CRASH and a list of files to upload. The list is filled
 * in a fixed order: the newest matching trace file, the user log if set, then a log written from
 * the error state's long message. clearFiles later deletes those files, sparing any path the
 * StartShell check with 144 accepts.
 */
package com.yy.sdk.crashreport.anr;

import android.app.ActivityManager;

import com.yy.sdk.crashreport.ActivityHistory;
import com.yy.sdk.crashreport.CrashReport;
import com.yy.sdk.crashreport.ReportInfo;
import com.yy.sdk.crashreport.ReportUtils;
import com.yysec.shell.StartShell;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;

public class ANRInfo extends ReportInfo {
	public static ANRInfo generateANRInfo(ActivityManager.ProcessErrorStateInfo error_state) {
		final ANRInfo info = new ANRInfo();
		info.crashId = UUID.randomUUID().toString();
		info.history = ActivityHistory.INSTANCE.getHistory();
		info.nyyData = ReportUtils.getNyyData(info.crashId, "ANR_CRASH", System.currentTimeMillis(),
				error_state.shortMsg, 0);

		info.fileList = new ArrayList<>();
		// getLastAnrFile never returns null, so a trace entry is always present, if only the fixed
		// fallback path.
		info.fileList.add(getLastAnrFile());

		String userlog = CrashReport.getUserLogFile();
		if(userlog.length() > 0) {
			info.fileList.add(userlog);
		}

		info.fileList.add(generateErrorStateLogFile(info.crashId, error_state));

		return info;
	}

	public static String generateErrorStateLogFile(String crashId, ActivityManager.ProcessErrorStateInfo error_state) {
		// The log is named after the crash id inside the dump directory, so each report gets its
		// own file.
		String logName = ReportUtils.getDumpDirectory() + crashId + ".log";
		File file = new File(logName);
		try {
			if (!file.exists()) {
				file.createNewFile();

			}
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			try {
				fileOutputStream.write(error_state.longMsg.getBytes());
			} finally {
				fileOutputStream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Write failures are only printed, so the returned path may name a missing or partial
		// file.
		return logName;
	}

	private static String getLastAnrFile() {
		String ret = "/data/anr/traces.txt";
		try {
			File targetFile = new File("/data/anr");
			// listFiles returns null when /data/anr can't be read; the loop below then throws and
			// the catch restores the fallback path.
			File[] fileArr = targetFile.listFiles(new FileFilter() {
				@Override
				public boolean accept(File pathname) {
					if (!pathname.isDirectory()) {
						return StartShell.A(145, pathname.getName(), "trace");
					}
					return false;
				}
			});

			// Starting at -1 lets any file's timestamp win, so the newest one is kept; with no
			// matches ret stays the fallback.
			long lastTime = -1;
			for (int i = 0; i < fileArr.length; ++i) {
				if (fileArr[i].lastModified() > lastTime) {
					lastTime = fileArr[i].lastModified();
					ret = fileArr[i].getAbsolutePath();
				}
			}
		} catch (Exception e) {
			ret = "/data/anr/traces.txt";
		}
		return ret;
	}

	@Override
	public void clearFiles() {
		for (String filename : fileList) {
			if (filename != null && !StartShell.A(144, filename, "traces.txt")) {
				File file = new File(filename);
				if (file.exists()) {
					file.delete();
				}
			}
		}
	}
}
