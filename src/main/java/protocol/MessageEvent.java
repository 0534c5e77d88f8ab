/*
 * Immutable protobuf message carrying an event code, two uint64 ids, three uint32 item counters
 * and a free-form string, on tags 1 to 7. Setters on Builder return the builder for chaining,
 * build() passes it to the private constructor, and equals and hashCode cover all seven fields in
 * tag order.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageEvent extends Message {

  /**
   * These are the values defined for absent fields; the constructor does not apply them, so a
   * field never set on the builder reads as null.
   */
  public static final Integer DEFAULT_EVENTTYPE = 0;
  public static final Long DEFAULT_UID = 0L;
  public static final Long DEFAULT_GID = 0L;
  public static final Integer DEFAULT_ITEMID = 0;
  public static final Integer DEFAULT_ITEMNUM = 0;
  public static final Integer DEFAULT_ITEMLEVEL = 0;
  public static final String DEFAULT_EXTFIELD = "";

  @ProtoField(tag = 1, type = Datatype.UINT32)
  public final Integer eventType;

  @ProtoField(tag = 2, type = Datatype.UINT64)
  public final Long uid;

  @ProtoField(tag = 3, type = Datatype.UINT64)
  public final Long gid;

  @ProtoField(tag = 4, type = Datatype.UINT32)
  public final Integer itemId;

  @ProtoField(tag = 5, type = Datatype.UINT32)
  public final Integer itemNum;

  @ProtoField(tag = 6, type = Datatype.UINT32)
  public final Integer itemLevel;

  @ProtoField(tag = 7, type = Datatype.STRING)
  public final String extField;

  private MessageEvent(Builder builder) {
    eventType = builder.eventType;
    uid = builder.uid;
    gid = builder.gid;
    itemId = builder.itemId;
    itemNum = builder.itemNum;
    itemLevel = builder.itemLevel;
    extField = builder.extField;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MessageEvent)) return false;
    MessageEvent o = (MessageEvent) other;
    // Two events are equal only when every one of the seven fields matches, with two nulls
    // counting as a match through the base class helper.
    return equals(eventType, o.eventType)
        && equals(uid, o.uid)
        && equals(gid, o.gid)
        && equals(itemId, o.itemId)
        && equals(itemNum, o.itemNum)
        && equals(itemLevel, o.itemLevel)
        && equals(extField, o.extField);
  }

  @Override
  public int hashCode() {
    // Each field adds its own hash after the running total is multiplied by 37, and a null field
    // adds 0; because 0 also marks the cache as empty, a combined value of exactly 0 is recomputed
    // on every call.
    int result = hashCode;
    if (result == 0) {
      result = eventType != null ? eventType.hashCode() : 0;
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (gid != null ? gid.hashCode() : 0);
      result = result * 37 + (itemId != null ? itemId.hashCode() : 0);
      result = result * 37 + (itemNum != null ? itemNum.hashCode() : 0);
      result = result * 37 + (itemLevel != null ? itemLevel.hashCode() : 0);
      result = result * 37 + (extField != null ? extField.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<MessageEvent> {

    public Integer eventType;
    public Long uid;
    public Long gid;
    public Integer itemId;
    public Integer itemNum;
    public Integer itemLevel;
    public String extField;

    public Builder() {
    }

    /**
     * Copies every field from an existing event so that one of them can be changed and the event
     * rebuilt; a null message leaves all fields null.
     */
    public Builder(MessageEvent message) {
      super(message);
      if (message != null) {
        this.eventType = message.eventType;
        this.uid = message.uid;
        this.gid = message.gid;
        this.itemId = message.itemId;
        this.itemNum = message.itemNum;
        this.itemLevel = message.itemLevel;
        this.extField = message.extField;
      }
    }

    public Builder eventType(Integer eventType) {
      this.eventType = eventType;
      return this;
    }

    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    public Builder gid(Long gid) {
      this.gid = gid;
      return this;
    }

    public Builder itemId(Integer itemId) {
      this.itemId = itemId;
      return this;
    }

    public Builder itemNum(Integer itemNum) {
      this.itemNum = itemNum;
      return this;
    }

    public Builder itemLevel(Integer itemLevel) {
      this.itemLevel = itemLevel;
      return this;
    }

    public Builder extField(String extField) {
      this.extField = extField;
      return this;
    }

    /**
     * No required fields are checked here, so an empty builder yields a message with all seven
     * fields null.
     */
    @Override
    public MessageEvent build() {
      return new MessageEvent(this);
    }
  }
}
