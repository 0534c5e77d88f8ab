/*
 * Immutable Wire protobuf message that carries an optional uint64 user id and a uint32 count. The
 * nested Builder gathers them through chained setters, and build passes the builder to the private
 * constructor, which copies both values as they are, nulls included.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddQQPush extends Message {

  public static final Long DEFAULT_UID = 0L;
  public static final Integer DEFAULT_ADDQQNUM = 0;

  @ProtoField(tag = 1, type = Message.Datatype.UINT64)
  public final Long uid;

  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer addQQNum;

  private AddQQPush(Builder builder) {
    super();
    this.uid = builder.uid;
    this.addQQNum = builder.addQQNum;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddQQPush)) return false;
    AddQQPush o2 = (AddQQPush) o;
    return equals(uid, o2.uid)
        && equals(addQQNum, o2.addQQNum);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cache as empty. Example: uid 5 and addQQNum 2 give 5, then 5*37+2 = 187,
    // which is stored for later calls.
    if (result == 0) {
      result = uid != null ? uid.hashCode() : 0;
      result = result * 37 + (addQQNum != null ? addQQNum.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<AddQQPush> {

    public Long uid;
    public Integer addQQNum;

    public Builder() {
    }

    public Builder(AddQQPush message) {
      super(message);
      // A null source leaves every field unset instead of throwing.
      if (message == null) return;
      this.uid = message.uid;
      this.addQQNum = message.addQQNum;
    }

    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    public Builder addQQNum(Integer addQQNum) {
      this.addQQNum = addQQNum;
      return this;
    }

    @Override
    public AddQQPush build() {
      return new AddQQPush(this);
    }
  }
}
