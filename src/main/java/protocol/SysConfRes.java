/*
 * A Wire response carrying one optional string, jsonData. Builder sets it and build() copies it
 * without parsing or validation. Equality and the lazily cached hash depend on jsonData alone.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

// 获取系统配置的响应
public final class SysConfRes extends Message {

  /**
   * The builder never fills this in, so an unset jsonData stays null.
   */
  public static final String DEFAULT_JSONDATA = "";

  // 数据
  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String jsonData;

  private SysConfRes(Builder builder) {
    this.jsonData = builder.jsonData;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SysConfRes)) return false;
    SysConfRes other = (SysConfRes) o;
    // A null value is unequal to an empty string, even though both produce hash 0.
    return equals(jsonData, other.jsonData);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // String hashes can be large. Any jsonData whose hash is nonzero is cached after the first
      // call, while null or "" is recomputed.
      result = jsonData != null ? jsonData.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<SysConfRes> {

    public String jsonData;

    public Builder() {
    }

    public Builder(SysConfRes message) {
      super(message);
      // A null source gives a builder with jsonData null.
      if (message == null) return;
      this.jsonData = message.jsonData;
    }

    public Builder jsonData(String jsonData) {
      this.jsonData = jsonData;
      return this;
    }

    @Override
    public SysConfRes build() {
      return new SysConfRes(this);
    }
  }
}
