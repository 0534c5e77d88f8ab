/*
 * Maps the six report-log message kinds to wire numbers 0 to 5, pairing each request with the
 * response one number above it. valueOf turns a received number back into a constant, and getValue
 * gives the number to send.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum SPReportLog
  implements ProtoEnum
{
  PReportLogReq(0),  PReportLogRes(1),  PReportLogSetReq(2),  PReportLogSetRes(3),  PReportLogListReq(4),  PReportLogListRes(5);
  
  /**
   * Plain int copies of the numbers, so they can be used as switch case labels where enum
   * constants cannot.
   */
  public static final int PReportLogListReq_VALUE = 4;
  public static final int PReportLogListRes_VALUE = 5;
  public static final int PReportLogReq_VALUE = 0;
  public static final int PReportLogRes_VALUE = 1;
  public static final int PReportLogSetReq_VALUE = 2;
  public static final int PReportLogSetRes_VALUE = 3;
  private final int value;
  
  private SPReportLog(int value)
  {
    this.value = value;
  }
  
  /**
   * Any number outside 0 to 5 yields null, so callers must check the result before using it.
   */
  public static SPReportLog valueOf(int value)
  {
    switch (value)
    {
    default: 
      return null;
    case 0: 
      return PReportLogReq;
    case 1: 
      return PReportLogRes;
    case 2: 
      return PReportLogSetReq;
    case 3: 
      return PReportLogSetRes;
    case 4: 
      return PReportLogListReq;
    case 5: 
      return PReportLogListRes;
    }
  }
  
  @Override
  public int getValue()
  {
    return this.value;
  }
}
