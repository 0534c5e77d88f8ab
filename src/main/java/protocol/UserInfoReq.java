/*
 * A request message for the Wire runtime keyed by a required uid, with an optional UserInfo named
 * template. It is built through the nested Builder; equals and hashCode cover both fields, and the
 * hash is cached after first use.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UserInfoReq extends Message {

    public static final Long DEFAULT_UID = 0L;

    @ProtoField(label = REQUIRED, tag = 1, type = UINT64)
    public final Long uid;

    @ProtoField(tag = 2)
    public final UserInfo template;

    private UserInfoReq(Builder builder) {
        this.uid = builder.uid;
        this.template = builder.template;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserInfoReq)) return false;
        UserInfoReq o = (UserInfoReq) other;
        return equals(uid, o.uid) && equals(template, o.template);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Worked case: uid 5L with template null gives 5, then 5 * 37 + 0 = 185.
            result = uid != null ? uid.hashCode() : 0;
            result = result * 37 + (template != null ? template.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<UserInfoReq> {

        public Long uid;
        public UserInfo template;

        public Builder() {
        }

        public Builder(UserInfoReq message) {
            super(message);
            if (message == null) return;
            this.uid = message.uid;
            this.template = message.template;
        }

        public Builder uid(Long uid) {
            this.uid = uid;
            return this;
        }

        public Builder template(UserInfo template) {
            this.template = template;
            return this;
        }

        @Override
        public UserInfoReq build() {
            // Only uid is required. The template may stay null, and when present its own uid was
            // checked when it was built.
            checkRequiredFields();
            return new UserInfoReq(this);
        }
    }
}
