/*
 * Enumerates four event ids numbered 1 to 4. The constants and the raw integers Wire reads and
 * writes are converted through valueOf and getValue.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum EEventId
  implements ProtoEnum
{
  chatAchieve(1),
  connectAchieve(2),
  addFriendsAchieve(3),
  loginAchieve(4);
  
  public static final int addFriendsAchieve_VALUE = 3;
  public static final int chatAchieve_VALUE = 1;
  public static final int connectAchieve_VALUE = 2;
  public static final int loginAchieve_VALUE = 4;
  private final int value;
  
  private EEventId(int value)
  {
    this.value = value;
  }
  
  /**
   * No constant uses 0, so valueOf(0) returns null, just as an out-of-range value like 5 does. An
   * unset or zero field therefore never maps to an event.
   */
  public static EEventId valueOf(int value)
  {
    EEventId eventId;
    switch (value)
    {
    default: 
      eventId = null;
      break;
    case 1:    
      eventId = chatAchieve;
      break;    
    case 2:    
      eventId = connectAchieve;
      break;    
    case 3:    
      eventId = addFriendsAchieve;
      break;    
    case 4:    
      eventId = loginAchieve;
      break;
    } 
    return eventId;
  } 
  
  public int getValue()
  {
    return this.value;
  } 
}
