/*
 * Immutable record of a report: a nickname string, a signed 64-bit time and a ReportReason enum
 * under tags 1 to 3. The nested Builder collects the three values through chainable setters, and
 * build hands them to the private constructor, which copies them unchanged.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportInfo extends Message
{

  public static final String DEFAULT_NICKNAME = "";
  public static final Long DEFAULT_TIME = 0L;
  /**
   * Like the other defaults, this is not applied by build; an unset reason stays null.
   */
  public static final ReportReason DEFAULT_REASON = ReportReason.Disturb;

  @ProtoField( tag = 1, type = Message.Datatype.STRING ) public final String nickName;

  @ProtoField( tag = 2, type = Message.Datatype.INT64 ) public final Long time;

  @ProtoField( tag = 3, type = Message.Datatype.ENUM ) public final ReportReason reason;

  private ReportInfo( Builder builder )
  {
    this.nickName = builder.nickName;
    this.time = builder.time;
    this.reason = builder.reason;
    setBuilder( builder );
  }

  public boolean equals( Object other )
  {
    // Equal only when all three fields match pairwise, with two nulls counting as a match.
    return other == this ? true : !( other instanceof ReportInfo ) ? false : equals( nickName,
        ( (ReportInfo) other ).nickName )
          && equals( time, ( (ReportInfo) other ).time )
          && equals( reason, ( (ReportInfo) other ).reason );
  }

  public int hashCode()
  {
    int result = hashCode;
    if ( result == 0 )
    {

      if ( nickName != null )
      {
        result = nickName.hashCode();
      }
      else
      {
        result = 0;
      }

      // Each later field is folded in as result * 37 + its hash, so the final value is (nickHash *
      // 37 + timeHash) * 37 + reasonHash, with 0 for each null field.
      result = result * 37 + ( ( time != null ) ? time.hashCode() : 0 );
      result = result * 37 + ( ( reason != null ) ? reason.hashCode() : 0 );

      hashCode = result;
    }

    return result;
  }

  public static ReportInfo.Builder newBuilder()
  {
    return new ReportInfo.Builder();
  }

  public static final class Builder extends Message.Builder<ReportInfo>
  {

    public String nickName;
    public Long time;
    public ReportReason reason;

    public Builder()
    {

    }

    public Builder( ReportInfo message )
    {
      super( message );

      // A null source copies nothing.
      if ( message == null ) return;

      this.nickName = message.nickName;
      this.time = message.time;
      this.reason = message.reason;
    }

    public ReportInfo.Builder nickName( String value)
    {
      this.nickName = value;
      return this;
    }

    public ReportInfo.Builder time( Long value)
    {
      this.time = value;
      return this;
    }

    public ReportInfo.Builder reason( ReportReason value)
    {
      this.reason = value;
      return this;
    }

    public ReportInfo build()
    {
      return new ReportInfo( this );
    }
  }
}
