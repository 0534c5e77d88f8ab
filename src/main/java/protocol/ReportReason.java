/*
 * Lists report reasons with fixed wire numbers 1, 2, 3, 8, 9 and 99, and maps numbers back to
 * constants through valueOf(int).
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum ReportReason implements ProtoEnum
{

  Disturb( 1 ),

  Cheat( 2 ),

  Advertise( 3 ),

  Sexy( 8 ),

  Reactionary( 9 ),

  Other( 99 );

  private final int value;

  private ReportReason( int value )
  {
    this.value = value;
  }

  public int getValue()
  {
    return value;
  }

  /**
   * Overloads the built-in valueOf(String); a number not in the list, such as 4, falls to the
   * default branch and returns null, so callers must check the result.
   */
  public static ReportReason valueOf(int value)
  {
  	ReportReason r;
  	
    switch (value) {
    
    case 1:
    	r = Disturb;
    	break;
    	
    case 2:
    	r = Cheat;
    	break;
    	
    case 3:
    	r = Advertise;
    	break;
    	
    case 8:
    	r = Sexy;
    	break;
    	
    case 9:
    	r = Reactionary;
    	break;
    	
    case 99:
    	r = Other;
    	break;
    	
    default:
    	r = null;
    	
    }
    
    return r;
  }
  public static final int Disturb_VALUE = 1;
  public static final int Cheat_VALUE = 2;
  public static final int Advertise_VALUE = 3;
  public static final int Sexy_VALUE = 8;
  public static final int Reactionary_VALUE = 9;
  public static final int Other_VALUE = 99;
}
