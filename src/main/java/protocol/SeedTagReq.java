/*
 * Empty request message with no fields, built through Builder.
 */
package protocol;

import com.squareup.wire.Message;

public final class SeedTagReq
  extends Message
{
  private SeedTagReq(Builder builder)
  {
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other)
  {
    // With no fields, every SeedTagReq equals every other, which is also why hashCode can return
    // the constant 0.
    return other instanceof SeedTagReq;
  }
  
  @Override
  public int hashCode()
  {
    return 0;
  }
  
  public static Builder newBuilder()
  {
    return new Builder();
  }
  
  public static final class Builder
    extends Message.Builder<SeedTagReq>
  {
    public Builder() {}
    
    public Builder(SeedTagReq message)
    {
      super(message);
    }
    
    @Override
    public SeedTagReq build()
    {
      return new SeedTagReq(this);
    }
  }
}
