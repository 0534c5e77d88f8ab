/*
 * Maps the device kinds carried in protocol messages to their wire numbers 0 to 6. Wire writes the
 * number from getValue, and valueOf turns a decoded number back into a constant.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum DevType
  implements ProtoEnum
{
  DevType_Unknown(0),
  DevType_Android(1),
  DevType_Ios(2),
  DevType_Pc(3),
  DevType_Web(4),
  DevType_Sdk(5),
  DevType_Robot(6);
  
  /**
   * Plain int copies of each constant's number, for code that handles the raw decoded integer
   * without converting it to the enum first.
   */
  public static final int DevType_Android_VALUE = 1;
  public static final int DevType_Ios_VALUE = 2;
  public static final int DevType_Pc_VALUE = 3;
  public static final int DevType_Robot_VALUE = 6;
  public static final int DevType_Sdk_VALUE = 5;
  public static final int DevType_Unknown_VALUE = 0;
  public static final int DevType_Web_VALUE = 4;
  private final int value;
  
  private DevType(int value)
  {
    this.value = value;
  }
  
  /**
   * The switch holds one case per constant, so only 0 to 6 resolve. Any other number, for example
   * 7 or -1, takes the default branch and yields null rather than throwing, so callers must check
   * for null.
   */
  public static DevType valueOf(int value)
  {
    DevType type;
    switch (value)
    {
    default: 
      type = null;
      break;
    case 0:    
      type = DevType_Unknown;
      break;    
    case 1:    
      type = DevType_Android;
      break;    
    case 2:    
      type = DevType_Ios;
      break;    
    case 3:    
      type = DevType_Pc;
      break;    
    case 4:    
      type = DevType_Web;
      break;    
    case 5:    
      type = DevType_Sdk;
      break;    
    case 6:    
      type = DevType_Robot;
      break;
    } 
    return type;
  } 
  
  public int getValue()
  {
    return this.value;
  } 
}
