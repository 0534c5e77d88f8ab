/*
 * Request carrying an invite code, required at tag 1, and an optional macId at tag 2. Callers set
 * fields on Builder, and build checks that inviteCode is present before the private constructor
 * copies both fields and passes the builder to setBuilder.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SendInviteCodeReq
  extends Message
{
  public static final String DEFAULT_INVITECODE = "";
  public static final String DEFAULT_MACID = "";
  /**
   * REQUIRED makes checkRequiredFields in build reject a builder whose inviteCode is still null.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.STRING)
  public final String inviteCode;
  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String macId;
  
  private SendInviteCodeReq(Builder builder)
  {
    this.inviteCode = builder.inviteCode;
    this.macId = builder.macId;
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof SendInviteCodeReq)) {
      return false;
    }
    SendInviteCodeReq o = (SendInviteCodeReq)other;
    return (equals(this.inviteCode, o.inviteCode)) && (equals(this.macId, o.macId));
  }
  
  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.inviteCode != null ? this.inviteCode.hashCode() : 0;
      // Same 37-multiplier scheme as the other messages: inviteCode's hash times 37 plus macId's,
      // with 0 for a null field.
      result = result * 37 + (this.macId != null ? this.macId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static Builder newBuilder()
  {
    return new Builder();
  }
  
  public static final class Builder
    extends Message.Builder<SendInviteCodeReq>
  {
    public String inviteCode;
    public String macId;
    
    public Builder() {}
    
    public Builder(SendInviteCodeReq message)
    {
      super(message);
      if (message != null)
      {
        this.inviteCode = message.inviteCode;
        this.macId = message.macId;
      }
    }
    
    @Override
    public SendInviteCodeReq build()
    {
      // Must run before construction, so a message missing its required code is never created; it
      // throws instead of returning.
      checkRequiredFields();
      return new SendInviteCodeReq(this);
    }
    
    public Builder inviteCode(String inviteCode)
    {
      this.inviteCode = inviteCode;
      return this;
    }
    
    public Builder macId(String macId)
    {
      this.macId = macId;
      return this;
    }
  }
}
