/*
 * Immutable Wire protobuf message that carries one optional uint64 user id. Instances are made
 * only through the nested Builder, whose build method hands the builder to the private
 * constructor.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AcceptMatchReq extends Message {

  public static final Long DEFAULT_UID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.UINT64)
  public final Long uid;

  private AcceptMatchReq(Builder builder) {
    super();
    this.uid = builder.uid;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AcceptMatchReq)) return false;
    return equals(uid, ((AcceptMatchReq) o).uid);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and zero means the hash is not yet computed.
    // A null uid hashes to 0, so in that case the hash is recomputed on every call, which is
    // cheap.
    int result = hashCode;
    return result != 0 ? result : (hashCode = uid != null ? uid.hashCode() : 0);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<AcceptMatchReq> {

    public Long uid;

    public Builder() {
    }

    public Builder(AcceptMatchReq message) {
      super(message);
      if (message == null) return;
      this.uid = message.uid;
    }

    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    @Override
    public AcceptMatchReq build() {
      return new AcceptMatchReq(this);
    }
  }
}
