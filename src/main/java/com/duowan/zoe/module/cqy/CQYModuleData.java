package com.duowan.zoe.module.cqy;

import android.util.LongSparseArray;

import com.duowan.fw.ModuleData;
import com.duowan.fw.kvo.KvoAnnotation;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;

import java.util.List;

import protocol.MatchAcceptPush;
import protocol.SeedTag;
import protocol.TagInfo;

public class CQYModuleData extends ModuleData {
    public AddQQInfo addQQInfo;
    @KvoAnnotation(name = Kvo_currentMatch)
    public MatchedInfo currentMatch;
    @KvoAnnotation(name = Kvo_tagList)
    public List<TagInfo> tagList;
    @KvoAnnotation(name = Kvo_currentTag)
    public TagInfo currentTag;
    @KvoAnnotation(name = Kvo_seedTagList)
    public List<SeedTag> seedTagList;
    @KvoAnnotation(name = Kvo_matchedUser)
    public JUserInfo matchedUser;
    @KvoAnnotation(name = Kvo_emptyChannelCounter)
    public int emptyChannelCounter = 0;
    public LongSparseArray<Integer> refuseMap = new LongSparseArray<Integer>();
    public long tagTimestamp = 0;
    public Integer refuseLimit;
    public TagInfo defaultTag;

    public static final String Kvo_currentMatch = "currentMatch";
    public static final String Kvo_tagList = "tagList";
    public static final String Kvo_currentTag = "currentTag";
    public static final String Kvo_seedTagList = "seedTagList";
    public static final String Kvo_matchedUser = "matchedUser";
    public static final String Kvo_emptyChannelCounter = "emptyChannelCounter";

    public static class AddQQInfo {
        public int addQQNum;
        public String label;
        public String openId;
        public long uid;
    }

    public static class MatchedInfo {
        public int roomId;
        public JUserInfo userInfo;
        public String label;

        public int time;
        public int maxTime;
        public String token;
        public String openId;
        public long otherId;
        public long startTimestamp;

        public static MatchedInfo fromProto(MatchAcceptPush push) {
            MatchedInfo matchedInfo = new MatchedInfo();
            if (push.roomId != null) {
                matchedInfo.roomId = push.roomId;
            }
            if (push.user != null) {
                matchedInfo.userInfo = JUserInfo.info(push.user);
            }
            if (push.leftTime != null) {
                matchedInfo.time = push.leftTime;
            }
            if (push.maxTime != null) {
                matchedInfo.maxTime  = push.maxTime;
            }
            if (push.token != null) {
                matchedInfo.token = push.token;
            }
            return matchedInfo;
        }
    }

    public void addRefuseCount(long uid) {
        Integer count = refuseMap.get(uid);
        int r;
        if (count != null) {
            r = count + 1;
        } else {
            r = 1;
        }
        refuseMap.put(uid, r);

        if (r == refuseLimit) {
            DModule.ModuleCQY.cast(CQYInterface.class).reportMultiTimesRefuse(uid);
        }
    }

    public int getRefuseCount(long uid) {
        Integer count = refuseMap.get(uid);
        if (count != null) {
            return count;
        } else {
            return 0;
        }
    }

}
