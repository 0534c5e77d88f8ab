/*
 * Immutable Wire protobuf message that pairs a uint32 count with a string time and a uint64 user
 * id, all optional. The nested Builder collects values through chained setters, and build hands
 * the builder to the private constructor. The constructor copies each field as it is, so an unset
 * field stays null.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddQQNum extends Message {

  /**
   * The constructor does not apply these protobuf default values, so an unset field reads as null
   * rather than as one of these constants.
   */
  public static final Integer DEFAULT_ADDQQNUM = 0;
  public static final String DEFAULT_ADDTIME = "";
  public static final Long DEFAULT_UID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.UINT32)
  public final Integer addQQNum;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String addTime;

  @ProtoField(tag = 3, type = Message.Datatype.UINT64)
  public final Long uid;

  private AddQQNum(Builder builder) {
    super();
    this.addQQNum = builder.addQQNum;
    this.addTime = builder.addTime;
    this.uid = builder.uid;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddQQNum)) return false;
    AddQQNum o2 = (AddQQNum) o;
    return equals(addQQNum, o2.addQQNum)
        && equals(addTime, o2.addTime)
        && equals(uid, o2.uid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed once and cached in the inherited hashCode field; each field is folded in with
    // multiplier 37, and a null field counts as 0. Example: addQQNum 1, addTime "" and uid 3 give
    // 1, then 1*37+0 = 37, then 37*37+3 = 1372.
    if (result == 0) {
      result = addQQNum != null ? addQQNum.hashCode() : 0;
      result = result * 37 + (addTime != null ? addTime.hashCode() : 0);
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<AddQQNum> {

    public Integer addQQNum;
    public String addTime;
    public Long uid;

    public Builder() {
    }

    public Builder(AddQQNum message) {
      super(message);
      if (message == null) return;
      this.addQQNum = message.addQQNum;
      this.addTime = message.addTime;
      this.uid = message.uid;
    }

    public Builder addQQNum(Integer addQQNum) {
      this.addQQNum = addQQNum;
      return this;
    }

    public Builder addTime(String addTime) {
      this.addTime = addTime;
      return this;
    }

    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    @Override
    public AddQQNum build() {
      return new AddQQNum(this);
    }
  }
}
