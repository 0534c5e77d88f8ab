package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * A user's count for one task event: today's value and the value over all time.
 */
public final class EventValue extends Message {

  public static final Integer DEFAULT_EVENTID = 0;
  public static final Long DEFAULT_DAYVALUE = 0L;
  public static final Long DEFAULT_TOTALVALUE = 0L;

  @ProtoField(label = REQUIRED, tag = 1, type = UINT32)
  public final Integer eventId;

  @ProtoField(tag = 2, type = UINT64)
  public final Long dayValue;

  @ProtoField(tag = 3, type = UINT64)
  public final Long totalValue;

  private EventValue(Builder builder) {
    eventId = builder.eventId;
    dayValue = builder.dayValue;
    totalValue = builder.totalValue;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EventValue)) return false;
    EventValue o = (EventValue) other;
    return equals(eventId, o.eventId) && equals(dayValue, o.dayValue) && equals(totalValue, o.totalValue);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = eventId != null ? eventId.hashCode() : 0;
      result = result * 37 + (dayValue != null ? dayValue.hashCode() : 0);
      result = result * 37 + (totalValue != null ? totalValue.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<EventValue> {

    public Integer eventId;
    public Long dayValue;
    public Long totalValue;

    public Builder() {
    }

    public Builder(EventValue message) {
      super(message);
      if (message == null) return;
      this.eventId = message.eventId;
      this.dayValue = message.dayValue;
      this.totalValue = message.totalValue;
    }

    public Builder eventId(Integer eventId) {
      this.eventId = eventId;
      return this;
    }

    public Builder dayValue(Long dayValue) {
      this.dayValue = dayValue;
      return this;
    }

    public Builder totalValue(Long totalValue) {
      this.totalValue = totalValue;
      return this;
    }

    @Override
    public EventValue build() {
      checkRequiredFields();
      return new EventValue(this);
    }
  }
}
