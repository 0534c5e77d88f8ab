/*
 * Enumerates seven types whose numbers are distinct powers of two, from 1 up to 4096. valueOf and
 * getValue convert between a single such number and its constant.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum ERootType
  implements ProtoEnum
{
  /**
   * RootAdmin is declared first even though its number is the largest, so values() and ordinal()
   * follow this declaration order and not numeric order.
   */
  RootAdmin(4096),
  RootLogin(1),
  RootInvite(2),
  RootCallOnline(4),
  RootPush(8),
  RootTag(16),
  RootStat(32);
  
  public static final int RootAdmin_VALUE = 4096;
  public static final int RootCallOnline_VALUE = 4;
  public static final int RootInvite_VALUE = 2;
  public static final int RootLogin_VALUE = 1;
  public static final int RootPush_VALUE = 8;
  public static final int RootStat_VALUE = 32;
  public static final int RootTag_VALUE = 16;
  private final int value;
  
  private ERootType(int value)
  {
    this.value = value;
  }
  
  /**
   * Matching is by exact value only, so a sum of two numbers, such as 3 (1 plus 2), is not a case
   * and returns null. Neither do gaps like 64.
   */
  public static ERootType valueOf(int value)
  {
    ERootType type;
    switch (value)
    {
    default: 
      type = null;
      break;
    case 1:    
      type = RootLogin;
      break;    
    case 2:    
      type = RootInvite;
      break;    
    case 4:    
      type = RootCallOnline;
      break;    
    case 8:    
      type = RootPush;
      break;    
    case 16:    
      type = RootTag;
      break;    
    case 32:    
      type = RootStat;
      break;    
    case 4096:    
      type = RootAdmin;
      break;
    } 
    return type;
  } 
  
  public int getValue()
  {
    return this.value;
  } 
}
