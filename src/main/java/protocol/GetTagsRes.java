/*
 * Immutable Wire protobuf response carrying a repeated list of TagConfig entries (tag 1) and an
 * unsigned total (tag 2). It is filled through its Builder and frozen by the private constructor.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetTagsRes extends Message {

  public static final List<TagConfig> DEFAULT_TAGS = Collections.emptyList();
  public static final Integer DEFAULT_TOTAL = 0;

  @ProtoField(label = Label.REPEATED, tag = 1, messageType = TagConfig.class)
  public final List<TagConfig> tags;

  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer total;

  private GetTagsRes(Builder builder) {
    // The unmodifiable copy keeps the response's tags fixed after build.
    this.tags = immutableCopyOf(builder.tags);
    this.total = builder.total;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTagsRes)) return false;
    GetTagsRes o = (GetTagsRes) other;
    return equals(tags, o.tags)
        && equals(total, o.total);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Null and empty tags both seed the hash with 1, so empty tags with total 0 give 37. The
      // cached value is reused afterwards, but a computed result of 0 would be recomputed on each
      // call.
      result = tags != null ? tags.hashCode() : 1;
      result = result * 37 + (total != null ? total.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<GetTagsRes> {

    public List<TagConfig> tags;

    public Integer total;

    public Builder() {
    }

    public Builder(GetTagsRes message) {
      super(message);
      if (message == null) return;
      this.tags = copyOf(message.tags);
      this.total = message.total;
    }

    /**
     * @see GetTagsRes#tags
     */
    public Builder tags(List<TagConfig> tags) {
      // A list holding a null element is rejected here before it is stored.
      this.tags = checkForNulls(tags);
      return this;
    }

    /**
     * @see GetTagsRes#total
     */
    public Builder total(Integer total) {
      this.total = total;
      return this;
    }

    @Override
    public GetTagsRes build() {
      return new GetTagsRes(this);
    }
  }
}
