/*
 * A protobuf enum for sort order, numbered 0 and 1. valueOf(int) translates wire numbers back to
 * constants.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum Sort implements ProtoEnum {
  Asc(0),
  Desc(1);

  public static final int Asc_VALUE = 0;
  public static final int Desc_VALUE = 1;

  private final int value;

  Sort(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static Sort valueOf(int value) {
    switch (value) {
      case 0: return Asc;
      case 1: return Desc;
      // Numbers other than 0 and 1, such as 2, return null.
      default: return null;
    }
  }
}
