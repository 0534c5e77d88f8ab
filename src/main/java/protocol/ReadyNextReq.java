/*
 * Immutable message holding one optional TagInfo field under tag 1; instances are made only
 * through the nested Builder, whose build method passes itself to the private constructor.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReadyNextReq extends Message
{
  @ProtoField( tag = 1 ) public final TagInfo tag;

  private ReadyNextReq( Builder builder )
  {
    this.tag = builder.tag;
    setBuilder( builder );
  }

  public boolean equals( Object other )
  {
    return other == this ? true : !( other instanceof ReadyNextReq ) ? false
      : equals( tag, ( (ReadyNextReq) other ).tag );
  }

  public int hashCode()
  {
    int result = hashCode;
    if ( result == 0 )
    {

      // A null tag yields 0, and because 0 also marks the cache as unset, such a message
      // recomputes its hash on every call.
      if ( tag != null )
      {
        result = tag.hashCode();
      }
      else
      {
        result = 0;
      }

      hashCode = result;
    }

    return result;
  }

  public static ReadyNextReq.Builder newBuilder()
  {
    return new ReadyNextReq.Builder();
  }

  public static final class Builder extends Message.Builder<ReadyNextReq>
  {

    public TagInfo tag;

    public Builder()
    {

    }

    public Builder( ReadyNextReq message )
    {
      super( message );

      // A null source leaves tag unset after the superclass copy.
      if ( message == null ) return;

      this.tag = message.tag;
    }

    public ReadyNextReq.Builder tag( TagInfo value)
    {
      this.tag = value;
      return this;
    }

    public ReadyNextReq build()
    {
      return new ReadyNextReq( this );
    }
  }
}
