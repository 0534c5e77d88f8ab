/*
 * Immutable Wire message that pairs a required token string with a required bucket string. build()
 * rejects a builder in which either one is null, then copies both strings and any unknown fields
 * into the message. No copying is needed here because both fields are immutable strings.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Uptoken extends Message {

	public static final String DEFAULT_TOKEN = "";
	public static final String DEFAULT_BUCKET = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String token;

	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String bucket;

	private Uptoken(Builder builder) {
		token = builder.token;
		bucket = builder.bucket;
		setBuilder(builder);
	}

	@Override public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof Uptoken)) return false;
		Uptoken o = (Uptoken) other;
		return equals(token, o.token)
				&& equals(bucket, o.bucket);
	}

	@Override public int hashCode() {
		// The hash is cached once computed; a null field adds 0, so a message with only a token
		// set hashes to token.hashCode()*37.
		int result = hashCode;
		if (result == 0) {
			result = token != null ? token.hashCode() : 0;
			result = result * 37 + (bucket != null ? bucket.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder extends Message.Builder<Uptoken> {

		public String token;
		public String bucket;

		public Builder() {
		}

		public Builder(Uptoken message) {
			super(message);
			// A null message leaves both fields unset, which gives an empty builder.
			if (message == null) return;
			this.token = message.token;
			this.bucket = message.bucket;
		}

		public Builder token(String token) {
			this.token = token;
			return this;
		}

		public Builder bucket(String bucket) {
			this.bucket = bucket;
			return this;
		}

		@Override
		public Uptoken build() {
			// Throws when token or bucket is still null.
			checkRequiredFields();
			return new Uptoken(this);
		}
	}
}
