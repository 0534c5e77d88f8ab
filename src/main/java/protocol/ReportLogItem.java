/*
 * Immutable pair of strings for one log entry, a URL and a creation time kept as text, under tags
 * 1 and 2; ReportLogListRes carries a list of these.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportLogItem extends Message
{

  public static final String DEFAULT_LOGURL = "";
  /**
   * CreateTime is a plain string, so no date parsing or validation happens here; build does not
   * apply the empty default.
   */
  public static final String DEFAULT_CREATETIME = "";

  @ProtoField( tag = 1, type = Message.Datatype.STRING ) public final String LogUrl;

  @ProtoField( tag = 2, type = Message.Datatype.STRING ) public final String CreateTime;

  private ReportLogItem( Builder builder )
  {
    this.LogUrl = builder.LogUrl;
    this.CreateTime = builder.CreateTime;
    setBuilder( builder );
  }

  public boolean equals( Object other )
  {
    // The comparison checks fields in the same order as the hash; both fields must match, and two
    // nulls count as equal.
    return other == this ? true : !( other instanceof ReportLogItem ) ? false : equals( LogUrl,
        ( (ReportLogItem) other ).LogUrl )
          && equals( CreateTime, ( (ReportLogItem) other ).CreateTime );
  }

  public int hashCode()
  {
    int result = hashCode;
    if ( result == 0 )
    {

      if ( LogUrl != null )
      {
        result = LogUrl.hashCode();
      }
      else
      {
        result = 0;
      }

      // Example: with LogUrl null and a CreateTime hash of h, the result is 0 * 37 + h = h.
      result = result * 37 + ( ( CreateTime != null ) ? CreateTime.hashCode() : 0 );

      hashCode = result;
    }

    return result;
  }

  public static ReportLogItem.Builder newBuilder()
  {
    return new ReportLogItem.Builder();
  }

  public static final class Builder extends Message.Builder<ReportLogItem>
  {

    public String LogUrl;
    public String CreateTime;

    public Builder()
    {

    }

    public Builder( ReportLogItem message )
    {
      super( message );

      // A null source yields an empty builder without throwing.
      if ( message == null ) return;

      this.LogUrl = message.LogUrl;
      this.CreateTime = message.CreateTime;
    }

    public ReportLogItem.Builder LogUrl( String value)
    {
      this.LogUrl = value;
      return this;
    }

    public ReportLogItem.Builder CreateTime( String value)
    {
      this.CreateTime = value;
      return this;
    }

    public ReportLogItem build()
    {
      return new ReportLogItem( this );
    }
  }
}
