/*
 * Immutable Wire message pairing a uint32 pushType and a message string with a repeated list of
 * uint64 pushValue entries. The Builder takes the list through checkForNulls when it is set, and
 * build passes it to the private constructor, which stores it through immutableCopyOf. The Builder
 * copy constructor takes the list back out through copyOf. equals and hashCode combine pushType,
 * pushValue and msg in that order.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class WebPushMsgReq extends Message
{
  public static final Integer DEFAULT_PUSHTYPE = Integer.valueOf(0);
  public static final List<Long> DEFAULT_PUSHVALUE = Collections.emptyList();
  public static final String DEFAULT_MSG = "";

  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer pushType;

  @ProtoField(label=Message.Label.REPEATED, tag=2, type=Message.Datatype.UINT64)
  public final List<Long> pushValue;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public final String msg;

  private WebPushMsgReq(Builder builder)
  {
    this.pushType = builder.pushType;
    this.pushValue = immutableCopyOf(builder.pushValue);
    this.msg = builder.msg;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof WebPushMsgReq))
      return false;
    WebPushMsgReq o = (WebPushMsgReq)other;
    return equals(this.pushType, o.pushType) && equals(this.pushValue, o.pushValue) && equals(this.msg, o.msg);
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.pushType != null ? this.pushType.hashCode() : 0;
      // an absent repeated field hashes as 1
      result = result * 37 + (this.pushValue != null ? this.pushValue.hashCode() : 1);
      result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder()
  {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<WebPushMsgReq>
  {
    public Integer pushType;
    public List<Long> pushValue;
    public String msg;

    public Builder()
    {
    }

    public Builder(WebPushMsgReq message)
    {
      super(message);
      if (message == null)
        return;
      this.pushType = message.pushType;
      this.pushValue = WebPushMsgReq.copyOf(message.pushValue);
      this.msg = message.msg;
    }

    @Override
    public WebPushMsgReq build()
    {
      // No required-field check is made, since all three fields are optional.
      return new WebPushMsgReq(this);
    }

    public Builder msg(String msg)
    {
      this.msg = msg;
      return this;
    }

    public Builder pushType(Integer pushType)
    {
      this.pushType = pushType;
      return this;
    }

    public Builder pushValue(List<Long> pushValue)
    {
      // Null entries in the list are caught by checkForNulls when it is set.
      this.pushValue = checkForNulls(pushValue);
      return this;
    }
  }
}
