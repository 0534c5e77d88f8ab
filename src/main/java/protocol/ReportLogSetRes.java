/*
 * Field-less reply: every ReportLogSetRes equals any other of its type and all hash to 0, so only
 * the type is informative.
 */
package protocol;

import com.squareup.wire.Message;

public final class ReportLogSetRes extends Message
{

  private ReportLogSetRes( Builder builder )
  {

    setBuilder( builder );
  }

  public boolean equals( Object other )
  {
    return other instanceof ReportLogSetRes;
  }

  public int hashCode()
  {
    return 0;
  }

  public static ReportLogSetRes.Builder newBuilder()
  {
    return new ReportLogSetRes.Builder();
  }

  public static final class Builder extends Message.Builder<ReportLogSetRes>
  {

    public Builder()
    {

    }

    /**
     * Nothing beyond the superclass constructor is needed, because there are no fields.
     */
    public Builder( ReportLogSetRes message )
    {
      super( message );
    }

    public ReportLogSetRes build()
    {
      return new ReportLogSetRes( this );
    }
  }
}
