/*
 * Empty Wire reply message with no fields, so equality and hashing do not depend on any content.
 */
package protocol;

import com.squareup.wire.Message;

public final class UpInsertUserInviteRes extends Message {

	private UpInsertUserInviteRes(Builder builder) {
		setBuilder(builder);
	}

	/**
	 * Every instance equals every other instance, which is consistent with the constant hash code
	 * of 0 below.
	 */
	@Override public boolean equals(Object other) {
		return other instanceof UpInsertUserInviteRes;
	}

	@Override public int hashCode() {
		return 0;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder extends Message.Builder<UpInsertUserInviteRes> {

		public Builder() {
		}

		public Builder(UpInsertUserInviteRes message) {
			super(message);
		}

		@Override
		public UpInsertUserInviteRes build() {
			return new UpInsertUserInviteRes(this);
		}
	}
}
