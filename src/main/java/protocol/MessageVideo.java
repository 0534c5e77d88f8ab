package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * A video in a message: where it is stored (prefix and hash), its length in seconds and a summary.
 */
public final class MessageVideo extends Message {

  public static final String DEFAULT_PREFIX = "";
  public static final String DEFAULT_HASHS = "";
  public static final Integer DEFAULT_LEN = 0;
  public static final String DEFAULT_SUMMARY = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String prefix;

  /**
   * REQUIRED field: build() rejects a builder whose hashs is still null.
   */
  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
  public final String hashs;

  /**
   * len is UINT32 in an Integer, so values above 2147483647 read as negative.
   */
  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer len;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String summary;


  private MessageVideo(Builder builder) {
    prefix = builder.prefix;
    hashs = builder.hashs;
    len = builder.len;
    summary = builder.summary;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MessageVideo)) return false;
    MessageVideo o = (MessageVideo) other;
    return equals(prefix, o.prefix)
        && equals(hashs, o.hashs)
        && equals(len, o.len)
        && equals(summary, o.summary);
  }

  @Override
  public int hashCode() {
    // Cached with 0 meaning not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = prefix != null ? prefix.hashCode() : 0;
      result = result * 37 + (hashs != null ? hashs.hashCode() : 0);
      result = result * 37 + (len != null ? len.hashCode() : 0);
      result = result * 37 + (summary != null ? summary.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<MessageVideo> {

    public String prefix;
    public String hashs;
    public Integer len;
    public String summary;

    public Builder() {
    }

    /**
     * A null message leaves every field null, and build() will then fail on hashs.
     */
    public Builder(MessageVideo message) {
      super(message);
      if (message != null) {
        this.prefix = message.prefix;
        this.hashs = message.hashs;
        this.len = message.len;
        this.summary = message.summary;
      }
    }

    public Builder prefix(String prefix) {
      this.prefix = prefix;
      return this;
    }

    public Builder hashs(String hashs) {
      this.hashs = hashs;
      return this;
    }

    public Builder len(Integer len) {
      this.len = len;
      return this;
    }

    public Builder summary(String summary) {
      this.summary = summary;
      return this;
    }

    public MessageVideo build() {
      // Must run before the constructor so that a message without hashs is never created.
      checkRequiredFields();
      return new MessageVideo(this);
    }
  }
}
