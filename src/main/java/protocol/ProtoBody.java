/*
 * Defines the one envelope message passed between client and server, built on the Wire protobuf
 * runtime. It has 140 optional slots, each keyed by a protobuf tag: four scalar header fields, and
 * 136 nested request, response or push messages. A ProtoBody is immutable and can only be made
 * through its Builder. The Builder gathers values in public fields or through chained setters,
 * then build() copies them into the final fields. equals compares all 140 slots, and hashCode
 * folds the same slots into a value cached in the field it inherits from Message. Any mix of slots
 * may be set at once, and nothing in this class checks which ones are filled.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * ProtoBody 是客户端与服务端传递的封包
 *
 */
public final class ProtoBody extends Message {

  /**
   * Default for the tag-1 string field. The constructor copies the builder's value as it is, so an
   * unset remoteAddr stays null in the message rather than taking this constant.
   */
  public static final String DEFAULT_REMOTEADDR = "";
  /**
   * Default for clientVersion, tag 4. That field is declared UINT32 on the wire but held in a
   * signed Java Integer, so an unsigned value above 2147483647 reads back as a negative number.
   * Tags 2 and 3 are not used by any field in this class.
   */
  public static final Integer DEFAULT_CLIENTVERSION = 0;
  /**
   * Default for the tag-7 string field. Like the other defaults here, the constructor never
   * applies it; a message built without iosPushMsg holds null in that slot.
   */
  public static final String DEFAULT_IOSPUSHMSG = "";
  /**
   * Default for iosPushRoomId, tag 8. The field is UINT64 on the wire and stored in a signed Long,
   * so ids above Long.MAX_VALUE appear negative in Java while keeping the same 64 bits.
   */
  public static final Long DEFAULT_IOSPUSHROOMID = 0L;

  /**
   * http请求remoteAddr
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String remoteAddr;

  /**
   * 客户端版本号
   */
  @ProtoField(tag = 4, type = Message.Datatype.UINT32)
  public final Integer clientVersion;

  /**
   * 服务端推送
   */
  @ProtoField(tag = 6)
  public final MsgPush msgPush;

  /**
   * IOS 推送消息
   */
  @ProtoField(tag = 7, type = Message.Datatype.STRING)
  public final String iosPushMsg;

  /**
   * IOS 推送后跳转的房间id
   */
  @ProtoField(tag = 8, type = Message.Datatype.UINT64)
  public final Long iosPushRoomId;

  /**
   * 强制登出推送
   */
  @ProtoField(tag = 5)
  public final ForceLogoutPush forceLogoutPush;

  /**
   * 通用返回消息
   */
  @ProtoField(tag = 0x10)
  public final Result result;

  /**
   * 匹配成功
   */
  @ProtoField(tag = 0x11)
  public final MatchOkPush matchOkPush;

  /**
   * 对手拒绝了
   */
  @ProtoField(tag = 0x12)
  public final MatchRefusePush matchRefusePush;

  /**
   * 对手接受了匹配
   */
  @ProtoField(tag = 0x13)
  public final MatchAcceptPush matchAcceptPush;

  /**
   * 增加时间推送
   */
  @ProtoField(tag = 0x14)
  public final AddTimePush addTimePush;

  /**
   * 添加qq推送
   */
  @ProtoField(tag = 0x15)
  public final AddQQPush addQQPush;

  /**
   * 等级变化推送
   */
  @ProtoField(tag = 0x16)
  public final LevelUpPush levelUpPush;

  /**
   * 投种子推送
   */
  @ProtoField(tag = 0x17)
  public final SeedMsgPush seedMsgPush;

  /**
   * 另一方结束视频了
   */
  @ProtoField(tag = 0x18)
  public final EndVideoPush endVideoPush;

  /**
   * 用户举报推送
   */
  @ProtoField(tag = 0x19)
  public final UserReportPush userReportPush;

  /**
   * 获取系统配置
   */
  @ProtoField(tag = 0x600)
  public final SysConfReq sysConfReq;
  /**
   * Reply slot of the system-config pair. Its tag 0x601 is 1537, one above the request's 0x600
   * (1536); most pairs here put the request at N and the response at N + 1. Any tag from 16 to
   * 2047 costs a two-byte key on the wire, against one byte for tags 1 to 15.
   */
  @ProtoField(tag = 0x601)
  public final SysConfRes sysConfRes;

  /**
   * 配置Json的更新请求
   */
  @ProtoField(tag = 0x602)
  public final ConfigJsonReq configJsonReq;

  /**
   * 配置Json的更新回应
   */
  @ProtoField(tag = 0x603)
  public final ConfigJsonRes configJsonRes;

  /**
   * 与服务端握手
   */
  @ProtoField(tag = 0x100)
  public final KeyExchangeReq keyExchangeReq;
  /**
   * Reply to the handshake request at 0x100; tag 0x101 is 257. Renumbering any tag in this class
   * breaks decoding against peers that still use the old number, because the tag, not the field
   * name, identifies a field on the wire.
   */
  @ProtoField(tag = 0x101)
  public final KeyExchangeRes keyExchangeRes;

  /**
   * 客户端到服务端的数据交换请求
   */
  @ProtoField(tag = 0x400)
  public final PageDataExchangeReq pageDataExchangeReq;
  /**
   * Reply half of the page-data exchange. Tag 0x401 is 1025, directly after the request's 1024,
   * and like every message-typed slot here it is null when absent.
   */
  @ProtoField(tag = 0x401)
  public final PageDataExchangeRes pageDataExchangeRes;

  /**
   * 客户端心跳包
   */
  @ProtoField(tag = 0x216)
  public final UserHeartBeatReq userHeartBeatReq;
  /**
   * Heartbeat reply at 0x217 (535). The heartbeat pair is declared before the session pairs at
   * 0x210 to 0x213, so declaration order in this class does not follow tag order.
   */
  @ProtoField(tag = 0x217)
  public final UserHeartBeatRes userHeartBeatRes;

  /**
   * 恢复会话的请求
   */
  @ProtoField(tag = 0x210)
  public final SessionResumeReq sessionResumeReq;

  /**
   * 恢复会话的返回
   */
  @ProtoField(tag = 0x211)
  public final SessionResumeRes sessionResumeRes;

  /**
   * 挂起会话的请求
   */
  @ProtoField(tag = 0x212)
  public final SessionSuspendReq sessionSuspendReq;

  /**
   * 挂起会话的返回
   */
  @ProtoField(tag = 0x213)
  public final SessionSuspendRes sessionSuspendRes;

  /**
   * 获取用户token
   */
  @ProtoField(tag = 0x200)
  public final UserTokenReq userTokenReq;
  /**
   * Token reply, tag 0x201 = 513, paired with the request at 0x200 = 512, the first pair of the
   * 0x200 block.
   */
  @ProtoField(tag = 0x201)
  public final UserTokenRes userTokenRes;

  /**
   * 请求上传token
   */
  @ProtoField(tag = 0x202)
  public final UptokenReq uptokenReq;
  /**
   * Upload-token reply at 0x203 = 515; it is a different slot and type from userTokenRes at 0x201,
   * despite the similar name.
   */
  @ProtoField(tag = 0x203)
  public final UptokenRes uptokenRes;

  /**
   * 激活动作
   */
  @ProtoField(tag = 0x204)
  public final UserActivateReq userActivateReq;
  /**
   * Activation reply at 0x205 = 517. The 0x200 block keeps requests on even tags and replies on
   * odd ones all the way to 0x21B.
   */
  @ProtoField(tag = 0x205)
  public final UserActivateRes userActivateRes;

  /**
   * 登录动作
   */
  @ProtoField(tag = 0x206)
  public final UserLoginReq userLoginReq;
  /**
   * Login reply at 0x207 = 519, one above the login request at 0x206 = 518.
   */
  @ProtoField(tag = 0x207)
  public final UserLoginRes userLoginRes;

  /**
   * web用户登录动作
   */
  @ProtoField(tag = 0x218)
  public final UserWebLoginReq userWebLoginReq;
  /**
   * Web login reply at 0x219 = 537, next to its request at 0x218 = 536; it is a separate slot from
   * the plain login pair at 0x206/0x207.
   */
  @ProtoField(tag = 0x219)
  public final UserWebLoginRes userWebLoginRes;

  /**
   * web用户注册
   */
  @ProtoField(tag = 0x21A)
  public final UserWebRegisterReq userWebRegisterReq;
  /**
   * Web registration reply at 0x21B = 539, the highest tag used in the 0x200 block.
   */
  @ProtoField(tag = 0x21B)
  public final UserWebRegisterRes userWebRegisterRes;

  /**
   * 注册/更新用户推送标识
   */
  @ProtoField(tag = 0x208)
  public final UserPushTokenRegisterReq userPushTokenRegisterReq;
  /**
   * Reply for push-identifier registration at 0x209 = 521. It is declared after the 0x218 to 0x21B
   * fields even though its tag is lower.
   */
  @ProtoField(tag = 0x209)
  public final UserPushTokenRegisterRes userPushTokenRegisterRes;

  /**
   * 用户登出
   */
  @ProtoField(tag = 0x214)
  public final UserLogoutReq userLogoutReq;
  /**
   * Logout reply at 0x215 = 533. The logout pair, at 0x214 and 0x215, sits between the session
   * pairs and the heartbeat pair in tag order.
   */
  @ProtoField(tag = 0x215)
  public final UserLogoutRes userLogoutRes;

  /**
   * 开始匹配
   */
  @ProtoField(tag = 0x700)
  public final StartMatchReq startMatchReq;
  /**
   * Start-match reply at 0x701 = 1793, the first response of the 0x700 match block.
   */
  @ProtoField(tag = 0x701)
  public final StartMatchRes startMatchRes;

  /**
   * 结束匹配
   */
  @ProtoField(tag = 0x702)
  public final EndMatchReq endMatchReq;
  /**
   * End-match reply at 0x703 = 1795, paired with the request at 0x702 = 1794.
   */
  @ProtoField(tag = 0x703)
  public final EndMatchRes endMatchRes;

  /**
   * 拒绝匹配
   */
  @ProtoField(tag = 0x704)
  public final RefuseMatchReq refuseMatchReq;
  /**
   * Refuse-match reply at 0x705 = 1797. It is a separate slot from matchRefusePush at 0x12, which
   * has no request partner.
   */
  @ProtoField(tag = 0x705)
  public final RefuseMatchRes refuseMatchRes;

  /**
   * 接受匹配结果
   */
  @ProtoField(tag = 0x706)
  public final AcceptMatchReq acceptMatchReq;
  /**
   * Accept-match reply at 0x707 = 1799; matchAcceptPush at 0x13 is an unrelated push slot.
   */
  @ProtoField(tag = 0x707)
  public final AcceptMatchRes acceptMatchRes;

  /**
   * 获取 Tag
   */
  @ProtoField(tag = 0x708)
  public final GetTagReq getTagReq;
  /**
   * Reply for the singular tag request, at 0x709 = 1801. It differs from getTagsRes at 0x501,
   * which is another slot with another type.
   */
  @ProtoField(tag = 0x709)
  public final GetTagRes getTagRes;

  /**
   * 添加时间
   */
  @ProtoField(tag = 0x70C)
  public final AddTimeReq addTimeReq;
  /**
   * Add-time reply at 0x70D = 1805. Tags 0x70A and 0x70B are not used in this class, so after
   * 0x709 the add-time pair starts at 0x70C = 1804.
   */
  @ProtoField(tag = 0x70D)
  public final AddTimeRes addTimeRes;

  /**
   * 添加qq
   */
  @ProtoField(tag = 0x70E)
  public final AddQQReq addQQReq;
  /**
   * Add-QQ reply at 0x70F = 1807; addQQPush at 0x15 is a distinct push slot.
   */
  @ProtoField(tag = 0x70F)
  public final AddQQRes addQQRes;

  /**
   * 结束当前一场视频
   */
  @ProtoField(tag = 0x710)
  public final EndVideoReq endVideoReq;
  /**
   * End-video reply at 0x711 = 1809. It is separate from endVideoPush at 0x18, which a body can
   * carry at the same time.
   */
  @ProtoField(tag = 0x711)
  public final EndVideoRes endVideoRes;

  /**
   * 准备下一个视频
   */
  @ProtoField(tag = 0x712)
  public final ReadyNextReq readyNextReq;
  /**
   * Ready-next reply at 0x713 = 1811, one above the request at 0x712 = 1810.
   */
  @ProtoField(tag = 0x713)
  public final ReadyNextRes readyNextRes;

  /**
   * 投放种子
   */
  @ProtoField(tag = 0x714)
  public final SeedTagReq seedTagReq;
  /**
   * Seed reply at 0x715 = 1813; seedMsgPush at 0x17 is a separate push slot.
   */
  @ProtoField(tag = 0x715)
  public final SeedTagRes seedTagRes;

  /**
   * 使用投放的种子
   */
  @ProtoField(tag = 0x716)
  public final PasteSeedTagReq pasteSeedTagReq;
  /**
   * Paste-seed reply at 0x717 = 1815, paired with the request at 0x716 = 1814.
   */
  @ProtoField(tag = 0x717)
  public final PasteSeedTagRes pasteSeedTagRes;

  /**
   * 操作匹配过滤
   */
  @ProtoField(tag = 0x718)
  public final OpMatchFilterReq opMatchFilterReq;
  /**
   * Match-filter reply at 0x719 = 1817, the highest tag in the 0x700 block.
   */
  @ProtoField(tag = 0x719)
  public final OpMatchFilterRes opMatchFilterRes;

  /**
   * 上报日志
   */
  @ProtoField(tag = 0x900)
  public final ReportLogReq reportLogReq;
  /**
   * Log-report reply at 0x901 = 2305. Tags of 2048 and above need a three-byte key on the wire,
   * one byte more than tags 16 to 2047, so every slot in the 0x800 and 0x900 blocks costs that
   * extra byte when present.
   */
  @ProtoField(tag = 0x901)
  public final ReportLogRes reportLogRes;

  /**
   * 日志上报设置
   */
  @ProtoField(tag = 0x902)
  public final ReportLogSetReq reportLogSetReq;
  /**
   * Log-setting reply at 0x903 = 2307, one above its request at 0x902 = 2306.
   */
  @ProtoField(tag = 0x903)
  public final ReportLogSetRes reportLogSetRes;

  /**
   * 获得已经上传的日志
   */
  @ProtoField(tag = 0x904)
  public final ReportLogListReq reportLogListReq;
  /**
   * Log-list reply at 0x905 = 2309, the highest tag in the 0x900 block.
   */
  @ProtoField(tag = 0x905)
  public final ReportLogListRes reportLogListRes;

  /**
   * 修改用户信息
   */
  @ProtoField(tag = 0x801)
  public final UserInfoModifyReq userInfoModifyReq;
  /**
   * User-info-modify reply at 0x802 = 2050. The 0x800 block starts its requests on odd tags, so
   * here the request is 0x801 and the response is the even 0x802; parity does not tell request
   * from reply across blocks.
   */
  @ProtoField(tag = 0x802)
  public final UserInfoModifyRes userInfoModifyRes;

  /**
   * 发送邀请码
   */
  @ProtoField(tag = 0x803)
  public final SendInviteCodeReq sendInviteCodeReq;
  /**
   * Invite-code send reply at 0x804 = 2052, one above the request at 0x803 = 2051.
   */
  @ProtoField(tag = 0x804)
  public final SendInviteCodeRes sendInviteCodeRes;

  /**
   * 获得用户的邀请码
   */
  @ProtoField(tag = 0x805)
  public final GetUserInviteCodeReq getUserInviteCodeReq;
  /**
   * Reply for fetching a user's invite code, at 0x806 = 2054. It is a different slot from
   * getInviteCodeRes at 0x509.
   */
  @ProtoField(tag = 0x806)
  public final GetUserInviteCodeRes getUserInviteCodeRes;

  /**
   * 用户间举报
   */
  @ProtoField(tag = 0x807)
  public final UserReportReq userReportReq;
  /**
   * User-report reply at 0x808 = 2056. It is separate from userReportPush at 0x19, so a body can
   * hold both independently.
   */
  @ProtoField(tag = 0x808)
  public final UserReportRes userReportRes;

  /**
   * 获取用户等级以及经验
   */
  @ProtoField(tag = 0x809)
  public final UserLevelAndExpReq userLevelAndExpReq;
  /**
   * Level-and-experience reply at 0x80A = 2058; the push about level changes lives at 0x16.
   */
  @ProtoField(tag = 0x80A)
  public final UserLevelAndExpRes userLevelAndExpRes;

  /**
   * 获取自己的任务状态
   */
  @ProtoField(tag = 0x80B)
  public final GetTaskValueReq getTaskValueReq;
  /**
   * Task-value reply at 0x80C = 2060, paired with the request at 0x80B = 2059.
   */
  @ProtoField(tag = 0x80C)
  public final GetTaskValueRes getTaskValueRes;

  /**
   * 获取用户openId
   */
  @ProtoField(tag = 0x80D)
  public final GetUserOpenIdReq getUserOpenIdReq;
  /**
   * openId reply at 0x80E = 2062, one above the request at 0x80D = 2061.
   */
  @ProtoField(tag = 0x80E)
  public final GetUserOpenIdRes getUserOpenIdRes;

  /**
   * 获取用户信息
   */
  @ProtoField(tag = 0x80F)
  public final UserInfoReq userInfoReq;
  /**
   * User-info reply at 0x810 = 2064, after its request at 0x80F = 2063. It is a separate slot from
   * the modify pair at 0x801/0x802.
   */
  @ProtoField(tag = 0x810)
  public final UserInfoRes userInfoRes;

  /**
   * 获取QQ群id
   */
  @ProtoField(tag = 0x811)
  public final QQGroupIdReq qQGroupIdReq;
  /**
   * QQ group id reply at 0x812 = 2066. The field name starts with a lower-case q followed by an
   * upper-case Q, and the builder field, setter and equals all use that exact spelling.
   */
  @ProtoField(tag = 0x812)
  public final QQGroupIdRes qQGroupIdRes;

  /**
   * QQ 收藏状态
   */
  @ProtoField(tag = 0x813)
  public final QQFavorStatReq qQFavorStatReq;
  /**
   * Favor-status reply at 0x814 = 2068, the highest tag in the 0x800 block.
   */
  @ProtoField(tag = 0x814)
  public final QQFavorStatRes qQFavorStatRes;

  /**
   * 获得用户的标签
   */
  @ProtoField(tag = 0x500)
  public final GetTagsReq getTagsReq;
  /**
   * Tag-list reply at 0x501 = 1281. The 0x500 block is declared after the 0x800 block even though
   * its numbers are lower.
   */
  @ProtoField(tag = 0x501)
  public final GetTagsRes getTagsRes;

  /**
   * 更新用户标签
   */
  @ProtoField(tag = 0x502)
  public final UpInsertTagsReq upInsertTagsReq;
  /**
   * Tag-update reply at 0x503 = 1283, paired with the request at 0x502 = 1282.
   */
  @ProtoField(tag = 0x503)
  public final UpInsertTagsRes upInsertTagsRes;

  /**
   * 获得用户聊天在线配置
   */
  @ProtoField(tag = 0x504)
  public final GetCallOnlineReq getCallOnlineReq;
  /**
   * Reply for reading the call-online setting, at 0x505 = 1285.
   */
  @ProtoField(tag = 0x505)
  public final GetCallOnlineRes getCallOnlineRes;

  /**
   * 更新用户聊天在线配置
   */
  @ProtoField(tag = 0x506)
  public final UpInsertCallOnlineReq upInsertCallOnlineReq;
  /**
   * Reply for updating the call-online setting, at 0x507 = 1287. It differs from
   * upCallOnlineStateRes at 0x517, which answers the current-state update.
   */
  @ProtoField(tag = 0x507)
  public final UpInsertCallOnlineRes upInsertCallOnlineRes;

  /**
   * 获得邀请码
   */
  @ProtoField(tag = 0x508)
  public final GetInviteCodeReq getInviteCodeReq;
  /**
   * Invite-code reply at 0x509 = 1289, the last tag before the gap in the 0x500 block.
   */
  @ProtoField(tag = 0x509)
  public final GetInviteCodeRes getInviteCodeRes;

  /**
   * 更新邀请码
   */
  @ProtoField(tag = 0x510)
  public final UpInsertInviteCodeReq upInsertInviteCodeReq;
  /**
   * Invite-code update reply at 0x511 = 1297. The block jumps from 0x509 to 0x510, leaving 0x50A
   * to 0x50F unused, so the request sits at 0x510 = 1296, seven above 0x509.
   */
  @ProtoField(tag = 0x511)
  public final UpInsertInviteCodeRes upInsertInviteCodeRes;

  /**
   * 获得用户邀请
   */
  @ProtoField(tag = 0x512)
  public final GetUserInviteReq getUserInviteReq;
  /**
   * Reply for reading a user's invites, at 0x513 = 1299.
   */
  @ProtoField(tag = 0x513)
  public final GetUserInviteRes getUserInviteRes;

  /**
   * 更新用户邀请
   */
  @ProtoField(tag = 0x514)
  public final UpInsertUserInviteReq upInsertUserInviteReq;
  /**
   * Reply for updating a user's invites, at 0x515 = 1301.
   */
  @ProtoField(tag = 0x515)
  public final UpInsertUserInviteRes upInsertUserInviteRes;

  /**
   * 更新用户当前在线状态
   */
  @ProtoField(tag = 0x516)
  public final UpCallOnlineStateReq upCallOnlineStateReq;
  /**
   * Reply for updating the current online state, at 0x517 = 1303.
   */
  @ProtoField(tag = 0x517)
  public final UpCallOnlineStateRes upCallOnlineStateRes;

  /**
   * 获得用户当前在线状态
   */
  @ProtoField(tag = 0x518)
  public final GetUserStateReq getUserStateReq;
  /**
   * Reply for reading a user's state, at 0x519 = 1305.
   */
  @ProtoField(tag = 0x519)
  public final GetUserStateRes getUserStateRes;

  /**
   * 获得用户添加QQ的次数
   */
  @ProtoField(tag = 0x51a)
  public final GetUserAddQQNumReq getUserAddQQNumReq;
  /**
   * Reply for the count of QQ additions, at 0x51b = 1307. Lower-case hex digits in these tags mean
   * the same numbers as upper case.
   */
  @ProtoField(tag = 0x51b)
  public final GetUserAddQQNumRes getUserAddQQNumRes;

  /**
   * 获得用户当前邀请状态
   */
  @ProtoField(tag = 0x51c)
  public final GetInviteStateReq getInviteStateReq;
  /**
   * Invite-state reply at 0x51d = 1309, one above the request at 0x51c = 1308.
   */
  @ProtoField(tag = 0x51d)
  public final GetInviteStateRes getInviteStateRes;

  /**
   * 推送消息
   */
  @ProtoField(tag = 0x51e)
  public final WebPushMsgReq webPushMsgReq;
  /**
   * Web push reply at 0x51f = 1311. The web push request and reply form a pair, unlike msgPush at
   * tag 6, which has no partner.
   */
  @ProtoField(tag = 0x51f)
  public final WebPushMsgRes webPushMsgRes;

  /**
   * 查询Root用户
   */
  @ProtoField(tag = 0x520)
  public final QueryRootReq queryRootReq;
  /**
   * Root-user query reply at 0x521 = 1313, one above the request at 0x520 = 1312.
   */
  @ProtoField(tag = 0x521)
  public final QueryRootRes queryRootRes;

  /**
   * 设置Root用户
   */
  @ProtoField(tag = 0x522)
  public final SetRootReq setRootReq;
  /**
   * Root-user set reply at 0x523 = 1315.
   */
  @ProtoField(tag = 0x523)
  public final SetRootRes setRootRes;

  /**
   * 改变用户封禁状态
   */
  @ProtoField(tag = 0x524)
  public final ChangeUserBanStateReq changeUserBanStateReq;
  /**
   * Ban-state change reply at 0x525 = 1317.
   */
  @ProtoField(tag = 0x525)
  public final ChangeUserBanStateRes changeUserBanStateRes;

  /**
   * 获得用户举报信息
   */
  @ProtoField(tag = 0x526)
  public final GetUserReportInfoReq getUserReportInfoReq;
  /**
   * Report-info reply at 0x527 = 1319.
   */
  @ProtoField(tag = 0x527)
  public final GetUserReportInfoRes getUserReportInfoRes;

  /**
   * 获得用户聊天信息
   */
  @ProtoField(tag = 0x528)
  public final WebUserChatInfoReq webUserChatInfoReq;
  /**
   * Chat-info reply at 0x529 = 1321.
   */
  @ProtoField(tag = 0x529)
  public final WebUserChatInfoRes webUserChatInfoRes;

  /**
   * 获得服务器总匹配人数
   */
  @ProtoField(tag = 0x52a)
  public final ServerTotalMatchNumReq serverTotalMatchNumReq;
  /**
   * Total-match-count reply at 0x52b = 1323.
   */
  @ProtoField(tag = 0x52b)
  public final ServerTotalMatchNumRes serverTotalMatchNumRes;

  /**
   * 获得在线房间信息
   */
  @ProtoField(tag = 0x52c)
  public final OnlineRoomInfoReq onlineRoomInfoReq;
  /**
   * Online-room reply at 0x52d = 1325.
   */
  @ProtoField(tag = 0x52d)
  public final OnlineRoomInfoRes onlineRoomInfoRes;

  /**
   * 获得 IOS 版本号
   */
  @ProtoField(tag = 0x52e)
  public final IOSVerReq iOSVerReq;
  /**
   * Version query reply at 0x52f = 1327. The field name begins with lower-case i then upper-case
   * OS, and every reference below repeats that spelling.
   */
  @ProtoField(tag = 0x52f)
  public final IOSVerRes iOSVerRes;

  /**
   * 设置 IOS 版本号
   */
  @ProtoField(tag = 0x530)
  public final SetIOSVerReq setIOSVerReq;
  /**
   * Version set reply at 0x531 = 1329, the last field in declaration order. A new slot must be
   * added in every place that lists the fields: the field block, the constructor, equals,
   * hashCode, and the Builder's fields, copy constructor and setters.
   */
  @ProtoField(tag = 0x531)
  public final SetIOSVerRes setIOSVerRes;

  /**
   * Private so that instances come only from Builder.build(). It snapshots each of the builder's
   * 140 references into final fields, so setter calls made on the builder afterwards do not change
   * this message.
   */
  private ProtoBody(Builder builder) {
    // Each assignment copies a reference as it is, null included. A slot the builder never set
    // stays null here, and equals and hashCode treat it as absent.
    this.remoteAddr = builder.remoteAddr;
    this.clientVersion = builder.clientVersion;
    this.msgPush = builder.msgPush;
    this.iosPushMsg = builder.iosPushMsg;
    this.iosPushRoomId = builder.iosPushRoomId;
    this.forceLogoutPush = builder.forceLogoutPush;
    this.result = builder.result;
    this.matchOkPush = builder.matchOkPush;
    this.matchRefusePush = builder.matchRefusePush;
    this.matchAcceptPush = builder.matchAcceptPush;
    this.addTimePush = builder.addTimePush;
    this.addQQPush = builder.addQQPush;
    this.levelUpPush = builder.levelUpPush;
    this.seedMsgPush = builder.seedMsgPush;
    this.endVideoPush = builder.endVideoPush;
    this.userReportPush = builder.userReportPush;
    this.sysConfReq = builder.sysConfReq;
    this.sysConfRes = builder.sysConfRes;
    this.configJsonReq = builder.configJsonReq;
    this.configJsonRes = builder.configJsonRes;
    this.keyExchangeReq = builder.keyExchangeReq;
    this.keyExchangeRes = builder.keyExchangeRes;
    this.pageDataExchangeReq = builder.pageDataExchangeReq;
    this.pageDataExchangeRes = builder.pageDataExchangeRes;
    this.userHeartBeatReq = builder.userHeartBeatReq;
    this.userHeartBeatRes = builder.userHeartBeatRes;
    this.sessionResumeReq = builder.sessionResumeReq;
    this.sessionResumeRes = builder.sessionResumeRes;
    this.sessionSuspendReq = builder.sessionSuspendReq;
    this.sessionSuspendRes = builder.sessionSuspendRes;
    this.userTokenReq = builder.userTokenReq;
    this.userTokenRes = builder.userTokenRes;
    this.uptokenReq = builder.uptokenReq;
    this.uptokenRes = builder.uptokenRes;
    this.userActivateReq = builder.userActivateReq;
    this.userActivateRes = builder.userActivateRes;
    this.userLoginReq = builder.userLoginReq;
    this.userLoginRes = builder.userLoginRes;
    this.userWebLoginReq = builder.userWebLoginReq;
    this.userWebLoginRes = builder.userWebLoginRes;
    this.userWebRegisterReq = builder.userWebRegisterReq;
    this.userWebRegisterRes = builder.userWebRegisterRes;
    this.userPushTokenRegisterReq = builder.userPushTokenRegisterReq;
    this.userPushTokenRegisterRes = builder.userPushTokenRegisterRes;
    this.userLogoutReq = builder.userLogoutReq;
    this.userLogoutRes = builder.userLogoutRes;
    this.startMatchReq = builder.startMatchReq;
    this.startMatchRes = builder.startMatchRes;
    this.endMatchReq = builder.endMatchReq;
    this.endMatchRes = builder.endMatchRes;
    this.refuseMatchReq = builder.refuseMatchReq;
    this.refuseMatchRes = builder.refuseMatchRes;
    this.acceptMatchReq = builder.acceptMatchReq;
    this.acceptMatchRes = builder.acceptMatchRes;
    this.getTagReq = builder.getTagReq;
    this.getTagRes = builder.getTagRes;
    this.addTimeReq = builder.addTimeReq;
    this.addTimeRes = builder.addTimeRes;
    this.addQQReq = builder.addQQReq;
    this.addQQRes = builder.addQQRes;
    this.endVideoReq = builder.endVideoReq;
    this.endVideoRes = builder.endVideoRes;
    this.readyNextReq = builder.readyNextReq;
    this.readyNextRes = builder.readyNextRes;
    this.seedTagReq = builder.seedTagReq;
    this.seedTagRes = builder.seedTagRes;
    this.pasteSeedTagReq = builder.pasteSeedTagReq;
    this.pasteSeedTagRes = builder.pasteSeedTagRes;
    this.opMatchFilterReq = builder.opMatchFilterReq;
    this.opMatchFilterRes = builder.opMatchFilterRes;
    this.reportLogReq = builder.reportLogReq;
    this.reportLogRes = builder.reportLogRes;
    this.reportLogSetReq = builder.reportLogSetReq;
    this.reportLogSetRes = builder.reportLogSetRes;
    this.reportLogListReq = builder.reportLogListReq;
    this.reportLogListRes = builder.reportLogListRes;
    this.userInfoModifyReq = builder.userInfoModifyReq;
    this.userInfoModifyRes = builder.userInfoModifyRes;
    this.sendInviteCodeReq = builder.sendInviteCodeReq;
    this.sendInviteCodeRes = builder.sendInviteCodeRes;
    this.getUserInviteCodeReq = builder.getUserInviteCodeReq;
    this.getUserInviteCodeRes = builder.getUserInviteCodeRes;
    this.userReportReq = builder.userReportReq;
    this.userReportRes = builder.userReportRes;
    this.userLevelAndExpReq = builder.userLevelAndExpReq;
    this.userLevelAndExpRes = builder.userLevelAndExpRes;
    this.getTaskValueReq = builder.getTaskValueReq;
    this.getTaskValueRes = builder.getTaskValueRes;
    this.getUserOpenIdReq = builder.getUserOpenIdReq;
    this.getUserOpenIdRes = builder.getUserOpenIdRes;
    this.userInfoReq = builder.userInfoReq;
    this.userInfoRes = builder.userInfoRes;
    this.qQGroupIdReq = builder.qQGroupIdReq;
    this.qQGroupIdRes = builder.qQGroupIdRes;
    this.qQFavorStatReq = builder.qQFavorStatReq;
    this.qQFavorStatRes = builder.qQFavorStatRes;
    this.getTagsReq = builder.getTagsReq;
    this.getTagsRes = builder.getTagsRes;
    this.upInsertTagsReq = builder.upInsertTagsReq;
    this.upInsertTagsRes = builder.upInsertTagsRes;
    this.getCallOnlineReq = builder.getCallOnlineReq;
    this.getCallOnlineRes = builder.getCallOnlineRes;
    this.upInsertCallOnlineReq = builder.upInsertCallOnlineReq;
    this.upInsertCallOnlineRes = builder.upInsertCallOnlineRes;
    this.getInviteCodeReq = builder.getInviteCodeReq;
    this.getInviteCodeRes = builder.getInviteCodeRes;
    this.upInsertInviteCodeReq = builder.upInsertInviteCodeReq;
    this.upInsertInviteCodeRes = builder.upInsertInviteCodeRes;
    this.getUserInviteReq = builder.getUserInviteReq;
    this.getUserInviteRes = builder.getUserInviteRes;
    this.upInsertUserInviteReq = builder.upInsertUserInviteReq;
    this.upInsertUserInviteRes = builder.upInsertUserInviteRes;
    this.upCallOnlineStateReq = builder.upCallOnlineStateReq;
    this.upCallOnlineStateRes = builder.upCallOnlineStateRes;
    this.getUserStateReq = builder.getUserStateReq;
    this.getUserStateRes = builder.getUserStateRes;
    this.getUserAddQQNumReq = builder.getUserAddQQNumReq;
    this.getUserAddQQNumRes = builder.getUserAddQQNumRes;
    this.getInviteStateReq = builder.getInviteStateReq;
    this.getInviteStateRes = builder.getInviteStateRes;
    this.webPushMsgReq = builder.webPushMsgReq;
    this.webPushMsgRes = builder.webPushMsgRes;
    this.queryRootReq = builder.queryRootReq;
    this.queryRootRes = builder.queryRootRes;
    this.setRootReq = builder.setRootReq;
    this.setRootRes = builder.setRootRes;
    this.changeUserBanStateReq = builder.changeUserBanStateReq;
    this.changeUserBanStateRes = builder.changeUserBanStateRes;
    this.getUserReportInfoReq = builder.getUserReportInfoReq;
    this.getUserReportInfoRes = builder.getUserReportInfoRes;
    this.webUserChatInfoReq = builder.webUserChatInfoReq;
    this.webUserChatInfoRes = builder.webUserChatInfoRes;
    this.serverTotalMatchNumReq = builder.serverTotalMatchNumReq;
    this.serverTotalMatchNumRes = builder.serverTotalMatchNumRes;
    this.onlineRoomInfoReq = builder.onlineRoomInfoReq;
    this.onlineRoomInfoRes = builder.onlineRoomInfoRes;
    this.iOSVerReq = builder.iOSVerReq;
    this.iOSVerRes = builder.iOSVerRes;
    this.setIOSVerReq = builder.setIOSVerReq;
    this.setIOSVerRes = builder.setIOSVerRes;
    // Hands the builder to the Message base class after the fields are set. In Wire's runtime this
    // carries over whatever the base builder collected beyond these fields, such as unknown tags
    // met while parsing.
    setBuilder(builder);
  }

  /**
   * Two bodies are equal only when all 140 fields match. The && chain stops at the first mismatch,
   * so the order of the checks affects speed only, not the outcome.
   */
  @Override
  public boolean equals(Object other) {
    // Identity shortcut that returns without comparing any fields.
    if (other == this) return true;
    // Also rejects null, since null instanceof any type is false. ProtoBody is final, so no
    // subclass can reach the cast below.
    if (!(other instanceof ProtoBody)) return false;
    // The cast cannot fail because of the instanceof check just above.
    ProtoBody o = (ProtoBody) other;
    // Uses the two-argument equals inherited from Message, so two null slots count as equal and a
    // slot set on only one side counts as a mismatch. For example, two bodies that each hold only
    // equal userHeartBeatReq messages compare equal. Only these declared fields are compared;
    // nothing else from the Message base enters the result.
    return equals(remoteAddr, o.remoteAddr)
        && equals(clientVersion, o.clientVersion)
        && equals(msgPush, o.msgPush)
        && equals(iosPushMsg, o.iosPushMsg)
        && equals(iosPushRoomId, o.iosPushRoomId)
        && equals(forceLogoutPush, o.forceLogoutPush)
        && equals(result, o.result)
        && equals(matchOkPush, o.matchOkPush)
        && equals(matchRefusePush, o.matchRefusePush)
        && equals(matchAcceptPush, o.matchAcceptPush)
        && equals(addTimePush, o.addTimePush)
        && equals(addQQPush, o.addQQPush)
        && equals(levelUpPush, o.levelUpPush)
        && equals(seedMsgPush, o.seedMsgPush)
        && equals(endVideoPush, o.endVideoPush)
        && equals(userReportPush, o.userReportPush)
        && equals(sysConfReq, o.sysConfReq)
        && equals(sysConfRes, o.sysConfRes)
        && equals(configJsonReq, o.configJsonReq)
        && equals(configJsonRes, o.configJsonRes)
        && equals(keyExchangeReq, o.keyExchangeReq)
        && equals(keyExchangeRes, o.keyExchangeRes)
        && equals(pageDataExchangeReq, o.pageDataExchangeReq)
        && equals(pageDataExchangeRes, o.pageDataExchangeRes)
        && equals(userHeartBeatReq, o.userHeartBeatReq)
        && equals(userHeartBeatRes, o.userHeartBeatRes)
        && equals(sessionResumeReq, o.sessionResumeReq)
        && equals(sessionResumeRes, o.sessionResumeRes)
        && equals(sessionSuspendReq, o.sessionSuspendReq)
        && equals(sessionSuspendRes, o.sessionSuspendRes)
        && equals(userTokenReq, o.userTokenReq)
        && equals(userTokenRes, o.userTokenRes)
        && equals(uptokenReq, o.uptokenReq)
        && equals(uptokenRes, o.uptokenRes)
        && equals(userActivateReq, o.userActivateReq)
        && equals(userActivateRes, o.userActivateRes)
        && equals(userLoginReq, o.userLoginReq)
        && equals(userLoginRes, o.userLoginRes)
        && equals(userWebLoginReq, o.userWebLoginReq)
        && equals(userWebLoginRes, o.userWebLoginRes)
        && equals(userWebRegisterReq, o.userWebRegisterReq)
        && equals(userWebRegisterRes, o.userWebRegisterRes)
        && equals(userPushTokenRegisterReq, o.userPushTokenRegisterReq)
        && equals(userPushTokenRegisterRes, o.userPushTokenRegisterRes)
        && equals(userLogoutReq, o.userLogoutReq)
        && equals(userLogoutRes, o.userLogoutRes)
        && equals(startMatchReq, o.startMatchReq)
        && equals(startMatchRes, o.startMatchRes)
        && equals(endMatchReq, o.endMatchReq)
        && equals(endMatchRes, o.endMatchRes)
        && equals(refuseMatchReq, o.refuseMatchReq)
        && equals(refuseMatchRes, o.refuseMatchRes)
        && equals(acceptMatchReq, o.acceptMatchReq)
        && equals(acceptMatchRes, o.acceptMatchRes)
        && equals(getTagReq, o.getTagReq)
        && equals(getTagRes, o.getTagRes)
        && equals(addTimeReq, o.addTimeReq)
        && equals(addTimeRes, o.addTimeRes)
        && equals(addQQReq, o.addQQReq)
        && equals(addQQRes, o.addQQRes)
        && equals(endVideoReq, o.endVideoReq)
        && equals(endVideoRes, o.endVideoRes)
        && equals(readyNextReq, o.readyNextReq)
        && equals(readyNextRes, o.readyNextRes)
        && equals(seedTagReq, o.seedTagReq)
        && equals(seedTagRes, o.seedTagRes)
        && equals(pasteSeedTagReq, o.pasteSeedTagReq)
        && equals(pasteSeedTagRes, o.pasteSeedTagRes)
        && equals(opMatchFilterReq, o.opMatchFilterReq)
        && equals(opMatchFilterRes, o.opMatchFilterRes)
        && equals(reportLogReq, o.reportLogReq)
        && equals(reportLogRes, o.reportLogRes)
        && equals(reportLogSetReq, o.reportLogSetReq)
        && equals(reportLogSetRes, o.reportLogSetRes)
        && equals(reportLogListReq, o.reportLogListReq)
        && equals(reportLogListRes, o.reportLogListRes)
        && equals(userInfoModifyReq, o.userInfoModifyReq)
        && equals(userInfoModifyRes, o.userInfoModifyRes)
        && equals(sendInviteCodeReq, o.sendInviteCodeReq)
        && equals(sendInviteCodeRes, o.sendInviteCodeRes)
        && equals(getUserInviteCodeReq, o.getUserInviteCodeReq)
        && equals(getUserInviteCodeRes, o.getUserInviteCodeRes)
        && equals(userReportReq, o.userReportReq)
        && equals(userReportRes, o.userReportRes)
        && equals(userLevelAndExpReq, o.userLevelAndExpReq)
        && equals(userLevelAndExpRes, o.userLevelAndExpRes)
        && equals(getTaskValueReq, o.getTaskValueReq)
        && equals(getTaskValueRes, o.getTaskValueRes)
        && equals(getUserOpenIdReq, o.getUserOpenIdReq)
        && equals(getUserOpenIdRes, o.getUserOpenIdRes)
        && equals(userInfoReq, o.userInfoReq)
        && equals(userInfoRes, o.userInfoRes)
        && equals(qQGroupIdReq, o.qQGroupIdReq)
        && equals(qQGroupIdRes, o.qQGroupIdRes)
        && equals(qQFavorStatReq, o.qQFavorStatReq)
        && equals(qQFavorStatRes, o.qQFavorStatRes)
        && equals(getTagsReq, o.getTagsReq)
        && equals(getTagsRes, o.getTagsRes)
        && equals(upInsertTagsReq, o.upInsertTagsReq)
        && equals(upInsertTagsRes, o.upInsertTagsRes)
        && equals(getCallOnlineReq, o.getCallOnlineReq)
        && equals(getCallOnlineRes, o.getCallOnlineRes)
        && equals(upInsertCallOnlineReq, o.upInsertCallOnlineReq)
        && equals(upInsertCallOnlineRes, o.upInsertCallOnlineRes)
        && equals(getInviteCodeReq, o.getInviteCodeReq)
        && equals(getInviteCodeRes, o.getInviteCodeRes)
        && equals(upInsertInviteCodeReq, o.upInsertInviteCodeReq)
        && equals(upInsertInviteCodeRes, o.upInsertInviteCodeRes)
        && equals(getUserInviteReq, o.getUserInviteReq)
        && equals(getUserInviteRes, o.getUserInviteRes)
        && equals(upInsertUserInviteReq, o.upInsertUserInviteReq)
        && equals(upInsertUserInviteRes, o.upInsertUserInviteRes)
        && equals(upCallOnlineStateReq, o.upCallOnlineStateReq)
        && equals(upCallOnlineStateRes, o.upCallOnlineStateRes)
        && equals(getUserStateReq, o.getUserStateReq)
        && equals(getUserStateRes, o.getUserStateRes)
        && equals(getUserAddQQNumReq, o.getUserAddQQNumReq)
        && equals(getUserAddQQNumRes, o.getUserAddQQNumRes)
        && equals(getInviteStateReq, o.getInviteStateReq)
        && equals(getInviteStateRes, o.getInviteStateRes)
        && equals(webPushMsgReq, o.webPushMsgReq)
        && equals(webPushMsgRes, o.webPushMsgRes)
        && equals(queryRootReq, o.queryRootReq)
        && equals(queryRootRes, o.queryRootRes)
        && equals(setRootReq, o.setRootReq)
        && equals(setRootRes, o.setRootRes)
        && equals(changeUserBanStateReq, o.changeUserBanStateReq)
        && equals(changeUserBanStateRes, o.changeUserBanStateRes)
        && equals(getUserReportInfoReq, o.getUserReportInfoReq)
        && equals(getUserReportInfoRes, o.getUserReportInfoRes)
        && equals(webUserChatInfoReq, o.webUserChatInfoReq)
        && equals(webUserChatInfoRes, o.webUserChatInfoRes)
        && equals(serverTotalMatchNumReq, o.serverTotalMatchNumReq)
        && equals(serverTotalMatchNumRes, o.serverTotalMatchNumRes)
        && equals(onlineRoomInfoReq, o.onlineRoomInfoReq)
        && equals(onlineRoomInfoRes, o.onlineRoomInfoRes)
        && equals(iOSVerReq, o.iOSVerReq)
        && equals(iOSVerRes, o.iOSVerRes)
        && equals(setIOSVerReq, o.setIOSVerReq)
        && equals(setIOSVerRes, o.setIOSVerRes);
  }

  /**
   * Reads the same 140 fields as equals, so bodies that are equal always produce the same hash.
   */
  @Override
  public int hashCode() {
    // Starts from the cache held in the hashCode field inherited from Message. The local is named
    // result and shadows the result field, which is why that field is read as this.result further
    // down.
    int result = hashCode;
    // Zero means the hash has not been computed yet. A body whose hash really is zero, such as one
    // with every field null, is computed again on every call, because the cache never leaves zero.
    if (result == 0) {
      // Polynomial hash with multiplier 37, seeded by the first field; a null field contributes 0.
      // int overflow wraps around silently, which does no harm to a hash.
      result = remoteAddr != null ? remoteAddr.hashCode() : 0;
      // Each step multiplies the running value by 37 before adding the next field, so earlier
      // fields end up scaled by higher powers. With only setIOSVerRes set and hashing to 5, the
      // result is 5; with only setIOSVerReq hashing to 5, it is 5 × 37 = 185.
      result = result * 37 + (clientVersion != null ? clientVersion.hashCode() : 0);
      result = result * 37 + (msgPush != null ? msgPush.hashCode() : 0);
      result = result * 37 + (iosPushMsg != null ? iosPushMsg.hashCode() : 0);
      result = result * 37 + (iosPushRoomId != null ? iosPushRoomId.hashCode() : 0);
      result = result * 37 + (forceLogoutPush != null ? forceLogoutPush.hashCode() : 0);
      // this.result is the tag-0x10 Result field, not the local accumulator that shares its name.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (matchOkPush != null ? matchOkPush.hashCode() : 0);
      result = result * 37 + (matchRefusePush != null ? matchRefusePush.hashCode() : 0);
      result = result * 37 + (matchAcceptPush != null ? matchAcceptPush.hashCode() : 0);
      result = result * 37 + (addTimePush != null ? addTimePush.hashCode() : 0);
      result = result * 37 + (addQQPush != null ? addQQPush.hashCode() : 0);
      result = result * 37 + (levelUpPush != null ? levelUpPush.hashCode() : 0);
      result = result * 37 + (seedMsgPush != null ? seedMsgPush.hashCode() : 0);
      result = result * 37 + (endVideoPush != null ? endVideoPush.hashCode() : 0);
      result = result * 37 + (userReportPush != null ? userReportPush.hashCode() : 0);
      result = result * 37 + (sysConfReq != null ? sysConfReq.hashCode() : 0);
      result = result * 37 + (sysConfRes != null ? sysConfRes.hashCode() : 0);
      result = result * 37 + (configJsonReq != null ? configJsonReq.hashCode() : 0);
      result = result * 37 + (configJsonRes != null ? configJsonRes.hashCode() : 0);
      result = result * 37 + (keyExchangeReq != null ? keyExchangeReq.hashCode() : 0);
      result = result * 37 + (keyExchangeRes != null ? keyExchangeRes.hashCode() : 0);
      result = result * 37 + (pageDataExchangeReq != null ? pageDataExchangeReq.hashCode() : 0);
      result = result * 37 + (pageDataExchangeRes != null ? pageDataExchangeRes.hashCode() : 0);
      result = result * 37 + (userHeartBeatReq != null ? userHeartBeatReq.hashCode() : 0);
      result = result * 37 + (userHeartBeatRes != null ? userHeartBeatRes.hashCode() : 0);
      result = result * 37 + (sessionResumeReq != null ? sessionResumeReq.hashCode() : 0);
      result = result * 37 + (sessionResumeRes != null ? sessionResumeRes.hashCode() : 0);
      result = result * 37 + (sessionSuspendReq != null ? sessionSuspendReq.hashCode() : 0);
      result = result * 37 + (sessionSuspendRes != null ? sessionSuspendRes.hashCode() : 0);
      result = result * 37 + (userTokenReq != null ? userTokenReq.hashCode() : 0);
      result = result * 37 + (userTokenRes != null ? userTokenRes.hashCode() : 0);
      result = result * 37 + (uptokenReq != null ? uptokenReq.hashCode() : 0);
      result = result * 37 + (uptokenRes != null ? uptokenRes.hashCode() : 0);
      result = result * 37 + (userActivateReq != null ? userActivateReq.hashCode() : 0);
      result = result * 37 + (userActivateRes != null ? userActivateRes.hashCode() : 0);
      result = result * 37 + (userLoginReq != null ? userLoginReq.hashCode() : 0);
      result = result * 37 + (userLoginRes != null ? userLoginRes.hashCode() : 0);
      result = result * 37 + (userWebLoginReq != null ? userWebLoginReq.hashCode() : 0);
      result = result * 37 + (userWebLoginRes != null ? userWebLoginRes.hashCode() : 0);
      result = result * 37 + (userWebRegisterReq != null ? userWebRegisterReq.hashCode() : 0);
      result = result * 37 + (userWebRegisterRes != null ? userWebRegisterRes.hashCode() : 0);
      result = result * 37 + (userPushTokenRegisterReq != null ? userPushTokenRegisterReq.hashCode() : 0);
      result = result * 37 + (userPushTokenRegisterRes != null ? userPushTokenRegisterRes.hashCode() : 0);
      result = result * 37 + (userLogoutReq != null ? userLogoutReq.hashCode() : 0);
      result = result * 37 + (userLogoutRes != null ? userLogoutRes.hashCode() : 0);
      result = result * 37 + (startMatchReq != null ? startMatchReq.hashCode() : 0);
      result = result * 37 + (startMatchRes != null ? startMatchRes.hashCode() : 0);
      result = result * 37 + (endMatchReq != null ? endMatchReq.hashCode() : 0);
      result = result * 37 + (endMatchRes != null ? endMatchRes.hashCode() : 0);
      result = result * 37 + (refuseMatchReq != null ? refuseMatchReq.hashCode() : 0);
      result = result * 37 + (refuseMatchRes != null ? refuseMatchRes.hashCode() : 0);
      result = result * 37 + (acceptMatchReq != null ? acceptMatchReq.hashCode() : 0);
      result = result * 37 + (acceptMatchRes != null ? acceptMatchRes.hashCode() : 0);
      result = result * 37 + (getTagReq != null ? getTagReq.hashCode() : 0);
      result = result * 37 + (getTagRes != null ? getTagRes.hashCode() : 0);
      result = result * 37 + (addTimeReq != null ? addTimeReq.hashCode() : 0);
      result = result * 37 + (addTimeRes != null ? addTimeRes.hashCode() : 0);
      result = result * 37 + (addQQReq != null ? addQQReq.hashCode() : 0);
      result = result * 37 + (addQQRes != null ? addQQRes.hashCode() : 0);
      result = result * 37 + (endVideoReq != null ? endVideoReq.hashCode() : 0);
      result = result * 37 + (endVideoRes != null ? endVideoRes.hashCode() : 0);
      result = result * 37 + (readyNextReq != null ? readyNextReq.hashCode() : 0);
      result = result * 37 + (readyNextRes != null ? readyNextRes.hashCode() : 0);
      result = result * 37 + (seedTagReq != null ? seedTagReq.hashCode() : 0);
      result = result * 37 + (seedTagRes != null ? seedTagRes.hashCode() : 0);
      result = result * 37 + (pasteSeedTagReq != null ? pasteSeedTagReq.hashCode() : 0);
      result = result * 37 + (pasteSeedTagRes != null ? pasteSeedTagRes.hashCode() : 0);
      result = result * 37 + (opMatchFilterReq != null ? opMatchFilterReq.hashCode() : 0);
      result = result * 37 + (opMatchFilterRes != null ? opMatchFilterRes.hashCode() : 0);
      result = result * 37 + (reportLogReq != null ? reportLogReq.hashCode() : 0);
      result = result * 37 + (reportLogRes != null ? reportLogRes.hashCode() : 0);
      result = result * 37 + (reportLogSetReq != null ? reportLogSetReq.hashCode() : 0);
      result = result * 37 + (reportLogSetRes != null ? reportLogSetRes.hashCode() : 0);
      result = result * 37 + (reportLogListReq != null ? reportLogListReq.hashCode() : 0);
      result = result * 37 + (reportLogListRes != null ? reportLogListRes.hashCode() : 0);
      result = result * 37 + (userInfoModifyReq != null ? userInfoModifyReq.hashCode() : 0);
      result = result * 37 + (userInfoModifyRes != null ? userInfoModifyRes.hashCode() : 0);
      result = result * 37 + (sendInviteCodeReq != null ? sendInviteCodeReq.hashCode() : 0);
      result = result * 37 + (sendInviteCodeRes != null ? sendInviteCodeRes.hashCode() : 0);
      result = result * 37 + (getUserInviteCodeReq != null ? getUserInviteCodeReq.hashCode() : 0);
      result = result * 37 + (getUserInviteCodeRes != null ? getUserInviteCodeRes.hashCode() : 0);
      result = result * 37 + (userReportReq != null ? userReportReq.hashCode() : 0);
      result = result * 37 + (userReportRes != null ? userReportRes.hashCode() : 0);
      result = result * 37 + (userLevelAndExpReq != null ? userLevelAndExpReq.hashCode() : 0);
      result = result * 37 + (userLevelAndExpRes != null ? userLevelAndExpRes.hashCode() : 0);
      result = result * 37 + (getTaskValueReq != null ? getTaskValueReq.hashCode() : 0);
      result = result * 37 + (getTaskValueRes != null ? getTaskValueRes.hashCode() : 0);
      result = result * 37 + (getUserOpenIdReq != null ? getUserOpenIdReq.hashCode() : 0);
      result = result * 37 + (getUserOpenIdRes != null ? getUserOpenIdRes.hashCode() : 0);
      result = result * 37 + (userInfoReq != null ? userInfoReq.hashCode() : 0);
      result = result * 37 + (userInfoRes != null ? userInfoRes.hashCode() : 0);
      result = result * 37 + (qQGroupIdReq != null ? qQGroupIdReq.hashCode() : 0);
      result = result * 37 + (qQGroupIdRes != null ? qQGroupIdRes.hashCode() : 0);
      result = result * 37 + (qQFavorStatReq != null ? qQFavorStatReq.hashCode() : 0);
      result = result * 37 + (qQFavorStatRes != null ? qQFavorStatRes.hashCode() : 0);
      result = result * 37 + (getTagsReq != null ? getTagsReq.hashCode() : 0);
      result = result * 37 + (getTagsRes != null ? getTagsRes.hashCode() : 0);
      result = result * 37 + (upInsertTagsReq != null ? upInsertTagsReq.hashCode() : 0);
      result = result * 37 + (upInsertTagsRes != null ? upInsertTagsRes.hashCode() : 0);
      result = result * 37 + (getCallOnlineReq != null ? getCallOnlineReq.hashCode() : 0);
      result = result * 37 + (getCallOnlineRes != null ? getCallOnlineRes.hashCode() : 0);
      result = result * 37 + (upInsertCallOnlineReq != null ? upInsertCallOnlineReq.hashCode() : 0);
      result = result * 37 + (upInsertCallOnlineRes != null ? upInsertCallOnlineRes.hashCode() : 0);
      result = result * 37 + (getInviteCodeReq != null ? getInviteCodeReq.hashCode() : 0);
      result = result * 37 + (getInviteCodeRes != null ? getInviteCodeRes.hashCode() : 0);
      result = result * 37 + (upInsertInviteCodeReq != null ? upInsertInviteCodeReq.hashCode() : 0);
      result = result * 37 + (upInsertInviteCodeRes != null ? upInsertInviteCodeRes.hashCode() : 0);
      result = result * 37 + (getUserInviteReq != null ? getUserInviteReq.hashCode() : 0);
      result = result * 37 + (getUserInviteRes != null ? getUserInviteRes.hashCode() : 0);
      result = result * 37 + (upInsertUserInviteReq != null ? upInsertUserInviteReq.hashCode() : 0);
      result = result * 37 + (upInsertUserInviteRes != null ? upInsertUserInviteRes.hashCode() : 0);
      result = result * 37 + (upCallOnlineStateReq != null ? upCallOnlineStateReq.hashCode() : 0);
      result = result * 37 + (upCallOnlineStateRes != null ? upCallOnlineStateRes.hashCode() : 0);
      result = result * 37 + (getUserStateReq != null ? getUserStateReq.hashCode() : 0);
      result = result * 37 + (getUserStateRes != null ? getUserStateRes.hashCode() : 0);
      result = result * 37 + (getUserAddQQNumReq != null ? getUserAddQQNumReq.hashCode() : 0);
      result = result * 37 + (getUserAddQQNumRes != null ? getUserAddQQNumRes.hashCode() : 0);
      result = result * 37 + (getInviteStateReq != null ? getInviteStateReq.hashCode() : 0);
      result = result * 37 + (getInviteStateRes != null ? getInviteStateRes.hashCode() : 0);
      result = result * 37 + (webPushMsgReq != null ? webPushMsgReq.hashCode() : 0);
      result = result * 37 + (webPushMsgRes != null ? webPushMsgRes.hashCode() : 0);
      result = result * 37 + (queryRootReq != null ? queryRootReq.hashCode() : 0);
      result = result * 37 + (queryRootRes != null ? queryRootRes.hashCode() : 0);
      result = result * 37 + (setRootReq != null ? setRootReq.hashCode() : 0);
      result = result * 37 + (setRootRes != null ? setRootRes.hashCode() : 0);
      result = result * 37 + (changeUserBanStateReq != null ? changeUserBanStateReq.hashCode() : 0);
      result = result * 37 + (changeUserBanStateRes != null ? changeUserBanStateRes.hashCode() : 0);
      result = result * 37 + (getUserReportInfoReq != null ? getUserReportInfoReq.hashCode() : 0);
      result = result * 37 + (getUserReportInfoRes != null ? getUserReportInfoRes.hashCode() : 0);
      result = result * 37 + (webUserChatInfoReq != null ? webUserChatInfoReq.hashCode() : 0);
      result = result * 37 + (webUserChatInfoRes != null ? webUserChatInfoRes.hashCode() : 0);
      result = result * 37 + (serverTotalMatchNumReq != null ? serverTotalMatchNumReq.hashCode() : 0);
      result = result * 37 + (serverTotalMatchNumRes != null ? serverTotalMatchNumRes.hashCode() : 0);
      result = result * 37 + (onlineRoomInfoReq != null ? onlineRoomInfoReq.hashCode() : 0);
      result = result * 37 + (onlineRoomInfoRes != null ? onlineRoomInfoRes.hashCode() : 0);
      result = result * 37 + (iOSVerReq != null ? iOSVerReq.hashCode() : 0);
      result = result * 37 + (iOSVerRes != null ? iOSVerRes.hashCode() : 0);
      result = result * 37 + (setIOSVerReq != null ? setIOSVerReq.hashCode() : 0);
      // The last field is added without a further multiply, so it enters the hash at weight 1.
      result = result * 37 + (setIOSVerRes != null ? setIOSVerRes.hashCode() : 0);
      // Storing is sound because every field is final, so the hash cannot go stale. Concurrent
      // first calls may each compute it, but they store the same number.
      hashCode = result;
    }
    // Returns the local, which holds either the cached value or the freshly computed one.
    return result;
  }

  /**
   * Returns an empty builder with every field null, the same as calling new Builder() directly.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Mutable collector for a ProtoBody. Its public fields mirror the message's fields and can be
   * assigned directly or through the chained setters; build() then snapshots them. Nothing in it
   * is synchronized.
   */
  public static final class Builder extends Message.Builder<ProtoBody> {

    /**
     * Builder fields start null and stay null until set. build() passes null straight through, so
     * a field left unset means the slot is absent in the message.
     */
    public String remoteAddr;

    public Integer clientVersion;

    public MsgPush msgPush;

    public String iosPushMsg;

    public Long iosPushRoomId;

    public ForceLogoutPush forceLogoutPush;

    /**
     * Holds the tag-0x10 Result slot. It shares its name with the setter below, which tells them
     * apart with this.result.
     */
    public Result result;

    public MatchOkPush matchOkPush;

    public MatchRefusePush matchRefusePush;

    public MatchAcceptPush matchAcceptPush;

    public AddTimePush addTimePush;

    public AddQQPush addQQPush;

    public LevelUpPush levelUpPush;

    public SeedMsgPush seedMsgPush;

    public EndVideoPush endVideoPush;

    public UserReportPush userReportPush;

    public SysConfReq sysConfReq;

    public SysConfRes sysConfRes;

    public ConfigJsonReq configJsonReq;

    public ConfigJsonRes configJsonRes;

    public KeyExchangeReq keyExchangeReq;

    public KeyExchangeRes keyExchangeRes;

    public PageDataExchangeReq pageDataExchangeReq;

    public PageDataExchangeRes pageDataExchangeRes;

    public UserHeartBeatReq userHeartBeatReq;

    public UserHeartBeatRes userHeartBeatRes;

    public SessionResumeReq sessionResumeReq;

    public SessionResumeRes sessionResumeRes;

    public SessionSuspendReq sessionSuspendReq;

    public SessionSuspendRes sessionSuspendRes;

    public UserTokenReq userTokenReq;

    public UserTokenRes userTokenRes;

    public UptokenReq uptokenReq;

    public UptokenRes uptokenRes;

    public UserActivateReq userActivateReq;

    public UserActivateRes userActivateRes;

    public UserLoginReq userLoginReq;

    public UserLoginRes userLoginRes;

    public UserWebLoginReq userWebLoginReq;

    public UserWebLoginRes userWebLoginRes;

    public UserWebRegisterReq userWebRegisterReq;

    public UserWebRegisterRes userWebRegisterRes;

    public UserPushTokenRegisterReq userPushTokenRegisterReq;

    public UserPushTokenRegisterRes userPushTokenRegisterRes;

    public UserLogoutReq userLogoutReq;

    public UserLogoutRes userLogoutRes;

    public StartMatchReq startMatchReq;

    public StartMatchRes startMatchRes;

    public EndMatchReq endMatchReq;

    public EndMatchRes endMatchRes;

    public RefuseMatchReq refuseMatchReq;

    public RefuseMatchRes refuseMatchRes;

    public AcceptMatchReq acceptMatchReq;

    public AcceptMatchRes acceptMatchRes;

    public GetTagReq getTagReq;

    public GetTagRes getTagRes;

    public AddTimeReq addTimeReq;

    public AddTimeRes addTimeRes;

    public AddQQReq addQQReq;

    public AddQQRes addQQRes;

    public EndVideoReq endVideoReq;

    public EndVideoRes endVideoRes;

    public ReadyNextReq readyNextReq;

    public ReadyNextRes readyNextRes;

    public SeedTagReq seedTagReq;

    public SeedTagRes seedTagRes;

    public PasteSeedTagReq pasteSeedTagReq;

    public PasteSeedTagRes pasteSeedTagRes;

    public OpMatchFilterReq opMatchFilterReq;

    public OpMatchFilterRes opMatchFilterRes;

    public ReportLogReq reportLogReq;

    public ReportLogRes reportLogRes;

    public ReportLogSetReq reportLogSetReq;

    public ReportLogSetRes reportLogSetRes;

    public ReportLogListReq reportLogListReq;

    public ReportLogListRes reportLogListRes;

    public UserInfoModifyReq userInfoModifyReq;

    public UserInfoModifyRes userInfoModifyRes;

    public SendInviteCodeReq sendInviteCodeReq;

    public SendInviteCodeRes sendInviteCodeRes;

    public GetUserInviteCodeReq getUserInviteCodeReq;

    public GetUserInviteCodeRes getUserInviteCodeRes;

    public UserReportReq userReportReq;

    public UserReportRes userReportRes;

    public UserLevelAndExpReq userLevelAndExpReq;

    public UserLevelAndExpRes userLevelAndExpRes;

    public GetTaskValueReq getTaskValueReq;

    public GetTaskValueRes getTaskValueRes;

    public GetUserOpenIdReq getUserOpenIdReq;

    public GetUserOpenIdRes getUserOpenIdRes;

    public UserInfoReq userInfoReq;

    public UserInfoRes userInfoRes;

    public QQGroupIdReq qQGroupIdReq;

    public QQGroupIdRes qQGroupIdRes;

    public QQFavorStatReq qQFavorStatReq;

    public QQFavorStatRes qQFavorStatRes;

    public GetTagsReq getTagsReq;

    public GetTagsRes getTagsRes;

    public UpInsertTagsReq upInsertTagsReq;

    public UpInsertTagsRes upInsertTagsRes;

    public GetCallOnlineReq getCallOnlineReq;

    public GetCallOnlineRes getCallOnlineRes;

    public UpInsertCallOnlineReq upInsertCallOnlineReq;

    public UpInsertCallOnlineRes upInsertCallOnlineRes;

    public GetInviteCodeReq getInviteCodeReq;

    public GetInviteCodeRes getInviteCodeRes;

    public UpInsertInviteCodeReq upInsertInviteCodeReq;

    public UpInsertInviteCodeRes upInsertInviteCodeRes;

    public GetUserInviteReq getUserInviteReq;

    public GetUserInviteRes getUserInviteRes;

    public UpInsertUserInviteReq upInsertUserInviteReq;

    public UpInsertUserInviteRes upInsertUserInviteRes;

    public UpCallOnlineStateReq upCallOnlineStateReq;

    public UpCallOnlineStateRes upCallOnlineStateRes;

    public GetUserStateReq getUserStateReq;

    public GetUserStateRes getUserStateRes;

    public GetUserAddQQNumReq getUserAddQQNumReq;

    public GetUserAddQQNumRes getUserAddQQNumRes;

    public GetInviteStateReq getInviteStateReq;

    public GetInviteStateRes getInviteStateRes;

    public WebPushMsgReq webPushMsgReq;

    public WebPushMsgRes webPushMsgRes;

    public QueryRootReq queryRootReq;

    public QueryRootRes queryRootRes;

    public SetRootReq setRootReq;

    public SetRootRes setRootRes;

    public ChangeUserBanStateReq changeUserBanStateReq;

    public ChangeUserBanStateRes changeUserBanStateRes;

    public GetUserReportInfoReq getUserReportInfoReq;

    public GetUserReportInfoRes getUserReportInfoRes;

    public WebUserChatInfoReq webUserChatInfoReq;

    public WebUserChatInfoRes webUserChatInfoRes;

    public ServerTotalMatchNumReq serverTotalMatchNumReq;

    public ServerTotalMatchNumRes serverTotalMatchNumRes;

    public OnlineRoomInfoReq onlineRoomInfoReq;

    public OnlineRoomInfoRes onlineRoomInfoRes;

    public IOSVerReq iOSVerReq;

    public IOSVerRes iOSVerRes;

    public SetIOSVerReq setIOSVerReq;

    /**
     * Last builder field; its order matches the message's declaration order and all of the copy
     * lists.
     */
    public SetIOSVerRes setIOSVerRes;

    /**
     * Leaves all 140 fields null, so build() on a fresh builder yields a body with every slot
     * absent.
     */
    public Builder() {
    }

    /**
     * Starts a builder from an existing message, for example to change one slot of a received body
     * and build a new one. super(message) must run first, as Java requires, and hands the message
     * to Wire's base builder.
     */
    public Builder(ProtoBody message) {
      super(message);
      // A null message is accepted and yields the same empty builder as the no-argument
      // constructor.
      if (message == null) return;
      // These are reference copies, so the new builder and the source message share the same
      // nested message objects; replacing a slot in the builder leaves the source message
      // untouched.
      this.remoteAddr = message.remoteAddr;
      this.clientVersion = message.clientVersion;
      this.msgPush = message.msgPush;
      this.iosPushMsg = message.iosPushMsg;
      this.iosPushRoomId = message.iosPushRoomId;
      this.forceLogoutPush = message.forceLogoutPush;
      this.result = message.result;
      this.matchOkPush = message.matchOkPush;
      this.matchRefusePush = message.matchRefusePush;
      this.matchAcceptPush = message.matchAcceptPush;
      this.addTimePush = message.addTimePush;
      this.addQQPush = message.addQQPush;
      this.levelUpPush = message.levelUpPush;
      this.seedMsgPush = message.seedMsgPush;
      this.endVideoPush = message.endVideoPush;
      this.userReportPush = message.userReportPush;
      this.sysConfReq = message.sysConfReq;
      this.sysConfRes = message.sysConfRes;
      this.configJsonReq = message.configJsonReq;
      this.configJsonRes = message.configJsonRes;
      this.keyExchangeReq = message.keyExchangeReq;
      this.keyExchangeRes = message.keyExchangeRes;
      this.pageDataExchangeReq = message.pageDataExchangeReq;
      this.pageDataExchangeRes = message.pageDataExchangeRes;
      this.userHeartBeatReq = message.userHeartBeatReq;
      this.userHeartBeatRes = message.userHeartBeatRes;
      this.sessionResumeReq = message.sessionResumeReq;
      this.sessionResumeRes = message.sessionResumeRes;
      this.sessionSuspendReq = message.sessionSuspendReq;
      this.sessionSuspendRes = message.sessionSuspendRes;
      this.userTokenReq = message.userTokenReq;
      this.userTokenRes = message.userTokenRes;
      this.uptokenReq = message.uptokenReq;
      this.uptokenRes = message.uptokenRes;
      this.userActivateReq = message.userActivateReq;
      this.userActivateRes = message.userActivateRes;
      this.userLoginReq = message.userLoginReq;
      this.userLoginRes = message.userLoginRes;
      this.userWebLoginReq = message.userWebLoginReq;
      this.userWebLoginRes = message.userWebLoginRes;
      this.userWebRegisterReq = message.userWebRegisterReq;
      this.userWebRegisterRes = message.userWebRegisterRes;
      this.userPushTokenRegisterReq = message.userPushTokenRegisterReq;
      this.userPushTokenRegisterRes = message.userPushTokenRegisterRes;
      this.userLogoutReq = message.userLogoutReq;
      this.userLogoutRes = message.userLogoutRes;
      this.startMatchReq = message.startMatchReq;
      this.startMatchRes = message.startMatchRes;
      this.endMatchReq = message.endMatchReq;
      this.endMatchRes = message.endMatchRes;
      this.refuseMatchReq = message.refuseMatchReq;
      this.refuseMatchRes = message.refuseMatchRes;
      this.acceptMatchReq = message.acceptMatchReq;
      this.acceptMatchRes = message.acceptMatchRes;
      this.getTagReq = message.getTagReq;
      this.getTagRes = message.getTagRes;
      this.addTimeReq = message.addTimeReq;
      this.addTimeRes = message.addTimeRes;
      this.addQQReq = message.addQQReq;
      this.addQQRes = message.addQQRes;
      this.endVideoReq = message.endVideoReq;
      this.endVideoRes = message.endVideoRes;
      this.readyNextReq = message.readyNextReq;
      this.readyNextRes = message.readyNextRes;
      this.seedTagReq = message.seedTagReq;
      this.seedTagRes = message.seedTagRes;
      this.pasteSeedTagReq = message.pasteSeedTagReq;
      this.pasteSeedTagRes = message.pasteSeedTagRes;
      this.opMatchFilterReq = message.opMatchFilterReq;
      this.opMatchFilterRes = message.opMatchFilterRes;
      this.reportLogReq = message.reportLogReq;
      this.reportLogRes = message.reportLogRes;
      this.reportLogSetReq = message.reportLogSetReq;
      this.reportLogSetRes = message.reportLogSetRes;
      this.reportLogListReq = message.reportLogListReq;
      this.reportLogListRes = message.reportLogListRes;
      this.userInfoModifyReq = message.userInfoModifyReq;
      this.userInfoModifyRes = message.userInfoModifyRes;
      this.sendInviteCodeReq = message.sendInviteCodeReq;
      this.sendInviteCodeRes = message.sendInviteCodeRes;
      this.getUserInviteCodeReq = message.getUserInviteCodeReq;
      this.getUserInviteCodeRes = message.getUserInviteCodeRes;
      this.userReportReq = message.userReportReq;
      this.userReportRes = message.userReportRes;
      this.userLevelAndExpReq = message.userLevelAndExpReq;
      this.userLevelAndExpRes = message.userLevelAndExpRes;
      this.getTaskValueReq = message.getTaskValueReq;
      this.getTaskValueRes = message.getTaskValueRes;
      this.getUserOpenIdReq = message.getUserOpenIdReq;
      this.getUserOpenIdRes = message.getUserOpenIdRes;
      this.userInfoReq = message.userInfoReq;
      this.userInfoRes = message.userInfoRes;
      this.qQGroupIdReq = message.qQGroupIdReq;
      this.qQGroupIdRes = message.qQGroupIdRes;
      this.qQFavorStatReq = message.qQFavorStatReq;
      this.qQFavorStatRes = message.qQFavorStatRes;
      this.getTagsReq = message.getTagsReq;
      this.getTagsRes = message.getTagsRes;
      this.upInsertTagsReq = message.upInsertTagsReq;
      this.upInsertTagsRes = message.upInsertTagsRes;
      this.getCallOnlineReq = message.getCallOnlineReq;
      this.getCallOnlineRes = message.getCallOnlineRes;
      this.upInsertCallOnlineReq = message.upInsertCallOnlineReq;
      this.upInsertCallOnlineRes = message.upInsertCallOnlineRes;
      this.getInviteCodeReq = message.getInviteCodeReq;
      this.getInviteCodeRes = message.getInviteCodeRes;
      this.upInsertInviteCodeReq = message.upInsertInviteCodeReq;
      this.upInsertInviteCodeRes = message.upInsertInviteCodeRes;
      this.getUserInviteReq = message.getUserInviteReq;
      this.getUserInviteRes = message.getUserInviteRes;
      this.upInsertUserInviteReq = message.upInsertUserInviteReq;
      this.upInsertUserInviteRes = message.upInsertUserInviteRes;
      this.upCallOnlineStateReq = message.upCallOnlineStateReq;
      this.upCallOnlineStateRes = message.upCallOnlineStateRes;
      this.getUserStateReq = message.getUserStateReq;
      this.getUserStateRes = message.getUserStateRes;
      this.getUserAddQQNumReq = message.getUserAddQQNumReq;
      this.getUserAddQQNumRes = message.getUserAddQQNumRes;
      this.getInviteStateReq = message.getInviteStateReq;
      this.getInviteStateRes = message.getInviteStateRes;
      this.webPushMsgReq = message.webPushMsgReq;
      this.webPushMsgRes = message.webPushMsgRes;
      this.queryRootReq = message.queryRootReq;
      this.queryRootRes = message.queryRootRes;
      this.setRootReq = message.setRootReq;
      this.setRootRes = message.setRootRes;
      this.changeUserBanStateReq = message.changeUserBanStateReq;
      this.changeUserBanStateRes = message.changeUserBanStateRes;
      this.getUserReportInfoReq = message.getUserReportInfoReq;
      this.getUserReportInfoRes = message.getUserReportInfoRes;
      this.webUserChatInfoReq = message.webUserChatInfoReq;
      this.webUserChatInfoRes = message.webUserChatInfoRes;
      this.serverTotalMatchNumReq = message.serverTotalMatchNumReq;
      this.serverTotalMatchNumRes = message.serverTotalMatchNumRes;
      this.onlineRoomInfoReq = message.onlineRoomInfoReq;
      this.onlineRoomInfoRes = message.onlineRoomInfoRes;
      this.iOSVerReq = message.iOSVerReq;
      this.iOSVerRes = message.iOSVerRes;
      this.setIOSVerReq = message.setIOSVerReq;
      this.setIOSVerRes = message.setIOSVerRes;
    }

    /**
     * http请求remoteAddr
     */
    public Builder remoteAddr(String remoteAddr) {
      // Returns this so calls can chain, as in
      // newBuilder().remoteAddr(addr).clientVersion(3).build(). Passing null clears the slot.
      this.remoteAddr = remoteAddr;
      return this;
    }

    /**
     * 客户端版本号
     */
    public Builder clientVersion(Integer clientVersion) {
      // No range check is made: any Integer is stored, including negatives that stand for large
      // unsigned values on the wire.
      this.clientVersion = clientVersion;
      return this;
    }

    /**
     * 服务端推送
     */
    public Builder msgPush(MsgPush msgPush) {
      this.msgPush = msgPush;
      return this;
    }

    /**
     * IOS 推送消息
     */
    public Builder iosPushMsg(String iosPushMsg) {
      this.iosPushMsg = iosPushMsg;
      return this;
    }

    /**
     * IOS 推送后跳转的房间id
     */
    public Builder iosPushRoomId(Long iosPushRoomId) {
      // Stores the Long unchanged; as with clientVersion, a negative Java value carries an
      // unsigned id above Long.MAX_VALUE.
      this.iosPushRoomId = iosPushRoomId;
      return this;
    }

    /**
     * 强制登出推送
     */
    public Builder forceLogoutPush(ForceLogoutPush forceLogoutPush) {
      this.forceLogoutPush = forceLogoutPush;
      return this;
    }

    /**
     * 通用返回消息
     */
    public Builder result(Result result) {
      // Replaces any earlier Result; calling the setter twice keeps only the last value.
      this.result = result;
      return this;
    }

    /**
     * 匹配成功
     */
    public Builder matchOkPush(MatchOkPush matchOkPush) {
      this.matchOkPush = matchOkPush;
      return this;
    }

    /**
     * 对手拒绝了
     */
    public Builder matchRefusePush(MatchRefusePush matchRefusePush) {
      this.matchRefusePush = matchRefusePush;
      return this;
    }

    /**
     * 对手接受了匹配
     */
    public Builder matchAcceptPush(MatchAcceptPush matchAcceptPush) {
      this.matchAcceptPush = matchAcceptPush;
      return this;
    }

    /**
     * 增加时间推送
     */
    public Builder addTimePush(AddTimePush addTimePush) {
      this.addTimePush = addTimePush;
      return this;
    }

    /**
     * 添加qq推送
     */
    public Builder addQQPush(AddQQPush addQQPush) {
      this.addQQPush = addQQPush;
      return this;
    }

    /**
     * 等级变化推送
     */
    public Builder levelUpPush(LevelUpPush levelUpPush) {
      this.levelUpPush = levelUpPush;
      return this;
    }

    /**
     * 投种子推送
     */
    public Builder seedMsgPush(SeedMsgPush seedMsgPush) {
      this.seedMsgPush = seedMsgPush;
      return this;
    }

    /**
     * 另一方结束视频了
     */
    public Builder endVideoPush(EndVideoPush endVideoPush) {
      this.endVideoPush = endVideoPush;
      return this;
    }

    /**
     * 用户举报推送
     */
    public Builder userReportPush(UserReportPush userReportPush) {
      this.userReportPush = userReportPush;
      return this;
    }

    /**
     * 获取系统配置
     */
    public Builder sysConfReq(SysConfReq sysConfReq) {
      this.sysConfReq = sysConfReq;
      return this;
    }

    /**
     * Fills the 0x601 config-reply slot. Like every setter here, it only replaces the reference,
     * so the last call before build() wins.
     */
    public Builder sysConfRes(SysConfRes sysConfRes) {
      this.sysConfRes = sysConfRes;
      return this;
    }

    /**
     * 配置Json的更新请求
     */
    public Builder configJsonReq(ConfigJsonReq configJsonReq) {
      this.configJsonReq = configJsonReq;
      return this;
    }

    /**
     * 配置Json的更新回应
     */
    public Builder configJsonRes(ConfigJsonRes configJsonRes) {
      this.configJsonRes = configJsonRes;
      return this;
    }

    /**
     * 与服务端握手
     */
    public Builder keyExchangeReq(KeyExchangeReq keyExchangeReq) {
      this.keyExchangeReq = keyExchangeReq;
      return this;
    }

    /**
     * Fills the 0x101 handshake-reply slot. It can be set together with keyExchangeReq, because
     * nothing here enforces one slot per body.
     */
    public Builder keyExchangeRes(KeyExchangeRes keyExchangeRes) {
      this.keyExchangeRes = keyExchangeRes;
      return this;
    }

    /**
     * 客户端到服务端的数据交换请求
     */
    public Builder pageDataExchangeReq(PageDataExchangeReq pageDataExchangeReq) {
      this.pageDataExchangeReq = pageDataExchangeReq;
      return this;
    }

    /**
     * Fills the 0x401 page-data reply slot and returns the same builder.
     */
    public Builder pageDataExchangeRes(PageDataExchangeRes pageDataExchangeRes) {
      this.pageDataExchangeRes = pageDataExchangeRes;
      return this;
    }

    /**
     * 客户端心跳包
     */
    public Builder userHeartBeatReq(UserHeartBeatReq userHeartBeatReq) {
      this.userHeartBeatReq = userHeartBeatReq;
      return this;
    }

    /**
     * Fills the 0x217 heartbeat-reply slot; null removes it from the next build.
     */
    public Builder userHeartBeatRes(UserHeartBeatRes userHeartBeatRes) {
      this.userHeartBeatRes = userHeartBeatRes;
      return this;
    }

    /**
     * 恢复会话的请求
     */
    public Builder sessionResumeReq(SessionResumeReq sessionResumeReq) {
      this.sessionResumeReq = sessionResumeReq;
      return this;
    }

    /**
     * 恢复会话的返回
     */
    public Builder sessionResumeRes(SessionResumeRes sessionResumeRes) {
      this.sessionResumeRes = sessionResumeRes;
      return this;
    }

    /**
     * 挂起会话的请求
     */
    public Builder sessionSuspendReq(SessionSuspendReq sessionSuspendReq) {
      this.sessionSuspendReq = sessionSuspendReq;
      return this;
    }

    /**
     * 挂起会话的返回
     */
    public Builder sessionSuspendRes(SessionSuspendRes sessionSuspendRes) {
      this.sessionSuspendRes = sessionSuspendRes;
      return this;
    }

    /**
     * 获取用户token
     */
    public Builder userTokenReq(UserTokenReq userTokenReq) {
      this.userTokenReq = userTokenReq;
      return this;
    }

    /**
     * Fills the 0x201 token-reply slot, which is separate from the upload-token reply set below.
     */
    public Builder userTokenRes(UserTokenRes userTokenRes) {
      this.userTokenRes = userTokenRes;
      return this;
    }

    /**
     * 请求上传token
     */
    public Builder uptokenReq(UptokenReq uptokenReq) {
      this.uptokenReq = uptokenReq;
      return this;
    }

    /**
     * Fills the 0x203 upload-token reply slot.
     */
    public Builder uptokenRes(UptokenRes uptokenRes) {
      this.uptokenRes = uptokenRes;
      return this;
    }

    /**
     * 激活动作
     */
    public Builder userActivateReq(UserActivateReq userActivateReq) {
      this.userActivateReq = userActivateReq;
      return this;
    }

    /**
     * Fills the 0x205 activation-reply slot.
     */
    public Builder userActivateRes(UserActivateRes userActivateRes) {
      this.userActivateRes = userActivateRes;
      return this;
    }

    /**
     * 登录动作
     */
    public Builder userLoginReq(UserLoginReq userLoginReq) {
      this.userLoginReq = userLoginReq;
      return this;
    }

    /**
     * Fills the 0x207 login-reply slot; the web login reply has its own setter at 0x219.
     */
    public Builder userLoginRes(UserLoginRes userLoginRes) {
      this.userLoginRes = userLoginRes;
      return this;
    }

    /**
     * web用户登录动作
     */
    public Builder userWebLoginReq(UserWebLoginReq userWebLoginReq) {
      this.userWebLoginReq = userWebLoginReq;
      return this;
    }

    /**
     * Fills the 0x219 web login reply slot.
     */
    public Builder userWebLoginRes(UserWebLoginRes userWebLoginRes) {
      this.userWebLoginRes = userWebLoginRes;
      return this;
    }

    /**
     * web用户注册
     */
    public Builder userWebRegisterReq(UserWebRegisterReq userWebRegisterReq) {
      this.userWebRegisterReq = userWebRegisterReq;
      return this;
    }

    /**
     * Fills the 0x21B web registration reply slot.
     */
    public Builder userWebRegisterRes(UserWebRegisterRes userWebRegisterRes) {
      this.userWebRegisterRes = userWebRegisterRes;
      return this;
    }

    /**
     * 注册/更新用户推送标识
     */
    public Builder userPushTokenRegisterReq(UserPushTokenRegisterReq userPushTokenRegisterReq) {
      this.userPushTokenRegisterReq = userPushTokenRegisterReq;
      return this;
    }

    /**
     * Fills the 0x209 push-identifier reply slot.
     */
    public Builder userPushTokenRegisterRes(UserPushTokenRegisterRes userPushTokenRegisterRes) {
      this.userPushTokenRegisterRes = userPushTokenRegisterRes;
      return this;
    }

    /**
     * 用户登出
     */
    public Builder userLogoutReq(UserLogoutReq userLogoutReq) {
      this.userLogoutReq = userLogoutReq;
      return this;
    }

    /**
     * Fills the 0x215 logout-reply slot.
     */
    public Builder userLogoutRes(UserLogoutRes userLogoutRes) {
      this.userLogoutRes = userLogoutRes;
      return this;
    }

    /**
     * 开始匹配
     */
    public Builder startMatchReq(StartMatchReq startMatchReq) {
      this.startMatchReq = startMatchReq;
      return this;
    }

    /**
     * Fills the 0x701 start-match reply slot.
     */
    public Builder startMatchRes(StartMatchRes startMatchRes) {
      this.startMatchRes = startMatchRes;
      return this;
    }

    /**
     * 结束匹配
     */
    public Builder endMatchReq(EndMatchReq endMatchReq) {
      this.endMatchReq = endMatchReq;
      return this;
    }

    /**
     * Fills the 0x703 end-match reply slot.
     */
    public Builder endMatchRes(EndMatchRes endMatchRes) {
      this.endMatchRes = endMatchRes;
      return this;
    }

    /**
     * 拒绝匹配
     */
    public Builder refuseMatchReq(RefuseMatchReq refuseMatchReq) {
      this.refuseMatchReq = refuseMatchReq;
      return this;
    }

    /**
     * Fills the 0x705 refuse-match reply slot; the matchRefusePush setter is a different slot.
     */
    public Builder refuseMatchRes(RefuseMatchRes refuseMatchRes) {
      this.refuseMatchRes = refuseMatchRes;
      return this;
    }

    /**
     * 接受匹配结果
     */
    public Builder acceptMatchReq(AcceptMatchReq acceptMatchReq) {
      this.acceptMatchReq = acceptMatchReq;
      return this;
    }

    /**
     * Fills the 0x707 accept-match reply slot.
     */
    public Builder acceptMatchRes(AcceptMatchRes acceptMatchRes) {
      this.acceptMatchRes = acceptMatchRes;
      return this;
    }

    /**
     * 获取 Tag
     */
    public Builder getTagReq(GetTagReq getTagReq) {
      this.getTagReq = getTagReq;
      return this;
    }

    /**
     * Fills the 0x709 slot; the plural getTagsRes setter targets 0x501 instead.
     */
    public Builder getTagRes(GetTagRes getTagRes) {
      this.getTagRes = getTagRes;
      return this;
    }

    /**
     * 添加时间
     */
    public Builder addTimeReq(AddTimeReq addTimeReq) {
      this.addTimeReq = addTimeReq;
      return this;
    }

    /**
     * Fills the 0x70D add-time reply slot.
     */
    public Builder addTimeRes(AddTimeRes addTimeRes) {
      this.addTimeRes = addTimeRes;
      return this;
    }

    /**
     * 添加qq
     */
    public Builder addQQReq(AddQQReq addQQReq) {
      this.addQQReq = addQQReq;
      return this;
    }

    /**
     * Fills the 0x70F add-QQ reply slot.
     */
    public Builder addQQRes(AddQQRes addQQRes) {
      this.addQQRes = addQQRes;
      return this;
    }

    /**
     * 结束当前一场视频
     */
    public Builder endVideoReq(EndVideoReq endVideoReq) {
      this.endVideoReq = endVideoReq;
      return this;
    }

    /**
     * Fills the 0x711 end-video reply slot.
     */
    public Builder endVideoRes(EndVideoRes endVideoRes) {
      this.endVideoRes = endVideoRes;
      return this;
    }

    /**
     * 准备下一个视频
     */
    public Builder readyNextReq(ReadyNextReq readyNextReq) {
      this.readyNextReq = readyNextReq;
      return this;
    }

    /**
     * Fills the 0x713 ready-next reply slot.
     */
    public Builder readyNextRes(ReadyNextRes readyNextRes) {
      this.readyNextRes = readyNextRes;
      return this;
    }

    /**
     * 投放种子
     */
    public Builder seedTagReq(SeedTagReq seedTagReq) {
      this.seedTagReq = seedTagReq;
      return this;
    }

    /**
     * Fills the 0x715 seed-reply slot.
     */
    public Builder seedTagRes(SeedTagRes seedTagRes) {
      this.seedTagRes = seedTagRes;
      return this;
    }

    /**
     * 使用投放的种子
     */
    public Builder pasteSeedTagReq(PasteSeedTagReq pasteSeedTagReq) {
      this.pasteSeedTagReq = pasteSeedTagReq;
      return this;
    }

    /**
     * Fills the 0x717 paste-seed reply slot.
     */
    public Builder pasteSeedTagRes(PasteSeedTagRes pasteSeedTagRes) {
      this.pasteSeedTagRes = pasteSeedTagRes;
      return this;
    }

    /**
     * 操作匹配过滤
     */
    public Builder opMatchFilterReq(OpMatchFilterReq opMatchFilterReq) {
      this.opMatchFilterReq = opMatchFilterReq;
      return this;
    }

    /**
     * Fills the 0x719 match-filter reply slot.
     */
    public Builder opMatchFilterRes(OpMatchFilterRes opMatchFilterRes) {
      this.opMatchFilterRes = opMatchFilterRes;
      return this;
    }

    /**
     * 上报日志
     */
    public Builder reportLogReq(ReportLogReq reportLogReq) {
      this.reportLogReq = reportLogReq;
      return this;
    }

    /**
     * Fills the 0x901 log-report reply slot, which takes a three-byte key on the wire.
     */
    public Builder reportLogRes(ReportLogRes reportLogRes) {
      this.reportLogRes = reportLogRes;
      return this;
    }

    /**
     * 日志上报设置
     */
    public Builder reportLogSetReq(ReportLogSetReq reportLogSetReq) {
      this.reportLogSetReq = reportLogSetReq;
      return this;
    }

    /**
     * Fills the 0x903 log-setting reply slot.
     */
    public Builder reportLogSetRes(ReportLogSetRes reportLogSetRes) {
      this.reportLogSetRes = reportLogSetRes;
      return this;
    }

    /**
     * 获得已经上传的日志
     */
    public Builder reportLogListReq(ReportLogListReq reportLogListReq) {
      this.reportLogListReq = reportLogListReq;
      return this;
    }

    /**
     * Fills the 0x905 log-list reply slot.
     */
    public Builder reportLogListRes(ReportLogListRes reportLogListRes) {
      this.reportLogListRes = reportLogListRes;
      return this;
    }

    /**
     * 修改用户信息
     */
    public Builder userInfoModifyReq(UserInfoModifyReq userInfoModifyReq) {
      this.userInfoModifyReq = userInfoModifyReq;
      return this;
    }

    /**
     * Fills the 0x802 user-info-modify reply slot.
     */
    public Builder userInfoModifyRes(UserInfoModifyRes userInfoModifyRes) {
      this.userInfoModifyRes = userInfoModifyRes;
      return this;
    }

    /**
     * 发送邀请码
     */
    public Builder sendInviteCodeReq(SendInviteCodeReq sendInviteCodeReq) {
      this.sendInviteCodeReq = sendInviteCodeReq;
      return this;
    }

    /**
     * Fills the 0x804 invite-code send reply slot.
     */
    public Builder sendInviteCodeRes(SendInviteCodeRes sendInviteCodeRes) {
      this.sendInviteCodeRes = sendInviteCodeRes;
      return this;
    }

    /**
     * 获得用户的邀请码
     */
    public Builder getUserInviteCodeReq(GetUserInviteCodeReq getUserInviteCodeReq) {
      this.getUserInviteCodeReq = getUserInviteCodeReq;
      return this;
    }

    /**
     * Fills the 0x806 slot for a user's invite code, distinct from getInviteCodeRes at 0x509.
     */
    public Builder getUserInviteCodeRes(GetUserInviteCodeRes getUserInviteCodeRes) {
      this.getUserInviteCodeRes = getUserInviteCodeRes;
      return this;
    }

    /**
     * 用户间举报
     */
    public Builder userReportReq(UserReportReq userReportReq) {
      this.userReportReq = userReportReq;
      return this;
    }

    /**
     * Fills the 0x808 user-report reply slot.
     */
    public Builder userReportRes(UserReportRes userReportRes) {
      this.userReportRes = userReportRes;
      return this;
    }

    /**
     * 获取用户等级以及经验
     */
    public Builder userLevelAndExpReq(UserLevelAndExpReq userLevelAndExpReq) {
      this.userLevelAndExpReq = userLevelAndExpReq;
      return this;
    }

    /**
     * Fills the 0x80A level-and-experience reply slot.
     */
    public Builder userLevelAndExpRes(UserLevelAndExpRes userLevelAndExpRes) {
      this.userLevelAndExpRes = userLevelAndExpRes;
      return this;
    }

    /**
     * 获取自己的任务状态
     */
    public Builder getTaskValueReq(GetTaskValueReq getTaskValueReq) {
      this.getTaskValueReq = getTaskValueReq;
      return this;
    }

    /**
     * Fills the 0x80C task-value reply slot.
     */
    public Builder getTaskValueRes(GetTaskValueRes getTaskValueRes) {
      this.getTaskValueRes = getTaskValueRes;
      return this;
    }

    /**
     * 获取用户openId
     */
    public Builder getUserOpenIdReq(GetUserOpenIdReq getUserOpenIdReq) {
      this.getUserOpenIdReq = getUserOpenIdReq;
      return this;
    }

    /**
     * Fills the 0x80E openId reply slot.
     */
    public Builder getUserOpenIdRes(GetUserOpenIdRes getUserOpenIdRes) {
      this.getUserOpenIdRes = getUserOpenIdRes;
      return this;
    }

    /**
     * 获取用户信息
     */
    public Builder userInfoReq(UserInfoReq userInfoReq) {
      this.userInfoReq = userInfoReq;
      return this;
    }

    /**
     * Fills the 0x810 user-info reply slot.
     */
    public Builder userInfoRes(UserInfoRes userInfoRes) {
      this.userInfoRes = userInfoRes;
      return this;
    }

    /**
     * 获取QQ群id
     */
    public Builder qQGroupIdReq(QQGroupIdReq qQGroupIdReq) {
      this.qQGroupIdReq = qQGroupIdReq;
      return this;
    }

    /**
     * Fills the 0x812 group-id reply slot; the name keeps the lower-q, upper-Q spelling of the
     * field.
     */
    public Builder qQGroupIdRes(QQGroupIdRes qQGroupIdRes) {
      this.qQGroupIdRes = qQGroupIdRes;
      return this;
    }

    /**
     * QQ 收藏状态
     */
    public Builder qQFavorStatReq(QQFavorStatReq qQFavorStatReq) {
      this.qQFavorStatReq = qQFavorStatReq;
      return this;
    }

    /**
     * Fills the 0x814 favor-status reply slot.
     */
    public Builder qQFavorStatRes(QQFavorStatRes qQFavorStatRes) {
      this.qQFavorStatRes = qQFavorStatRes;
      return this;
    }

    /**
     * 获得用户的标签
     */
    public Builder getTagsReq(GetTagsReq getTagsReq) {
      this.getTagsReq = getTagsReq;
      return this;
    }

    /**
     * Fills the 0x501 tag-list reply slot.
     */
    public Builder getTagsRes(GetTagsRes getTagsRes) {
      this.getTagsRes = getTagsRes;
      return this;
    }

    /**
     * 更新用户标签
     */
    public Builder upInsertTagsReq(UpInsertTagsReq upInsertTagsReq) {
      this.upInsertTagsReq = upInsertTagsReq;
      return this;
    }

    /**
     * Fills the 0x503 tag-update reply slot.
     */
    public Builder upInsertTagsRes(UpInsertTagsRes upInsertTagsRes) {
      this.upInsertTagsRes = upInsertTagsRes;
      return this;
    }

    /**
     * 获得用户聊天在线配置
     */
    public Builder getCallOnlineReq(GetCallOnlineReq getCallOnlineReq) {
      this.getCallOnlineReq = getCallOnlineReq;
      return this;
    }

    /**
     * Fills the 0x505 call-online read reply slot.
     */
    public Builder getCallOnlineRes(GetCallOnlineRes getCallOnlineRes) {
      this.getCallOnlineRes = getCallOnlineRes;
      return this;
    }

    /**
     * 更新用户聊天在线配置
     */
    public Builder upInsertCallOnlineReq(UpInsertCallOnlineReq upInsertCallOnlineReq) {
      this.upInsertCallOnlineReq = upInsertCallOnlineReq;
      return this;
    }

    /**
     * Fills the 0x507 call-online update reply slot.
     */
    public Builder upInsertCallOnlineRes(UpInsertCallOnlineRes upInsertCallOnlineRes) {
      this.upInsertCallOnlineRes = upInsertCallOnlineRes;
      return this;
    }

    /**
     * 获得邀请码
     */
    public Builder getInviteCodeReq(GetInviteCodeReq getInviteCodeReq) {
      this.getInviteCodeReq = getInviteCodeReq;
      return this;
    }

    /**
     * Fills the 0x509 invite-code reply slot.
     */
    public Builder getInviteCodeRes(GetInviteCodeRes getInviteCodeRes) {
      this.getInviteCodeRes = getInviteCodeRes;
      return this;
    }

    /**
     * 更新邀请码
     */
    public Builder upInsertInviteCodeReq(UpInsertInviteCodeReq upInsertInviteCodeReq) {
      this.upInsertInviteCodeReq = upInsertInviteCodeReq;
      return this;
    }

    /**
     * Fills the 0x511 invite-code update reply slot.
     */
    public Builder upInsertInviteCodeRes(UpInsertInviteCodeRes upInsertInviteCodeRes) {
      this.upInsertInviteCodeRes = upInsertInviteCodeRes;
      return this;
    }

    /**
     * 获得用户邀请
     */
    public Builder getUserInviteReq(GetUserInviteReq getUserInviteReq) {
      this.getUserInviteReq = getUserInviteReq;
      return this;
    }

    /**
     * Fills the 0x513 user-invite read reply slot.
     */
    public Builder getUserInviteRes(GetUserInviteRes getUserInviteRes) {
      this.getUserInviteRes = getUserInviteRes;
      return this;
    }

    /**
     * 更新用户邀请
     */
    public Builder upInsertUserInviteReq(UpInsertUserInviteReq upInsertUserInviteReq) {
      this.upInsertUserInviteReq = upInsertUserInviteReq;
      return this;
    }

    /**
     * Fills the 0x515 user-invite update reply slot.
     */
    public Builder upInsertUserInviteRes(UpInsertUserInviteRes upInsertUserInviteRes) {
      this.upInsertUserInviteRes = upInsertUserInviteRes;
      return this;
    }

    /**
     * 更新用户当前在线状态
     */
    public Builder upCallOnlineStateReq(UpCallOnlineStateReq upCallOnlineStateReq) {
      this.upCallOnlineStateReq = upCallOnlineStateReq;
      return this;
    }

    /**
     * Fills the 0x517 online-state update reply slot.
     */
    public Builder upCallOnlineStateRes(UpCallOnlineStateRes upCallOnlineStateRes) {
      this.upCallOnlineStateRes = upCallOnlineStateRes;
      return this;
    }

    /**
     * 获得用户当前在线状态
     */
    public Builder getUserStateReq(GetUserStateReq getUserStateReq) {
      this.getUserStateReq = getUserStateReq;
      return this;
    }

    /**
     * Fills the 0x519 user-state reply slot.
     */
    public Builder getUserStateRes(GetUserStateRes getUserStateRes) {
      this.getUserStateRes = getUserStateRes;
      return this;
    }

    /**
     * 获得用户添加QQ的次数
     */
    public Builder getUserAddQQNumReq(GetUserAddQQNumReq getUserAddQQNumReq) {
      this.getUserAddQQNumReq = getUserAddQQNumReq;
      return this;
    }

    /**
     * Fills the 0x51b QQ-count reply slot.
     */
    public Builder getUserAddQQNumRes(GetUserAddQQNumRes getUserAddQQNumRes) {
      this.getUserAddQQNumRes = getUserAddQQNumRes;
      return this;
    }

    /**
     * 获得用户当前邀请状态
     */
    public Builder getInviteStateReq(GetInviteStateReq getInviteStateReq) {
      this.getInviteStateReq = getInviteStateReq;
      return this;
    }

    /**
     * Fills the 0x51d invite-state reply slot.
     */
    public Builder getInviteStateRes(GetInviteStateRes getInviteStateRes) {
      this.getInviteStateRes = getInviteStateRes;
      return this;
    }

    /**
     * 推送消息
     */
    public Builder webPushMsgReq(WebPushMsgReq webPushMsgReq) {
      this.webPushMsgReq = webPushMsgReq;
      return this;
    }

    /**
     * Fills the 0x51f web push reply slot.
     */
    public Builder webPushMsgRes(WebPushMsgRes webPushMsgRes) {
      this.webPushMsgRes = webPushMsgRes;
      return this;
    }

    /**
     * 查询Root用户
     */
    public Builder queryRootReq(QueryRootReq queryRootReq) {
      this.queryRootReq = queryRootReq;
      return this;
    }

    /**
     * Fills the 0x521 root query reply slot.
     */
    public Builder queryRootRes(QueryRootRes queryRootRes) {
      this.queryRootRes = queryRootRes;
      return this;
    }

    /**
     * 设置Root用户
     */
    public Builder setRootReq(SetRootReq setRootReq) {
      this.setRootReq = setRootReq;
      return this;
    }

    /**
     * Fills the 0x523 root set reply slot.
     */
    public Builder setRootRes(SetRootRes setRootRes) {
      this.setRootRes = setRootRes;
      return this;
    }

    /**
     * 改变用户封禁状态
     */
    public Builder changeUserBanStateReq(ChangeUserBanStateReq changeUserBanStateReq) {
      this.changeUserBanStateReq = changeUserBanStateReq;
      return this;
    }

    /**
     * Fills the 0x525 ban-state reply slot.
     */
    public Builder changeUserBanStateRes(ChangeUserBanStateRes changeUserBanStateRes) {
      this.changeUserBanStateRes = changeUserBanStateRes;
      return this;
    }

    /**
     * 获得用户举报信息
     */
    public Builder getUserReportInfoReq(GetUserReportInfoReq getUserReportInfoReq) {
      this.getUserReportInfoReq = getUserReportInfoReq;
      return this;
    }

    /**
     * Fills the 0x527 report-info reply slot.
     */
    public Builder getUserReportInfoRes(GetUserReportInfoRes getUserReportInfoRes) {
      this.getUserReportInfoRes = getUserReportInfoRes;
      return this;
    }

    /**
     * 获得用户聊天信息
     */
    public Builder webUserChatInfoReq(WebUserChatInfoReq webUserChatInfoReq) {
      this.webUserChatInfoReq = webUserChatInfoReq;
      return this;
    }

    /**
     * Fills the 0x529 chat-info reply slot.
     */
    public Builder webUserChatInfoRes(WebUserChatInfoRes webUserChatInfoRes) {
      this.webUserChatInfoRes = webUserChatInfoRes;
      return this;
    }

    /**
     * 获得服务器总匹配人数
     */
    public Builder serverTotalMatchNumReq(ServerTotalMatchNumReq serverTotalMatchNumReq) {
      this.serverTotalMatchNumReq = serverTotalMatchNumReq;
      return this;
    }

    /**
     * Fills the 0x52b match-count reply slot.
     */
    public Builder serverTotalMatchNumRes(ServerTotalMatchNumRes serverTotalMatchNumRes) {
      this.serverTotalMatchNumRes = serverTotalMatchNumRes;
      return this;
    }

    /**
     * 获得在线房间信息
     */
    public Builder onlineRoomInfoReq(OnlineRoomInfoReq onlineRoomInfoReq) {
      this.onlineRoomInfoReq = onlineRoomInfoReq;
      return this;
    }

    /**
     * Fills the 0x52d online-room reply slot.
     */
    public Builder onlineRoomInfoRes(OnlineRoomInfoRes onlineRoomInfoRes) {
      this.onlineRoomInfoRes = onlineRoomInfoRes;
      return this;
    }

    /**
     * 获得 IOS 版本号
     */
    public Builder iOSVerReq(IOSVerReq iOSVerReq) {
      this.iOSVerReq = iOSVerReq;
      return this;
    }

    /**
     * Fills the 0x52f version query reply slot.
     */
    public Builder iOSVerRes(IOSVerRes iOSVerRes) {
      this.iOSVerRes = iOSVerRes;
      return this;
    }

    /**
     * 设置 IOS 版本号
     */
    public Builder setIOSVerReq(SetIOSVerReq setIOSVerReq) {
      this.setIOSVerReq = setIOSVerReq;
      return this;
    }

    /**
     * Fills the 0x531 version set reply slot, the last setter in the class.
     */
    public Builder setIOSVerRes(SetIOSVerRes setIOSVerRes) {
      this.setIOSVerRes = setIOSVerRes;
      return this;
    }

    /**
     * Creates the immutable message and leaves the builder usable. Calling build() twice with no
     * changes gives two separate but equal bodies; a change made between the calls shows only in
     * the later one.
     */
    @Override
    public ProtoBody build() {
      // Every field is copied in the private constructor, which is the only path from a builder to
      // a ProtoBody in this class.
      return new ProtoBody(this);
    }
  }
}
