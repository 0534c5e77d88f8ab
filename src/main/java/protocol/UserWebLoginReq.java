/*
 * Immutable Wire message for a web login, carrying a verify code, a uint64 uid, a uint32 roletype,
 * a password, a mobile phone string and a qmode flag, all optional. Builder.build does no
 * required-field check and hands the builder to the private constructor, which copies the six
 * fields unchanged. equals and hashCode walk the fields in declaration order, verifycode first and
 * qmode last, so changing that order changes every hash value.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserWebLoginReq extends Message
{
  public static final String DEFAULT_MOBILEPHONE = "";
  public static final String DEFAULT_PASSWORD = "";
  public static final String DEFAULT_VERIFYCODE = "";
  public static final Long DEFAULT_UID = Long.valueOf(0L);
  public static final Integer DEFAULT_ROLETYPE = Integer.valueOf(0);
  public static final Boolean DEFAULT_QMODE = Boolean.valueOf(false);

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String verifycode;

  /**
   * Tags jump from 1 to 100, so this field and the four after it carry tags 100 to 104 on the
   * wire.
   */
  @ProtoField(tag=100, type=Message.Datatype.UINT64)
  public final Long uid;

  @ProtoField(tag=101, type=Message.Datatype.UINT32)
  public final Integer roletype;

  @ProtoField(tag=102, type=Message.Datatype.STRING)
  public final String password;

  @ProtoField(tag=103, type=Message.Datatype.STRING)
  public final String mobilephone;

  @ProtoField(tag=104, type=Message.Datatype.BOOL)
  public final Boolean qmode;

  private UserWebLoginReq(Builder builder)
  {
    // None of the DEFAULT_ constants is applied; a field left unset in the builder is null here
    // and hashes as 0.
    this.verifycode = builder.verifycode;
    this.uid = builder.uid;
    this.roletype = builder.roletype;
    this.password = builder.password;
    this.mobilephone = builder.mobilephone;
    this.qmode = builder.qmode;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof UserWebLoginReq))
      return false;
    UserWebLoginReq o = (UserWebLoginReq)other;
    return equals(this.verifycode, o.verifycode) && equals(this.uid, o.uid) && equals(this.roletype, o.roletype) && equals(this.password, o.password) && equals(this.mobilephone, o.mobilephone) && equals(this.qmode, o.qmode);
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.verifycode != null ? this.verifycode.hashCode() : 0;
      // Long.hashCode folds the high and low 32 bits together, so uids below 2^32 hash to
      // themselves; example: verifycode null and uid 42 give 0*37+42 = 42 at this step.
      result = result * 37 + (this.uid != null ? this.uid.hashCode() : 0);
      result = result * 37 + (this.roletype != null ? this.roletype.hashCode() : 0);
      result = result * 37 + (this.password != null ? this.password.hashCode() : 0);
      result = result * 37 + (this.mobilephone != null ? this.mobilephone.hashCode() : 0);
      // qmode adds 1231 when true and 1237 when false, so the two flag values give different
      // hashes.
      result = result * 37 + (this.qmode != null ? this.qmode.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder()
  {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<UserWebLoginReq>
  {
    public String verifycode;
    public Long uid;
    public Integer roletype;
    public String password;
    public String mobilephone;
    public Boolean qmode;

    public Builder()
    {
    }

    public Builder(UserWebLoginReq message)
    {
      // A null message gives the same empty builder as the no-argument constructor.
      super(message);
      if (message == null)
        return;
      this.verifycode = message.verifycode;
      this.uid = message.uid;
      this.roletype = message.roletype;
      this.password = message.password;
      this.mobilephone = message.mobilephone;
      this.qmode = message.qmode;
    }

    @Override
    public UserWebLoginReq build()
    {
      return new UserWebLoginReq(this);
    }

    public Builder mobilephone(String mobilephone)
    {
      this.mobilephone = mobilephone;
      return this;
    }

    public Builder password(String password)
    {
      this.password = password;
      return this;
    }

    public Builder qmode(Boolean qmode)
    {
      this.qmode = qmode;
      return this;
    }

    public Builder roletype(Integer roletype)
    {
      this.roletype = roletype;
      return this;
    }

    public Builder uid(Long uid)
    {
      this.uid = uid;
      return this;
    }

    public Builder verifycode(String verifycode)
    {
      this.verifycode = verifycode;
      return this;
    }
  }
}
