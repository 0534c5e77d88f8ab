/*
 * Immutable Wire message with all-optional fields: a repeated list of Uptoken entries, a bs2token
 * string, an unsigned appkey and a secret string. build() skips the required-field check, so it
 * succeeds with any field unset; unset fields then stay null rather than taking the DEFAULT_
 * values. Each Uptoken in the list can only come from Uptoken's own build(), which means its token
 * and bucket were checked there.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UptokenRes extends Message {

	public static final String DEFAULT_BS2TOKEN = "";
	public static final String DEFAULT_SECRET = "";
	public static final List<Uptoken> DEFAULT_TOKENS = Collections.emptyList();
	public static final Integer DEFAULT_APPKEY = 0;

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = Uptoken.class)
	public final List<Uptoken> tokens;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String bs2token;

	@ProtoField(tag = 3, type = Message.Datatype.UINT32)
	public final Integer appkey;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String secret;

	private UptokenRes(Builder builder) {
		// The list is copied so the message does not share it with the builder.
		tokens = immutableCopyOf(builder.tokens);
		bs2token = builder.bs2token;
		appkey = builder.appkey;
		secret = builder.secret;
		setBuilder(builder);
	}

	@Override public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof UptokenRes)) return false;
		UptokenRes o = (UptokenRes) other;
		return equals(tokens, o.tokens)
				&& equals(bs2token, o.bs2token)
				&& equals(appkey, o.appkey)
				&& equals(secret, o.secret);
	}

	@Override public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Hashing starts from the list because it is tag 1, and a null or empty list
			// contributes 1; for example, with only appkey 5 set the result is
			// ((1*37+0)*37+5)*37+0 = 50838.
			result = tokens != null ? tokens.hashCode() : 1;
			result = result * 37 + (bs2token != null ? bs2token.hashCode() : 0);
			result = result * 37 + (appkey != null ? appkey.hashCode() : 0);
			result = result * 37 + (secret != null ? secret.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder extends Message.Builder<UptokenRes> {

		public List<Uptoken> tokens;
		public String bs2token;
		public Integer appkey;
		public String secret;

		public Builder() {
		}

		public Builder(UptokenRes message) {
			super(message);
			if (message == null) return;
			// The builder takes its own copy of the list, so edits made through the builder leave
			// the source message intact.
			this.tokens = copyOf(message.tokens);
			this.bs2token = message.bs2token;
			this.appkey = message.appkey;
			this.secret = message.secret;
		}

		public Builder tokens(List<Uptoken> tokens) {
			this.tokens = checkForNulls(tokens);
			return this;
		}

		public Builder bs2token(String bs2token) {
			this.bs2token = bs2token;
			return this;
		}

		public Builder appkey(Integer appkey) {
			this.appkey = appkey;
			return this;
		}

		public Builder secret(String secret) {
			this.secret = secret;
			return this;
		}

		@Override
		public UptokenRes build() {
			// Builds without any check, since no field is marked required.
			return new UptokenRes(this);
		}
	}
}
