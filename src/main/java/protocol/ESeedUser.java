/*
 * Enumerates a normal user and three seed-user levels, numbered 0 to 3. It converts those numbers
 * to and from constants.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum ESeedUser
  implements ProtoEnum
{
  normalUser(0),
  oneLevelSeedUser(1),
  twoLevelSeedUser(2),
  threeLevelSeedUser(3);
  
  public static final int normalUser_VALUE = 0;
  public static final int oneLevelSeedUser_VALUE = 1;
  public static final int threeLevelSeedUser_VALUE = 3;
  public static final int twoLevelSeedUser_VALUE = 2;
  private final int value;
  
  private ESeedUser(int value)
  {
    this.value = value;
  }
  
  /**
   * Values 0 to 3 each resolve to one constant. Any other number, including a negative one or 4,
   * returns null, which callers need to treat as unknown.
   */
  public static ESeedUser valueOf(int value)
  {
    ESeedUser seedUser;
    switch (value)
    {
    default: 
      seedUser = null;
      break;
    case 0:    
      seedUser = normalUser;
      break;    
    case 1:    
      seedUser = oneLevelSeedUser;
      break;    
    case 2:    
      seedUser = twoLevelSeedUser;
      break;
    case 3:
      seedUser = threeLevelSeedUser;
      break;
    } 
    return seedUser;
  } 
  
  public int getValue()
  {
    return this.value;
  } 
}
