/*
 * Immutable Wire message describing one task with eleven optional fields: ids, an operation enum,
 * a task type enum, an argument, display strings, award values and a reset type. Callers fill the
 * public fields of the nested Builder directly or through its chaining setters, then build()
 * copies every field into the message's final fields. equals compares all eleven fields, and
 * hashCode folds them in declaration order into a value cached on the Wire base class.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TaskConfig extends Message {

  /**
   * Default values for unset fields; the constructor copies builder fields as they are, so an
   * unset field is null on the message, not its default.
   */
  public static final String DEFAULT_LOGO = "";
  public static final String DEFAULT_TASKINFO = "";
  public static final String DEFAULT_TASKNAME = "";
  public static final Integer DEFAULT_TASKID = 0;
  public static final Integer DEFAULT_EVENTID = 0;
  public static final EOperationId DEFAULT_OPERATEID = EOperationId.chatTime;
  public static final ETaskType DEFAULT_TASKTYPE = ETaskType.achieve;
  public static final Integer DEFAULT_TASKARGS = 0;
  public static final Integer DEFAULT_AWARDTYPE = 0;
  public static final Integer DEFAULT_AWARDVALUE = 0;
  public static final ETaskResetType DEFAULT_RESETTYPE = ETaskResetType.forever;

  /**
   * Tags 1 to 11 fix each field's wire position; the uint32 fields are held in signed Java
   * Integers.
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT32)
  public final Integer taskId;

  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer eventId;

  @ProtoField(tag = 3, type = Message.Datatype.ENUM)
  public final EOperationId operateId;

  @ProtoField(tag = 4, type = Message.Datatype.ENUM)
  public final ETaskType taskType;

  @ProtoField(tag = 5, type = Message.Datatype.UINT32)
  public final Integer taskArgs;

  @ProtoField(tag = 6, type = Message.Datatype.STRING)
  public final String taskName;

  @ProtoField(tag = 7, type = Message.Datatype.UINT32)
  public final Integer awardType;

  @ProtoField(tag = 8, type = Message.Datatype.UINT32)
  public final Integer awardValue;

  @ProtoField(tag = 9, type = Message.Datatype.STRING)
  public final String taskInfo;

  @ProtoField(tag = 10, type = Message.Datatype.STRING)
  public final String logo;

  @ProtoField(tag = 11, type = Message.Datatype.ENUM)
  public final ETaskResetType resetType;

  /**
   * Runs only from Builder.build(), so each message is a snapshot of the builder at that moment;
   * the copied values are immutable Integers, Strings and enums, and later builder changes do not
   * reach the message.
   */
  private TaskConfig(Builder builder) {
    taskId = builder.taskId;
    eventId = builder.eventId;
    operateId = builder.operateId;
    taskType = builder.taskType;
    taskArgs = builder.taskArgs;
    taskName = builder.taskName;
    awardType = builder.awardType;
    awardValue = builder.awardValue;
    taskInfo = builder.taskInfo;
    logo = builder.logo;
    resetType = builder.resetType;
    // Hands the builder to the Wire base class so any state it keeps there, beyond these eleven
    // fields, can follow into the message.
    setBuilder(builder);
  }

  /**
   * A non-TaskConfig argument returns false before any field is read; otherwise fields are
   * compared in declaration order and the chain stops at the first mismatch.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TaskConfig)) return false;
    TaskConfig o = (TaskConfig) other;
    return equals(taskId, o.taskId)
        && equals(eventId, o.eventId)
        && equals(operateId, o.operateId)
        && equals(taskType, o.taskType)
        && equals(taskArgs, o.taskArgs)
        && equals(taskName, o.taskName)
        && equals(awardType, o.awardType)
        && equals(awardValue, o.awardValue)
        && equals(taskInfo, o.taskInfo)
        && equals(logo, o.logo)
        && equals(resetType, o.resetType);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: taskId 1, eventId 2 and the rest null gives 1 * 37 + 2 = 39, then each of the
      // nine null fields multiplies by 37 and adds 0; int overflow wraps silently.
      result = taskId != null ? taskId.hashCode() : 0;
      result = result * 37 + (eventId != null ? eventId.hashCode() : 0);
      result = result * 37 + (operateId != null ? operateId.hashCode() : 0);
      result = result * 37 + (taskType != null ? taskType.hashCode() : 0);
      result = result * 37 + (taskArgs != null ? taskArgs.hashCode() : 0);
      result = result * 37 + (taskName != null ? taskName.hashCode() : 0);
      result = result * 37 + (awardType != null ? awardType.hashCode() : 0);
      result = result * 37 + (awardValue != null ? awardValue.hashCode() : 0);
      result = result * 37 + (taskInfo != null ? taskInfo.hashCode() : 0);
      result = result * 37 + (logo != null ? logo.hashCode() : 0);
      result = result * 37 + (resetType != null ? resetType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Mutable staging area; its fields are public, so setting them directly has the same effect as
   * the chaining setters.
   */
  public static final class Builder extends Message.Builder<TaskConfig> {

    public Integer taskId;
    public Integer eventId;
    public EOperationId operateId;
    public ETaskType taskType;
    public Integer taskArgs;
    public String taskName;
    public Integer awardType;
    public Integer awardValue;
    public String taskInfo;
    public String logo;
    public ETaskResetType resetType;

    public Builder() {
    }

    public Builder(TaskConfig message) {
      super(message);
      // A null source leaves every field null, the same state as the no-argument constructor.
      if (message == null) return;
      this.taskId = message.taskId;
      this.eventId = message.eventId;
      this.operateId = message.operateId;
      this.taskType = message.taskType;
      this.taskArgs = message.taskArgs;
      this.taskName = message.taskName;
      this.awardType = message.awardType;
      this.awardValue = message.awardValue;
      this.taskInfo = message.taskInfo;
      this.logo = message.logo;
      this.resetType = message.resetType;
    }

    /**
     * Each setter stores its argument unchecked, null included, and returns this for chaining.
     */
    public Builder taskId(Integer taskId) {
      this.taskId = taskId;
      return this;
    }

    public Builder eventId(Integer eventId) {
      this.eventId = eventId;
      return this;
    }

    public Builder operateId(EOperationId operateId) {
      this.operateId = operateId;
      return this;
    }

    public Builder taskType(ETaskType taskType) {
      this.taskType = taskType;
      return this;
    }

    public Builder taskArgs(Integer taskArgs) {
      this.taskArgs = taskArgs;
      return this;
    }

    public Builder taskName(String taskName) {
      this.taskName = taskName;
      return this;
    }

    public Builder awardType(Integer awardType) {
      this.awardType = awardType;
      return this;
    }

    public Builder awardValue(Integer awardValue) {
      this.awardValue = awardValue;
      return this;
    }

    public Builder taskInfo(String taskInfo) {
      this.taskInfo = taskInfo;
      return this;
    }

    public Builder logo(String logo) {
      this.logo = logo;
      return this;
    }

    public Builder resetType(ETaskResetType resetType) {
      this.resetType = resetType;
      return this;
    }

    @Override
    public TaskConfig build() {
      // No field is labelled REQUIRED, so build() runs no required-field check and succeeds with
      // any combination of unset fields.
      return new TaskConfig(this);
    }
  }
}
