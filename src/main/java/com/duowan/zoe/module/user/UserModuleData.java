package com.duowan.zoe.module.user;

import android.graphics.Bitmap;

import com.duowan.fw.ModuleData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import protocol.EventConfig;
import protocol.EventValue;

public class UserModuleData extends ModuleData {
    public static final String TMP_BITMAP_CAMERA = "tmpCamera";
    public static final String TMP_BITMAP_PROFILE = "tmpProfile";
    public static final Pattern USER_NICK_REGEX = Pattern
            .compile("[^\\u0001-\\u0020\\u0040\\u007f-\\u009F\\u00ad\\u0483-\\u0489\\u0559-\\u055a"
                    + "\\u058a\\u0591-\\u05bd\\u05bf\\u05c1-\\u05c2\\u05c4-\\u05c7\\u0606-\\u060a"
                    + "\\u063b-\\u063f\\u0674\\u06e5-\\u06e6\\u070f\\u076e-\\u077f\\u0a51\\u0a75"
                    + "\\u0b44\\u0b62-\\u0b63\\u0c62-\\u0c63\\u0ce2-\\u0ce3\\u0d62-\\u0d63\\u135f"
                    + "\\u200b-\\u200f\\u2028-\\u202e\\u2044\\u2071\\uf701-\\uf70e\\uf710-\\uf71a"
                    + "\\ufb1e\\ufc5e-\\ufc62\\ufeff\\ufffc]+");
    // 用户登录账号正则
    public static final Pattern PHONE_NUM_REGEX = Pattern.compile("^(1)[0-9]{10}"); // 登录账号
    public static final Pattern PWD_REGEX = Pattern.compile("[A-Za-z0-9]{6,20}"); // 登录密码
    public static final Pattern VERIFYCODE_REGEX = Pattern.compile("[0-9]{6}(\\s)*"); // 验证码
    public static final Pattern AGE_REGEX = Pattern.compile("[0-9]{1,3}(\\s)*"); // 用户年龄
    public static final Pattern SIGNATURE_REGEX = Pattern.compile("[\\s\\S]{0,30}"); // 用户个性签名

    public Map<String, Bitmap> tempBitmaps = new HashMap<String, Bitmap>();

    public void addTmpBitmap(String name, Bitmap bmp) {
        tempBitmaps.put(name, bmp);
    }

    public void removeTmpBitmap(String name) {
        if (tempBitmaps.get(name) != null && !tempBitmaps.get(name).isRecycled()) {
            tempBitmaps.get(name).recycle();
        }
        tempBitmaps.remove(name);
    }

    public Bitmap getTmpBitmap(String name) {
        return tempBitmaps.get(name);
    }

    public static List<EventValue> eventValueList = new ArrayList<EventValue>(0);
    public static List<EventConfig> eventConfigsList = new ArrayList<EventConfig>(0);
    private static long ts = 0;

    public UserModuleData() {
        super();
    }

    public List<EventValue> getEventValueList() {
        return eventValueList;
    }

    public static void setEventValueList(List<EventValue> eventValueList) {
        UserModuleData.eventValueList = eventValueList;
    }

    public static List<EventConfig> getEventConfigsList() {
        return eventConfigsList;
    }

    public static void setEventConfigsList(List<EventConfig> eventConfigsList) {
        UserModuleData.eventConfigsList = eventConfigsList;
    }

    public static Long getTs() {
        return ts;
    }

    public static void setTs(Long ts) {
        UserModuleData.ts = ts;
    }
}
