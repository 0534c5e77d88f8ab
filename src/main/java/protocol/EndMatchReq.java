/*
 * An immutable Wire message with no fields, created only through its Builder. Its presence alone
 * is the request.
 */
package protocol;

import com.squareup.wire.Message;

public final class EndMatchReq
  extends Message
{
  private EndMatchReq(Builder builder)
  {
    setBuilder(builder);
  }
  
  /**
   * With no fields, any two instances are equal, so hashCode returns the constant 0 to stay
   * consistent with equals.
   */
  public boolean equals(Object other)
  {
    return other instanceof EndMatchReq;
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
    extends Message.Builder<EndMatchReq>
  {
    public Builder() {}
    
    public Builder(EndMatchReq message)
    {
      super(message);
    }
    
    public EndMatchReq build()
    {
      return new EndMatchReq(this);
    }
  }
}
