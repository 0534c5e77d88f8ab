/*
 * Response carrying one required string, inviteCode. The Builder sets it, and build() checks
 * required fields before the private constructor stores it. Equality and the cached hash depend
 * only on that string.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetUserInviteCodeRes extends Message {

  public static final String DEFAULT_INVITECODE = "";

  /**
   * Required, so build() fails if this was never set, and DEFAULT_INVITECODE is not substituted
   * automatically.
   */
  @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
  public final String inviteCode;

  private GetUserInviteCodeRes(Builder builder) {
    this.inviteCode = builder.inviteCode;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetUserInviteCodeRes)) return false;
    GetUserInviteCodeRes other = (GetUserInviteCodeRes) o;
    return equals(inviteCode, other.inviteCode);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = inviteCode != null ? inviteCode.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<GetUserInviteCodeRes> {

    public String inviteCode;

    public Builder() {
    }

    public Builder(GetUserInviteCodeRes message) {
      super(message);
      // A null source leaves the builder empty, so build() would then fail the required-field
      // check.
      if (message == null) return;
      this.inviteCode = message.inviteCode;
    }

    public Builder inviteCode(String inviteCode) {
      this.inviteCode = inviteCode;
      return this;
    }

    @Override
    public GetUserInviteCodeRes build() {
      checkRequiredFields();
      return new GetUserInviteCodeRes(this);
    }
  }
}
