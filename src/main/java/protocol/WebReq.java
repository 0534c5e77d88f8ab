/*
 * Models a web request envelope made of a type pair (mt, st), a send timestamp and a nested
 * ProtoBody under tag 9. Callers fill a Builder through its chainable setters, or copy an existing
 * message into one. build() then passes the builder to the private constructor, which copies the
 * four fields and hands the builder to the Wire base through setBuilder. Equality and hashing both
 * use the same four fields.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.SINT32;

public final class WebReq extends Message {

  public static final Integer DEFAULT_MT = 0;
  public static final Integer DEFAULT_ST = 0;
  public static final Long DEFAULT_TIMESTAMP = 0L;

  /**
   * 大类型
   */
  @ProtoField(tag = 1, type = SINT32)
  public final Integer mt;

  /**
   * 消息id
   */
  @ProtoField(tag = 2, type = SINT32)
  public final Integer st;

  /**
   * 发送消息时的时间戳
   */
  @ProtoField(tag = 3, type = INT64)
  public final Long timestamp;

  /**
   * Message Body
   */
  @ProtoField(tag = 9)
  public final ProtoBody body;

  private WebReq(Builder builder) {
    mt = builder.mt;
    st = builder.st;
    timestamp = builder.timestamp;
    body = builder.body;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WebReq)) return false;
    WebReq o_ = (WebReq) o;
    return  equals(mt, o_.mt)
    && equals(st, o_.st)
    && equals(timestamp, o_.timestamp)
    && equals(body, o_.body);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A cached value of 0 means the hash has not been computed yet, so it is filled in on the
    // first call. For example, mt=1 and st=2 with a null timestamp and body give
    // ((1*37+2)*37+0)*37+0 = 53391. A hash that itself works out to 0 is recomputed on every call.
    return result != 0 ? result : (hashCode =
        (((((mt != null ? mt.hashCode() : 0) * 37
            + (st != null ? st.hashCode() : 0)) * 37
            + (timestamp != null ? timestamp.hashCode() : 0)) * 37
            + (body != null ? body.hashCode() : 0))));
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<WebReq> {

    public Integer mt;
    public Integer st;
    public Long timestamp;
    public ProtoBody body;

    public Builder() {
    }

    public Builder(WebReq message) {
      super(message);
      // Copying from a null message stops after the base constructor and leaves every field null,
      // the same as the no-argument constructor.
      if (message == null) return;
      mt = message.mt;
      st = message.st;
      timestamp = message.timestamp;
      body = message.body;
    }

    public Builder mt(Integer mt) {
      this.mt = mt;
      return this;
    }

    public Builder st(Integer st) {
      this.st = st;
      return this;
    }

    public Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder body(ProtoBody body) {
      this.body = body;
      return this;
    }

    @Override
    public WebReq build() {
      return new WebReq(this);
    }
  }
}
