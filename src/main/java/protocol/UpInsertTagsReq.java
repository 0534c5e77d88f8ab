/*
 * Immutable Wire protobuf message that carries a required unsigned op code and a repeated list of
 * TagConfig entries. Callers fill a Builder, and build() rejects it when op is unset. The private
 * constructor then copies the builder's fields and its unknown fields into the message.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UpInsertTagsReq extends Message {

	public static final Integer DEFAULT_OP = 0;
	public static final List<TagConfig> DEFAULT_TAGS = Collections.emptyList();

	@ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
	public final Integer op;

	@ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = TagConfig.class)
	public final List<TagConfig> tags;

	private UpInsertTagsReq(Builder builder) {
		op = builder.op;
		// The list is copied so that later changes to the builder's list do not reach this
		// message.
		tags = immutableCopyOf(builder.tags);
		setBuilder(builder);
	}

	@Override public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof UpInsertTagsReq)) return false;
		UpInsertTagsReq o = (UpInsertTagsReq) other;
		return equals(op, o.op)
				&& equals(tags, o.tags);
	}

	@Override public int hashCode() {
		// A stored hashCode of 0 means it has not been computed yet; for example, op 3 with a null
		// tags list gives 3*37+1 = 112, which is then cached.
		int result = hashCode;
		if (result == 0) {
			result = op != null ? op.hashCode() : 0;
			result = result * 37 + (tags != null ? tags.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder extends Message.Builder<UpInsertTagsReq> {

		public Integer op;
		public List<TagConfig> tags;

		public Builder() {
		}

		public Builder(UpInsertTagsReq message) {
			super(message);
			if (message == null) return;
			this.op = message.op;
			this.tags = copyOf(message.tags);
		}

		public Builder op(Integer op) {
			this.op = op;
			return this;
		}

		public Builder tags(List<TagConfig> tags) {
			// checkForNulls rejects a list that holds null elements, so the stored list never
			// contains null.
			this.tags = checkForNulls(tags);
			return this;
		}

		@Override
		public UpInsertTagsReq build() {
			// Throws when op is null, because op is the only required field.
			checkRequiredFields();
			return new UpInsertTagsReq(this);
		}
	}
}
