/*
 * A Wire message holding one optional unsigned 64-bit count in a nullable Long. Instances are made
 * only through Builder, which can start blank or from an existing message. Equality and the cached
 * hash both depend on num alone.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

// 全服匹配人数响应
public final class ServerTotalMatchNumRes extends Message {

  /**
   * This is the value a reader can use when num is absent. Builder itself leaves num null rather
   * than 0.
   */
  public static final Long DEFAULT_NUM = 0L;

  // 开始匹配用户人数
  @ProtoField(tag = 1, type = Datatype.UINT64)
  public final Long num;

  private ServerTotalMatchNumRes(Builder builder) {
    this.num = builder.num;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ServerTotalMatchNumRes)) return false;
    ServerTotalMatchNumRes other = (ServerTotalMatchNumRes) o;
    return equals(num, other.num);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A cached value of zero means the hash is not yet computed. With num null or 0L, whose Long
    // hash is 0, the hash is recomputed on every call. With num 5L, 5 is cached.
    if (result == 0) {
      result = num != null ? num.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<ServerTotalMatchNumRes> {

    public Long num;

    public Builder() {
    }

    public Builder(ServerTotalMatchNumRes message) {
      super(message);
      // A null source gives a blank builder instead of throwing.
      if (message == null) return;
      this.num = message.num;
    }

    public Builder num(Long num) {
      this.num = num;
      return this;
    }

    @Override
    public ServerTotalMatchNumRes build() {
      return new ServerTotalMatchNumRes(this);
    }
  }
}
