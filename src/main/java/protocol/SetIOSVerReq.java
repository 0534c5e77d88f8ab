/*
 * A Wire request with one optional unsigned 32-bit version held in a nullable Integer. Builder
 * sets it and build() copies it without checks. equals and the cached hash use version only.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetIOSVerReq extends Message {

  /**
   * This is the fallback for an absent version. Builder leaves version null, not 0.
   */
  public static final Integer DEFAULT_VERSION = 0;

  // ios更新版本
  @ProtoField(tag = 1, type = Datatype.UINT32)
  public final Integer version;

  private SetIOSVerReq(Builder builder) {
    // An unsigned wire value above 2147483647 arrives in this signed Integer as a negative number.
    this.version = builder.version;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SetIOSVerReq)) return false;
    SetIOSVerReq other = (SetIOSVerReq) o;
    return equals(version, other.version);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // An Integer hashes to its own value, so version 7 caches 7. Version 0 or null gives 0 and
      // is recomputed each call.
      result = version != null ? version.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<SetIOSVerReq> {

    public Integer version;

    public Builder() {
    }

    public Builder(SetIOSVerReq message) {
      super(message);
      if (message == null) return;
      this.version = message.version;
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    @Override
    public SetIOSVerReq build() {
      return new SetIOSVerReq(this);
    }
  }
}
