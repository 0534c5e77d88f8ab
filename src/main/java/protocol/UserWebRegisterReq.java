/*
 * Immutable Wire message for a web registration: a required macid, optional phone, password,
 * finger and fromStore strings, a nested UserInfo message and a ProtoVersion enum. Builder.build
 * runs checkRequiredFields first, so building without a macid fails. The private constructor then
 * copies all seven fields as they are, keeping the same UserInfo reference the builder held.
 * equals and hashCode combine the seven fields in declaration order, and the hash is cached after
 * its first computation.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserWebRegisterReq extends Message
{
  public static final String DEFAULT_MACID = "";
  public static final String DEFAULT_MOBILEPHONE = "";
  public static final String DEFAULT_PASSWORD = "";
  public static final String DEFAULT_FINGER = "";
  /**
   * The default enum value is never put into a built message; an unset protoVersion stays null.
   */
  public static final ProtoVersion DEFAULT_PROTOVERSION = ProtoVersion.ProtoVersion_None;
  public static final String DEFAULT_FROMSTORE = "";

  @ProtoField(tag=1, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String macid;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String mobilephone;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public final String password;

  /**
   * No datatype is given, so the field is encoded as the nested message type of the Java field,
   * UserInfo.
   */
  @ProtoField(tag=5)
  public final UserInfo userInfo;

  @ProtoField(tag=20, type=Message.Datatype.STRING)
  public final String finger;

  @ProtoField(tag=30, type=Message.Datatype.ENUM)
  public final ProtoVersion protoVersion;

  @ProtoField(tag=60, type=Message.Datatype.STRING)
  public final String fromStore;

  private UserWebRegisterReq(Builder builder)
  {
    this.macid = builder.macid;
    this.mobilephone = builder.mobilephone;
    this.password = builder.password;
    this.userInfo = builder.userInfo;
    this.finger = builder.finger;
    this.protoVersion = builder.protoVersion;
    this.fromStore = builder.fromStore;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof UserWebRegisterReq))
      return false;
    UserWebRegisterReq o = (UserWebRegisterReq)other;
    // Equality is checked field by field through the inherited null-safe equals helper, so two
    // requests with a null userInfo compare equal on that field.
    return equals(this.macid, o.macid) && equals(this.mobilephone, o.mobilephone) && equals(this.password, o.password) && equals(this.userInfo, o.userInfo) && equals(this.finger, o.finger) && equals(this.protoVersion, o.protoVersion) && equals(this.fromStore, o.fromStore);
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.macid != null ? this.macid.hashCode() : 0;
      result = result * 37 + (this.mobilephone != null ? this.mobilephone.hashCode() : 0);
      result = result * 37 + (this.password != null ? this.password.hashCode() : 0);
      // The nested message's own hashCode feeds in here, and a null userInfo adds 0.
      result = result * 37 + (this.userInfo != null ? this.userInfo.hashCode() : 0);
      result = result * 37 + (this.finger != null ? this.finger.hashCode() : 0);
      // Enum hashCode is identity based, so a message with protoVersion set can hash differently
      // from one run of the program to the next.
      result = result * 37 + (this.protoVersion != null ? this.protoVersion.hashCode() : 0);
      result = result * 37 + (this.fromStore != null ? this.fromStore.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder()
  {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<UserWebRegisterReq>
  {
    public String macid;
    public String mobilephone;
    public String password;
    public UserInfo userInfo;
    public String finger;
    public ProtoVersion protoVersion;
    public String fromStore;

    public Builder()
    {
    }

    public Builder(UserWebRegisterReq message)
    {
      super(message);
      if (message == null)
        return;
      this.macid = message.macid;
      this.mobilephone = message.mobilephone;
      this.password = message.password;
      // The nested UserInfo is shared by reference between the message and the builder, not
      // copied.
      this.userInfo = message.userInfo;
      this.finger = message.finger;
      this.protoVersion = message.protoVersion;
      this.fromStore = message.fromStore;
    }

    @Override
    public UserWebRegisterReq build()
    {
      // Throws when macid is null; every other field may be left unset.
      checkRequiredFields();
      return new UserWebRegisterReq(this);
    }

    public Builder finger(String finger)
    {
      this.finger = finger;
      return this;
    }

    public Builder fromStore(String fromStore)
    {
      this.fromStore = fromStore;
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

    public Builder password(String password)
    {
      this.password = password;
      return this;
    }

    public Builder protoVersion(ProtoVersion protoVersion)
    {
      this.protoVersion = protoVersion;
      return this;
    }

    public Builder userInfo(UserInfo userInfo)
    {
      this.userInfo = userInfo;
      return this;
    }
  }
}
