/*
 * Immutable login response message with ten tagged fields, created through its nested Builder. Its
 * build() makes no required-field check because no field is marked REQUIRED. The one repeated
 * field, reportInfo, passes through a library list helper at each hand-off: checkForNulls in the
 * setter, immutableCopyOf in the constructor and copyOf when a builder is seeded from a message.
 * equals and hashCode cover all ten fields in the same order, and the hash is cached in the
 * inherited hashCode field.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserLoginRes extends Message {

    public static final String DEFAULT_COOKIE = "";
    public static final Boolean DEFAULT_NEWSESSION = false;
    public static final Boolean DEFAULT_NEWUSER = false;
    public static final Long DEFAULT_CURRENTTIME = 0L;
    public static final Long DEFAULT_LOGFILEUPLOAD = 0L;
    public static final Integer DEFAULT_LOGLEVEL = 0;
    public static final String DEFAULT_BEINVITEDCODE = "";
    /**
     * Empty list as the default for the repeated field; like the scalar defaults, the constructor
     * does not substitute it, so a reader applies it itself.
     */
    public static final List<ReportInfo> DEFAULT_REPORTINFO = Collections.emptyList();
    public static final Long DEFAULT_FAVORNUM = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String cookie;
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean newsession;
    @ProtoField(tag = 3)
    public final UserInfo userinfo;
    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean newuser;
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long currenttime;
    @ProtoField(tag = 7, type = Message.Datatype.INT64)
    public final Long logfileupload;
    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer loglevel;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String beInvitedCode;
    /**
     * The REPEATED label with messageType names the element class, because the generic List type
     * alone does not carry ReportInfo at runtime after type erasure.
     */
    @ProtoField(tag = 11, label = Message.Label.REPEATED, messageType = ReportInfo.class)
    public final List<ReportInfo> reportInfo;
    /**
     * UINT64 held in a signed Long, so values above Long.MAX_VALUE appear negative.
     */
    @ProtoField(tag = 12, type = Message.Datatype.UINT64)
    public final Long favorNum;

    /**
     * Scalars and userinfo are assigned by reference, while reportInfo alone goes through
     * immutableCopyOf instead of direct assignment.
     */
    private UserLoginRes(Builder builder) {
        cookie = builder.cookie;
        newsession = builder.newsession;
        userinfo = builder.userinfo;
        newuser = builder.newuser;
        currenttime = builder.currenttime;
        logfileupload = builder.logfileupload;
        loglevel = builder.loglevel;
        beInvitedCode = builder.beInvitedCode;
        reportInfo = immutableCopyOf(builder.reportInfo);
        favorNum = builder.favorNum;
        setBuilder(builder);
    }

    /**
     * All ten fields must match; reportInfo is compared as a whole list, so two responses holding
     * the same reports in a different order are not equal under List equality.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserLoginRes)) return false;
        UserLoginRes other = (UserLoginRes) o;
        return equals(cookie, other.cookie)
                && equals(newsession, other.newsession)
                && equals(userinfo, other.userinfo)
                && equals(newuser, other.newuser)
                && equals(currenttime, other.currenttime)
                && equals(logfileupload, other.logfileupload)
                && equals(loglevel, other.loglevel)
                && equals(beInvitedCode, other.beInvitedCode)
                && equals(reportInfo, other.reportInfo)
                && equals(favorNum, other.favorNum);
    }

    @Override
    public int hashCode() {
        // Same caching rule as the other messages: 0 means not computed yet, and the result is
        // stored back into the field after folding.
        int result = hashCode;
        if (result != 0) return result;
        result = (cookie != null ? cookie.hashCode() : 0);
        result = result * 37 + (newsession != null ? newsession.hashCode() : 0);
        result = result * 37 + (userinfo != null ? userinfo.hashCode() : 0);
        result = result * 37 + (newuser != null ? newuser.hashCode() : 0);
        result = result * 37 + (currenttime != null ? currenttime.hashCode() : 0);
        result = result * 37 + (logfileupload != null ? logfileupload.hashCode() : 0);
        result = result * 37 + (loglevel != null ? loglevel.hashCode() : 0);
        result = result * 37 + (beInvitedCode != null ? beInvitedCode.hashCode() : 0);
        // A null list contributes 1 rather than 0, which is also the hash of an empty List, so a
        // null reportInfo and an empty one add the same amount.
        result = result * 37 + (reportInfo != null ? reportInfo.hashCode() : 1);
        result = result * 37 + (favorNum != null ? favorNum.hashCode() : 0);
        hashCode = result;
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<UserLoginRes> {

        public String cookie;
        public Boolean newsession;
        public UserInfo userinfo;
        public Boolean newuser;
        public Long currenttime;
        public Long logfileupload;
        public Integer loglevel;
        public String beInvitedCode;
        /**
         * Assigning this field directly bypasses the setter's checkForNulls; the constructor still
         * runs immutableCopyOf on whatever list is here.
         */
        public List<ReportInfo> reportInfo;
        public Long favorNum;

        public Builder() {
        }

        /**
         * reportInfo is taken through copyOf rather than being assigned like the other fields; a
         * null message returns early and leaves every field null.
         */
        public Builder(UserLoginRes message) {
            super(message);
            if (message == null) return;
            this.cookie = message.cookie;
            this.newsession = message.newsession;
            this.userinfo = message.userinfo;
            this.newuser = message.newuser;
            this.currenttime = message.currenttime;
            this.logfileupload = message.logfileupload;
            this.loglevel = message.loglevel;
            this.beInvitedCode = message.beInvitedCode;
            this.reportInfo = copyOf(message.reportInfo);
            this.favorNum = message.favorNum;
        }

        public Builder cookie(String cookie) {
            this.cookie = cookie;
            return this;
        }

        public Builder newsession(Boolean newsession) {
            this.newsession = newsession;
            return this;
        }

        public Builder userinfo(UserInfo userinfo) {
            this.userinfo = userinfo;
            return this;
        }

        public Builder newuser(Boolean newuser) {
            this.newuser = newuser;
            return this;
        }

        public Builder currenttime(Long currenttime) {
            this.currenttime = currenttime;
            return this;
        }

        public Builder logfileupload(Long logfileupload) {
            this.logfileupload = logfileupload;
            return this;
        }

        public Builder loglevel(Integer loglevel) {
            this.loglevel = loglevel;
            return this;
        }

        public Builder beInvitedCode(String beInvitedCode) {
            this.beInvitedCode = beInvitedCode;
            return this;
        }

        /**
         * Passes the list through checkForNulls before storing it, unlike direct assignment to the
         * public field.
         */
        public Builder reportInfo(List<ReportInfo> reportInfo) {
            this.reportInfo = checkForNulls(reportInfo);
            return this;
        }

        public Builder favorNum(Long favorNum) {
            this.favorNum = favorNum;
            return this;
        }

        /**
         * No checkRequiredFields call, since no field is REQUIRED, so even an empty builder
         * produces a response whose scalar fields are all null.
         */
        @Override
        public UserLoginRes build() {
            return new UserLoginRes(this);
        }
    }
}
