/*
 * Request message with two required string fields, startTime and endTime, and an optional UINT64
 * uid. A Builder collects the values, and build() checks the required fields before the private
 * constructor copies them. The resulting object has only final fields, and its hash is computed
 * lazily and cached.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetUserAddQQNumReq extends Message {

  public static final String DEFAULT_ENDTIME = "";

  public static final String DEFAULT_STARTTIME = "";

  public static final Long DEFAULT_UID = 0L;

  /**
   * Required, so build() fails while this is unset. No format is enforced here, and the string is
   * stored as given.
   */
  @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
  public final String startTime;

  @ProtoField(tag = 2, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
  public final String endTime;

  /**
   * A UINT64 held in a signed Long, so values above Long.MAX_VALUE would appear negative in Java.
   */
  @ProtoField(tag = 3, type = Message.Datatype.UINT64)
  public final Long uid;

  private GetUserAddQQNumReq(Builder builder) {
    this.startTime = builder.startTime;
    this.endTime = builder.endTime;
    this.uid = builder.uid;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetUserAddQQNumReq)) return false;
    GetUserAddQQNumReq other = (GetUserAddQQNumReq) o;
    return equals(startTime, other.startTime)
        && equals(endTime, other.endTime)
        && equals(uid, other.uid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Fields are folded in declaration order with multiplier 37. Reordering these lines changes
      // every hash value but does not affect equality.
      result = startTime != null ? startTime.hashCode() : 0;
      result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<GetUserAddQQNumReq> {

    public String startTime;
    public String endTime;
    public Long uid;

    public Builder() {
    }

    public Builder(GetUserAddQQNumReq message) {
      super(message);
      if (message == null) return;
      this.startTime = message.startTime;
      this.endTime = message.endTime;
      this.uid = message.uid;
    }

    public Builder startTime(String startTime) {
      this.startTime = startTime;
      return this;
    }

    public Builder endTime(String endTime) {
      this.endTime = endTime;
      return this;
    }

    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    @Override
    public GetUserAddQQNumReq build() {
      // Runs before construction, so an instance lacking startTime or endTime can never be created
      // through this builder.
      checkRequiredFields();
      return new GetUserAddQQNumReq(this);
    }
  }
}
