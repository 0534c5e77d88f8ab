/*
 * Immutable Wire protobuf heartbeat request carrying a required heartbeat type in flags, an
 * optional current time and a gift list version under tag 101. Callers fill the nested Builder and
 * call build, which checks that flags is set before the private constructor copies the values.
 * equals and hashCode compare all three fields.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserHeartBeatReq extends Message {

  public static final Integer DEFAULT_FLAGS = 0;

  public static final Long DEFAULT_CURRENTTIME = 0L;

  public static final Long DEFAULT_GIFTLISTVERSION = 0L;
  /**
   * 心跳类型
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
  public final Integer flags;

  /**
   * 当前时间
   */
  @ProtoField(tag = 2, type = Message.Datatype.INT64)
  public final Long currenttime;

  /**
   * Tag numbers are part of the wire format, so the gap from 2 to 101 must be kept as is for peers
   * to decode this field.
   */
  @ProtoField(tag = 101, type = Message.Datatype.INT64)
  public final Long giftListVersion;

  /**
   * Takes the builder's values unchanged; setBuilder also carries over unknown fields the builder
   * held.
   */
  private UserHeartBeatReq(Builder builder) {
    flags = builder.flags;
    currenttime = builder.currenttime;
    giftListVersion = builder.giftListVersion;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UserHeartBeatReq)) return false;
    UserHeartBeatReq o_ = (UserHeartBeatReq) o;
    return equals(flags, o_.flags)
        && equals(currenttime, o_.currenttime)
        && equals(giftListVersion, o_.giftListVersion);
  }

  @Override
  public int hashCode() {
    // Computed once with multiplier 37 and stored in the inherited hashCode field; a result of
    // exactly 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = flags != null ? flags.hashCode() : 0;
      result = result * 37 + (currenttime != null ? currenttime.hashCode() : 0);
      result = result * 37 + (giftListVersion != null ? giftListVersion.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<UserHeartBeatReq> {

    public Integer flags;

    public Long currenttime;

    public Long giftListVersion;

    public Builder() {
    }

    /**
     * Copies an existing request into a fresh builder for editing; a null message leaves all three
     * fields null.
     */
    public Builder(UserHeartBeatReq message) {
      super(message);
      if (message == null) return;
      this.flags = message.flags;
      this.currenttime = message.currenttime;
      this.giftListVersion = message.giftListVersion;
    }

    public Builder flags(Integer flags) {
      this.flags = flags;
      return this;
    }

    public Builder currenttime(Long currenttime) {
      this.currenttime = currenttime;
      return this;
    }

    public Builder giftListVersion(Long giftListVersion) {
      this.giftListVersion = giftListVersion;
      return this;
    }

    @Override
    public UserHeartBeatReq build() {
      // Wire's checkRequiredFields throws IllegalStateException when flags is null, so flags must
      // be set before build, while currenttime and giftListVersion may stay null.
      checkRequiredFields();
      return new UserHeartBeatReq(this);
    }
  }
}
