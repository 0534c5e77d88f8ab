/*
 * Wire request with the same shape as the call-online insert request but listing UserInviteCode
 * entries: a required uint32 op at tag 1 and a repeated list at tag 2. Both are gathered in the
 * Builder, build() checks for op, and the message is then compared and hashed over both fields.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UpInsertInviteCodeReq extends Message {

  public static final Integer DEFAULT_OP = 0;
  public static final List<UserInviteCode> DEFAULT_USERS = Collections.emptyList();

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
  public final Integer op;

  @ProtoField(label = Message.Label.REPEATED, tag = 2, messageType = UserInviteCode.class)
  public final List<UserInviteCode> users;

  private UpInsertInviteCodeReq(Builder builder) {
    op = builder.op;
    users = immutableCopyOf(builder.users);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpInsertInviteCodeReq)) return false;
    UpInsertInviteCodeReq o = (UpInsertInviteCodeReq) other;
    // The users lists must match element by element, in order.
    return equals(op, o.op)
        && equals(users, o.users);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = op != null ? op.hashCode() : 0;
      // Example: op 1 with an empty or null list gives 1 * 37 + 1 = 38.
      result = result * 37 + (users != null ? users.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<UpInsertInviteCodeReq> {

    public Integer op;
    public List<UserInviteCode> users;

    public Builder() {
    }

    public Builder(UpInsertInviteCodeReq message) {
      super(message);
      // A null source leaves both fields null, so op must be set again before build() succeeds.
      if (message == null) return;
      this.op = message.op;
      this.users = copyOf(message.users);
    }

    public Builder op(Integer op) {
      this.op = op;
      return this;
    }

    public Builder users(List<UserInviteCode> users) {
      this.users = checkForNulls(users);
      return this;
    }

    @Override
    public UpInsertInviteCodeReq build() {
      // Throws for a missing op before construction; the users list may stay unset.
      checkRequiredFields();
      return new UpInsertInviteCodeReq(this);
    }
  }
}
