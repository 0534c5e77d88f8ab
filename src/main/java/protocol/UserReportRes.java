/*
 * Wire message with no declared fields, created through its Builder; the private constructor only
 * hands the builder to setBuilder.
 */
package protocol;

import com.squareup.wire.Message;

public final class UserReportRes extends Message
{
  private UserReportRes(Builder builder)
  {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other)
  {
    // With no fields to compare, any two instances are equal, which is why hashCode is the
    // constant 0.
    return (other instanceof UserReportRes);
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

  public static final class Builder extends Message.Builder<UserReportRes>
  {
    public Builder()
    {
    }

    public Builder(UserReportRes message)
    {
     super(message);
    }

    @Override
    public UserReportRes build()
    {
      return new UserReportRes(this);
    }
  }
}
