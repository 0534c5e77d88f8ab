/*
 * Immutable Wire protobuf message that carries a required unsigned op code and a repeated list of
 * UserInvite items. A Builder collects the values, and build() refuses to proceed while op is
 * null. The private constructor then copies the builder's fields and its unknown fields into the
 * finished message.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UpInsertUserInviteReq extends Message {

	public static final Integer DEFAULT_OP = 0;

	public static final List<UserInvite> DEFAULT_ITEMS = Collections.emptyList();

	@ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
	public final Integer op;

	@ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = UserInvite.class)
	public final List<UserInvite> items;

	private UpInsertUserInviteReq(Builder builder) {
		op = builder.op;
		// The list is copied, so changing the builder's list afterwards leaves this message
		// unchanged.
		items = immutableCopyOf(builder.items);
		setBuilder(builder);
	}

	@Override public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof UpInsertUserInviteReq)) return false;
		UpInsertUserInviteReq o = (UpInsertUserInviteReq) other;
		return equals(op, o.op)
				&& equals(items, o.items);
	}

	@Override public int hashCode() {
		// The hash is cached after the first computation; for example, op 2 with null items gives
		// 2*37+1 = 75.
		int result = hashCode;
		if (result == 0) {
			result = op != null ? op.hashCode() : 0;
			result = result * 37 + (items != null ? items.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder extends Message.Builder<UpInsertUserInviteReq> {

		public Integer op;
		public List<UserInvite> items;

		public Builder() {
		}

		public Builder(UpInsertUserInviteReq message) {
			super(message);
			if (message == null) return;
			this.op = message.op;
			// The builder gets its own copy of the list, so it can be edited without touching the
			// source message.
			this.items = copyOf(message.items);
		}

		public Builder op(Integer op) {
			this.op = op;
			return this;
		}

		public Builder items(List<UserInvite> items) {
			// A list with a null element is rejected here, before build() is called.
			this.items = checkForNulls(items);
			return this;
		}

		@Override
		public UpInsertUserInviteReq build() {
			// Throws while op is still null.
			checkRequiredFields();
			return new UpInsertUserInviteReq(this);
		}
	}
}
