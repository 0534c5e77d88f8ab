/*
 * Enumerates three match-filter kinds with sparse numbers 1, 10 and 50, converted to and from wire
 * integers through valueOf and getValue.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum EMatchFilterType
  implements ProtoEnum
{
  HaveMatch(1),
  MultiRefuse(10),
  Report(50);
  
  public static final int HaveMatch_VALUE = 1;
  public static final int MultiRefuse_VALUE = 10;
  public static final int Report_VALUE = 50;
  private final int value;
  
  private EMatchFilterType(int value)
  {
    this.value = value;
  }
  
  /**
   * Only the exact values 1, 10 and 50 match. Numbers between them, such as 2 or 49, fall to the
   * default branch and return null.
   */
  public static EMatchFilterType valueOf(int value)
  {
    EMatchFilterType type;
    switch (value)
    {
    default: 
      type = null;
      break;
    case 1:    
      type = HaveMatch;
      break;    
    case 10:    
      type = MultiRefuse;
      break;    
    case 50:    
      type = Report;
      break;
    } 
    return type;
  } 
  
  public int getValue()
  {
    return this.value;
  } 
}
