/*
 * Immutable Wire protobuf response with a repeated list of InviteStat items (tag 1) and an
 * unsigned total (tag 2). It is assembled through its Builder and frozen by the private
 * constructor. Builder(message) copies a built response back into editable form.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetInviteStateRes extends Message {

  public static final List<InviteStat> DEFAULT_ITEMS = Collections.emptyList();
  public static final Integer DEFAULT_TOTAL = 0;

  @ProtoField(label = Label.REPEATED, tag = 1, messageType = InviteStat.class)
  public final List<InviteStat> items;

  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer total;

  private GetInviteStateRes(Builder builder) {
    // The list is copied into an unmodifiable one, so items cannot change after build even if the
    // builder does.
    this.items = immutableCopyOf(builder.items);
    this.total = builder.total;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetInviteStateRes)) return false;
    GetInviteStateRes o = (GetInviteStateRes) other;
    return equals(items, o.items)
        && equals(total, o.total);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null items list and an empty one both seed the hash with 1. Two items that hash to a and
      // b give a list hash of (31 + a) * 31 + b, which is then multiplied by 37 and added to
      // total.
      result = items != null ? items.hashCode() : 1;
      result = result * 37 + (total != null ? total.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<GetInviteStateRes> {

    public List<InviteStat> items;

    public Integer total;

    public Builder() {
    }

    public Builder(GetInviteStateRes message) {
      super(message);
      if (message == null) return;
      this.items = copyOf(message.items);
      this.total = message.total;
    }

    /**
     * @see GetInviteStateRes#items
     */
    public Builder items(List<InviteStat> items) {
      this.items = checkForNulls(items);
      return this;
    }

    /**
     * @see GetInviteStateRes#total
     */
    public Builder total(Integer total) {
      this.total = total;
      return this;
    }

    @Override
    public GetInviteStateRes build() {
      return new GetInviteStateRes(this);
    }
  }
}
