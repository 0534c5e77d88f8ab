/*
 * Stand-in for the signal SDK's debug configuration loader: reads config.txt beside its logs on
 * external storage (lines such as "signal:ip:port"); null when there is none.
 */
package com.privonix.platform;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigLoader {

    public static String readConfig() {
        File file = new File(Environment.getExternalStorageDirectory(), LogToES.getLogPath() + "config.txt");
        try {
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
