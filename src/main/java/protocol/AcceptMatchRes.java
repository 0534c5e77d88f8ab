/*
 * Wire protobuf message with no fields, created through its nested Builder; it carries no data
 * beyond its type.
 */
package protocol;

import com.squareup.wire.Message;

public final class AcceptMatchRes extends Message {

  private AcceptMatchRes(Builder builder) {
    super();
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    // With no fields to compare, every instance equals every other, and the constant hashCode of 0
    // stays consistent with that.
    return o instanceof AcceptMatchRes;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<AcceptMatchRes> {

    public Builder() {
    }

    public Builder(AcceptMatchRes message) {
      super(message);
    }

    @Override
    public AcceptMatchRes build() {
      return new AcceptMatchRes(this);
    }
  }
}
