/*
 * A Wire response with one optional unsigned 32-bit result code, res. Builder sets it and build()
 * copies it into the message without validation. Equality and the lazily cached hash compare res
 * only.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetRootRes extends Message {

  /**
   * Builder never applies this default, so an unset res stays null.
   */
  public static final Integer DEFAULT_RES = 0;

  // 结果
  @ProtoField(tag = 1, type = Datatype.UINT32)
  public final Integer res;

  private SetRootRes(Builder builder) {
    this.res = builder.res;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SetRootRes)) return false;
    SetRootRes other = (SetRootRes) o;
    return equals(res, other.res);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A res of 3 caches hash 3. A res of 0 or null gives 0 and is recomputed each call.
      result = res != null ? res.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<SetRootRes> {

    public Integer res;

    public Builder() {
    }

    public Builder(SetRootRes message) {
      super(message);
      // A null source produces a builder with res still null.
      if (message == null) return;
      this.res = message.res;
    }

    public Builder res(Integer res) {
      this.res = res;
      return this;
    }

    @Override
    public SetRootRes build() {
      return new SetRootRes(this);
    }
  }
}
