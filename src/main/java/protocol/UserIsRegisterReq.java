/*
 * Wire protobuf request that carries a single mobilePhone string and is built through the nested
 * Builder. Equality and the cached hash depend on that one field only.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserIsRegisterReq extends Message {

	public static final String DEFAULT_MOBILEPHONE = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String mobilePhone;

	private UserIsRegisterReq(Builder builder) {
		this.mobilePhone = builder.mobilePhone;
		setBuilder(builder);
	}

	public boolean equals(Object obj) {
		return obj == this ? true
				: !(obj instanceof UserIsRegisterReq) ? false : this.equals(
						this.mobilePhone, ((UserIsRegisterReq) obj).mobilePhone);
	}

	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// With a single field the hash is just the string's own hash, or 0 when mobilePhone is
			// null, in which case it is recomputed on each call.
			result = this.mobilePhone != null ? this.mobilePhone.hashCode() : 0;
			this.hashCode = result;
		}

		return result;
	}

	public static UserIsRegisterReq.Builder newBuilder() {
		return new UserIsRegisterReq.Builder();
	}

	public static final class Builder extends Message.Builder<UserIsRegisterReq> {

		public String mobilePhone;

		public Builder() {

		}

		/**
		 * A null message leaves mobilePhone null. Otherwise the builder starts from the message's
		 * current value.
		 */
		public Builder(UserIsRegisterReq message) {
			super(message);
			if (message != null) {
				this.mobilePhone = message.mobilePhone;
			}

		}

		public Builder mobilePhone(String value) {
			this.mobilePhone = value;
			return this;
		}

		public UserIsRegisterReq build() {
			return new UserIsRegisterReq(this);
		}
	}
}
