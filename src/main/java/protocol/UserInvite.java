/*
 * Immutable Wire protobuf message for one invitation record: the invited and inviting user ids, ip
 * and macId strings, an isValid number and a createTime string. Callers fill the nested Builder
 * with chained setters, and build() copies all six values into the message's final fields. equals
 * and hashCode both cover the same six fields, and the hash is cached after it is first computed.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserInvite extends Message {

	/**
	 * Zero and empty defaults that match each field's proto type. The builder does not apply them,
	 * so a field left unset reaches the message as null.
	 */
	public static final Long DEFAULT_BEINVITEDUID = 0L;
	public static final Long DEFAULT_INVITEUID = 0L;
	public static final String DEFAULT_IP = "";
	public static final String DEFAULT_MACID = "";
	public static final Integer DEFAULT_ISVALID = 0;
	public static final String DEFAULT_CREATETIME = "";

	/**
	 * Tags 1 to 6 fix each field's wire number and encoding. Changing a tag or a type breaks
	 * compatibility with messages that are already encoded.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.UINT64)
	public final Long beInvitedUid;

	@ProtoField(tag = 2, type = Message.Datatype.UINT64)
	public final Long inviteUid;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String ip;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String macId;

	@ProtoField(tag = 5, type = Message.Datatype.UINT32)
	public final Integer isValid;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public final String createTime;

	private UserInvite(Builder builder) {
		this.beInvitedUid = builder.beInvitedUid;
		this.inviteUid = builder.inviteUid;
		this.ip = builder.ip;
		this.macId = builder.macId;
		this.isValid = builder.isValid;
		this.createTime = builder.createTime;
		setBuilder(builder);
	}

	public boolean equals(Object obj) {
		// Identity returns true at once. Any object that is not a UserInvite, null included, is
		// unequal. Otherwise the six fields are compared pair by pair with the base class's
		// two-argument equals, stopping at the first mismatch.
		return obj == this ? true
				: !(obj instanceof UserInvite) ? false : this.equals(
						this.beInvitedUid, ((UserInvite) obj).beInvitedUid) && this
						.equals(this.inviteUid, ((UserInvite) obj).inviteUid) && this
						.equals(this.ip, ((UserInvite) obj).ip) && this.equals(this.macId,
						((UserInvite) obj).macId)
						&& this.equals(this.isValid, ((UserInvite) obj).isValid)
						&& this.equals(this.createTime, ((UserInvite) obj).createTime);
	}

	public int hashCode() {
		// this.hashCode is the inherited cache, and 0 means not yet computed. A message whose hash
		// really works out to 0 recomputes it on every call, which is harmless because the fields
		// are final.
		int result = this.hashCode;
		if (result == 0) {
			int beInvitedUidHash = this.beInvitedUid != null ? this.beInvitedUid.hashCode() : 0;
			int inviteUidHash = this.inviteUid != null ? this.inviteUid.hashCode() : 0;
			int ipHash = this.ip != null ? this.ip.hashCode() : 0;
			int macIdHash = this.macId != null ? this.macId.hashCode() : 0;
			int isValidHash = this.isValid != null ? this.isValid.hashCode() : 0;
			int createTimeHash = this.createTime != null ? this.createTime.hashCode() : 0;
			// Folds the six field hashes with multiplier 37, and a null field counts as 0.
			// Example: with only beInvitedUid = 1 set, Long's hash is 1, giving 1*37^5 = 69343957.
			result = ((((beInvitedUidHash * 37 + inviteUidHash) * 37 + ipHash) * 37 + macIdHash) * 37
					+ isValidHash) * 37 + createTimeHash;
			this.hashCode = result;
		}

		return result;
	}

	public static UserInvite.Builder newBuilder() {
		return new UserInvite.Builder();
	}

	public static final class Builder extends Message.Builder<UserInvite> {

		public Long beInvitedUid;
		public Long inviteUid;
		public String ip;
		public String macId;
		public Integer isValid;
		public String createTime;

		public Builder() {

		}

		/**
		 * Copy constructor for editing an existing message. A null message leaves every field
		 * null, the same as the no-argument constructor.
		 */
		public Builder(UserInvite message) {
			super(message);
			if (message != null) {
				this.beInvitedUid = message.beInvitedUid;
				this.inviteUid = message.inviteUid;
				this.ip = message.ip;
				this.macId = message.macId;
				this.isValid = message.isValid;
				this.createTime = message.createTime;
			}

		}

		/**
		 * Each setter stores the value, null included, and returns this so calls can be chained
		 * before build().
		 */
		public UserInvite.Builder beInvitedUid(Long value) {
			this.beInvitedUid = value;
			return this;
		}

		public UserInvite.Builder inviteUid(Long value) {
			this.inviteUid = value;
			return this;
		}

		public UserInvite.Builder ip(String value) {
			this.ip = value;
			return this;
		}

		public UserInvite.Builder macId(String value) {
			this.macId = value;
			return this;
		}

		public UserInvite.Builder isValid(Integer value) {
			this.isValid = value;
			return this;
		}

		public UserInvite.Builder createTime(String value) {
			this.createTime = value;
			return this;
		}

		/**
		 * No field is checked here, so a message can be built with any subset of the six fields
		 * set, or with none.
		 */
		public UserInvite build() {
			return new UserInvite(this);
		}
	}
}
