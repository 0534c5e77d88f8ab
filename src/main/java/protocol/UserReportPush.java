/*
 * Report notification with an optional reporter uid and reason, built through its Builder with no
 * required-field check, because neither field is REQUIRED. equals and hashCode both use the two
 * fields in the same order, and the hash is cached in the inherited field.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserReportPush extends Message {

    public static final Long DEFAULT_REPORTERUID = 0L;
    /**
     * Substituted by neither the constructor nor the builder: an unset reason stays null.
     */
    public static final ReportReason DEFAULT_REASON = ReportReason.Disturb;
    /**
     * UINT64 held in a signed Long, so values above Long.MAX_VALUE appear negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT64)
    public final Long reporterUid;
    @ProtoField(tag = 2, type = Message.Datatype.ENUM)
    public final ReportReason reason;

    private UserReportPush(Builder builder) {
        reporterUid = builder.reporterUid;
        reason = builder.reason;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserReportPush)) return false;
        UserReportPush other = (UserReportPush) o;
        return equals(reporterUid, other.reporterUid)
                && equals(reason, other.reason);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result != 0) return result;
        // Example: reporterUid 5L with reason null gives 5, then 5*37 + 0 = 185.
        result = (reporterUid != null ? reporterUid.hashCode() : 0);
        result = result * 37 + (reason != null ? reason.hashCode() : 0);
        hashCode = result;
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<UserReportPush> {

        public Long reporterUid;
        public ReportReason reason;

        public Builder() {
        }

        public Builder(UserReportPush message) {
            super(message);
            if (message == null) return;
            this.reporterUid = message.reporterUid;
            this.reason = message.reason;
        }

        public Builder reporterUid(Long reporterUid) {
            this.reporterUid = reporterUid;
            return this;
        }

        public Builder reason(ReportReason reason) {
            this.reason = reason;
            return this;
        }

        /**
         * Builds even from an empty builder, giving a message whose two fields are both null.
         */
        @Override
        public UserReportPush build() {
            return new UserReportPush(this);
        }
    }
}
