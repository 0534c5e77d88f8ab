/*
 * Immutable Wire message whose only field is an optional nested UserInfo. The field is set through
 * the Builder and copied by reference into the message by the private constructor. equals and
 * hashCode depend on that one field alone.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserWebRegisterRes extends Message
{

  @ProtoField(tag=1)
  public final UserInfo userInfo;

  private UserWebRegisterRes(Builder builder)
  {
    this.userInfo = builder.userInfo;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof UserWebRegisterRes))
      return false;
    return equals(this.userInfo, ((UserWebRegisterRes)other).userInfo);
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // A null userInfo, or one whose own hash is 0, leaves the cache at 0, so the hash is
      // computed again on the next call.
      result = this.userInfo != null ? this.userInfo.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder()
  {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<UserWebRegisterRes>
  {
    public UserInfo userInfo;

    public Builder()
    {
    }

    public Builder(UserWebRegisterRes message)
    {
      super(message);
      if (message == null)
        return;
      this.userInfo = message.userInfo;
    }

    @Override
    public UserWebRegisterRes build()
    {
      return new UserWebRegisterRes(this);
    }

    public Builder userInfo(UserInfo userInfo)
    {
      this.userInfo = userInfo;
      return this;
    }
  }
}
