/*
 * Models a request for one user's chat information between two time bounds, carried as uid,
 * fromTime and toTime. The Builder collects values through chainable setters or by copying an
 * existing message. build() passes the builder to the private constructor, which copies the three
 * fields and hands the builder to the Wire base through setBuilder. Equality compares the same
 * three fields that hashCode combines.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT64;

public final class WebUserChatInfoReq extends Message {

  public static final Long DEFAULT_UID = 0L;
  public static final String DEFAULT_FROMTIME = "";
  public static final String DEFAULT_TOTIME = "";

  /**
   * 用户uid
   */
  @ProtoField(tag = 1, type = UINT64)
  public final Long uid;

  /**
   * 时间段起始时间
   */
  @ProtoField(tag = 2, type = STRING)
  public final String fromTime;

  /**
   * 时间段截止时间
   */
  @ProtoField(tag = 3, type = STRING)
  public final String toTime;

  private WebUserChatInfoReq(Builder builder) {
    uid = builder.uid;
    fromTime = builder.fromTime;
    toTime = builder.toTime;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WebUserChatInfoReq)) return false;
    WebUserChatInfoReq o_ = (WebUserChatInfoReq) o;
    return equals(uid, o_.uid)
        && equals(fromTime, o_.fromTime)
        && equals(toTime, o_.toTime);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A cached value of 0 means the hash is not yet computed. For uid=5 with both times null,
    // Long.hashCode(5) is 5, so 5*37+0 = 185, then 185*37+0 = 6845. That value is stored and
    // returned on later calls.
    return result != 0 ? result : (hashCode =
        (((uid != null ? uid.hashCode() : 0) * 37
            + (fromTime != null ? fromTime.hashCode() : 0)) * 37
            + (toTime != null ? toTime.hashCode() : 0)));
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<WebUserChatInfoReq> {

    public Long uid;
    public String fromTime;
    public String toTime;

    public Builder() {
    }

    public Builder(WebUserChatInfoReq message) {
      super(message);
      // Copying from a null message stops after the base constructor, leaving uid, fromTime and
      // toTime null.
      if (message == null) return;
      uid = message.uid;
      fromTime = message.fromTime;
      toTime = message.toTime;
    }

    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    public Builder fromTime(String fromTime) {
      this.fromTime = fromTime;
      return this;
    }

    public Builder toTime(String toTime) {
      this.toTime = toTime;
      return this;
    }

    @Override
    public WebUserChatInfoReq build() {
      return new WebUserChatInfoReq(this);
    }
  }
}
