/*
 * Immutable Wire protobuf message describing one user entry: id, level, open flag, nickname,
 * creation time, remark, online flag and live address, each tied to a wire tag and type by its
 * ProtoField annotation. Instances come only from the nested Builder, whose chained setters fill
 * public fields and whose build passes the builder to the private constructor. equals and hashCode
 * both use all eight fields, so messages with equal values behave alike as map keys.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserCall extends Message {

  /**
   * The DEFAULT_ constants are never applied by the constructor or by build; a field left unset
   * stays null, and readers must fall back to these values themselves.
   */
  public static final String DEFAULT_LIVEURL = "";
  public static final String DEFAULT_NICK = "";
  public static final String DEFAULT_REMARK = "";

  public static final String DEFAULT_CREATETIME = "";

  /**
   * uid is declared UINT64 but held in a signed Long, so ids above Long.MAX_VALUE read back as
   * negative numbers.
   */
  public static final Long DEFAULT_UID = 0L;

  public static final Integer DEFAULT_CALLLV = 0;

  public static final Integer DEFAULT_OPEN = 0;

  public static final Boolean DEFAULT_IFONLINE = false;
  /**
   * 用户ID
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT64)
  public final Long uid;

  /**
   * 等级
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer callLv;

  /**
   * 是否开启
   */
  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer open;

  /**
   * 昵称
   */
  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String nick;

  /**
   * 创建时间
   */
  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String createTime;

  @ProtoField(tag = 6, type = Message.Datatype.STRING)
  public final String remark;

  /**
   * Boxed so that null, meaning the field was absent, stays distinct from an explicit false; the
   * same holds for every field here.
   */
  @ProtoField(tag = 7, type = Message.Datatype.BOOL)
  public final Boolean ifOnline;

  /**
   * 直播地址
   */
  @ProtoField(tag = 8, type = Message.Datatype.STRING)
  public final String liveUrl;

  /**
   * Copies the builder's values as they are, with no null checks or defaults; setBuilder also
   * hands over any unknown fields the builder carried.
   */
  private UserCall(Builder builder) {
    uid = builder.uid;
    callLv = builder.callLv;
    open = builder.open;
    nick = builder.nick;
    createTime = builder.createTime;
    remark = builder.remark;
    ifOnline = builder.ifOnline;
    liveUrl = builder.liveUrl;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UserCall)) return false;
    UserCall o_ = (UserCall) o;
    // Uses Message's null-tolerant equals helper, so two null fields count as equal; unknown
    // fields take no part in the comparison.
    return equals(uid, o_.uid)
        && equals(callLv, o_.callLv)
        && equals(open, o_.open)
        && equals(nick, o_.nick)
        && equals(createTime, o_.createTime)
        && equals(remark, o_.remark)
        && equals(ifOnline, o_.ifOnline)
        && equals(liveUrl, o_.liveUrl);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, but a computed result of 0 looks the
    // same as "not yet computed", so such a message recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = uid != null ? uid.hashCode() : 0;
      result = result * 37 + (callLv != null ? callLv.hashCode() : 0);
      result = result * 37 + (open != null ? open.hashCode() : 0);
      result = result * 37 + (nick != null ? nick.hashCode() : 0);
      result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
      result = result * 37 + (remark != null ? remark.hashCode() : 0);
      result = result * 37 + (ifOnline != null ? ifOnline.hashCode() : 0);
      result = result * 37 + (liveUrl != null ? liveUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<UserCall> {

    public Long uid;

    public Integer callLv;

    public Integer open;

    public String nick;

    public String createTime;

    public String remark;

    public Boolean ifOnline;

    public String liveUrl;

    public Builder() {
    }

    /**
     * Starts a builder from an existing message so it can be changed and rebuilt; for null it
     * returns after super, leaving every field null.
     */
    public Builder(UserCall message) {
      super(message);
      if (message == null) return;
      this.uid = message.uid;
      this.callLv = message.callLv;
      this.open = message.open;
      this.nick = message.nick;
      this.createTime = message.createTime;
      this.remark = message.remark;
      this.ifOnline = message.ifOnline;
      this.liveUrl = message.liveUrl;
    }

    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    public Builder callLv(Integer callLv) {
      this.callLv = callLv;
      return this;
    }

    public Builder open(Integer open) {
      this.open = open;
      return this;
    }

    public Builder nick(String nick) {
      this.nick = nick;
      return this;
    }

    public Builder createTime(String createTime) {
      this.createTime = createTime;
      return this;
    }

    public Builder remark(String remark) {
      this.remark = remark;
      return this;
    }

    public Builder ifOnline(Boolean ifOnline) {
      this.ifOnline = ifOnline;
      return this;
    }

    public Builder liveUrl(String liveUrl) {
      this.liveUrl = liveUrl;
      return this;
    }

    @Override
    public UserCall build() {
      // No field is REQUIRED, so nothing is checked here, and an empty builder yields a message
      // whose fields are all null.
      return new UserCall(this);
    }
  }
}
