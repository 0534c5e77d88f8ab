/*
 * Immutable Wire protobuf message that carries a single optional uint32 value named addTime, built
 * through the nested Builder. build does no required-field check, so the value may be null.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddTimePush extends Message {

  public static final Integer DEFAULT_ADDTIME = 0;

  @ProtoField(tag = 1, type = Message.Datatype.UINT32)
  public final Integer addTime;

  private AddTimePush(Builder builder) {
    super();
    this.addTime = builder.addTime;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddTimePush)) return false;
    return equals(addTime, ((AddTimePush) o).addTime);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The assignment inside the ternary stores the hash in the inherited cache field. An Integer's
    // hash is its own value, so addTime 30 caches 30, while null or 0 leaves the cache at zero and
    // the hash is recomputed each time.
    return result != 0 ? result : (hashCode = addTime != null ? addTime.hashCode() : 0);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<AddTimePush> {

    public Integer addTime;

    public Builder() {
    }

    public Builder(AddTimePush message) {
      super(message);
      if (message == null) return;
      this.addTime = message.addTime;
    }

    public Builder addTime(Integer addTime) {
      this.addTime = addTime;
      return this;
    }

    @Override
    public AddTimePush build() {
      return new AddTimePush(this);
    }
  }
}
