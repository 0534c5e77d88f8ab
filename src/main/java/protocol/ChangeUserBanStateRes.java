/*
 * Wire protobuf message with no fields, created through its nested Builder; because it carries
 * nothing, all instances are equal.
 */
package protocol;

import com.squareup.wire.Message;

public final class ChangeUserBanStateRes extends Message {

  private ChangeUserBanStateRes(Builder builder) {
    super();
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ChangeUserBanStateRes;
  }

  @Override
  public int hashCode() {
    // The fixed hash of 0 agrees with equals, which treats every instance as equal.
    return 0;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<ChangeUserBanStateRes> {

    public Builder() {
    }

    public Builder(ChangeUserBanStateRes message) {
      super(message);
    }

    @Override
    public ChangeUserBanStateRes build() {
      return new ChangeUserBanStateRes(this);
    }
  }
}
