/*
 * Response message carrying a repeated list of SeedTag entries at tag 1. A Builder collects the
 * list and build freezes it into the message.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SeedTagRes
  extends Message
{
  public static final List<SeedTag> DEFAULT_TAGS = Collections.emptyList();
  @ProtoField(label=Message.Label.REPEATED, tag=1, messageType=SeedTag.class)
  public final List<SeedTag> tags;
  
  private SeedTagRes(Builder builder)
  {
    // immutableCopyOf detaches the message's list from the builder, so later changes to
    // builder.tags do not reach a built message.
    this.tags = immutableCopyOf(builder.tags);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof SeedTagRes)) {
      return false;
    }
    return equals(this.tags, ((SeedTagRes)other).tags);
  }
  
  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // A null list falls back to 1, and an empty list also hashes to 1 under the List contract.
      // Either way the result differs from the 0 used for "not yet computed" and is cached.
      result = this.tags != null ? this.tags.hashCode() : 1;
      this.hashCode = result;
    }
    return result;
  }
  
  public static Builder newBuilder()
  {
    return new Builder();
  }
  
  public static final class Builder
    extends Message.Builder<SeedTagRes>
  {
    public List<SeedTag> tags;
    
    public Builder() {}
    
    public Builder(SeedTagRes message)
    {
      super(message);
      if (message != null) {
        this.tags = SeedTagRes.copyOf(message.tags);
      }
    }
    
    @Override
    public SeedTagRes build()
    {
      return new SeedTagRes(this);
    }
    
    public Builder tags(List<SeedTag> tags)
    {
      this.tags = checkForNulls(tags);
      return this;
    }
  }
}
