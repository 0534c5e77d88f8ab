/*
 * Field-less message: every ReadyNextRes equals any other and all hash to 0, so only the type
 * carries meaning.
 */
package protocol;

import com.squareup.wire.Message;

public final class ReadyNextRes extends Message
{

  private ReadyNextRes( Builder builder )
  {

    setBuilder( builder );
  }

  public boolean equals( Object other )
  {
    return other instanceof ReadyNextRes;
  }

  public int hashCode()
  {
    return 0;
  }

  public static ReadyNextRes.Builder newBuilder()
  {
    return new ReadyNextRes.Builder();
  }

  public static final class Builder extends Message.Builder<ReadyNextRes>
  {

    public Builder()
    {

    }

    /**
     * Nothing to copy beyond what the superclass constructor takes from the message.
     */
    public Builder( ReadyNextRes message )
    {
      super( message );
    }

    public ReadyNextRes build()
    {
      return new ReadyNextRes( this );
    }
  }
}
