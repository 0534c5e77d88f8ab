/*
 * Wire protobuf response holding three integers, level, exp and rightExp, assembled through the
 * nested Builder and copied into final fields by build(). Equality compares all three, and the
 * hash is a cached 37-multiplier fold over them.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserLevelAndExpRes extends Message {

	public static final Integer DEFAULT_LEVEL = 0;
	public static final Integer DEFAULT_EXP = 0;
	public static final Integer DEFAULT_RIGHTEXP = 0;

	/**
	 * level uses UINT32 while exp and rightExp use INT32. All three are Java Integer, so the
	 * choice only changes the wire encoding.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.UINT32)
	public final Integer level;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer exp;

	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer rightExp;

	private UserLevelAndExpRes(Builder builder) {
		this.level = builder.level;
		this.exp = builder.exp;
		this.rightExp = builder.rightExp;
		setBuilder(builder);
	}

	public boolean equals(Object obj) {
		return obj == this ? true
				: !(obj instanceof UserLevelAndExpRes) ? false : this.equals(
						this.level, ((UserLevelAndExpRes) obj).level) && this
						.equals(this.exp, ((UserLevelAndExpRes) obj).exp) && this
						.equals(this.rightExp, ((UserLevelAndExpRes) obj).rightExp);
	}

	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			int levelHash = this.level != null ? this.level.hashCode() : 0;
			int expHash = this.exp != null ? this.exp.hashCode() : 0;
			int rightExpHash = this.rightExp != null ? this.rightExp.hashCode() : 0;
			// Example: level 3, exp 10 and rightExp null give (3*37 + 10)*37 + 0 = 4477. A null
			// field adds 0.
			result = (levelHash * 37 + expHash) * 37 + rightExpHash;
			this.hashCode = result;
		}

		return result;
	}

	public static UserLevelAndExpRes.Builder newBuilder() {
		return new UserLevelAndExpRes.Builder();
	}

	public static final class Builder extends Message.Builder<UserLevelAndExpRes> {

		public Integer level;
		public Integer exp;
		public Integer rightExp;

		public Builder() {

		}

		/**
		 * A null message gives an empty builder. Otherwise all three values are copied over for
		 * editing.
		 */
		public Builder(UserLevelAndExpRes message) {
			super(message);
			if (message != null) {
				this.level = message.level;
				this.exp = message.exp;
				this.rightExp = message.rightExp;
			}

		}

		public Builder level(Integer value) {
			this.level = value;
			return this;
		}

		public Builder exp(Integer value) {
			this.exp = value;
			return this;
		}

		public Builder rightExp(Integer value) {
			this.rightExp = value;
			return this;
		}

		/**
		 * No field is required, so a response can be built with any of level, exp or rightExp left
		 * null.
		 */
		public UserLevelAndExpRes build() {
			return new UserLevelAndExpRes(this);
		}
	}
}
