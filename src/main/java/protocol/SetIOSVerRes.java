/*
 * An empty Wire response message with no fields. Every instance equals every other and hashes to
 * the constant 0. Builder only creates new instances.
 */
package protocol;

import com.squareup.wire.Message;

public final class SetIOSVerRes extends Message {

  private SetIOSVerRes(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    // With no fields, only the type can decide equality.
    return o instanceof SetIOSVerRes;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<SetIOSVerRes> {

    public Builder() {
    }

    public Builder(SetIOSVerRes message) {
      super(message);
    }

    @Override
    public SetIOSVerRes build() {
      return new SetIOSVerRes(this);
    }
  }
}
