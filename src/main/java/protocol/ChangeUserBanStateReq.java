/*
 * Immutable Wire protobuf request that applies one deal state and a uint32 validState to a list of
 * BanUser entries. It also carries optional start and end time strings and a report reason. Values
 * are gathered in the nested Builder, and build checks that dealState and validState are set. The
 * constructor takes the user list through immutableCopyOf, and the Builder copy constructor takes
 * it back through copyOf; both are Wire base-class helpers.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChangeUserBanStateReq extends Message {

  /**
   * The constructor copies the builder's fields without substituting these defaults, so an unset
   * optional field stays null.
   */
  public static final List<BanUser> DEFAULT_USERS = Collections.emptyList();
  public static final EDealState DEFAULT_DEALSTATE = EDealState.notCheck;
  public static final Integer DEFAULT_VALIDSTATE = 0;
  public static final String DEFAULT_STARTTIME = "";
  public static final String DEFAULT_ENDTIME = "";
  public static final ReportReason DEFAULT_REASON = ReportReason.Disturb;

  @ProtoField(label = Message.Label.REPEATED, tag = 1, messageType = BanUser.class)
  public final List<BanUser> users;

  /**
   * dealState and validState are REQUIRED, so build throws if either is null; users is REPEATED
   * and may be left unset or empty.
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.ENUM)
  public final EDealState dealState;

  @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.UINT32)
  public final Integer validState;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String startTime;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String endTime;

  @ProtoField(tag = 6, type = Message.Datatype.ENUM)
  public final ReportReason reason;

  private ChangeUserBanStateReq(Builder builder) {
    super();
    this.users = immutableCopyOf(builder.users);
    this.dealState = builder.dealState;
    this.validState = builder.validState;
    this.startTime = builder.startTime;
    this.endTime = builder.endTime;
    this.reason = builder.reason;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChangeUserBanStateReq)) return false;
    ChangeUserBanStateReq o2 = (ChangeUserBanStateReq) o;
    return equals(users, o2.users)
        && equals(dealState, o2.dealState)
        && equals(validState, o2.validState)
        && equals(startTime, o2.startTime)
        && equals(endTime, o2.endTime)
        && equals(reason, o2.reason);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null users list counts as 1, the same value the List contract gives an empty list, so
      // both cases start the fold at 1. Each later field then multiplies the running value by 37
      // and adds its own hash, or 0 when the field is null.
      result = users != null ? users.hashCode() : 1;
      result = result * 37 + (dealState != null ? dealState.hashCode() : 0);
      result = result * 37 + (validState != null ? validState.hashCode() : 0);
      result = result * 37 + (startTime != null ? startTime.hashCode() : 0);
      result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<ChangeUserBanStateReq> {

    public List<BanUser> users;
    public EDealState dealState;
    public Integer validState;
    public String startTime;
    public String endTime;
    public ReportReason reason;

    public Builder() {
    }

    public Builder(ChangeUserBanStateReq message) {
      super(message);
      if (message == null) return;
      this.users = copyOf(message.users);
      this.dealState = message.dealState;
      this.validState = message.validState;
      this.startTime = message.startTime;
      this.endTime = message.endTime;
      this.reason = message.reason;
    }

    public Builder users(List<BanUser> users) {
      // The list passes through checkForNulls, which throws on a null element, so a bad entry
      // fails at this setter.
      this.users = checkForNulls(users);
      return this;
    }

    public Builder dealState(EDealState dealState) {
      this.dealState = dealState;
      return this;
    }

    public Builder validState(Integer validState) {
      this.validState = validState;
      return this;
    }

    public Builder startTime(String startTime) {
      this.startTime = startTime;
      return this;
    }

    public Builder endTime(String endTime) {
      this.endTime = endTime;
      return this;
    }

    public Builder reason(ReportReason reason) {
      this.reason = reason;
      return this;
    }

    @Override
    public ChangeUserBanStateReq build() {
      // The required-field check runs first, so a request missing dealState or validState never
      // reaches the constructor; missing users, times or reason are allowed.
      checkRequiredFields();
      return new ChangeUserBanStateReq(this);
    }
  }
}
