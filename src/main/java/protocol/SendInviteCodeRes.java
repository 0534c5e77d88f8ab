/*
 * An empty Wire response message with no fields. Any two instances compare equal and share the
 * hash 0. The nested Builder only creates a new instance or starts from an existing one.
 */
package protocol;

import com.squareup.wire.Message;

public final class SendInviteCodeRes extends Message {

  private SendInviteCodeRes(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    // Equality needs only the runtime type, because there is no field to compare.
    return o instanceof SendInviteCodeRes;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<SendInviteCodeRes> {

    public Builder() {
    }

    public Builder(SendInviteCodeRes message) {
      super(message);
    }

    @Override
    public SendInviteCodeRes build() {
      return new SendInviteCodeRes(this);
    }
  }
}
