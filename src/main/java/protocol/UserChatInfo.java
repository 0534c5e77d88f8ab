/*
 * Immutable Wire protobuf message holding one day's chat figures: a date string, a chat count and
 * a chat time. The nested Builder collects the values and its build passes itself to the private
 * constructor; equals and hashCode cover all three fields.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserChatInfo extends Message {

  public static final String DEFAULT_DAY = "";

  public static final Integer DEFAULT_CHATNUM = 0;

  public static final Integer DEFAULT_CHATTIME = 0;
  /**
   * 日期
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String day;

  /**
   * chatNum and chatTime are UINT32 on the wire but held as signed Integer, so values above
   * Integer.MAX_VALUE appear negative.
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer chatNum;

  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer chatTime;

  private UserChatInfo(Builder builder) {
    day = builder.day;
    chatNum = builder.chatNum;
    chatTime = builder.chatTime;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UserChatInfo)) return false;
    UserChatInfo o_ = (UserChatInfo) o;
    return equals(day, o_.day)
        && equals(chatNum, o_.chatNum)
        && equals(chatTime, o_.chatTime);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Folds the fields with multiplier 37, with null adding 0: day null, chatNum 1 and chatTime
      // 2 give 0, then 1, then 1*37+2 = 39, which is then cached.
      result = day != null ? day.hashCode() : 0;
      result = result * 37 + (chatNum != null ? chatNum.hashCode() : 0);
      result = result * 37 + (chatTime != null ? chatTime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<UserChatInfo> {

    public String day;

    public Integer chatNum;

    public Integer chatTime;

    public Builder() {
    }

    /**
     * For a null message the early return leaves day, chatNum and chatTime all null.
     */
    public Builder(UserChatInfo message) {
      super(message);
      if (message == null) return;
      this.day = message.day;
      this.chatNum = message.chatNum;
      this.chatTime = message.chatTime;
    }

    public Builder day(String day) {
      this.day = day;
      return this;
    }

    public Builder chatNum(Integer chatNum) {
      this.chatNum = chatNum;
      return this;
    }

    public Builder chatTime(Integer chatTime) {
      this.chatTime = chatTime;
      return this;
    }

    @Override
    public UserChatInfo build() {
      // All three fields are optional, so build performs no check and accepts an empty builder.
      return new UserChatInfo(this);
    }
  }
}
