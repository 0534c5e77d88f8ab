/*
 * Protobuf enum with the single value MessageEventTypeNone, whose wire number is 0; valueOf(int)
 * maps 0 back to it and returns null for any other number.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum MessageEventType implements ProtoEnum {
  MessageEventTypeNone(0);

  public static final int MessageEventTypeNone_VALUE = 0;

  private final int value;

  MessageEventType(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  public static MessageEventType valueOf(int value) {
    switch (value) {
    case 0: return MessageEventTypeNone;
    default: return null;
    }
  }
}
