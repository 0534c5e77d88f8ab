/*
 * Immutable Wire protobuf message that holds one optional string field, jsonData; the message only
 * carries the string and does not parse or check it.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ConfigJsonRes extends Message {

  public static final String DEFAULT_JSONDATA = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String jsonData;

  private ConfigJsonRes(Builder builder) {
    super();
    this.jsonData = builder.jsonData;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ConfigJsonRes)) return false;
    return equals(jsonData, ((ConfigJsonRes) o).jsonData);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A null jsonData hashes to 0, which leaves the cache at its unset value, so the ternary runs
    // again on each call. A non-null string's nonzero hash is computed once and stored.
    return result != 0 ? result : (hashCode = jsonData != null ? jsonData.hashCode() : 0);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<ConfigJsonRes> {

    public String jsonData;

    public Builder() {
    }

    public Builder(ConfigJsonRes message) {
      super(message);
      if (message == null) return;
      this.jsonData = message.jsonData;
    }

    public Builder jsonData(String jsonData) {
      this.jsonData = jsonData;
      return this;
    }

    @Override
    public ConfigJsonRes build() {
      return new ConfigJsonRes(this);
    }
  }
}
