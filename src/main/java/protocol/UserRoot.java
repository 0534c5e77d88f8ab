/*
 * Immutable Wire message pairing a required uint64 uid with a repeated list of ERootType enum
 * values, plus a phone number and a password string. Builder.build first runs checkRequiredFields,
 * so a builder without a uid cannot produce a message. The private constructor then copies the
 * fields, taking rootType through immutableCopyOf, and the Builder copy constructor takes rootType
 * back out through copyOf. equals and hashCode follow the order uid, rootType, mobilePhone,
 * passWord.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserRoot extends Message
{
  public static final List<ERootType> DEFAULT_ROOTTYPE = Collections.emptyList();
  public static final Long DEFAULT_UID = Long.valueOf(0L);
  public static final String DEFAULT_MOBILEPHONE = "";
  public static final String DEFAULT_PASSWORD = "";

  @ProtoField(label=Message.Label.REPEATED, tag=2, type=Message.Datatype.ENUM, enumType=ERootType.class)
  public final List<ERootType> rootType;

  @ProtoField(tag=1, type=Message.Datatype.UINT64, label=Message.Label.REQUIRED)
  public final Long uid;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public final String mobilePhone;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public final String passWord;

  private UserRoot(Builder builder)
  {
    this.uid = builder.uid;
    this.rootType = immutableCopyOf(builder.rootType);
    this.mobilePhone = builder.mobilePhone;
    this.passWord = builder.passWord;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof UserRoot))
      return false;
    UserRoot o = (UserRoot)other;
    return equals(this.uid, o.uid) && equals(this.rootType, o.rootType) && equals(this.mobilePhone, o.mobilePhone) && equals(this.passWord, o.passWord);
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: uid 7 with all other fields null gives ((7*37+1)*37)*37 = 355940.
      result = this.uid != null ? this.uid.hashCode() : 0;
      // an absent repeated field hashes as 1
      result = result * 37 + (this.rootType != null ? this.rootType.hashCode() : 1);
      result = result * 37 + (this.mobilePhone != null ? this.mobilePhone.hashCode() : 0);
      result = result * 37 + (this.passWord != null ? this.passWord.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder()
  {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<UserRoot>
  {
    public Long uid;
    public List<ERootType> rootType;
    public String mobilePhone;
    public String passWord;

    public Builder()
    {
    }

    public Builder(UserRoot message)
    {
      super(message);
      if (message == null)
        return;
      this.uid = message.uid;
      this.rootType = UserRoot.copyOf(message.rootType);
      this.mobilePhone = message.mobilePhone;
      this.passWord = message.passWord;
    }

    @Override
    public UserRoot build()
    {
      // Throws before construction when uid, the one REQUIRED field, is null; the other fields may
      // stay unset.
      checkRequiredFields();
      return new UserRoot(this);
    }

    public Builder mobilePhone(String mobilePhone)
    {
      this.mobilePhone = mobilePhone;
      return this;
    }

    public Builder passWord(String passWord)
    {
      this.passWord = passWord;
      return this;
    }

    public Builder rootType(List<ERootType> rootType)
    {
      // The list passes through checkForNulls before it is stored, so null entries are caught when
      // the list is set rather than later.
      this.rootType = checkForNulls(rootType);
      return this;
    }

    public Builder uid(Long uid)
    {
      this.uid = uid;
      return this;
    }
  }
}
