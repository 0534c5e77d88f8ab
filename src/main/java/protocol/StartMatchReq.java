/*
 * A Wire request carrying one optional nested TagInfo message. Builder sets the tag and build()
 * wraps it without validation, so a message with a null tag can be built. Equality and the cached
 * hash delegate to TagInfo's own equals and hashCode.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

// 请求匹配
public final class StartMatchReq extends Message {

  /**
   * 游戏类型 tag中，除游戏类型为必选其他都为可选
   */
  @ProtoField(tag = 1)
  public final TagInfo tag;

  private StartMatchReq(Builder builder) {
    // The message keeps the same TagInfo reference the builder held.
    this.tag = builder.tag;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StartMatchReq)) return false;
    StartMatchReq other = (StartMatchReq) o;
    return equals(tag, other.tag);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With tag null the hash is 0 and is recomputed on every call.
      result = tag != null ? tag.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<StartMatchReq> {

    public TagInfo tag;

    public Builder() {
    }

    public Builder(StartMatchReq message) {
      super(message);
      if (message == null) return;
      // The copied builder shares the source message's TagInfo reference rather than duplicating
      // it.
      this.tag = message.tag;
    }

    public Builder tag(TagInfo tag) {
      this.tag = tag;
      return this;
    }

    @Override
    public StartMatchReq build() {
      return new StartMatchReq(this);
    }
  }
}
