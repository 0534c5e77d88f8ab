/*
 * Immutable message carrying one optional uid, encoded as an unsigned 64-bit integer under tag 1
 * and built through the nested Builder.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RefuseMatchReq extends Message
{

  /**
   * Not applied by build: an unset uid stays null in the message, and callers must fall back to
   * this 0 themselves.
   */
  public static final Long DEFAULT_UID = 0L;

  @ProtoField( tag = 1, type = Message.Datatype.UINT64 ) public final Long uid;

  private RefuseMatchReq( Builder builder )
  {
    this.uid = builder.uid;
    setBuilder( builder );
  }

  public boolean equals( Object other )
  {
    return other == this ? true : !( other instanceof RefuseMatchReq ) ? false
      : equals( uid, ( (RefuseMatchReq) other ).uid );
  }

  public int hashCode()
  {
    int result = hashCode;
    if ( result == 0 )
    {

      // Long.hashCode folds the high and low 32 bits, so a uid of 0 or null both give 0, and that
      // 0 is never cached.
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

  public static RefuseMatchReq.Builder newBuilder()
  {
    return new RefuseMatchReq.Builder();
  }

  public static final class Builder extends Message.Builder<RefuseMatchReq>
  {

    public Long uid;

    public Builder()
    {

    }

    public Builder( RefuseMatchReq message )
    {
      super( message );

      // Copying from null gives an empty builder instead of failing.
      if ( message == null ) return;

      this.uid = message.uid;
    }

    public RefuseMatchReq.Builder uid( Long value)
    {
      this.uid = value;
      return this;
    }

    public RefuseMatchReq build()
    {
      return new RefuseMatchReq( this );
    }
  }
}
