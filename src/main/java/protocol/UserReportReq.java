/*
 * Immutable Wire protobuf message carrying a report: an enum reason, an image URL string, a uint64
 * uid and a uint32 room id. Callers fill a Builder through its chained setters or public fields
 * and then call build. build hands the builder to the private constructor, which copies each field
 * as it is and passes the builder on to setBuilder. equals and hashCode compare and hash all four
 * fields in the same order, and the hash is cached after its first use.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserReportReq extends Message
{
  public static final ReportReason DEFAULT_REASON = ReportReason.Disturb;
  public static final String DEFAULT_IMAGEURL = "";
  public static final Long DEFAULT_UID = Long.valueOf(0L);
  public static final Integer DEFAULT_ROOMID = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.ENUM)
  public final ReportReason reason;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String imageUrl;

  @ProtoField(tag=3, type=Message.Datatype.UINT64)
  public final Long uid;

  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer roomId;

  /**
   * Fields the builder never set stay null here; the DEFAULT_ constants are not applied.
   */
  private UserReportReq(Builder builder)
  {
    this.reason = builder.reason;
    this.imageUrl = builder.imageUrl;
    this.uid = builder.uid;
    this.roomId = builder.roomId;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof UserReportReq))
      return false;
    UserReportReq o = (UserReportReq)other;
    return equals(this.reason, o.reason) && equals(this.imageUrl, o.imageUrl) && equals(this.uid, o.uid) && equals(this.roomId, o.roomId);
  }

  @Override
  public int hashCode()
  {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
    // message whose fields combine to 0 is rehashed on every call.
    int result = this.hashCode;
    if (result == 0)
    {
      // reason is an enum, whose hashCode is identity based, so this hash can differ from one run
      // of the program to the next.
      result = this.reason != null ? this.reason.hashCode() : 0;
      result = result * 37 + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
      result = result * 37 + (this.uid != null ? this.uid.hashCode() : 0);
      result = result * 37 + (this.roomId != null ? this.roomId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder()
  {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<UserReportReq>
  {
    public ReportReason reason;
    public String imageUrl;
    public Long uid;
    public Integer roomId;

    public Builder()
    {
    }

    public Builder(UserReportReq message)
    {
      super(message);
      if (message == null)
        return;
      this.reason = message.reason;
      this.imageUrl = message.imageUrl;
      this.uid = message.uid;
      this.roomId = message.roomId;
    }

    @Override
    public UserReportReq build()
    {
      return new UserReportReq(this);
    }

    public Builder imageUrl(String imageUrl)
    {
      this.imageUrl = imageUrl;
      return this;
    }

    public Builder reason(ReportReason reason)
    {
      this.reason = reason;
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
