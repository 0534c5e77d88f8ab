/*
 * An empty Wire request message for the server-wide match count. It carries no fields, so every
 * instance equals every other and hashes to 0. Builder exists only to create instances, either
 * blank or from an existing message.
 */
package protocol;

import com.squareup.wire.Message;

// 全服匹配人数请求
public final class ServerTotalMatchNumReq extends Message {

  private ServerTotalMatchNumReq(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    // Any ServerTotalMatchNumReq matches, because there is no field content to tell two apart.
    return o instanceof ServerTotalMatchNumReq;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<ServerTotalMatchNumReq> {

    public Builder() {
    }

    public Builder(ServerTotalMatchNumReq message) {
      super(message);
    }

    @Override
    public ServerTotalMatchNumReq build() {
      return new ServerTotalMatchNumReq(this);
    }
  }
}
