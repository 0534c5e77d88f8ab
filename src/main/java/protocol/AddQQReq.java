/*
 * Immutable Wire protobuf message that carries an optional uint32 room id and an optional uint64
 * user id, built through the nested Builder's chained setters. build does no required-field check,
 * so either field may be null.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddQQReq extends Message {

  public static final Integer DEFAULT_ROOMID = 0;
  public static final Long DEFAULT_UID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.UINT32)
  public final Integer roomId;

  @ProtoField(tag = 2, type = Message.Datatype.UINT64)
  public final Long uid;

  private AddQQReq(Builder builder) {
    super();
    this.roomId = builder.roomId;
    this.uid = builder.uid;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddQQReq)) return false;
    AddQQReq o2 = (AddQQReq) o;
    // Uses the null-tolerant comparison from the Wire base class, so two messages whose fields are
    // both null are equal.
    return equals(roomId, o2.roomId)
        && equals(uid, o2.uid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Order matters because roomId is folded in first: roomId 2 with uid 3 gives 2*37+3 = 77,
    // while the swapped values give 3*37+2 = 113.
    if (result == 0) {
      result = roomId != null ? roomId.hashCode() : 0;
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<AddQQReq> {

    public Integer roomId;
    public Long uid;

    public Builder() {
    }

    public Builder(AddQQReq message) {
      super(message);
      if (message == null) return;
      this.roomId = message.roomId;
      this.uid = message.uid;
    }

    public Builder roomId(Integer roomId) {
      this.roomId = roomId;
      return this;
    }

    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    @Override
    public AddQQReq build() {
      return new AddQQReq(this);
    }
  }
}
