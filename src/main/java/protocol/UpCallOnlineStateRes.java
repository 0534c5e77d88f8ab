/*
 * Field-free Wire response message; every instance equals every other and all share hash 0, which
 * keeps equals and hashCode consistent.
 */
package protocol;

import com.squareup.wire.Message;

public final class UpCallOnlineStateRes extends Message {

  private UpCallOnlineStateRes(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpCallOnlineStateRes)) return false;
    // With no fields to compare, the type check alone decides equality.
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<UpCallOnlineStateRes> {

    public Builder() {
    }

    public Builder(UpCallOnlineStateRes message) {
      // Nothing to copy, so the source is only passed to the base class.
      super(message);
    }

    @Override
    public UpCallOnlineStateRes build() {
      return new UpCallOnlineStateRes(this);
    }
  }
}
