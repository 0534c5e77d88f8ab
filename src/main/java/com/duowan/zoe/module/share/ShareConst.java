/*
 * Integer codes for the share targets, with name() mapping each code to a short lowercase label
 * for the six known types.
 */
package com.duowan.zoe.module.share;

/**
 * 分享
 */
public class ShareConst {

    //分享每种类型对应的值
    public static final int TYPE_WEIXIN_FRIEND = 1;
    public static final int TYPE_WEIXIN_TIMELINE = 2;
    public static final int TYPE_WEIBO = 3;
    public static final int TYPE_QQ = 4;
    public static final int TYPE_QZONE = 5;
    public static final int TYPE_TEXT = 99;


    /**
     * Any code outside the six constants, such as 0 or 6, falls to the default branch and yields
     * "unknown" instead of throwing.
     */
    public static String name(int type){
        switch (type)
        {
            case TYPE_WEIXIN_FRIEND:
                return "weixin";
            case TYPE_WEIXIN_TIMELINE:
                return "weixin_timeline";
            case TYPE_WEIBO:
                return "weibo";
            case TYPE_QQ:
                return "qq";
            case TYPE_QZONE:
                return "qzone";
            case TYPE_TEXT:
                return "text";
            default:
                return "unknown";
        }
    }
}
