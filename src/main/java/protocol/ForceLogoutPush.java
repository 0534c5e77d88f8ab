package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 强制登出推送: the server ends this session; reason says why.
 */
public final class ForceLogoutPush extends Message {

  public static final String DEFAULT_REASON = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String reason;

  private ForceLogoutPush(Builder builder) {
    this.reason = builder.reason;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ForceLogoutPush)) return false;
    return equals(reason, ((ForceLogoutPush) o).reason);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    return result != 0 ? result : (hashCode = reason != null ? reason.hashCode() : 0);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<ForceLogoutPush> {

    public String reason;

    public Builder() {
    }

    public Builder(ForceLogoutPush message) {
      super(message);
      if (message == null) return;
      this.reason = message.reason;
    }

    public Builder reason(String reason) {
      this.reason = reason;
      return this;
    }

    @Override
    public ForceLogoutPush build() {
      return new ForceLogoutPush(this);
    }
  }
}
