/*
 * Request message with two required UINT32 values, index and fetchs, an optional repeated orderBy
 * list of OptionOrderInvite keys, optional UINT64 ids, and start and end time strings. Callers
 * fill a Builder, whose build() checks the two required fields before the private constructor
 * copies every value and stores orderBy through immutableCopyOf. OptionOrderInvite is a nested
 * message with its own Builder, each pairing an order value with a Sort direction; a list of them
 * is attached through orderBy(). Equality and the cached hash cover all eight fields.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetUserInviteReq extends Message {

  /**
   * The constructor applies none of these defaults, so unset optional fields remain null.
   */
  public static final String DEFAULT_ENDTIME = "";
  public static final String DEFAULT_STARTTIME = "";
  public static final Integer DEFAULT_INDEX = 0;
  public static final Integer DEFAULT_FETCHS = 0;
  public static final List<OptionOrderInvite> DEFAULT_ORDERBY = Collections.emptyList();
  public static final Long DEFAULT_BEINVITEDUID = 0L;
  public static final Long DEFAULT_INVITEUID = 0L;
  public static final Long DEFAULT_OPUID = 0L;
  /**
   * Required UINT32 fields are held in a signed Integer, so values above Integer.MAX_VALUE read as
   * negative in Java.
   */
  @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
  public final Integer index;
  @ProtoField(tag = 2, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
  public final Integer fetchs;
  /**
   * Entries keep the order given. List equality and hashing depend on order, so the same keys in
   * another order make a different message.
   */
  @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = OptionOrderInvite.class)
  public final List<OptionOrderInvite> orderBy;
  @ProtoField(tag = 4, type = Message.Datatype.UINT64)
  public final Long beInvitedUid;
  @ProtoField(tag = 5, type = Message.Datatype.UINT64)
  public final Long inviteUid;
  @ProtoField(tag = 6, type = Message.Datatype.STRING)
  public final String startTime;
  @ProtoField(tag = 7, type = Message.Datatype.STRING)
  public final String endTime;
  @ProtoField(tag = 8, type = Message.Datatype.UINT64)
  public final Long opUid;

  private GetUserInviteReq(Builder builder) {
    this.index = builder.index;
    this.fetchs = builder.fetchs;
    // orderBy is the only collection field and the only one stored through immutableCopyOf; the
    // other fields are boxed numbers or strings assigned directly.
    this.orderBy = immutableCopyOf(builder.orderBy);
    this.beInvitedUid = builder.beInvitedUid;
    this.inviteUid = builder.inviteUid;
    this.startTime = builder.startTime;
    this.endTime = builder.endTime;
    this.opUid = builder.opUid;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetUserInviteReq)) return false;
    GetUserInviteReq other = (GetUserInviteReq) o;
    return equals(index, other.index)
        && equals(fetchs, other.fetchs)
        && equals(orderBy, other.orderBy)
        && equals(beInvitedUid, other.beInvitedUid)
        && equals(inviteUid, other.inviteUid)
        && equals(startTime, other.startTime)
        && equals(endTime, other.endTime)
        && equals(opUid, other.opUid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = index != null ? index.hashCode() : 0;
      result = result * 37 + (fetchs != null ? fetchs.hashCode() : 0);
      // As elsewhere, a null list contributes 1 while null scalars contribute 0. With eight
      // fields, the running product overflows int and wraps, which does not harm hashing.
      result = result * 37 + (orderBy != null ? orderBy.hashCode() : 1);
      result = result * 37 + (beInvitedUid != null ? beInvitedUid.hashCode() : 0);
      result = result * 37 + (inviteUid != null ? inviteUid.hashCode() : 0);
      result = result * 37 + (startTime != null ? startTime.hashCode() : 0);
      result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
      result = result * 37 + (opUid != null ? opUid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<GetUserInviteReq> {

    public Integer index;
    public Integer fetchs;
    public List<OptionOrderInvite> orderBy;
    public Long beInvitedUid;
    public Long inviteUid;
    public String startTime;
    public String endTime;
    public Long opUid;

    public Builder() {
    }

    public Builder(GetUserInviteReq message) {
      super(message);
      if (message == null) return;
      this.index = message.index;
      this.fetchs = message.fetchs;
      // The list goes through copyOf, unlike the scalar fields, which are assigned directly.
      this.orderBy = copyOf(message.orderBy);
      this.beInvitedUid = message.beInvitedUid;
      this.inviteUid = message.inviteUid;
      this.startTime = message.startTime;
      this.endTime = message.endTime;
      this.opUid = message.opUid;
    }

    public Builder index(Integer index) {
      this.index = index;
      return this;
    }

    public Builder fetchs(Integer fetchs) {
      this.fetchs = fetchs;
      return this;
    }

    public Builder orderBy(List<OptionOrderInvite> orderBy) {
      // checkForNulls rejects a list that contains null entries at the moment it is set.
      this.orderBy = checkForNulls(orderBy);
      return this;
    }

    public Builder beInvitedUid(Long beInvitedUid) {
      this.beInvitedUid = beInvitedUid;
      return this;
    }

    public Builder inviteUid(Long inviteUid) {
      this.inviteUid = inviteUid;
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

    public Builder opUid(Long opUid) {
      this.opUid = opUid;
      return this;
    }

    @Override
    public GetUserInviteReq build() {
      // Only index and fetchs are labelled REQUIRED, so this check fails just when one of them is
      // unset; the six other fields may be left null.
      checkRequiredFields();
      return new GetUserInviteReq(this);
    }
  }

  /**
   * Nested sort key used by orderBy. Both of its fields are optional, so its builder never checks
   * required fields.
   */
  public static final class OptionOrderInvite extends Message {

    public static final Integer DEFAULT_ORDER = 0;
    /**
     * Sort is carried on the wire as Datatype.ENUM. This default names Sort.Asc but is not
     * assigned to unset instances.
     */
    public static final Sort DEFAULT_SORT = Sort.Asc;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer order;

    @ProtoField(tag = 2, type = Message.Datatype.ENUM)
    public final Sort sort;

    private OptionOrderInvite(OptionOrderInvite.Builder builder) {
      this.order = builder.order;
      this.sort = builder.sort;
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof OptionOrderInvite)) return false;
      OptionOrderInvite other = (OptionOrderInvite) o;
      return equals(order, other.order)
          && equals(sort, other.sort);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = order != null ? order.hashCode() : 0;
        // For example, order 2 with no sort gives 2*37+0 = 74, which is then cached in the
        // inherited hashCode field.
        result = result * 37 + (sort != null ? sort.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder extends Message.Builder<OptionOrderInvite> {

      public Integer order;
      public Sort sort;

      public Builder() {
      }

      public Builder(OptionOrderInvite message) {
        super(message);
        if (message == null) return;
        this.order = message.order;
        this.sort = message.sort;
      }

      public Builder order(Integer order) {
        this.order = order;
        return this;
      }

      public Builder sort(Sort sort) {
        this.sort = sort;
        return this;
      }

      @Override
      public OptionOrderInvite build() {
        return new OptionOrderInvite(this);
      }
    }
  }
}
