/*
 * Immutable Wire message pairing a task type enum (tag 1) with a signed 64-bit ts (tag 2), built
 * from the nested Builder's two public fields and compared and hashed on exactly those two values.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TaskTypeItem extends Message {

  /**
   * Not applied by the constructor; unset fields stay null.
   */
  public static final ETaskType DEFAULT_TASKTYPE = ETaskType.achieve;
  public static final Long DEFAULT_TS = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.ENUM)
  public final ETaskType taskType;

  @ProtoField(tag = 2, type = Message.Datatype.INT64)
  public final Long ts;

  private TaskTypeItem(Builder builder) {
    taskType = builder.taskType;
    ts = builder.ts;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TaskTypeItem)) return false;
    TaskTypeItem o = (TaskTypeItem) other;
    return equals(taskType, o.taskType)
        && equals(ts, o.ts);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = taskType != null ? taskType.hashCode() : 0;
      // Example: taskType null, ts 7L gives 0 * 37 + Long.hashCode(7) = 7, because a Long's hash
      // folds its high 32 bits into the low 32 and those are zero here.
      result = result * 37 + (ts != null ? ts.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<TaskTypeItem> {

    public ETaskType taskType;
    public Long ts;

    public Builder() {
    }

    public Builder(TaskTypeItem message) {
      super(message);
      // A null source yields an empty builder.
      if (message == null) return;
      this.taskType = message.taskType;
      this.ts = message.ts;
    }

    public Builder taskType(ETaskType taskType) {
      this.taskType = taskType;
      return this;
    }

    public Builder ts(Long ts) {
      this.ts = ts;
      return this;
    }

    @Override
    public TaskTypeItem build() {
      return new TaskTypeItem(this);
    }
  }
}
