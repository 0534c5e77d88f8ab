/*
 * Enumerates two encryption choices, 0 and 1, and converts between those wire numbers and the
 * constants.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum EncryptType
  implements ProtoEnum
{
  EncryptTypeNone(0),
  EncryptTypeRC4(1);
  
  public static final int EncryptTypeNone_VALUE = 0;
  public static final int EncryptTypeRC4_VALUE = 1;
  private final int value;
  
  private EncryptType(int value)
  {
    this.value = value;
  }
  
  /**
   * Only 0 and 1 map to a constant. An unknown number such as 2 returns null rather than
   * defaulting to EncryptTypeNone.
   */
  public static EncryptType valueOf(int value)
  {
    EncryptType type;
    switch (value)
    {
    default: 
      type = null;
      break;
    case 0:    
      type = EncryptTypeNone;
      break;    
    case 1:    
      type = EncryptTypeRC4;
      break;
    } 
    return type;
  } 
  
  public int getValue()
  {
    return this.value;
  } 
}
