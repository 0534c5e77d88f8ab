/*
 * Immutable message carrying one optional string field, msg, at tag 1. Callers fill a Builder and
 * call build, and the private constructor copies the builder's value and hands the builder to
 * setBuilder.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SeedMsgPush
  extends Message
{
  public static final String DEFAULT_MSG = "";
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String msg;
  
  private SeedMsgPush(Builder builder)
  {
    this.msg = builder.msg;
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof SeedMsgPush)) {
      return false;
    }
    return equals(this.msg, ((SeedMsgPush)other).msg);
  }
  
  @Override
  public int hashCode()
  {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. When
    // msg is null the result is 0, so it is recomputed on every call at the cost of repeating the
    // null check.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.msg != null ? this.msg.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }
  
  public static Builder newBuilder()
  {
    return new Builder();
  }
  
  public static final class Builder
    extends Message.Builder<SeedMsgPush>
  {
    public String msg;
    
    public Builder() {}
    
    public Builder(SeedMsgPush message)
    {
      super(message);
      if (message != null) {
        this.msg = message.msg;
      }
    }
    
    @Override
    public SeedMsgPush build()
    {
      return new SeedMsgPush(this);
    }
    
    public Builder msg(String msg)
    {
      this.msg = msg;
      return this;
    }
  }
}
