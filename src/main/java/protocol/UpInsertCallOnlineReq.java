/*
 * Wire request with final fields pairing a required unsigned 32-bit op (tag 1) with a repeated
 * list of UserCall entries (tag 2). The Builder gathers both, build() checks that op is set, and
 * the message's equals and cached hashCode cover op and then the list.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UpInsertCallOnlineReq extends Message {

  public static final Integer DEFAULT_OP = 0;
  public static final List<UserCall> DEFAULT_USERS = Collections.emptyList();

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
  public final Integer op;

  @ProtoField(label = Message.Label.REPEATED, tag = 2, messageType = UserCall.class)
  public final List<UserCall> users;

  private UpInsertCallOnlineReq(Builder builder) {
    op = builder.op;
    users = immutableCopyOf(builder.users);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpInsertCallOnlineReq)) return false;
    UpInsertCallOnlineReq o = (UpInsertCallOnlineReq) other;
    return equals(op, o.op)
        && equals(users, o.users);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = op != null ? op.hashCode() : 0;
      // A null users list and an empty one both add 1. Example: op 2 with no users gives 2 * 37 +
      // 1 = 75.
      result = result * 37 + (users != null ? users.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<UpInsertCallOnlineReq> {

    public Integer op;
    public List<UserCall> users;

    public Builder() {
    }

    public Builder(UpInsertCallOnlineReq message) {
      super(message);
      if (message == null) return;
      this.op = message.op;
      this.users = copyOf(message.users);
    }

    public Builder op(Integer op) {
      this.op = op;
      return this;
    }

    public Builder users(List<UserCall> users) {
      // The list goes through checkForNulls before it is kept; op has no such step.
      this.users = checkForNulls(users);
      return this;
    }

    @Override
    public UpInsertCallOnlineReq build() {
      // Only op is REQUIRED, so a builder with users unset still passes this check.
      checkRequiredFields();
      return new UpInsertCallOnlineReq(this);
    }
  }
}
