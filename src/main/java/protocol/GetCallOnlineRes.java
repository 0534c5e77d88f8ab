/*
 * Defines a Wire response message carrying a repeated list of UserCall entries and an optional
 * total. Neither field is REQUIRED, so build() constructs the message without calling
 * checkRequiredFields. An unset total stays null rather than taking DEFAULT_TOTAL.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REPEATED;

public final class GetCallOnlineRes extends Message {

  public static final List<UserCall> DEFAULT_USERS = Collections.emptyList();
  public static final Integer DEFAULT_TOTAL = 0;

  @ProtoField(label = REPEATED, tag = 1, messageType = UserCall.class)
  public final List<UserCall> users;

  @ProtoField(tag = 2, type = UINT32)
  public final Integer total;

  private GetCallOnlineRes(Builder builder) {
    users = immutableCopyOf(builder.users);
    total = builder.total;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCallOnlineRes)) return false;
    GetCallOnlineRes that = (GetCallOnlineRes) other;
    return equals(users, that.users)
        && equals(total, that.total);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null users list contributes 1, the same as an empty list's List hash of 1, so the two
      // cases hash alike. total is then folded in as result*37 plus its hash.
      result = (users != null ? users.hashCode() : 1);
      result = result * 37 + (total != null ? total.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<GetCallOnlineRes> {

    public List<UserCall> users;
    public Integer total;

    public Builder() {
    }

    public Builder(GetCallOnlineRes message) {
      super(message);
      if (message == null) return;
      // With a null message the copy constructor returns early and leaves users and total null.
      this.users = copyOf(message.users);
      this.total = message.total;
    }

    public Builder users(List<UserCall> users) {
      this.users = checkForNulls(users);
      return this;
    }

    public Builder total(Integer total) {
      this.total = total;
      return this;
    }

    @Override
    public GetCallOnlineRes build() {
      return new GetCallOnlineRes(this);
    }
  }
}
