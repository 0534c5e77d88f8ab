/*
 * Response wrapping a single repeated list of AddQQNum items. The Builder gathers the list, and
 * build() hands it to the private constructor, which stores it through immutableCopyOf. No field
 * is labelled required, so build() performs no required-field check.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetUserAddQQNumRes extends Message {

  public static final List<AddQQNum> DEFAULT_ITEMS = Collections.emptyList();

  @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = AddQQNum.class)
  public final List<AddQQNum> items;

  private GetUserAddQQNumRes(Builder builder) {
    this.items = immutableCopyOf(builder.items);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetUserAddQQNumRes)) return false;
    GetUserAddQQNumRes other = (GetUserAddQQNumRes) o;
    return equals(items, other.items);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With only one field, an unset list hashes to 1 rather than 0, which also keeps that case
      // clear of the zero "not yet computed" marker.
      result = items != null ? items.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<GetUserAddQQNumRes> {

    public List<AddQQNum> items;

    public Builder() {
    }

    public Builder(GetUserAddQQNumRes message) {
      super(message);
      if (message == null) return;
      this.items = copyOf(message.items);
    }

    public Builder items(List<AddQQNum> items) {
      // checkForNulls rejects a list that contains null elements at the moment it is set.
      this.items = checkForNulls(items);
      return this;
    }

    @Override
    public GetUserAddQQNumRes build() {
      return new GetUserAddQQNumRes(this);
    }
  }
}
