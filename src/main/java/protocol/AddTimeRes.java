/*
 * Field-less Wire protobuf message created through its nested Builder; all instances compare equal
 * and share the hash 0.
 */
package protocol;

import com.squareup.wire.Message;

public final class AddTimeRes extends Message {

  private AddTimeRes(Builder builder) {
    super();
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof AddTimeRes;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<AddTimeRes> {

    public Builder() {
    }

    /**
     * The source message goes to the base constructor; this class has no fields of its own to
     * copy.
     */
    public Builder(AddTimeRes message) {
      super(message);
    }

    @Override
    public AddTimeRes build() {
      return new AddTimeRes(this);
    }
  }
}
