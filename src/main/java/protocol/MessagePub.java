/*
 * Immutable protobuf message with five string fields, two int64 time fields and one repeated
 * string list, images, on tags 1 to 8. Values go into the nested Builder through chained setters
 * and reach the private constructor in build(), which copies the scalars as is and stores images
 * via immutableCopyOf; equals and hashCode then walk all eight fields in tag order.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MessagePub extends Message {

  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_URL = "";
  public static final String DEFAULT_SUMMARY = "";
  public static final String DEFAULT_PREFIX = "";
  public static final List<String> DEFAULT_IMAGES = Collections.emptyList();
  public static final String DEFAULT_OP = "";
  /**
   * This class enforces no relation between starttime and stoptime; both are plain signed 64-bit
   * values.
   */
  public static final Long DEFAULT_STARTTIME = 0L;
  public static final Long DEFAULT_STOPTIME = 0L;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String title;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String url;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String summary;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String prefix;

  @ProtoField(tag = 5, type = Datatype.STRING, label = Label.REPEATED)
  public final List<String> images;

  @ProtoField(tag = 6, type = Datatype.STRING)
  public final String op;

  @ProtoField(tag = 7, type = Datatype.INT64)
  public final Long starttime;

  @ProtoField(tag = 8, type = Datatype.INT64)
  public final Long stoptime;

  /**
   * Unset scalars stay null here instead of taking the DEFAULT_ values, so callers reading a field
   * must treat null as absent.
   */
  private MessagePub(Builder builder) {
    title = builder.title;
    url = builder.url;
    summary = builder.summary;
    prefix = builder.prefix;
    images = immutableCopyOf(builder.images);
    op = builder.op;
    starttime = builder.starttime;
    stoptime = builder.stoptime;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MessagePub)) return false;
    MessagePub o = (MessagePub) other;
    return equals(title, o.title)
        && equals(url, o.url)
        && equals(summary, o.summary)
        && equals(prefix, o.prefix)
        && equals(images, o.images)
        && equals(op, o.op)
        && equals(starttime, o.starttime)
        && equals(stoptime, o.stoptime);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field. Starting from title's hash, each of the
    // other seven fields multiplies the total by 37 and adds its own hash, and int overflow wraps
    // silently. A null images adds 1, the same as an empty list, while a null scalar adds 0.
    int result = hashCode;
    if (result == 0) {
      result = title != null ? title.hashCode() : 0;
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (summary != null ? summary.hashCode() : 0);
      result = result * 37 + (prefix != null ? prefix.hashCode() : 0);
      result = result * 37 + (images != null ? images.hashCode() : 1);
      result = result * 37 + (op != null ? op.hashCode() : 0);
      result = result * 37 + (starttime != null ? starttime.hashCode() : 0);
      result = result * 37 + (stoptime != null ? stoptime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<MessagePub> {

    public String title;
    public String url;
    public String summary;
    public String prefix;
    public List<String> images;
    public String op;
    public Long starttime;
    public Long stoptime;

    public Builder() {
    }

    /**
     * Copies all eight fields for editing; images goes through copyOf while the scalars are shared
     * as they are, and a null message leaves every field null.
     */
    public Builder(MessagePub message) {
      super(message);
      if (message != null) {
        this.title = message.title;
        this.url = message.url;
        this.summary = message.summary;
        this.prefix = message.prefix;
        this.images = copyOf(message.images);
        this.op = message.op;
        this.starttime = message.starttime;
        this.stoptime = message.stoptime;
      }
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder summary(String summary) {
      this.summary = summary;
      return this;
    }

    public Builder prefix(String prefix) {
      this.prefix = prefix;
      return this;
    }

    /**
     * Rejects a list that contains a null element before storing it.
     */
    public Builder images(List<String> images) {
      this.images = checkForNulls(images);
      return this;
    }

    public Builder op(String op) {
      this.op = op;
      return this;
    }

    public Builder starttime(Long starttime) {
      this.starttime = starttime;
      return this;
    }

    public Builder stoptime(Long stoptime) {
      this.stoptime = stoptime;
      return this;
    }

    /**
     * No required fields are checked, so build() succeeds with any combination of set and unset
     * fields.
     */
    @Override
    public MessagePub build() {
      return new MessagePub(this);
    }
  }
}
