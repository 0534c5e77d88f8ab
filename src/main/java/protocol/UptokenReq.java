/*
 * Immutable Wire message with four optional fields: a cookie, a repeated list of bucket names, a
 * filename and a needKey flag. None of them is required, so build() performs no field check, and
 * any subset of fields, even none, produces a message. Unset scalar fields stay null in the
 * message, because this constructor does not apply the DEFAULT_ constants.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UptokenReq extends Message {

	public static final String DEFAULT_COOKIE = "";
	public static final String DEFAULT_FILENAME = "";
	public static final List<String> DEFAULT_BUCKETS = Collections.emptyList();
	public static final Boolean DEFAULT_NEEDKEY = false;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String cookie;

	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
	public final List<String> buckets;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String filename;

	@ProtoField(tag = 4, type = Message.Datatype.BOOL)
	public final Boolean needKey;

	private UptokenReq(Builder builder) {
		cookie = builder.cookie;
		// The list is copied so that later edits to the builder's list cannot change this message.
		buckets = immutableCopyOf(builder.buckets);
		filename = builder.filename;
		needKey = builder.needKey;
		setBuilder(builder);
	}

	@Override public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof UptokenReq)) return false;
		UptokenReq o = (UptokenReq) other;
		return equals(cookie, o.cookie)
				&& equals(buckets, o.buckets)
				&& equals(filename, o.filename)
				&& equals(needKey, o.needKey);
	}

	@Override public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = cookie != null ? cookie.hashCode() : 0;
			// A null list adds 1, and an empty list also hashes to 1, so a message with nothing
			// set hashes to (1*37)*37 = 1369.
			result = result * 37 + (buckets != null ? buckets.hashCode() : 1);
			result = result * 37 + (filename != null ? filename.hashCode() : 0);
			result = result * 37 + (needKey != null ? needKey.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder extends Message.Builder<UptokenReq> {

		public String cookie;
		public List<String> buckets;
		public String filename;
		public Boolean needKey;

		public Builder() {
		}

		public Builder(UptokenReq message) {
			super(message);
			if (message == null) return;
			this.cookie = message.cookie;
			this.buckets = copyOf(message.buckets);
			this.filename = message.filename;
			this.needKey = message.needKey;
		}

		public Builder cookie(String cookie) {
			this.cookie = cookie;
			return this;
		}

		public Builder buckets(List<String> buckets) {
			// checkForNulls rejects a list that contains null elements.
			this.buckets = checkForNulls(buckets);
			return this;
		}

		public Builder filename(String filename) {
			this.filename = filename;
			return this;
		}

		public Builder needKey(Boolean needKey) {
			this.needKey = needKey;
			return this;
		}

		@Override
		public UptokenReq build() {
			// No checkRequiredFields call is made, because this class declares no required field.
			return new UptokenReq(this);
		}
	}
}
