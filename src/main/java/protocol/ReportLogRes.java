/*
 * Message with no fields: any two ReportLogRes instances are equal and all hash to 0, so receiving
 * one signals only its type.
 */
package protocol;

import com.squareup.wire.Message;

public final class ReportLogRes extends Message
{

  private ReportLogRes( Builder builder )
  {

    setBuilder( builder );
  }

  public boolean equals( Object other )
  {
    return other instanceof ReportLogRes;
  }

  public int hashCode()
  {
    return 0;
  }

  public static ReportLogRes.Builder newBuilder()
  {
    return new ReportLogRes.Builder();
  }

  public static final class Builder extends Message.Builder<ReportLogRes>
  {

    public Builder()
    {

    }

    /**
     * There are no fields to copy, so only the superclass constructor runs.
     */
    public Builder( ReportLogRes message )
    {
      super( message );
    }

    public ReportLogRes build()
    {
      return new ReportLogRes( this );
    }
  }
}
