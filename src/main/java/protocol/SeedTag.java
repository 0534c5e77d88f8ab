/*
 * Immutable tag message with an optional name at tag 1 and an unsigned 32-bit type at tag 2, held
 * as a Java Integer. It is assembled with Builder's chained setters and build, and equality and
 * hashing cover both fields.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SeedTag
  extends Message
{
  public static final String DEFAULT_TAGNAME = "";
  public static final Integer DEFAULT_TAGTYPE = Integer.valueOf(0);
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String tagName;
  /**
   * Declared UINT32 but held as a signed Integer, so wire values above 2147483647 appear here as
   * negative numbers.
   */
  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer tagType;
  
  private SeedTag(Builder builder)
  {
    this.tagName = builder.tagName;
    this.tagType = builder.tagType;
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof SeedTag)) {
      return false;
    }
    SeedTag o = (SeedTag)other;
    return (equals(this.tagName, o.tagName)) && (equals(this.tagType, o.tagType));
  }
  
  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.tagName != null ? this.tagName.hashCode() : 0;
      // Combines the two hashes by multiplying by 37. For example, a null tagName and tagType 5
      // give 0 * 37 + 5 = 5, and both fields null give 0, which is never cached.
      result = result * 37 + (this.tagType != null ? this.tagType.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static Builder newBuilder()
  {
    return new Builder();
  }
  
  public static final class Builder
    extends Message.Builder<SeedTag>
  {
    public String tagName;
    public Integer tagType;
    
    public Builder() {}
    
    public Builder(SeedTag message)
    {
      super(message);
      if (message != null)
      {
        this.tagName = message.tagName;
        this.tagType = message.tagType;
      }
    }
    
    @Override
    public SeedTag build()
    {
      return new SeedTag(this);
    }
    
    public Builder tagName(String tagName)
    {
      this.tagName = tagName;
      return this;
    }
    
    public Builder tagType(Integer tagType)
    {
      this.tagType = tagType;
      return this;
    }
  }
}
