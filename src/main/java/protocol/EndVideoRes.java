/*
 * An immutable Wire message that has no fields, constructed only through its Builder.
 */
package protocol;

import com.squareup.wire.Message;

public final class EndVideoRes
  extends Message
{
  private EndVideoRes(Builder builder)
  {
    setBuilder(builder);
  }
  
  /**
   * Any two instances compare equal since there is nothing to compare, and hashCode returns 0 to
   * match.
   */
  public boolean equals(Object other)
  {
    return other instanceof EndVideoRes;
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
    extends Message.Builder<EndVideoRes>
  {
    public Builder() {}
    
    public Builder(EndVideoRes message)
    {
      super(message);
    }
    
    public EndVideoRes build()
    {
      return new EndVideoRes(this);
    }
  }
}
