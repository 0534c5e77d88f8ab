/*
 * Protobuf enum of five account kinds, each bound to its wire number; getValue gives the number
 * used for encoding, and valueOf(int) maps a decoded number back to a constant.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum AccountType implements ProtoEnum {
  AccountType_Mac(0),
  AccountType_MobilePhone(1),
  AccountType_QQ(2),
  AccountType_WeiXin(3),
  AccountType_Robot(4),;

  /**
   * Compile-time int copies of each constant's number, usable as case labels in a switch on a raw
   * int.
   */
  public static final int AccountType_Mac_VALUE = 0;
  public static final int AccountType_MobilePhone_VALUE = 1;
  public static final int AccountType_QQ_VALUE = 2;
  public static final int AccountType_WeiXin_VALUE = 3;
  public static final int AccountType_Robot_VALUE = 4;
  private final int value;

  private AccountType(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  public static AccountType valueOf(int value) {
    switch (value) {
      case 0: return AccountType_Mac;
      case 1: return AccountType_MobilePhone;
      case 2: return AccountType_QQ;
      case 3: return AccountType_WeiXin;
      case 4: return AccountType_Robot;
      // Numbers outside 0 to 4 return null instead of throwing, so callers must check the result.
      default: return null;
    }
  }
}
