/*
 * Immutable request message with one optional string, a log URL under tag 1, assembled through the
 * nested Builder.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportLogReq extends Message
{

  /**
   * Not applied by build; an unset logUrl remains null in the message.
   */
  public static final String DEFAULT_LOGURL = "";

  @ProtoField( tag = 1, type = Message.Datatype.STRING ) public final String logUrl;

  private ReportLogReq( Builder builder )
  {
    this.logUrl = builder.logUrl;
    setBuilder( builder );
  }

  public boolean equals( Object other )
  {
    // Equality looks only at logUrl, compared null-safely through the base class helper.
    return other == this ? true : !( other instanceof ReportLogReq ) ? false
      : equals( logUrl, ( (ReportLogReq) other ).logUrl );
  }

  public int hashCode()
  {
    int result = hashCode;
    if ( result == 0 )
    {

      // String hashes are computed from the characters, so two messages with equal URLs share a
      // hash; a null URL gives 0 and is recomputed on each call.
      if ( logUrl != null )
      {
        result = logUrl.hashCode();
      }
      else
      {
        result = 0;
      }

      hashCode = result;
    }

    return result;
  }

  public static ReportLogReq.Builder newBuilder()
  {
    return new ReportLogReq.Builder();
  }

  public static final class Builder extends Message.Builder<ReportLogReq>
  {

    public String logUrl;

    public Builder()
    {

    }

    public Builder( ReportLogReq message )
    {
      super( message );

      if ( message == null ) return;

      this.logUrl = message.logUrl;
    }

    public ReportLogReq.Builder logUrl( String value)
    {
      this.logUrl = value;
      return this;
    }

    public ReportLogReq build()
    {
      return new ReportLogReq( this );
    }
  }
}
