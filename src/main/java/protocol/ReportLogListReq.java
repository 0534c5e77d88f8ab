/*
 * Immutable request message with a single optional unsigned 64-bit uid under tag 1, produced by
 * its nested Builder.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportLogListReq extends Message
{

  /**
   * Callers reading an unset uid get null, not this 0, since build copies the builder's field as
   * it is.
   */
  public static final Long DEFAULT_UID = 0L;

  @ProtoField( tag = 1, type = Message.Datatype.UINT64 ) public final Long uid;

  private ReportLogListReq( Builder builder )
  {
    this.uid = builder.uid;
    setBuilder( builder );
  }

  public boolean equals( Object other )
  {
    return other == this ? true : !( other instanceof ReportLogListReq ) ? false
      : equals( uid, ( (ReportLogListReq) other ).uid );
  }

  public int hashCode()
  {
    int result = hashCode;
    if ( result == 0 )
    {

      // The hash is the uid's own Long hash; a null or 0 uid gives 0, which leaves the cache
      // empty, so later calls recompute it.
      if ( uid != null )
      {
        result = uid.hashCode();
      }
      else
      {
        result = 0;
      }

      hashCode = result;
    }

    return result;
  }

  public static ReportLogListReq.Builder newBuilder()
  {
    return new ReportLogListReq.Builder();
  }

  public static final class Builder extends Message.Builder<ReportLogListReq>
  {

    public Long uid;

    public Builder()
    {

    }

    public Builder( ReportLogListReq message )
    {
      super( message );

      if ( message == null ) return;

      this.uid = message.uid;
    }

    /**
     * The setter returns the builder so calls can be chained before build.
     */
    public ReportLogListReq.Builder uid( Long value)
    {
      this.uid = value;
      return this;
    }

    public ReportLogListReq build()
    {
      return new ReportLogListReq( this );
    }
  }
}
