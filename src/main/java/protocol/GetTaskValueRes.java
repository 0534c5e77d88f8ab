/*
 * Carries a response holding an optional UINT64 uid and a repeated list of TaskValueItem entries,
 * built only through the nested Builder. Callers set the builder's public fields or fluent
 * setters, then build() passes the builder to the private constructor, which stores the list
 * through immutableCopyOf. Equality compares both fields, and hashCode caches its result in the
 * inherited hashCode field.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetTaskValueRes extends Message {

  /**
   * The constructor never applies this default, so an unset uid stays null and readers must
   * substitute the value themselves.
   */
  public static final Long DEFAULT_UID = 0L;

  public static final List<TaskValueItem> DEFAULT_TASKVALUE = Collections.emptyList();

  @ProtoField(tag = 1, type = Message.Datatype.UINT64)
  public final Long uid;

  @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = TaskValueItem.class)
  public final List<TaskValueItem> taskValue;

  private GetTaskValueRes(Builder builder) {
    this.uid = builder.uid;
    this.taskValue = immutableCopyOf(builder.taskValue);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetTaskValueRes)) return false;
    GetTaskValueRes other = (GetTaskValueRes) o;
    return equals(uid, other.uid)
        && equals(taskValue, other.taskValue);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means the hash has not been computed yet, so a message whose hash really is zero is
    // recomputed on every call.
    if (result == 0) {
      result = uid != null ? uid.hashCode() : 0;
      // A null list contributes 1 rather than 0; for example, uid 5 with no list gives 5*37+1 =
      // 186.
      result = result * 37 + (taskValue != null ? taskValue.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<GetTaskValueRes> {

    public Long uid;
    public List<TaskValueItem> taskValue;

    public Builder() {
    }

    public Builder(GetTaskValueRes message) {
      super(message);
      if (message == null) return;
      this.uid = message.uid;
      this.taskValue = copyOf(message.taskValue);
    }

    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    public Builder taskValue(List<TaskValueItem> taskValue) {
      this.taskValue = checkForNulls(taskValue);
      return this;
    }

    @Override
    public GetTaskValueRes build() {
      return new GetTaskValueRes(this);
    }
  }
}
