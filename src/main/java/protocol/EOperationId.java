/*
 * Enumerates four operation ids numbered 1 to 4. It converts between those integers and constants
 * for protocol encoding and decoding.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum EOperationId
  implements ProtoEnum
{
  chatTime(1),
  connectTimes(2),
  addFriendsNum(3),
  loginTimes(4);
  
  public static final int addFriendsNum_VALUE = 3;
  public static final int chatTime_VALUE = 1;
  public static final int connectTimes_VALUE = 2;
  public static final int loginTimes_VALUE = 4;
  private final int value;
  
  private EOperationId(int value)
  {
    this.value = value;
  }
  
  /**
   * The numbering starts at 1, so both 0 and anything above 4 return null instead of a constant. A
   * decoded field holding zero does not resolve.
   */
  public static EOperationId valueOf(int value)
  {
    EOperationId operationId;
    switch (value)
    {
    default: 
      operationId = null;
      break;
    case 1:    
      operationId = chatTime;
      break;    
    case 2:    
      operationId = connectTimes;
      break;    
    case 3:    
      operationId = addFriendsNum;
      break;    
    case 4:    
      operationId = loginTimes;
      break;
    } 
    return operationId;
  } 
  
  public int getValue()
  {
    return this.value;
  } 
}
