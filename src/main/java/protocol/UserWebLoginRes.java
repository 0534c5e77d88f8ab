/*
 * Wire message with no declared fields, created through its Builder; the private constructor only
 * hands the builder to setBuilder.
 */
package protocol;

import com.squareup.wire.Message;

public final class UserWebLoginRes extends Message
{
  private UserWebLoginRes(Builder builder)
  {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other)
  {
    // Every instance is equal to every other, matching the constant hashCode of 0.
    return (other instanceof UserWebLoginRes);
  }

  @Override
  public int hashCode()
  {
    return 0;
  }

  public static Builder newBuilder()
  {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<UserWebLoginRes>
  {
    public Builder()
    {
    }

    public Builder(UserWebLoginRes message)
    {
     super(message);
    }

    @Override
    public UserWebLoginRes build()
    {
      return new UserWebLoginRes(this);
    }
  }
}
