/*
 * Defines a field-less push-message reply that can only be created through its Builder.
 */
package protocol;

import com.squareup.wire.Message;

/**
 * 消息推送
 */
public final class WebPushMsgRes extends Message {

  private WebPushMsgRes(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    // With no fields to compare, any two instances are equal, and hashCode returns a constant 0 to
    // stay consistent with that.
    return o instanceof WebPushMsgRes;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<WebPushMsgRes> {

    public Builder() {
    }

    public Builder(WebPushMsgRes message) {
      super(message);
    }

    @Override
    public WebPushMsgRes build() {
      return new WebPushMsgRes(this);
    }
  }
}
