/*
 * Fieldless Wire response message whose builder only forwards to the base class; equality reduces
 * to a type check, and the hash is always 0.
 */
package protocol;

import com.squareup.wire.Message;

public final class UpInsertCallOnlineRes extends Message {

  private UpInsertCallOnlineRes(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpInsertCallOnlineRes)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A constant is the only hash consistent with all instances being equal.
    return 0;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<UpInsertCallOnlineRes> {

    public Builder() {
    }

    public Builder(UpInsertCallOnlineRes message) {
      super(message);
    }

    @Override
    public UpInsertCallOnlineRes build() {
      return new UpInsertCallOnlineRes(this);
    }
  }
}
