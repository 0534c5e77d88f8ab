/*
 * Enumerates the result codes used in protocol replies, with 0 as Success and other numbers
 * grouped in sparse ranges up to 8198. valueOf resolves a decoded integer, and getValue gives the
 * number Wire writes.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum ErrCode
  implements ProtoEnum
{
  /**
   * Numbers are not contiguous. Gaps such as 15, 17 to 30, 40 to 47, 49 to 64, 67 and 71 to 4096
   * have no constant, so valueOf returns null for them.
   */
  Success(0),
  ServerError(1),
  DatabaseError(2),
  UnkownRequest(3),
  NotPrivilege(4),
  NotMobilePhone(5),
  ParamInvalid(6),
  Invalid(7),
  Repeat(8),
  NotEnough(9),
  OldVersion(10),
  UserNotExist(11),
  UserNotAdmin(12),
  Refuse(13),
  AlreadyExist(14),
  LuckyDrawFail(16),
  TempUnavailable(31),
  /**
   * WebNoRoot (48) is declared before TokenInvalid (32), so values() and ordinal() do not follow
   * numeric order. Compare codes through getValue, never ordinal.
   */
  WebNoRoot(48),
  TokenInvalid(32),
  PasswordInvalid(33),
  LoginFailed(34),
  BindTokenVerifyError(35),
  YYBindTokenVerifyError(36),
  NotLogin(37),
  CookieExpired(38),
  CookieInvalid(39),
  MobilePhoneInvalid(65),
  MobilePhoneBoundWithOtherUser(66),
  MobilePhoneBindIdentifyingCodeError(68),
  MobilePhoneBindIdentifyingCodeExpired(69),
  ThirdPartyUidBoundWithOtherUser(70),
  RedirectTopic(4097),
  WebSessionNotFound(8193),
  WebSessionError(8194),
  WebSessionJsonParseError(8197),
  WebSessionJsonPacketError(8198);
  
  /**
   * Integer twins of every constant's number, for code that tests the raw decoded code directly.
   */
  public static final int AlreadyExist_VALUE = 14;
  public static final int BindTokenVerifyError_VALUE = 35;
  public static final int CookieExpired_VALUE = 38;
  public static final int CookieInvalid_VALUE = 39;
  public static final int DatabaseError_VALUE = 2;
  public static final int Invalid_VALUE = 7;
  public static final int LoginFailed_VALUE = 34;
  public static final int LuckyDrawFail_VALUE = 16;
  public static final int MobilePhoneBindIdentifyingCodeError_VALUE = 68;
  public static final int MobilePhoneBindIdentifyingCodeExpired_VALUE = 69;
  public static final int MobilePhoneBoundWithOtherUser_VALUE = 66;
  public static final int MobilePhoneInvalid_VALUE = 65;
  public static final int NotEnough_VALUE = 9;
  public static final int NotLogin_VALUE = 37;
  public static final int NotMobilePhone_VALUE = 5;
  public static final int NotPrivilege_VALUE = 4;
  public static final int OldVersion_VALUE = 10;
  public static final int ParamInvalid_VALUE = 6;
  public static final int PasswordInvalid_VALUE = 33;
  public static final int RedirectTopic_VALUE = 4097;
  public static final int Refuse_VALUE = 13;
  public static final int Repeat_VALUE = 8;
  public static final int ServerError_VALUE = 1;
  public static final int Success_VALUE = 0;
  public static final int TempUnavailable_VALUE = 31;
  public static final int ThirdPartyUidBoundWithOtherUser_VALUE = 70;
  public static final int TokenInvalid_VALUE = 32;
  public static final int UnkownRequest_VALUE = 3;
  public static final int UserNotAdmin_VALUE = 12;
  public static final int UserNotExist_VALUE = 11;
  public static final int WebNoRoot_VALUE = 48;
  public static final int WebSessionError_VALUE = 8194;
  public static final int WebSessionJsonPacketError_VALUE = 8198;
  public static final int WebSessionJsonParseError_VALUE = 8197;
  public static final int WebSessionNotFound_VALUE = 8193;
  public static final int YYBindTokenVerifyError_VALUE = 36;
  private final int value;
  
  private ErrCode(int value)
  {
    this.value = value;
  }
  
  /**
   * Each declared number has exactly one case, and case order does not matter to a switch. Any
   * number without a case, such as 15 or 8195, returns null rather than an error code.
   */
  public static ErrCode valueOf(int value)
  {
    ErrCode code;
    switch (value)
    {
    default: 
      code = null;
      break;
    case 0:    
      code = Success;
      break;    
    case 1:    
      code = ServerError;
      break;    
    case 2:    
      code = DatabaseError;
      break;    
    case 3:    
      code = UnkownRequest;
      break;    
    case 4:    
      code = NotPrivilege;
      break;    
    case 5:    
      code = NotMobilePhone;
      break;    
    case 6:    
      code = ParamInvalid;
      break;    
    case 7:    
      code = Invalid;
      break;    
    case 8:    
      code = Repeat;
      break;    
    case 9:    
      code = NotEnough;
      break;    
    case 10:    
      code = OldVersion;
      break;    
    case 11:    
      code = UserNotExist;
      break;    
    case 12:    
      code = UserNotAdmin;
      break;    
    case 13:    
      code = Refuse;
      break;    
    case 14:    
      code = AlreadyExist;
      break;    
    case 16:    
      code = LuckyDrawFail;
      break;    
    case 31:    
      code = TempUnavailable;
      break;    
    // This case sits among the small numbers but matches only the exact value 4097.
    case 4097:    
      code = RedirectTopic;
      break;    
    case 32:    
      code = TokenInvalid;
      break;    
    case 33:    
      code = PasswordInvalid;
      break;    
    case 34:    
      code = LoginFailed;
      break;    
    case 35:    
      code = BindTokenVerifyError;
      break;    
    case 36:    
      code = YYBindTokenVerifyError;
      break;    
    case 37:    
      code = NotLogin;
      break;    
    case 38:    
      code = CookieExpired;
      break;    
    case 39:    
      code = CookieInvalid;
      break;    
    case 48:    
      code = WebNoRoot;
      break;    
    case 65:    
      code = MobilePhoneInvalid;
      break;    
    case 66:    
      code = MobilePhoneBoundWithOtherUser;
      break;    
    case 68:    
      code = MobilePhoneBindIdentifyingCodeError;
      break;    
    case 69:    
      code = MobilePhoneBindIdentifyingCodeExpired;
      break;    
    case 70:    
      code = ThirdPartyUidBoundWithOtherUser;
      break;    
    case 8193:    
      code = WebSessionNotFound;
      break;    
    case 8194:    
      code = WebSessionError;
      break;    
    case 8197:    
      code = WebSessionJsonParseError;
      break;
    case 8198:
      code = WebSessionJsonPacketError;
      break;
    } 
    return code;
  } 
  
  /**
   * Returns the number this constant was declared with, which is what goes on the wire, not its
   * ordinal.
   */
  public int getValue()
  {
    return this.value;
  } 
}
