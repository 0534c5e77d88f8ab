/*
 * A Wire request with one optional string key, set through Builder and copied unchanged by
 * build(). equals and the cached hash use key only.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

// 获取系统配置请求
public final class SysConfReq extends Message {

  /**
   * Builder does not apply this default, so an unset key stays null.
   */
  public static final String DEFAULT_KEY = "";

  // 如果为空，获取全部数值，否则就根据key来获取
  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String key;

  private SysConfReq(Builder builder) {
    this.key = builder.key;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SysConfReq)) return false;
    SysConfReq other = (SysConfReq) o;
    // A null key and an empty-string key are not equal here, although both hash to 0.
    return equals(key, other.key);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Both null and "" produce 0, which is never cached, so those keys recompute the hash on
      // each call.
      result = key != null ? key.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<SysConfReq> {

    public String key;

    public Builder() {
    }

    public Builder(SysConfReq message) {
      super(message);
      if (message == null) return;
      this.key = message.key;
    }

    public Builder key(String key) {
      this.key = key;
      return this;
    }

    @Override
    public SysConfReq build() {
      return new SysConfReq(this);
    }
  }
}
