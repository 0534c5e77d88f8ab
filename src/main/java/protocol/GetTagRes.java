/*
 * Immutable Wire protobuf response holding one optional TagInfo in _default (tag 1), a repeated
 * list of further TagInfo entries in other (tag 2) and an unsigned refuseNum (tag 3). Its Builder
 * gathers the three values, and build hands them to the private constructor, which freezes the
 * list.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetTagRes extends Message {

  public static final List<TagInfo> DEFAULT_OTHER = Collections.emptyList();
  public static final Integer DEFAULT_REFUSENUM = 0;

  /**
   * The underscore is needed because default is a Java keyword and cannot be used as a field name.
   */
  @ProtoField(tag = 1)
  public final TagInfo _default;

  @ProtoField(label = Label.REPEATED, tag = 2, messageType = TagInfo.class)
  public final List<TagInfo> other;

  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer refuseNum;

  private GetTagRes(Builder builder) {
    this._default = builder._default;
    this.other = immutableCopyOf(builder.other);
    this.refuseNum = builder.refuseNum;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTagRes)) return false;
    GetTagRes o = (GetTagRes) other;
    return equals(_default, o._default)
        && equals(this.other, o.other)
        && equals(refuseNum, o.refuseNum);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = _default != null ? _default.hashCode() : 0;
      // Here the list sits in the middle of the hash, and a null or empty other adds 1. With
      // _default null and refuseNum 3 the result is (0 * 37 + 1) * 37 + 3 = 40.
      result = result * 37 + (other != null ? other.hashCode() : 1);
      result = result * 37 + (refuseNum != null ? refuseNum.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<GetTagRes> {

    public TagInfo _default;

    public List<TagInfo> other;

    public Integer refuseNum;

    public Builder() {
    }

    public Builder(GetTagRes message) {
      super(message);
      if (message == null) return;
      this._default = message._default;
      this.other = copyOf(message.other);
      this.refuseNum = message.refuseNum;
    }

    /**
     * @see GetTagRes#_default
     */
    public Builder _default(TagInfo _default) {
      this._default = _default;
      return this;
    }

    /**
     * @see GetTagRes#other
     */
    public Builder other(List<TagInfo> other) {
      this.other = checkForNulls(other);
      return this;
    }

    /**
     * @see GetTagRes#refuseNum
     */
    public Builder refuseNum(Integer refuseNum) {
      this.refuseNum = refuseNum;
      return this;
    }

    @Override
    public GetTagRes build() {
      return new GetTagRes(this);
    }
  }
}
