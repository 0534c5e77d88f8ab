/*
 * A Wire response carrying an optional TagInfo and an optional unsigned 32-bit user count. Builder
 * fills either field and build() copies both without checks. Equality needs both fields equal, and
 * the cached hash combines them in declaration order.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

// 请求匹配的响应
public final class StartMatchRes extends Message {

  /**
   * This is the fallback for an absent userNum. Builder leaves it null unless set.
   */
  public static final Integer DEFAULT_USERNUM = 0;

  // 原先传入的标签
  @ProtoField(tag = 1)
  public final TagInfo tag;

  // 匹配的用户人数 为0时，通知用户你已经退出匹配队列，这样服务端好再次关闭用户的匹配选项
  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer userNum;

  private StartMatchRes(Builder builder) {
    this.tag = builder.tag;
    this.userNum = builder.userNum;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StartMatchRes)) return false;
    StartMatchRes other = (StartMatchRes) o;
    // Fields are compared pairwise. A null field equals only another null field.
    return equals(tag, other.tag)
        && equals(userNum, other.userNum);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = tag != null ? tag.hashCode() : 0;
      // Each field is folded in with a multiplier of 37. With tag null and userNum 3, the result
      // is 0*37+3 = 3. With both null or userNum 0, the result is 0 and is never cached.
      result = result * 37 + (userNum != null ? userNum.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<StartMatchRes> {

    public TagInfo tag;
    public Integer userNum;

    public Builder() {
    }

    public Builder(StartMatchRes message) {
      super(message);
      if (message == null) return;
      this.tag = message.tag;
      this.userNum = message.userNum;
    }

    public Builder tag(TagInfo tag) {
      this.tag = tag;
      return this;
    }

    public Builder userNum(Integer userNum) {
      this.userNum = userNum;
      return this;
    }

    @Override
    public StartMatchRes build() {
      return new StartMatchRes(this);
    }
  }
}
