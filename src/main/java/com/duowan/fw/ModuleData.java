package com.duowan.fw;

import com.duowan.fw.kvo.Kvo;

/**
 * A module's observable state: its @KvoAnnotation fields change through setValue.
 */
public class ModuleData extends Kvo.KvoSource {
}
