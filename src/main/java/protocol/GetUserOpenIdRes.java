/*
 * Response carrying one required string, openId, built through the nested Builder. build() checks
 * the required field before the private constructor stores it, and equality and hashing depend
 * only on that string.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetUserOpenIdRes extends Message {

  public static final String DEFAULT_OPENID = "";

  /**
   * Required, so a builder whose openId is null fails in build(). The value is stored exactly as
   * given, with no format check here.
   */
  @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
  public final String openId;

  private GetUserOpenIdRes(Builder builder) {
    this.openId = builder.openId;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetUserOpenIdRes)) return false;
    GetUserOpenIdRes other = (GetUserOpenIdRes) o;
    return equals(openId, other.openId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = openId != null ? openId.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<GetUserOpenIdRes> {

    public String openId;

    public Builder() {
    }

    public Builder(GetUserOpenIdRes message) {
      super(message);
      if (message == null) return;
      this.openId = message.openId;
    }

    public Builder openId(String openId) {
      this.openId = openId;
      return this;
    }

    @Override
    public GetUserOpenIdRes build() {
      // Must stay before the constructor call so that an instance without openId cannot be
      // produced.
      checkRequiredFields();
      return new GetUserOpenIdRes(this);
    }
  }
}
