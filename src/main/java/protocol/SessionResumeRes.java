/*
 * An empty Wire response message with no fields. All instances are equal and hash to 0. Builder
 * can only create a new instance or start from an existing one.
 */
package protocol;

import com.squareup.wire.Message;

// 连接恢复响应
public final class SessionResumeRes extends Message {

  private SessionResumeRes(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    // The type check alone decides equality, since no field exists.
    return o instanceof SessionResumeRes;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<SessionResumeRes> {

    public Builder() {
    }

    public Builder(SessionResumeRes message) {
      super(message);
    }

    @Override
    public SessionResumeRes build() {
      return new SessionResumeRes(this);
    }
  }
}
