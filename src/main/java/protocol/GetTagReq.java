/*
 * Wire protobuf request with no fields. Every instance equals every other GetTagReq and hashes to
 * 0, so the Builder exists only to produce one through build.
 */
package protocol;

import com.squareup.wire.Message;

public final class GetTagReq extends Message {

  private GetTagReq(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTagReq)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<GetTagReq> {

    public Builder() {
    }

    public Builder(GetTagReq message) {
      super(message);
    }

    @Override
    public GetTagReq build() {
      return new GetTagReq(this);
    }
  }
}
