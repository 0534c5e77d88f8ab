package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 通用返回消息: whether a request succeeded, its code and a reason to show the user.
 */
public final class Result extends Message {

  public static final ErrCode DEFAULT_CODE = ErrCode.Success;
  public static final Boolean DEFAULT_SUCCESS = false;
  public static final String DEFAULT_REASON = "";

  @ProtoField(tag = 1, type = Message.Datatype.ENUM)
  public final ErrCode code;

  @ProtoField(tag = 2, type = Message.Datatype.BOOL)
  public final Boolean success;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String reason;

  private Result(Builder builder) {
    this.code = builder.code;
    this.success = builder.success;
    this.reason = builder.reason;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof Result)) return false;
    Result other = (Result) o;
    return equals(code, other.code) && equals(success, other.success) && equals(reason, other.reason);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = code != null ? code.hashCode() : 0;
      result = result * 37 + (success != null ? success.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<Result> {

    public ErrCode code;
    public Boolean success;
    public String reason;

    public Builder() {
    }

    public Builder(Result message) {
      super(message);
      if (message == null) return;
      this.code = message.code;
      this.success = message.success;
      this.reason = message.reason;
    }

    public Builder code(ErrCode code) {
      this.code = code;
      return this;
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    public Builder reason(String reason) {
      this.reason = reason;
      return this;
    }

    @Override
    public Result build() {
      return new Result(this);
    }
  }
}
