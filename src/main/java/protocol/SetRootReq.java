/*
 * A Wire request carrying a repeated list of UserRoot entries. Builder holds a mutable list,
 * checks it for null elements when it is set, and build() freezes it into the message through
 * immutableCopyOf. Equality and the cached hash use the list.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

// 设置机构返利关系
public final class SetRootReq extends Message {

  public static final List<UserRoot> DEFAULT_USERS = Collections.emptyList();

  // 用户机构返利关系
  @ProtoField(tag = 1, label = Label.REPEATED, messageType = UserRoot.class)
  public final List<UserRoot> users;

  private SetRootReq(Builder builder) {
    // The message stores an immutable copy, so later edits to the builder's list do not reach it.
    this.users = immutableCopyOf(builder.users);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SetRootReq)) return false;
    SetRootReq other = (SetRootReq) o;
    return equals(users, other.users);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list hashes to 1, the same value an empty List hashes to. Neither case is ever
      // treated as uncached zero.
      result = users != null ? users.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<SetRootReq> {

    public List<UserRoot> users;

    public Builder() {
    }

    public Builder(SetRootReq message) {
      super(message);
      if (message == null) return;
      // This takes the list through copyOf rather than sharing the message's immutable reference,
      // so the builder's list can be changed.
      this.users = SetRootReq.copyOf(message.users);
    }

    public Builder users(List<UserRoot> users) {
      // A list containing a null element is rejected here, before build().
      this.users = checkForNulls(users);
      return this;
    }

    @Override
    public SetRootReq build() {
      return new SetRootReq(this);
    }
  }
}
