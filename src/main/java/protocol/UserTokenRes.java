/*
 * Immutable Wire message holding one required token string; Builder.build calls
 * checkRequiredFields before the private constructor, so no message can be built without a token.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserTokenRes extends Message
{
  public static final String DEFAULT_TOKEN = "";

  @ProtoField(tag=1, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String token;

  private UserTokenRes(Builder builder)
  {
    this.token = builder.token;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof UserTokenRes))
      return false;
    return equals(this.token, ((UserTokenRes)other).token);
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // An empty token hashes to 0, which the cache treats as not computed, so such a message
      // recomputes its hash on every call.
      result = this.token != null ? this.token.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder()
  {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<UserTokenRes>
  {
    public String token;

    public Builder()
    {
    }

    public Builder(UserTokenRes message)
    {
      // super(message) runs before the null check, so a null message still reaches the parent
      // builder constructor.
      super(message);
      if (message == null)
        return;
      this.token = message.token;
    }

    @Override
    public UserTokenRes build()
    {
      checkRequiredFields();
      return new UserTokenRes(this);
    }

    public Builder token(String token)
    {
      this.token = token;
      return this;
    }
  }
}
