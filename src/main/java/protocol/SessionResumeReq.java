/*
 * A Wire request with a single required string, cookie. Builder collects the value. build() checks
 * the required field before constructing, so an instance without a cookie cannot be produced
 * through Builder. Equality and the lazily cached hash use cookie only.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

// 连接恢复请求
public final class SessionResumeReq extends Message {

  public static final String DEFAULT_COOKIE = "";

  /**
   * The field is required and sits on wire tag 2.
   */
  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
  public final String cookie;

  private SessionResumeReq(Builder builder) {
    this.cookie = builder.cookie;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SessionResumeReq)) return false;
    SessionResumeReq other = (SessionResumeReq) o;
    return equals(cookie, other.cookie);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // An empty cookie hashes to 0 like null, so its hash is recomputed on each call.
      result = cookie != null ? cookie.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<SessionResumeReq> {

    public String cookie;

    public Builder() {
    }

    public Builder(SessionResumeReq message) {
      super(message);
      if (message == null) return;
      this.cookie = message.cookie;
    }

    public Builder cookie(String cookie) {
      this.cookie = cookie;
      return this;
    }

    @Override
    public SessionResumeReq build() {
      // This runs before construction, so a builder whose cookie is still null fails here. An
      // empty string passes, because only absence is checked.
      checkRequiredFields();
      return new SessionResumeReq(this);
    }
  }
}
