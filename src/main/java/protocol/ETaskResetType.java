/*
 * Enumerates two reset kinds, 0 and 1, and converts between those wire numbers and the constants.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum ETaskResetType
  implements ProtoEnum
{
  forever(0),
  daily(1);
  
  public static final int daily_VALUE = 1;
  public static final int forever_VALUE = 0;
  private final int value;
  
  private ETaskResetType(int value)
  {
    this.value = value;
  }
  
  /**
   * Only 0 and 1 resolve. Every other number returns null instead of falling back to either
   * constant.
   */
  public static ETaskResetType valueOf(int value)
  {
    ETaskResetType resetType;
    switch (value)
    {
    default: 
      resetType = null;
      break;
    case 0:    
      resetType = forever;
      break;    
    case 1:    
      resetType = daily;
      break;
    } 
    return resetType;
  } 
  
  public int getValue()
  {
    return this.value;
  } 
}
