/*
 * Empty ModuleData subclass for the download module, with no fields or behavior of its own.
 */
package com.duowan.zoe.module.download;

import com.duowan.fw.ModuleData;

public class DownloadModuleData extends ModuleData {

}
