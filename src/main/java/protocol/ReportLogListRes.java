/*
 * Immutable message holding a repeated field of ReportLogItem entries under tag 1. The builder's
 * list is checked for null elements when it is set, and the constructor stores an immutable copy,
 * so later changes to the builder's list do not reach a built message.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ReportLogListRes extends Message
{
  public static final List<ReportLogItem> DEFAULT_ITEMS = Collections
      .emptyList();

  @ProtoField( tag = 1, label = Message.Label.REPEATED, messageType = ReportLogItem.class ) public final List<ReportLogItem> items;

  private ReportLogListRes( Builder builder )
  {
    this.items = immutableCopyOf( builder.items );
    setBuilder( builder );
  }

  public boolean equals( Object other )
  {
    return other == this ? true : !( other instanceof ReportLogListRes ) ? false
      : equals( items, ( (ReportLogListRes) other ).items );
  }

  public int hashCode()
  {
    int result = hashCode;
    if ( result == 0 )
    {

      // With items null, 1 is used; a non-null empty list also hashes to 1 under List.hashCode, so
      // both cases cache the same value.
      if ( items != null )
      {
        result = items.hashCode();
      }
      else
      {
        result = 1;
      }

      hashCode = result;
    }

    return result;
  }

  public static ReportLogListRes.Builder newBuilder()
  {
    return new ReportLogListRes.Builder();
  }

  public static final class Builder extends Message.Builder<ReportLogListRes>
  {

    public List<ReportLogItem> items;

    public Builder()
    {

    }

    public Builder( ReportLogListRes message )
    {
      super( message );

      if ( message == null ) return;

      // copyOf gives the builder its own list, so editing that list leaves the source message
      // untouched.
      this.items = copyOf( message.items );
    }

    public ReportLogListRes.Builder items( List<ReportLogItem> value)
    {
      this.items = checkForNulls(value);
      return this;
    }

    public ReportLogListRes build()
    {
      return new ReportLogListRes( this );
    }
  }
}
