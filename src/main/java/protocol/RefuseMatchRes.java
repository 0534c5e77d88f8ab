/*
 * Immutable reply message with one optional uid (unsigned 64-bit, tag 1), shaped like the request;
 * it is created only through Builder.build.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RefuseMatchRes extends Message
{

  /**
   * build leaves uid null when it is unset; this constant is only a fallback for readers.
   */
  public static final Long DEFAULT_UID = 0L;

  @ProtoField( tag = 1, type = Message.Datatype.UINT64 ) public final Long uid;

  private RefuseMatchRes( Builder builder )
  {
    this.uid = builder.uid;
    setBuilder( builder );
  }

  public boolean equals( Object other )
  {
    return other == this ? true : !( other instanceof RefuseMatchRes ) ? false
      : equals( uid, ( (RefuseMatchRes) other ).uid );
  }

  public int hashCode()
  {
    int result = hashCode;
    if ( result == 0 )
    {

      // Example: uid 5 hashes to 5 and is cached; a null uid hashes to 0, which is treated as not
      // yet computed.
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

  public static RefuseMatchRes.Builder newBuilder()
  {
    return new RefuseMatchRes.Builder();
  }

  public static final class Builder extends Message.Builder<RefuseMatchRes>
  {

    public Long uid;

    public Builder()
    {

    }

    public Builder( RefuseMatchRes message )
    {
      super( message );

      // A null message skips the field copy, leaving uid null.
      if ( message == null ) return;

      this.uid = message.uid;
    }

    public RefuseMatchRes.Builder uid( Long value)
    {
      this.uid = value;
      return this;
    }

    public RefuseMatchRes build()
    {
      return new RefuseMatchRes( this );
    }
  }
}
