/*
 * Field-less Wire protobuf request: no instance carries data, so any two instances are equal and
 * every one hashes to 0.
 */
package protocol;

import com.squareup.wire.Message;

public final class UserLevelAndExpReq extends Message {

	private UserLevelAndExpReq(Builder builder) {
		setBuilder(builder);
	}

	public boolean equals(Object obj) {
		// No identity check is needed: with no fields, any UserLevelAndExpReq equals this one, and
		// null fails instanceof.
		return obj instanceof UserLevelAndExpReq;
	}

	public int hashCode() {
		return 0;
	}

	public static UserLevelAndExpReq.Builder newBuilder() {
		return new UserLevelAndExpReq.Builder();
	}

	public static final class Builder extends Message.Builder<UserLevelAndExpReq> {

		public Builder() {

		}

		public Builder(UserLevelAndExpReq message) {
			super(message);
		}

		public UserLevelAndExpReq build() {
			return new UserLevelAndExpReq(this);
		}
	}
}
