/*
 * Immutable Wire protobuf request with an optional unsigned uid (tag 1) and a repeated list of
 * TaskTypeItem entries (tag 2). No field is REQUIRED, so the Builder's build constructs the
 * message without any check, and the constructor freezes the list.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetTaskValueReq extends Message {

  public static final Long DEFAULT_UID = 0L;
  public static final List<TaskTypeItem> DEFAULT_TASKTYPEITEM = Collections.emptyList();

  /**
   * Uid
   */
  @ProtoField(tag = 1, type = Datatype.UINT64)
  public final Long uid;

  /**
   * 任务项
   */
  @ProtoField(label = Label.REPEATED, tag = 2, messageType = TaskTypeItem.class)
  public final List<TaskTypeItem> taskTypeItem;

  private GetTaskValueReq(Builder builder) {
    this.uid = builder.uid;
    // Copying into an unmodifiable list keeps later builder changes out of the built request.
    this.taskTypeItem = immutableCopyOf(builder.taskTypeItem);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTaskValueReq)) return false;
    GetTaskValueReq o = (GetTaskValueReq) other;
    return equals(uid, o.uid)
        && equals(taskTypeItem, o.taskTypeItem);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // uid is hashed first, then a null or empty list adds 1. So uid 4 with no items gives 4 * 37
      // + 1 = 149.
      result = uid != null ? uid.hashCode() : 0;
      result = result * 37 + (taskTypeItem != null ? taskTypeItem.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<GetTaskValueReq> {

    public Long uid;

    public List<TaskTypeItem> taskTypeItem;

    public Builder() {
    }

    public Builder(GetTaskValueReq message) {
      super(message);
      if (message == null) return;
      this.uid = message.uid;
      // The copy lets the builder change taskTypeItem without touching the source message.
      this.taskTypeItem = copyOf(message.taskTypeItem);
    }

    /**
     * @see GetTaskValueReq#uid
     */
    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    /**
     * @see GetTaskValueReq#taskTypeItem
     */
    public Builder taskTypeItem(List<TaskTypeItem> taskTypeItem) {
      this.taskTypeItem = checkForNulls(taskTypeItem);
      return this;
    }

    @Override
    public GetTaskValueReq build() {
      // There is no checkRequiredFields call here, since neither field is REQUIRED.
      return new GetTaskValueReq(this);
    }
  }
}
