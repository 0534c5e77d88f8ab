/*
 * A protobuf enum whose two constants carry wire numbers 1 and 2. valueOf(int) maps a wire number
 * back to a constant.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum SexType implements ProtoEnum {
  Male(1),
  Female(2);

  public static final int Female_VALUE = 2;
  public static final int Male_VALUE = 1;

  private final int value;

  SexType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static SexType valueOf(int value) {
    switch (value) {
      case 1: return Male;
      case 2: return Female;
      // Any other number, such as 0 or 3, yields null instead of an exception.
      default: return null;
    }
  }
}
