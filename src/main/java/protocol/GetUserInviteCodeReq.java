/*
 * Field-less request message: all instances carry the same empty content, so they are all equal
 * and share hash 0.
 */
package protocol;

import com.squareup.wire.Message;

public final class GetUserInviteCodeReq extends Message {

  private GetUserInviteCodeReq(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    // Any GetUserInviteCodeReq equals any other, since there are no fields to compare; null fails
    // the instanceof test.
    if (!(o instanceof GetUserInviteCodeReq)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A constant hash matches the all-equal rule of equals.
    return 0;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<GetUserInviteCodeReq> {

    public Builder() {
    }

    public Builder(GetUserInviteCodeReq message) {
      super(message);
    }

    @Override
    public GetUserInviteCodeReq build() {
      return new GetUserInviteCodeReq(this);
    }
  }
}
