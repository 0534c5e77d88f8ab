/*
 * Wire protobuf response with a single Boolean exist field, produced through the nested Builder.
 * equals and the cached hash depend only on that field.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserIsRegisterRes extends Message {

	/**
	 * The builder does not apply DEFAULT_EXIST, so an unset exist is null rather than false, and a
	 * null message compares unequal to one holding false.
	 */
	public static final Boolean DEFAULT_EXIST = false;

	@ProtoField(tag = 1, type = Message.Datatype.BOOL)
	public final Boolean exist;

	private UserIsRegisterRes(Builder builder) {
		this.exist = builder.exist;
		setBuilder(builder);
	}

	public boolean equals(Object obj) {
		return obj == this ? true
				: !(obj instanceof UserIsRegisterRes) ? false : this.equals(
						this.exist, ((UserIsRegisterRes) obj).exist);
	}

	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// Boolean.hashCode is 1231 for true and 1237 for false, and null gives 0, so only a
			// null exist leaves the cache unfilled.
			result = this.exist != null ? this.exist.hashCode() : 0;
			this.hashCode = result;
		}

		return result;
	}

	public static UserIsRegisterRes.Builder newBuilder() {
		return new UserIsRegisterRes.Builder();
	}

	public static final class Builder extends Message.Builder<UserIsRegisterRes> {

		public Boolean exist;

		public Builder() {

		}

		public Builder(UserIsRegisterRes message) {
			super(message);
			if (message != null) {
				this.exist = message.exist;
			}

		}

		public Builder exist(Boolean value) {
			this.exist = value;
			return this;
		}

		public UserIsRegisterRes build() {
			return new UserIsRegisterRes(this);
		}
	}
}
