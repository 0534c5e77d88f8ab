/*
 * A Wire request with one optional boolean flag, suspend. Builder sets it and build() copies it
 * into the immutable message without validation. equals and the cached hash compare suspend only,
 * and a null flag is distinct from false.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

// 在前后台切换时，通知后台
public final class SessionSuspendReq extends Message {

  /**
   * This is the fallback for an absent flag. Builder leaves suspend null unless a value is set.
   */
  public static final Boolean DEFAULT_SUSPEND = false;

  /**
   * 是否挂起
   */
  @ProtoField(tag = 1, type = Datatype.BOOL)
  public final Boolean suspend;

  private SessionSuspendReq(Builder builder) {
    this.suspend = builder.suspend;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SessionSuspendReq)) return false;
    SessionSuspendReq other = (SessionSuspendReq) o;
    return equals(suspend, other.suspend);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Boolean hashes are 1231 for true and 1237 for false, so either value is cached after the
      // first call. A null flag gives 0 and is recomputed each time.
      result = suspend != null ? suspend.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<SessionSuspendReq> {

    public Boolean suspend;

    public Builder() {
    }

    public Builder(SessionSuspendReq message) {
      super(message);
      // A null source leaves suspend null in the new builder.
      if (message == null) return;
      this.suspend = message.suspend;
    }

    public Builder suspend(Boolean suspend) {
      this.suspend = suspend;
      return this;
    }

    @Override
    public SessionSuspendReq build() {
      return new SessionSuspendReq(this);
    }
  }
}
