package com.duowan.zoe.module.datacenter;

import com.duowan.fw.ModuleData;

public class DataCenterModuleData extends ModuleData {
}
