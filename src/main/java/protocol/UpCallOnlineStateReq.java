/*
 * Immutable Wire request message carrying one required boolean, open, at tag 1; the Builder sets
 * it, and build() enforces its presence before constructing.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpCallOnlineStateReq extends Message {

  public static final Boolean DEFAULT_OPEN = false;

  /**
   * Labelled REQUIRED, so a build without open fails in checkRequiredFields instead of producing a
   * message with a null field.
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BOOL)
  public final Boolean open;

  private UpCallOnlineStateReq(Builder builder) {
    open = builder.open;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpCallOnlineStateReq)) return false;
    UpCallOnlineStateReq o = (UpCallOnlineStateReq) other;
    return equals(open, o.open);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Boolean hashes are fixed by Java: open true caches 1231, false caches 1237, and null gives
      // 0, which is recomputed on each call.
      result = open != null ? open.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<UpCallOnlineStateReq> {

    public Boolean open;

    public Builder() {
    }

    public Builder(UpCallOnlineStateReq message) {
      super(message);
      if (message == null) return;
      this.open = message.open;
    }

    public Builder open(Boolean open) {
      this.open = open;
      return this;
    }

    @Override
    public UpCallOnlineStateReq build() {
      // Must come before construction so that an incomplete builder never produces a message.
      checkRequiredFields();
      return new UpCallOnlineStateReq(this);
    }
  }
}
