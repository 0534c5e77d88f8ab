/*
 * A Wire message describing one game-type configuration: a name plus five optional unsigned 32-bit
 * integers held in nullable Integer fields. Builder collects any subset through chained setters
 * and can be seeded from an existing message. build() copies every field into the immutable
 * message without validation or defaults, so unset fields stay null. equals requires all six
 * fields to match, and the hash folds all six in declaration order, caching the result once it is
 * nonzero.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

// 游戏类型配置
public final class TagConfig extends Message {

  /**
   * These constants are fallbacks a reader can use for absent fields. Neither Builder nor the
   * constructor applies them.
   */
  public static final String DEFAULT_NAME = "";
  public static final Integer DEFAULT_TYPE = 0;
  public static final Integer DEFAULT_STARTTIME = 0;
  public static final Integer DEFAULT_ADDTIME = 0;
  public static final Integer DEFAULT_MAXTIME = 0;
  public static final Integer DEFAULT_ORDERNUM = 0;

  /**
   * 游戏名字
   */
  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String name;

  /**
   * 游戏类型(天梯、自由)
   */
  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer type;

  /**
   * 开始时多久没有匹配到上调到logic匹配
   */
  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer startTime;

  /**
   * 期间超过多久没有匹配到上调到logic
   */
  @ProtoField(tag = 4, type = Datatype.UINT32)
  public final Integer addTime;

  /**
   * 调用logic最大间隔时间
   */
  @ProtoField(tag = 5, type = Datatype.UINT32)
  public final Integer maxTime;

  /**
   * 前端排列
   */
  @ProtoField(tag = 6, type = Datatype.UINT32)
  public final Integer orderNum;

  /**
   * Each builder field is copied as-is. A null here means the field was never set.
   */
  private TagConfig(Builder builder) {
    this.name = builder.name;
    this.type = builder.type;
    this.startTime = builder.startTime;
    this.addTime = builder.addTime;
    this.maxTime = builder.maxTime;
    this.orderNum = builder.orderNum;
    // The builder is handed to the Message base only after all six fields are assigned.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TagConfig)) return false;
    TagConfig other = (TagConfig) o;
    // The && chain stops at the first differing field. Two configs match only when every field is
    // equal, with null matching only null.
    return equals(name, other.name)
        && equals(type, other.type)
        && equals(startTime, other.startTime)
        && equals(addTime, other.addTime)
        && equals(maxTime, other.maxTime)
        && equals(orderNum, other.orderNum);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies the running result by 37 before adding the next field's hash, with
      // null contributing 0. With only type 1 set, the result is 1, then 37, 1369, 50653 and
      // finally 1874161. An all-null config yields 0 and is never cached.
      result = name != null ? name.hashCode() : 0;
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (startTime != null ? startTime.hashCode() : 0);
      result = result * 37 + (addTime != null ? addTime.hashCode() : 0);
      result = result * 37 + (maxTime != null ? maxTime.hashCode() : 0);
      result = result * 37 + (orderNum != null ? orderNum.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<TagConfig> {

    public String name;
    public Integer type;
    public Integer startTime;
    public Integer addTime;
    public Integer maxTime;
    public Integer orderNum;

    public Builder() {
    }

    public Builder(TagConfig message) {
      super(message);
      // A null source gives a blank builder with every field null.
      if (message == null) return;
      this.name = message.name;
      this.type = message.type;
      this.startTime = message.startTime;
      this.addTime = message.addTime;
      this.maxTime = message.maxTime;
      this.orderNum = message.orderNum;
    }

    /**
     * Each setter returns this so calls can be chained. Passing null clears that field.
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder startTime(Integer startTime) {
      this.startTime = startTime;
      return this;
    }

    public Builder addTime(Integer addTime) {
      this.addTime = addTime;
      return this;
    }

    public Builder maxTime(Integer maxTime) {
      this.maxTime = maxTime;
      return this;
    }

    public Builder orderNum(Integer orderNum) {
      this.orderNum = orderNum;
      return this;
    }

    @Override
    public TagConfig build() {
      // No required-field check is made here, so a config with every field null is accepted.
      return new TagConfig(this);
    }
  }
}
