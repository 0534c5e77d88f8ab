package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 激活设备: a device without an account asks for a session; the answer is UserActivateRes.
 */
public final class UserActivateReq extends Message {

  public static final String DEFAULT_MACID = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String macid;

  private UserActivateReq(Builder builder) {
    this.macid = builder.macid;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UserActivateReq)) return false;
    return equals(macid, ((UserActivateReq) o).macid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    return result != 0 ? result : (hashCode = macid != null ? macid.hashCode() : 0);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<UserActivateReq> {

    public String macid;

    public Builder() {
    }

    public Builder(UserActivateReq message) {
      super(message);
      if (message == null) return;
      this.macid = message.macid;
    }

    public Builder macid(String macid) {
      this.macid = macid;
      return this;
    }

    @Override
    public UserActivateReq build() {
      checkRequiredFields();
      return new UserActivateReq(this);
    }
  }
}
