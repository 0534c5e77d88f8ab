/*
 * Response message with the same shape as SeedSetOpenReq: one optional Boolean isOpen at tag 1,
 * built only through Builder because the constructor is private.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SeedSetOpenRes
  extends Message
{
  public static final Boolean DEFAULT_ISOPEN = Boolean.valueOf(false);
  @ProtoField(tag=1, type=Message.Datatype.BOOL)
  public final Boolean isOpen;
  
  private SeedSetOpenRes(Builder builder)
  {
    this.isOpen = builder.isOpen;
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof SeedSetOpenRes)) {
      return false;
    }
    // Equality compares only isOpen, null-safe through the inherited equals helper. An unset field
    // therefore equals only another unset field, not one set to false.
    return equals(this.isOpen, ((SeedSetOpenRes)other).isOpen);
  }
  
  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.isOpen != null ? this.isOpen.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }
  
  public static Builder newBuilder()
  {
    return new Builder();
  }
  
  public static final class Builder
    extends Message.Builder<SeedSetOpenRes>
  {
    public Boolean isOpen;
    
    public Builder() {}
    
    /**
     * Copy constructor: a null message leaves isOpen null; otherwise it copies the field so a
     * modified copy can be built.
     */
    public Builder(SeedSetOpenRes message)
    {
      super(message);
      if (message != null) {
        this.isOpen = message.isOpen;
      }
    }
    
    @Override
    public SeedSetOpenRes build()
    {
      return new SeedSetOpenRes(this);
    }
    
    public Builder isOpen(Boolean isOpen)
    {
      this.isOpen = isOpen;
      return this;
    }
  }
}
