/*
 * Immutable Wire message that holds an optional cookie string and an optional nested UserInfo
 * message, with no required fields, so build() always succeeds. The nested UserInfo is stored by
 * reference, not copied. It takes part in equals and hashCode through its own methods.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserActivateRes extends Message {

	public static final String DEFAULT_COOKIE = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String cookie;

	/**
	 * Field number 5 is the number written on the wire for userInfo; numbers 2 to 4 are not
	 * declared in this message.
	 */
	@ProtoField(tag = 5)
	public final UserInfo userInfo;

	private UserActivateRes(Builder builder) {
		cookie = builder.cookie;
		userInfo = builder.userInfo;
		setBuilder(builder);
	}

	@Override public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof UserActivateRes)) return false;
		UserActivateRes o = (UserActivateRes) other;
		return equals(cookie, o.cookie)
				&& equals(userInfo, o.userInfo);
	}

	@Override public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = cookie != null ? cookie.hashCode() : 0;
			// A null userInfo adds 0, so a message with only a cookie hashes to
			// cookie.hashCode()*37.
			result = result * 37 + (userInfo != null ? userInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder extends Message.Builder<UserActivateRes> {

		public String cookie;
		public UserInfo userInfo;

		public Builder() {
		}

		public Builder(UserActivateRes message) {
			super(message);
			if (message == null) return;
			this.cookie = message.cookie;
			this.userInfo = message.userInfo;
		}

		public Builder cookie(String cookie) {
			this.cookie = cookie;
			return this;
		}

		public Builder userInfo(UserInfo userInfo) {
			this.userInfo = userInfo;
			return this;
		}

		@Override
		public UserActivateRes build() {
			return new UserActivateRes(this);
		}
	}
}
