/*
 * Request message holding one optional Boolean, isOpen, at tag 1, built through Builder.
 * DEFAULT_ISOPEN holds false, while the field itself stays null if it is never set.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SeedSetOpenReq
  extends Message
{
  public static final Boolean DEFAULT_ISOPEN = Boolean.valueOf(false);
  @ProtoField(tag=1, type=Message.Datatype.BOOL)
  public final Boolean isOpen;
  
  private SeedSetOpenReq(Builder builder)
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
    if (!(other instanceof SeedSetOpenReq)) {
      return false;
    }
    return equals(this.isOpen, ((SeedSetOpenReq)other).isOpen);
  }
  
  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Boolean hash codes are 1231 for true and 1237 for false, so a set field is cached on the
      // first call. An unset field gives 0 and is recomputed each time.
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
    extends Message.Builder<SeedSetOpenReq>
  {
    public Boolean isOpen;
    
    public Builder() {}
    
    public Builder(SeedSetOpenReq message)
    {
      super(message);
      if (message != null) {
        this.isOpen = message.isOpen;
      }
    }
    
    @Override
    public SeedSetOpenReq build()
    {
      return new SeedSetOpenReq(this);
    }
    
    public Builder isOpen(Boolean isOpen)
    {
      this.isOpen = isOpen;
      return this;
    }
  }
}
