/*
 * Immutable Wire protobuf message for an invite-code record: an owning uid, the code string,
 * inviteUserNum and points counters, a createTime string, and an opUid with inviteNick and opNick
 * strings. Callers fill the nested Builder with chained setters, and build() copies all eight
 * values into the message's final fields. equals and hashCode walk these eight fields in
 * declaration order, and the hash is computed once and cached in the base-class field.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserInviteCode extends Message {

	/**
	 * The builder does not apply these defaults, so any field that is never set stays null in the
	 * built message.
	 */
	public static final Long DEFAULT_UID = 0L;
	public static final String DEFAULT_INVITECODE = "";
	public static final Integer DEFAULT_INVITEUSERNUM = 0;
	public static final String DEFAULT_CREATETIME = "";
	public static final Integer DEFAULT_POINTS = 0;
	public static final Long DEFAULT_OPUID = 0L;
	public static final String DEFAULT_INVITENICK = "";
	public static final String DEFAULT_OPNICK = "";

	/**
	 * Tags 1 through 8 set the wire numbers: UINT64 for the two ids, UINT32 for the two counts and
	 * STRING for the rest. Renumbering any of them breaks already-encoded data.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.UINT64)
	public final Long uid;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String inviteCode;

	@ProtoField(tag = 3, type = Message.Datatype.UINT32)
	public final Integer inviteUserNum;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String createTime;

	@ProtoField(tag = 5, type = Message.Datatype.UINT32)
	public final Integer points;

	@ProtoField(tag = 6, type = Message.Datatype.UINT64)
	public final Long opUid;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public final String inviteNick;

	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public final String opNick;

	private UserInviteCode(UserInviteCode.Builder builder) {
		this.uid = builder.uid;
		this.inviteCode = builder.inviteCode;
		this.inviteUserNum = builder.inviteUserNum;
		this.createTime = builder.createTime;
		this.points = builder.points;
		this.opUid = builder.opUid;
		this.inviteNick = builder.inviteNick;
		this.opNick = builder.opNick;
		setBuilder(builder);
	}

	public boolean equals(Object obj) {
		// Identity short-circuits to true. Null or any other type is false. Otherwise all eight
		// fields must match pairwise through the base class's two-argument equals.
		return obj == this ? true : !(obj instanceof UserInviteCode) ? false : this
				.equals(this.uid, ((UserInviteCode) obj).uid) && this.equals(this.inviteCode,
				((UserInviteCode) obj).inviteCode) && this.equals(this.inviteUserNum,
				((UserInviteCode) obj).inviteUserNum) && this.equals(this.createTime,
				((UserInviteCode) obj).createTime) && this.equals(this.points,
				((UserInviteCode) obj).points) && this.equals(this.opUid, ((UserInviteCode) obj).opUid)
				&& this.equals(this.inviteNick, ((UserInviteCode) obj).inviteNick)
				&& this.equals(this.opNick, ((UserInviteCode) obj).opNick);
	}

	public int hashCode() {
		// A cached 0 means the hash has not been computed, so a hash that genuinely equals 0 is
		// recomputed on each call.
		int result = this.hashCode;
		if (result == 0) {
			int uidHash = this.uid != null ? this.uid.hashCode() : 0;
			int inviteCodeHash = this.inviteCode != null ? this.inviteCode.hashCode() : 0;
			int inviteUserNumHash = this.inviteUserNum != null ? this.inviteUserNum.hashCode() : 0;
			int createTimeHash = this.createTime != null ? this.createTime.hashCode() : 0;
			int pointsHash = this.points != null ? this.points.hashCode() : 0;
			int opUidHash = this.opUid != null ? this.opUid.hashCode() : 0;
			int inviteNickHash = this.inviteNick != null ? this.inviteNick.hashCode() : 0;
			int opNickHash = this.opNick != null ? this.opNick.hashCode() : 0;
			// The same 37-multiplier fold over eight fields, so the first field is scaled by 37^7,
			// and int overflow simply wraps. Example: with only points = 2 set (fifth of eight),
			// the result is 2*37^3 = 101306.
			result = ((((((uidHash * 37 + inviteCodeHash) * 37 + inviteUserNumHash) * 37 + createTimeHash) * 37
					+ pointsHash) * 37 + opUidHash) * 37 + inviteNickHash) * 37 + opNickHash;
			this.hashCode = result;
		}

		return result;
	}

	public static UserInviteCode.Builder newBuilder() {
		return new UserInviteCode.Builder();
	}

	public static final class Builder extends Message.Builder<UserInviteCode> {

		public Long uid;
		public String inviteCode;
		public Integer inviteUserNum;
		public String createTime;
		public Integer points;
		public Long opUid;
		public String inviteNick;
		public String opNick;

		public Builder() {

		}

		/**
		 * Seeds a builder from an existing message so single fields can be changed. With a null
		 * message every field stays null.
		 */
		public Builder(UserInviteCode message) {
			super(message);
			if (message != null) {
				this.uid = message.uid;
				this.inviteCode = message.inviteCode;
				this.inviteUserNum = message.inviteUserNum;
				this.createTime = message.createTime;
				this.points = message.points;
				this.opUid = message.opUid;
				this.inviteNick = message.inviteNick;
				this.opNick = message.opNick;
			}

		}

		/**
		 * Setters accept null and return the builder itself for chaining.
		 */
		public UserInviteCode.Builder uid(Long value) {
			this.uid = value;
			return this;
		}

		public UserInviteCode.Builder inviteCode(String value) {
			this.inviteCode = value;
			return this;
		}

		public UserInviteCode.Builder inviteUserNum(Integer value) {
			this.inviteUserNum = value;
			return this;
		}

		public UserInviteCode.Builder createTime(String value) {
			this.createTime = value;
			return this;
		}

		public UserInviteCode.Builder points(Integer value) {
			this.points = value;
			return this;
		}

		public UserInviteCode.Builder opUid(Long value) {
			this.opUid = value;
			return this;
		}

		public UserInviteCode.Builder inviteNick(String value) {
			this.inviteNick = value;
			return this;
		}

		public UserInviteCode.Builder opNick(String value) {
			this.opNick = value;
			return this;
		}

		/**
		 * Builds without validation, so every field may be null in the result.
		 */
		public UserInviteCode build() {
			return new UserInviteCode(this);
		}
	}
}
