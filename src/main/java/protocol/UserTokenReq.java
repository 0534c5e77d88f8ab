/*
 * Immutable Wire message with three optional fields: macid and mobilephone strings and a
 * checkrepeat boolean. A Builder collects them through chained setters or its public fields. build
 * passes the builder straight to the private constructor without a required-field check, so any
 * field may be null. equals compares the three fields pairwise, and hashCode combines them in that
 * same order and caches the result.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserTokenReq extends Message
{
  public static final String DEFAULT_MACID = "";
  public static final String DEFAULT_MOBILEPHONE = "";
  /**
   * The default is false, but the constructor never substitutes it; an unset checkrepeat stays
   * null.
   */
  public static final Boolean DEFAULT_CHECKREPEAT = Boolean.valueOf(false);

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String macid;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String mobilephone;

  @ProtoField(tag=3, type=Message.Datatype.BOOL)
  public final Boolean checkrepeat;

  private UserTokenReq(Builder builder)
  {
    this.macid = builder.macid;
    this.mobilephone = builder.mobilephone;
    this.checkrepeat = builder.checkrepeat;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof UserTokenReq))
      return false;
    UserTokenReq o = (UserTokenReq)other;
    return equals(this.macid, o.macid) && equals(this.mobilephone, o.mobilephone) && equals(this.checkrepeat, o.checkrepeat);
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: with only checkrepeat set to true the hash is (0*37+0)*37+1231 = 1231, the hash
      // of Boolean.TRUE; false would give 1237.
      result = this.macid != null ? this.macid.hashCode() : 0;
      result = result * 37 + (this.mobilephone != null ? this.mobilephone.hashCode() : 0);
      result = result * 37 + (this.checkrepeat != null ? this.checkrepeat.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder()
  {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<UserTokenReq>
  {
    public String macid;
    public String mobilephone;
    public Boolean checkrepeat;

    public Builder()
    {
    }

    public Builder(UserTokenReq message)
    {
      // A null message leaves an empty builder, the same as the no-argument constructor.
      super(message);
      if (message == null)
        return;
      this.macid = message.macid;
      this.mobilephone = message.mobilephone;
      this.checkrepeat = message.checkrepeat;
    }

    @Override
    public UserTokenReq build()
    {
      return new UserTokenReq(this);
    }

    public Builder checkrepeat(Boolean checkrepeat)
    {
      this.checkrepeat = checkrepeat;
      return this;
    }

    public Builder macid(String macid)
    {
      this.macid = macid;
      return this;
    }

    public Builder mobilephone(String mobilephone)
    {
      this.mobilephone = mobilephone;
      return this;
    }
  }
}
