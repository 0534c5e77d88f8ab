/*
 * Protobuf enum with two values, MessageImageTypeImage as 0 and MessageImageTypeGif as 1;
 * valueOf(int) maps those numbers back and returns null for any other, so callers must handle null
 * for unknown input.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum MessageImageType implements ProtoEnum {
  MessageImageTypeImage(0),
  MessageImageTypeGif(1);

  public static final int MessageImageTypeGif_VALUE = 1;
  public static final int MessageImageTypeImage_VALUE = 0;

  private final int value;

  MessageImageType(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  public static MessageImageType valueOf(int value) {
    switch (value) {
    case 0: return MessageImageTypeImage;
    case 1: return MessageImageTypeGif;
    default: return null;
    }
  }
}
