/*
 * Immutable protobuf message with two optional fields, members as a uint32 on tag 1 and winBets as
 * an int64 on tag 2, built through the nested Builder. Callers chain the setters and call build(),
 * whose private constructor copies each builder value as is, so unset fields stay null rather than
 * taking the DEFAULT_ values.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageDestroyLiveRoom extends Message {

  public static final Integer DEFAULT_MEMBERS = 0;
  public static final Long DEFAULT_WINBETS = 0L;

  @ProtoField(tag = 1, type = Datatype.UINT32)
  public final Integer members;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long winBets;

  private MessageDestroyLiveRoom(Builder builder) {
    members = builder.members;
    winBets = builder.winBets;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MessageDestroyLiveRoom)) return false;
    MessageDestroyLiveRoom o = (MessageDestroyLiveRoom) other;
    return equals(members, o.members)
        && equals(winBets, o.winBets);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; with
    // members 2 and winBets 3 the result is 2*37+3 = 77.
    int result = hashCode;
    if (result == 0) {
      result = members != null ? members.hashCode() : 0;
      result = result * 37 + (winBets != null ? winBets.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<MessageDestroyLiveRoom> {

    public Integer members;
    public Long winBets;

    public Builder() {
    }

    public Builder(MessageDestroyLiveRoom message) {
      super(message);
      if (message != null) {
        this.members = message.members;
        this.winBets = message.winBets;
      }
    }

    public Builder members(Integer members) {
      this.members = members;
      return this;
    }

    public Builder winBets(Long winBets) {
      this.winBets = winBets;
      return this;
    }

    @Override
    public MessageDestroyLiveRoom build() {
      return new MessageDestroyLiveRoom(this);
    }
  }
}
