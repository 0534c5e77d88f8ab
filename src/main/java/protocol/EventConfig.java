/*
 * Defines an immutable Wire protobuf message and the Builder that assembles it. The message holds
 * an event id, optional text, a repeated list of TaskConfig entries and two enum values. Callers
 * fill Builder fields through chained setters. build() then checks the REQUIRED field and passes
 * the builder to the private constructor, which copies each field and wraps the task list with
 * immutableCopyOf. equals and hashCode cover the same five fields, and hashCode caches its result
 * in the base class's hashCode field.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class EventConfig extends Message {

  /**
   * The constructor never reads these defaults, so a field left unset on the Builder stays null in
   * the built message; readers must apply a default themselves.
   */
  public static final String DEFAULT_EVENTINFO = "";
  public static final Integer DEFAULT_EVENTID = 0;
  public static final List<TaskConfig> DEFAULT_TASKCONFIGS = Collections.emptyList();
  public static final ETaskType DEFAULT_TASKTYPE = ETaskType.achieve;
  public static final EOperationId DEFAULT_OPERATEID = EOperationId.chatTime;

  /**
   * eventId is the only REQUIRED field, so build() fails while it is null. Because UINT32 is
   * carried in a signed Integer, values above Integer.MAX_VALUE read as negative in Java.
   */
  @ProtoField(label = REQUIRED, tag = 1, type = UINT32)
  public final Integer eventId;

  @ProtoField(tag = 2, type = STRING)
  public final String eventInfo;

  @ProtoField(label = REPEATED, tag = 3, messageType = TaskConfig.class)
  public final List<TaskConfig> taskConfigs;

  @ProtoField(tag = 4, type = ENUM)
  public final ETaskType taskType;

  @ProtoField(tag = 5, type = ENUM)
  public final EOperationId operateId;

  private EventConfig(Builder builder) {
    eventId = builder.eventId;
    eventInfo = builder.eventInfo;
    taskConfigs = immutableCopyOf(builder.taskConfigs);
    taskType = builder.taskType;
    operateId = builder.operateId;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EventConfig)) return false;
    EventConfig that = (EventConfig) other;
    return equals(eventId, that.eventId)
        && equals(eventInfo, that.eventInfo)
        && equals(taskConfigs, that.taskConfigs)
        && equals(taskType, that.taskType)
        && equals(operateId, that.operateId);
  }

  @Override
  public int hashCode() {
    // Zero marks a hash not yet computed, so a message whose real hash is zero recomputes it on
    // every call.
    int result = hashCode;
    if (result == 0) {
      result = (eventId != null ? eventId.hashCode() : 0);
      result = result * 37 + (eventInfo != null ? eventInfo.hashCode() : 0);
      // A null list adds 1 rather than 0. By the List contract an empty list also hashes to 1, so
      // a null and an empty taskConfigs contribute the same value.
      result = result * 37 + (taskConfigs != null ? taskConfigs.hashCode() : 1);
      result = result * 37 + (taskType != null ? taskType.hashCode() : 0);
      result = result * 37 + (operateId != null ? operateId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<EventConfig> {

    public Integer eventId;
    public String eventInfo;
    public List<TaskConfig> taskConfigs;
    public ETaskType taskType;
    public EOperationId operateId;

    public Builder() {
    }

    /**
     * A null source returns early and leaves every field null. taskConfigs goes through copyOf,
     * while the scalar and enum fields are assigned directly.
     */
    public Builder(EventConfig message) {
      super(message);
      if (message == null) return;
      this.eventId = message.eventId;
      this.eventInfo = message.eventInfo;
      this.taskConfigs = copyOf(message.taskConfigs);
      this.taskType = message.taskType;
      this.operateId = message.operateId;
    }

    public Builder eventId(Integer eventId) {
      this.eventId = eventId;
      return this;
    }

    public Builder eventInfo(String eventInfo) {
      this.eventInfo = eventInfo;
      return this;
    }

    public Builder taskConfigs(List<TaskConfig> taskConfigs) {
      this.taskConfigs = checkForNulls(taskConfigs);
      return this;
    }

    public Builder taskType(ETaskType taskType) {
      this.taskType = taskType;
      return this;
    }

    public Builder operateId(EOperationId operateId) {
      this.operateId = operateId;
      return this;
    }

    @Override
    public EventConfig build() {
      // This must run before construction, so a builder without eventId never produces a message.
      checkRequiredFields();
      return new EventConfig(this);
    }
  }
}
