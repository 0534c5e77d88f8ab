/*
 * An immutable Wire message without fields, built only through its nested Builder, so it carries
 * no data beyond its type.
 */
package protocol;

import com.squareup.wire.Message;

public final class EndMatchRes
  extends Message
{
  private EndMatchRes(Builder builder)
  {
    setBuilder(builder);
  }
  
  /**
   * Every instance equals every other because there is no state to compare, which is why hashCode
   * is fixed at 0.
   */
  public boolean equals(Object other)
  {
    return other instanceof EndMatchRes;
  }
  
  public int hashCode()
  {
    return 0;
  }
  
  public static Builder newBuilder()
  {
    return new Builder();
  }
  
  public static final class Builder
    extends Message.Builder<EndMatchRes>
  {
    public Builder() {}
    
    public Builder(EndMatchRes message)
    {
      super(message);
    }
    
    public EndMatchRes build()
    {
      return new EndMatchRes(this);
    }
  }
}
