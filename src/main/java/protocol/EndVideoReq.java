/*
 * An immutable Wire message with optional uid, roomId and chatTime fields, filled on its Builder
 * and frozen into final fields by build.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class EndVideoReq
  extends Message
{
  /**
   * Defaults are only published constants. Unset Builder fields pass through to the message as
   * null rather than these zeros.
   */
  public static final Long DEFAULT_CHATTIME = Long.valueOf(0L);
  public static final Integer DEFAULT_ROOMID = Integer.valueOf(0);
  public static final Long DEFAULT_UID;
  /**
   * UINT64 and UINT32 values are held in signed Long and Integer, so values beyond the signed
   * maximum appear negative.
   */
  @ProtoField(tag=3, type=Message.Datatype.UINT64)
  public final Long chatTime;
  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer roomId;
  @ProtoField(tag=1, type=Message.Datatype.UINT64)
  public final Long uid;
  
  static
  {
    DEFAULT_UID = Long.valueOf(0L);
  }
  
  private EndVideoReq(Builder builder)
  {
    this.uid = builder.uid;
    this.roomId = builder.roomId;
    this.chatTime = builder.chatTime;
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof EndVideoReq)) {
      return false;
    }
    EndVideoReq o = (EndVideoReq)other;
    return equals(this.uid, o.uid) && equals(this.roomId, o.roomId) && equals(this.chatTime, o.chatTime);
  }
  
  public int hashCode()
  {
    // The hash is computed once and stored in the inherited field. For uid 1, roomId 2 and
    // chatTime 3 it is (1*37+2)*37+3 = 1446. A result that happens to be 0 is recomputed on each
    // call.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.uid != null ? this.uid.hashCode() : 0;
      result = (result * 37 + (this.roomId != null ? this.roomId.hashCode() : 0)) * 37
          + (this.chatTime != null ? this.chatTime.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static Builder newBuilder()
  {
    return new Builder();
  }
  
  public static final class Builder
    extends Message.Builder<EndVideoReq>
  {
    public Long chatTime;
    public Integer roomId;
    public Long uid;
    
    public Builder() {}
    
    /**
     * Seeds the builder from an existing message so one field can be changed and a new message
     * built. A null argument leaves all fields unset.
     */
    public Builder(EndVideoReq message)
    {
      super(message);
      if (message != null)
      {
        this.uid = message.uid;
        this.roomId = message.roomId;
        this.chatTime = message.chatTime;
      }
    }
    
    public EndVideoReq build()
    {
      return new EndVideoReq(this);
    }
    
    public Builder chatTime(Long chatTime)
    {
      this.chatTime = chatTime;
      return this;
    }
    
    public Builder roomId(Integer roomId)
    {
      this.roomId = roomId;
      return this;
    }
    
    public Builder uid(Long uid)
    {
      this.uid = uid;
      return this;
    }
  }
}
