/*
 * Defines an immutable Wire protobuf message with fourteen tagged fields, of which tags 1 to 5 are
 * REQUIRED, together with its mutable Builder. Callers fill a Builder through its chained setters,
 * or copy an existing message with Builder(ReportUser), and then call build(). build() checks the
 * required fields and passes the builder to the private constructor, which copies each field once.
 * equals compares all fields pairwise, and hashCode folds them with a multiplier of 37 and caches
 * the result. The DEFAULT_ constants are never assigned here, so an unset field stays null in both
 * builder and message.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportUser extends Message {

    /**
     * Proto default values, one per field. No code in this class assigns them, so a field that was
     * never set reads as null rather than as 0, the empty string or the first enum constant shown.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final Long DEFAULT_REPORTEDUID = 0L;
    public static final Long DEFAULT_REPORTERUID = 0L;
    public static final ReportReason DEFAULT_REASON = ReportReason.Disturb;
    public static final String DEFAULT_IMAGEURL = "";
    public static final String DEFAULT_CREATETIME = "";
    public static final EDealState DEFAULT_DEALSTATE = EDealState.notCheck;
    public static final String DEFAULT_STARTTIME = "";
    public static final String DEFAULT_ENDTIME = "";
    public static final String DEFAULT_REPORTEDNICK = "";
    public static final String DEFAULT_REPORTERNICK = "";
    public static final Integer DEFAULT_ROOMID = 0;
    public static final Integer DEFAULT_REPORTEDTIMES = 0;
    public static final Integer DEFAULT_BANTIMES = 0;

    /**
     * 举报记录id。
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT64, label = Message.Label.REQUIRED)
    public final Long id;

    /**
     * uid.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT64, label = Message.Label.REQUIRED)
    public final Long reportedUid;

    /**
     * 举报者uid.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT64, label = Message.Label.REQUIRED)
    public final Long reporterUid;

    /**
     * 举报理由.
     */
    @ProtoField(tag = 4, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
    public final ReportReason reason;

    /**
     * 被举报的图片url地址.
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String imageUrl;

    /**
     * 举报时间.
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String createTime;

    /**
     * 处理状态.
     */
    @ProtoField(tag = 7, type = Message.Datatype.ENUM)
    public final EDealState dealState;

    /**
     * 禁言开始时间.
     */
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String startTime;

    /**
     * 禁言结束时间.
     */
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String endTime;

    /**
     * 被举报者昵称.
     */
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String reportedNick;

    /**
     * 举报者昵称.
     */
    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public final String reporterNick;

    /**
     * 房间id.
     */
    @ProtoField(tag = 12, type = Message.Datatype.UINT32)
    public final Integer roomId;

    /**
     * 被举报者被举报次数.
     */
    @ProtoField(tag = 13, type = Message.Datatype.UINT32)
    public final Integer ReportedTimes;

    /**
     * 被禁言次数.
     */
    @ProtoField(tag = 14, type = Message.Datatype.UINT32)
    public final Integer BanTimes;

    /**
     * Only build() calls this constructor, and it does so after checkRequiredFields, so the five
     * required fields are non-null here while optional ones may still be null. Values are copied
     * by reference, so setting builder fields afterwards does not change this message.
     */
    private ReportUser(Builder builder) {
        this.id = builder.id;
        this.reportedUid = builder.reportedUid;
        this.reporterUid = builder.reporterUid;
        this.reason = builder.reason;
        this.imageUrl = builder.imageUrl;
        this.createTime = builder.createTime;
        this.dealState = builder.dealState;
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.reportedNick = builder.reportedNick;
        this.reporterNick = builder.reporterNick;
        this.roomId = builder.roomId;
        this.ReportedTimes = builder.ReportedTimes;
        this.BanTimes = builder.BanTimes;
        // Hands the builder to the Wire base class so it can take over state the builder carries
        // beyond these fourteen fields, such as unknown fields kept while parsing.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // Two messages are equal only when all fourteen fields match. The static equals helper
        // from Message treats two nulls as equal, so an unset optional field matches another unset
        // one but not an explicit 0 or empty string.
        if (other == this) return true;
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof ReportUser)) return false;
        ReportUser o = (ReportUser)other;
        return equals(id, o.id)
                && equals(reportedUid, o.reportedUid)
                && equals(reporterUid, o.reporterUid)
                && equals(reason, o.reason)
                && equals(imageUrl, o.imageUrl)
                && equals(createTime, o.createTime)
                && equals(dealState, o.dealState)
                && equals(startTime, o.startTime)
                && equals(endTime, o.endTime)
                && equals(reportedNick, o.reportedNick)
                && equals(reporterNick, o.reporterNick)
                && equals(roomId, o.roomId)
                && equals(ReportedTimes, o.ReportedTimes)
                && equals(BanTimes, o.BanTimes);
    }

    @Override
    public int hashCode() {
        // Reads the cached value from the inherited hashCode field, where 0 means not yet
        // computed.
        int result = hashCode;
        // A message whose fields fold to exactly 0, such as one with every field null, is
        // recomputed on each call and gives the same result each time.
        if (result == 0) {
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0. For example, id 1 and reportedUid 2 give 1 and then 1*37+2 = 39
            // before reporterUid is folded in. Because of this, reordering these lines changes
            // every hash.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (reportedUid != null ? reportedUid.hashCode() : 0);
            result = result * 37 + (reporterUid != null ? reporterUid.hashCode() : 0);
            result = result * 37 + (reason != null ? reason.hashCode() : 0);
            result = result * 37 + (imageUrl != null ? imageUrl.hashCode() : 0);
            result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
            result = result * 37 + (dealState != null ? dealState.hashCode() : 0);
            result = result * 37 + (startTime != null ? startTime.hashCode() : 0);
            result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
            result = result * 37 + (reportedNick != null ? reportedNick.hashCode() : 0);
            result = result * 37 + (reporterNick != null ? reporterNick.hashCode() : 0);
            result = result * 37 + (roomId != null ? roomId.hashCode() : 0);
            result = result * 37 + (ReportedTimes != null ? ReportedTimes.hashCode() : 0);
            result = result * 37 + (BanTimes != null ? BanTimes.hashCode() : 0);
            // Caching is valid because every field is final, so the fold cannot change after
            // construction.
            hashCode = result;
        }
        return result;
    }

    /**
     * Returns a builder whose fields all start null; required ones must be set before build().
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A mutable accumulator whose fields are public and may be assigned directly instead of
     * through the setters. Nothing is validated until build(), and one builder can be built
     * repeatedly, each call creating a new message.
     */
    public static final class Builder extends Message.Builder<ReportUser> {

        /**
         * UINT64 on the wire but held in a signed Long, so an unsigned value above Long.MAX_VALUE
         * reads back as negative.
         */
        public Long id;
        public Long reportedUid;
        public Long reporterUid;
        public ReportReason reason;
        public String imageUrl;
        public String createTime;
        public EDealState dealState;
        public String startTime;
        public String endTime;
        public String reportedNick;
        public String reporterNick;
        /**
         * UINT32 fields are held in a signed Integer, so values above Integer.MAX_VALUE read back
         * as negative.
         */
        public Integer roomId;
        public Integer ReportedTimes;
        public Integer BanTimes;

        public Builder() {
        }

        /**
         * Copies every field of an existing message so that a changed copy can be built without
         * touching the original.
         */
        public Builder(ReportUser message) {
            super(message);
            // For a null message this returns before any field is read, which leaves an empty
            // builder like the no-argument constructor.
            if (message == null) return;
            this.id = message.id;
            this.reportedUid = message.reportedUid;
            this.reporterUid = message.reporterUid;
            this.reason = message.reason;
            this.imageUrl = message.imageUrl;
            this.createTime = message.createTime;
            this.dealState = message.dealState;
            this.startTime = message.startTime;
            this.endTime = message.endTime;
            this.reportedNick = message.reportedNick;
            this.reporterNick = message.reporterNick;
            this.roomId = message.roomId;
            this.ReportedTimes = message.ReportedTimes;
            this.BanTimes = message.BanTimes;
        }

        /**
         * 举报记录id。
         */
        public Builder id(Long id) {
            // Each setter accepts null, which clears the field; clearing a required one such as
            // this makes build() throw.
            this.id = id;
            return this;
        }

        /**
         * uid.
         */
        public Builder reportedUid(Long reportedUid) {
            this.reportedUid = reportedUid;
            return this;
        }

        /**
         * 举报者uid.
         */
        public Builder reporterUid(Long reporterUid) {
            this.reporterUid = reporterUid;
            return this;
        }

        /**
         * 举报理由.
         */
        public Builder reason(ReportReason reason) {
            this.reason = reason;
            return this;
        }

        /**
         * 被举报的图片url地址.
         */
        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * 举报时间.
         */
        public Builder createTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        /**
         * 处理状态.
         */
        public Builder dealState(EDealState dealState) {
            this.dealState = dealState;
            return this;
        }

        /**
         * 禁言开始时间.
         */
        public Builder startTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        /**
         * 禁言结束时间.
         */
        public Builder endTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * 被举报者昵称.
         */
        public Builder reportedNick(String reportedNick) {
            this.reportedNick = reportedNick;
            return this;
        }

        /**
         * 举报者昵称.
         */
        public Builder reporterNick(String reporterNick) {
            this.reporterNick = reporterNick;
            return this;
        }

        /**
         * 房间id.
         */
        public Builder roomId(Integer roomId) {
            this.roomId = roomId;
            return this;
        }

        /**
         * 被举报者被举报次数.
         */
        public Builder ReportedTimes(Integer ReportedTimes) {
            this.ReportedTimes = ReportedTimes;
            return this;
        }

        /**
         * 被禁言次数.
         */
        public Builder BanTimes(Integer BanTimes) {
            this.BanTimes = BanTimes;
            return this;
        }

        @Override
        public ReportUser build() {
            // Throws if any of id, reportedUid, reporterUid, reason or imageUrl is null, so a
            // builder missing, say, imageUrl never produces a message. Optional fields pass
            // through unchecked as null.
            checkRequiredFields();
            return new ReportUser(this);
        }
    }
}
