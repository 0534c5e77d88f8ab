/*
 * Response with a repeated list of UserInvite items and an optional UINT32 total. The Builder
 * gathers both, and build() passes it straight to the private constructor, which stores items
 * through immutableCopyOf; no field is required. Equality compares both fields, and the hash is
 * cached after first use.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetUserInviteRes extends Message {

  public static final List<UserInvite> DEFAULT_ITEMS = Collections.emptyList();
  /**
   * total is a separate field from items, so nothing here ties its value to the size of the list.
   */
  public static final Integer DEFAULT_TOTAL = 0;
  @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = UserInvite.class)
  public final List<UserInvite> items;
  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer total;

  private GetUserInviteRes(Builder builder) {
    this.items = immutableCopyOf(builder.items);
    this.total = builder.total;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetUserInviteRes)) return false;
    GetUserInviteRes other = (GetUserInviteRes) o;
    return equals(items, other.items)
        && equals(total, other.total);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // For example, no items and total 3 give 1*37+3 = 40.
      result = items != null ? items.hashCode() : 1;
      result = result * 37 + (total != null ? total.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<GetUserInviteRes> {

    public List<UserInvite> items;
    public Integer total;

    public Builder() {
    }

    public Builder(GetUserInviteRes message) {
      super(message);
      if (message == null) return;
      this.items = copyOf(message.items);
      this.total = message.total;
    }

    public Builder items(List<UserInvite> items) {
      this.items = checkForNulls(items);
      return this;
    }

    public Builder total(Integer total) {
      this.total = total;
      return this;
    }

    @Override
    public GetUserInviteRes build() {
      return new GetUserInviteRes(this);
    }
  }
}
