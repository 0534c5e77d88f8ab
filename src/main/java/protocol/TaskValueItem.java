/*
 * Wire message with final fields joining a task type enum and a ts with two repeated lists:
 * EventValue items at tag 2 and EventConfig items at tag 3. The Builder collects them, passing
 * each list through Wire's checkForNulls when it is set, and build() hands the lists to
 * immutableCopyOf. equals and the cached hashCode then cover all four fields.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class TaskValueItem extends Message {

  public static final ETaskType DEFAULT_TASKTYPE = ETaskType.achieve;
  public static final List<EventValue> DEFAULT_VALUES = Collections.emptyList();
  public static final List<EventConfig> DEFAULT_CONFIGS = Collections.emptyList();
  public static final Long DEFAULT_TS = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.ENUM)
  public final ETaskType taskType;

  @ProtoField(label = Message.Label.REPEATED, tag = 2, messageType = EventValue.class)
  public final List<EventValue> values;

  @ProtoField(label = Message.Label.REPEATED, tag = 3, messageType = EventConfig.class)
  public final List<EventConfig> configs;

  @ProtoField(tag = 4, type = Message.Datatype.INT64)
  public final Long ts;

  private TaskValueItem(Builder builder) {
    taskType = builder.taskType;
    values = immutableCopyOf(builder.values);
    configs = immutableCopyOf(builder.configs);
    ts = builder.ts;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TaskValueItem)) return false;
    TaskValueItem o = (TaskValueItem) other;
    // List equality is positional, so the same items in a different order make two messages
    // unequal.
    return equals(taskType, o.taskType)
        && equals(values, o.values)
        && equals(configs, o.configs)
        && equals(ts, o.ts);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = taskType != null ? taskType.hashCode() : 0;
      // A null list adds 1, as does an empty list under the List hashCode rule. Example: all
      // fields null gives 0, then 0 * 37 + 1 = 1, then 1 * 37 + 1 = 38, then 38 * 37 + 0 = 1406.
      result = result * 37 + (values != null ? values.hashCode() : 1);
      result = result * 37 + (configs != null ? configs.hashCode() : 1);
      result = result * 37 + (ts != null ? ts.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<TaskValueItem> {

    public ETaskType taskType;
    public List<EventValue> values;
    public List<EventConfig> configs;
    public Long ts;

    public Builder() {
    }

    public Builder(TaskValueItem message) {
      super(message);
      if (message == null) return;
      this.taskType = message.taskType;
      // Lists pass through copyOf, while scalar fields are taken as they are.
      this.values = copyOf(message.values);
      this.configs = copyOf(message.configs);
      this.ts = message.ts;
    }

    public Builder taskType(ETaskType taskType) {
      this.taskType = taskType;
      return this;
    }

    /**
     * Unlike the scalar setters, the list setters go through checkForNulls before storing.
     */
    public Builder values(List<EventValue> values) {
      this.values = checkForNulls(values);
      return this;
    }

    public Builder configs(List<EventConfig> configs) {
      this.configs = checkForNulls(configs);
      return this;
    }

    public Builder ts(Long ts) {
      this.ts = ts;
      return this;
    }

    @Override
    public TaskValueItem build() {
      return new TaskValueItem(this);
    }
  }
}
