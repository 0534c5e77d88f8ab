/*
 * Wire protobuf message with no fields, created through its nested Builder; every instance is
 * equal to every other.
 */
package protocol;

import com.squareup.wire.Message;

public final class AddQQRes extends Message {

  private AddQQRes(Builder builder) {
    super();
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof AddQQRes;
  }

  @Override
  public int hashCode() {
    // Constant hash that matches the equals rule under which all instances are equal.
    return 0;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<AddQQRes> {

    public Builder() {
    }

    public Builder(AddQQRes message) {
      super(message);
    }

    @Override
    public AddQQRes build() {
      return new AddQQRes(this);
    }
  }
}
