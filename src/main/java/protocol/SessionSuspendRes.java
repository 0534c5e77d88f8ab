/*
 * A Wire response with one optional boolean, suspend, set through Builder and copied unchanged by
 * build(). Equality treats null, true and false as three distinct states. The hash is cached in
 * the inherited hashCode field once it is nonzero.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

// 前后台切换通知的响应
public final class SessionSuspendRes extends Message {

  /**
   * Builder does not apply this default, so an unset suspend stays null in the built message.
   */
  public static final Boolean DEFAULT_SUSPEND = false;

  // 是否挂起
  @ProtoField(tag = 1, type = Datatype.BOOL)
  public final Boolean suspend;

  private SessionSuspendRes(Builder builder) {
    this.suspend = builder.suspend;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SessionSuspendRes)) return false;
    SessionSuspendRes other = (SessionSuspendRes) o;
    return equals(suspend, other.suspend);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // true caches 1231 and false caches 1237. Null yields 0, which is never cached, so the hash
      // is recomputed on later calls.
      result = suspend != null ? suspend.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<SessionSuspendRes> {

    public Boolean suspend;

    public Builder() {
    }

    public Builder(SessionSuspendRes message) {
      super(message);
      if (message == null) return;
      this.suspend = message.suspend;
    }

    public Builder suspend(Boolean suspend) {
      this.suspend = suspend;
      return this;
    }

    @Override
    public SessionSuspendRes build() {
      return new SessionSuspendRes(this);
    }
  }
}
