/*
 * Immutable protobuf message holding a prefix string, a repeated list of hash strings, a repeated
 * list of uint32 type codes and a summary, built through the nested Builder. The two lists take a
 * separate route from the scalar fields at each step: the builder setters pass them through
 * checkForNulls, the constructor stores them via immutableCopyOf, and the copy constructor goes
 * through copyOf.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MessageImage extends Message {

  public static final String DEFAULT_PREFIX = "";
  public static final List<String> DEFAULT_HASHS = Collections.emptyList();
  public static final List<Integer> DEFAULT_TYPES = Collections.emptyList();
  public static final String DEFAULT_SUMMARY = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String prefix;

  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REPEATED)
  public final List<String> hashs;

  @ProtoField(tag = 3, type = Datatype.UINT32, label = Label.REPEATED)
  public final List<Integer> types;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String summary;

  private MessageImage(Builder builder) {
    prefix = builder.prefix;
    hashs = immutableCopyOf(builder.hashs);
    types = immutableCopyOf(builder.types);
    summary = builder.summary;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MessageImage)) return false;
    MessageImage o = (MessageImage) other;
    return equals(prefix, o.prefix)
        && equals(hashs, o.hashs)
        && equals(types, o.types)
        && equals(summary, o.summary);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = prefix != null ? prefix.hashCode() : 0;
      // A null list adds 1 rather than 0, the same as an empty list's hash; with prefix and
      // summary null and both lists empty the result is ((0*37+1)*37+1)*37+0 = 1406.
      result = result * 37 + (hashs != null ? hashs.hashCode() : 1);
      result = result * 37 + (types != null ? types.hashCode() : 1);
      result = result * 37 + (summary != null ? summary.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<MessageImage> {

    public String prefix;
    public List<String> hashs;
    public List<Integer> types;
    public String summary;

    public Builder() {
    }

    /**
     * A null message leaves all four fields null.
     */
    public Builder(MessageImage message) {
      super(message);
      if (message != null) {
        this.prefix = message.prefix;
        this.hashs = copyOf(message.hashs);
        this.types = copyOf(message.types);
        this.summary = message.summary;
      }
    }

    public Builder prefix(String prefix) {
      this.prefix = prefix;
      return this;
    }

    /**
     * Rejects a list that holds a null element, so no stored hash is null.
     */
    public Builder hashs(List<String> hashs) {
      this.hashs = checkForNulls(hashs);
      return this;
    }

    public Builder types(List<Integer> types) {
      this.types = checkForNulls(types);
      return this;
    }

    public Builder summary(String summary) {
      this.summary = summary;
      return this;
    }

    @Override
    public MessageImage build() {
      return new MessageImage(this);
    }
  }
}
