/*
 * Enumerates the four states a dealt-with item can be in, numbered 0 to 3. It converts between
 * those numbers and constants in the same way as the other protocol enums.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum EDealState
  implements ProtoEnum
{
  notCheck(0),
  regular(1),
  banUser(2),
  IsChecking(3);
  
  public static final int IsChecking_VALUE = 3;
  public static final int banUser_VALUE = 2;
  public static final int notCheck_VALUE = 0;
  public static final int regular_VALUE = 1;
  private final int value;
  
  private EDealState(int value)
  {
    this.value = value;
  }
  
  /**
   * Numbers 0 to 3 resolve to a constant. Any other value, such as 4, returns null, so a caller
   * must handle an unknown state explicitly.
   */
  public static EDealState valueOf(int value)
  {
    EDealState state;
    switch (value)
    {
    default: 
      state = null;
      break;
    case 0:    
      state = notCheck;
      break;    
    case 1:    
      state = regular;
      break;    
    case 2:    
      state = banUser;
      break;    
    case 3:    
      state = IsChecking;
      break;
    } 
    return state;
  } 
  
  public int getValue()
  {
    return this.value;
  } 
}
