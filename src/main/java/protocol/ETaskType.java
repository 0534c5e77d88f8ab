/*
 * Enumerates two task kinds numbered 1 and 2, converting between the wire integers and the
 * constants.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum ETaskType
  implements ProtoEnum
{
  achieve(1),
  task(2);
  
  public static final int achieve_VALUE = 1;
  public static final int task_VALUE = 2;
  private final int value;
  
  private ETaskType(int value)
  {
    this.value = value;
  }
  
  /**
   * There is no constant for 0, so valueOf(0) returns null, as does any number other than 1 or 2.
   */
  public static ETaskType valueOf(int value)
  {
    ETaskType taskType;
    switch (value)
    {
    default: 
      taskType = null;
      break;
    case 1:    
      taskType = achieve;
      break;    
    case 2:    
      taskType = task;
      break;
    } 
    return taskType;
  } 
  
  public int getValue()
  {
    return this.value;
  } 
}
