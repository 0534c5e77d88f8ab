/*
 * Empty Wire message with no fields; any two instances are equal, each has hash code 0, and
 * build() has nothing to check.
 */
package protocol;

import com.squareup.wire.Message;

public final class UpInsertTagsRes extends Message {

	private UpInsertTagsRes(Builder builder) {
		// Still keeps any unknown fields the builder collected.
		setBuilder(builder);
	}

	@Override public boolean equals(Object other) {
		return other instanceof UpInsertTagsRes;
	}

	@Override public int hashCode() {
		return 0;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder extends Message.Builder<UpInsertTagsRes> {

		public Builder() {
		}

		public Builder(UpInsertTagsRes message) {
			super(message);
		}

		@Override
		public UpInsertTagsRes build() {
			return new UpInsertTagsRes(this);
		}
	}
}
