/*
 * Immutable Wire protobuf message that identifies a ban entry by a required uint64 id, with
 * optional uint64 user and reporter ids; ChangeUserBanStateReq carries a list of these. The nested
 * Builder collects the values, and build refuses to create a message whose id was never set.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BanUser extends Message {

  public static final Long DEFAULT_ID = 0L;
  public static final Long DEFAULT_UID = 0L;
  public static final Long DEFAULT_REPORTERUID = 0L;

  /**
   * Marked REQUIRED, which checkRequiredFields enforces in build; uid and reporterUid may stay
   * null.
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT64)
  public final Long id;

  @ProtoField(tag = 2, type = Message.Datatype.UINT64)
  public final Long uid;

  @ProtoField(tag = 3, type = Message.Datatype.UINT64)
  public final Long reporterUid;

  private BanUser(Builder builder) {
    super();
    this.id = builder.id;
    this.uid = builder.uid;
    this.reporterUid = builder.reporterUid;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BanUser)) return false;
    BanUser o2 = (BanUser) o;
    return equals(id, o2.id)
        && equals(uid, o2.uid)
        && equals(reporterUid, o2.reporterUid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example with id 1, uid 2 and reporterUid 3: start at 1, then 1*37+2 = 39, then 39*37+3 =
      // 1446.
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (reporterUid != null ? reporterUid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<BanUser> {

    public Long id;
    public Long uid;
    public Long reporterUid;

    public Builder() {
    }

    public Builder(BanUser message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.uid = message.uid;
      this.reporterUid = message.reporterUid;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    public Builder reporterUid(Long reporterUid) {
      this.reporterUid = reporterUid;
      return this;
    }

    @Override
    public BanUser build() {
      // Throws when id is null, before the constructor runs, so no BanUser is created without an
      // id.
      checkRequiredFields();
      return new BanUser(this);
    }
  }
}
