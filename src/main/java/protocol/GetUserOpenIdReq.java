/*
 * Request carrying a single required UINT64 uid. The Builder sets it, build() runs the
 * required-field check, and the private constructor stores the value. Equality and the cached hash
 * use only uid.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetUserOpenIdReq extends Message {

  public static final Long DEFAULT_UID = 0L;

  /**
   * Required, so build() fails while uid is null. DEFAULT_UID is not applied automatically, so
   * leaving uid unset is an error rather than a zero id.
   */
  @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.UINT64)
  public final Long uid;

  private GetUserOpenIdReq(Builder builder) {
    this.uid = builder.uid;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetUserOpenIdReq)) return false;
    GetUserOpenIdReq other = (GetUserOpenIdReq) o;
    return equals(uid, other.uid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = uid != null ? uid.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<GetUserOpenIdReq> {

    public Long uid;

    public Builder() {
    }

    public Builder(GetUserOpenIdReq message) {
      super(message);
      if (message == null) return;
      this.uid = message.uid;
    }

    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    @Override
    public GetUserOpenIdReq build() {
      checkRequiredFields();
      return new GetUserOpenIdReq(this);
    }
  }
}
