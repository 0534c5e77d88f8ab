/*
 * Immutable Wire protobuf message carrying a repeated list of UserInviteCode entries (tag 1) and
 * an unsigned total (tag 2). Callers fill a Builder through its chained setters and call build,
 * and the private constructor then freezes the list. Builder(message) goes the other way and
 * copies a built message back into editable fields.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetInviteCodeRes extends Message {

  public static final List<UserInviteCode> DEFAULT_USERS = Collections.emptyList();
  public static final Integer DEFAULT_TOTAL = 0;

  @ProtoField(label = Label.REPEATED, tag = 1, messageType = UserInviteCode.class)
  public final List<UserInviteCode> users;

  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer total;

  private GetInviteCodeRes(Builder builder) {
    // The builder's list is copied into an unmodifiable list, so later changes to the builder
    // cannot reach this message.
    this.users = immutableCopyOf(builder.users);
    this.total = builder.total;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetInviteCodeRes)) return false;
    GetInviteCodeRes o = (GetInviteCodeRes) other;
    return equals(users, o.users)
        && equals(total, o.total);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list and an empty list both contribute 1, because java.util.List hashes an empty
      // list to 1. With no users and total 5 the result is 1 * 37 + 5 = 42.
      result = users != null ? users.hashCode() : 1;
      result = result * 37 + (total != null ? total.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<GetInviteCodeRes> {

    public List<UserInviteCode> users;

    public Integer total;

    public Builder() {
    }

    public Builder(GetInviteCodeRes message) {
      super(message);
      if (message == null) return;
      this.users = copyOf(message.users);
      this.total = message.total;
    }

    /**
     * @see GetInviteCodeRes#users
     */
    public Builder users(List<UserInviteCode> users) {
      this.users = checkForNulls(users);
      return this;
    }

    /**
     * @see GetInviteCodeRes#total
     */
    public Builder total(Integer total) {
      this.total = total;
      return this;
    }

    @Override
    public GetInviteCodeRes build() {
      return new GetInviteCodeRes(this);
    }
  }
}
