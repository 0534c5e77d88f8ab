/*
 * Immutable Wire protocol-buffer message pairing a string (tag 1) with an unsigned 32-bit value
 * (tag 2); the nested Builder collects both, build() copies them into final fields, and equals and
 * a lazily cached hashCode then work on those two values.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TagInfo extends Message {

  /**
   * Fallbacks for readers; the constructor never applies them, so an unset name or type stays
   * null.
   */
  public static final String DEFAULT_NAME = "";
  public static final Integer DEFAULT_TYPE = 0;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String name;

  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer type;

  private TagInfo(Builder builder) {
    name = builder.name;
    type = builder.type;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TagInfo)) return false;
    TagInfo o = (TagInfo) other;
    return equals(name, o.name)
        && equals(type, o.type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = name != null ? name.hashCode() : 0;
      // Example: name null, type 5 gives 0 * 37 + 5 = 5; a computed hash of 0 looks uncached and
      // is redone on every call.
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<TagInfo> {

    public String name;
    public Integer type;

    public Builder() {
    }

    public Builder(TagInfo message) {
      super(message);
      if (message == null) return;
      this.name = message.name;
      this.type = message.type;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    @Override
    public TagInfo build() {
      return new TagInfo(this);
    }
  }
}
