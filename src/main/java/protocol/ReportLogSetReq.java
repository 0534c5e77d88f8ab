/*
 * Immutable request with three optional values under tags 1 to 3: an unsigned 64-bit uid and two
 * unsigned 32-bit integers, level and expired. Values pass through the nested Builder's chainable
 * setters into the private constructor unchanged; no default is applied, so an unset field is
 * null.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportLogSetReq extends Message
{

  public static final Long DEFAULT_UID = 0L;
  /**
   * The level default is 1 rather than 0, so a reader treating null as the default gets 1, not 0.
   */
  public static final Integer DEFAULT_LEVEL = 1;
  public static final Integer DEFAULT_EXPIRED = 0;

  @ProtoField( tag = 1, type = Message.Datatype.UINT64 ) public final Long uid;

  /**
   * UINT32 values sit in a signed Integer, so wire values above 2147483647 show up as negative
   * numbers in Java.
   */
  @ProtoField( tag = 2, type = Message.Datatype.UINT32 ) public final Integer level;

  @ProtoField( tag = 3, type = Message.Datatype.UINT32 ) public final Integer expired;

  private ReportLogSetReq( Builder builder )
  {
    this.uid = builder.uid;
    this.level = builder.level;
    this.expired = builder.expired;
    setBuilder( builder );
  }

  public boolean equals( Object other )
  {
    return other == this ? true : !( other instanceof ReportLogSetReq ) ? false : equals( uid,
        ( (ReportLogSetReq) other ).uid )
          && equals( level, ( (ReportLogSetReq) other ).level )
          && equals( expired, ( (ReportLogSetReq) other ).expired );
  }

  public int hashCode()
  {
    int result = hashCode;
    if ( result == 0 )
    {

      if ( uid != null )
      {
        result = uid.hashCode();
      }
      else
      {
        result = 0;
      }

      // Example: uid null, level 1 and expired 0 give ((0 * 37) + 1) * 37 + 0 = 37.
      result = result * 37 + ( ( level != null ) ? level.hashCode() : 0 );
      result = result * 37 + ( ( expired != null ) ? expired.hashCode() : 0 );

      hashCode = result;
    }

    return result;
  }

  public static ReportLogSetReq.Builder newBuilder()
  {
    return new ReportLogSetReq.Builder();
  }

  public static final class Builder extends Message.Builder<ReportLogSetReq>
  {

    public Long uid;
    public Integer level;
    public Integer expired;

    public Builder()
    {

    }

    public Builder( ReportLogSetReq message )
    {
      super( message );

      // A null source leaves all three fields unset.
      if ( message == null ) return;

      this.uid = message.uid;
      this.level = message.level;
      this.expired = message.expired;
    }

    public ReportLogSetReq.Builder uid( Long value)
    {
      this.uid = value;
      return this;
    }

    public ReportLogSetReq.Builder level( Integer value)
    {
      this.level = value;
      return this;
    }

    public ReportLogSetReq.Builder expired( Integer value)
    {
      this.expired = value;
      return this;
    }

    public ReportLogSetReq build()
    {
      return new ReportLogSetReq( this );
    }
  }
}
