/*
 * Immutable Wire protobuf request holding a required uid, optional startTime and endTime strings,
 * the paging values index and fetchs, and a repeated list of nested OptionOrderStat sort options.
 * A Builder collects the values, build checks that uid is present, and the private constructor
 * freezes the list. OptionOrderStat is a small message of its own that pairs an unsigned order
 * number with a Sort value. It goes through the same builder path before it is placed in orderBy.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetInviteStateReq extends Message {

  /**
   * The DEFAULT_ constants are not written into unset fields. The constructor copies builder
   * values as they are, so an unset field stays null and readers must fall back to these values
   * themselves.
   */
  public static final String DEFAULT_ENDTIME = "";
  public static final String DEFAULT_STARTTIME = "";
  public static final List<OptionOrderStat> DEFAULT_ORDERBY = Collections.emptyList();
  public static final Long DEFAULT_UID = 0L;
  public static final Integer DEFAULT_INDEX = 0;
  public static final Integer DEFAULT_FETCHS = 0;

  @ProtoField(label = Label.REPEATED, tag = 1, messageType = OptionOrderStat.class)
  public final List<OptionOrderStat> orderBy;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String startTime;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String endTime;

  /**
   * Uid for specific user
   */
  @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.UINT64)
  public final Long uid;

  @ProtoField(tag = 5, type = Datatype.UINT32)
  public final Integer index;

  @ProtoField(tag = 6, type = Datatype.UINT32)
  public final Integer fetchs;

  private GetInviteStateReq(Builder builder) {
    // Copying into an unmodifiable list keeps the built request apart from the builder, which may
    // be reused and changed.
    this.orderBy = immutableCopyOf(builder.orderBy);
    this.startTime = builder.startTime;
    this.endTime = builder.endTime;
    this.uid = builder.uid;
    this.index = builder.index;
    this.fetchs = builder.fetchs;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetInviteStateReq)) return false;
    GetInviteStateReq o = (GetInviteStateReq) other;
    // Equality compares all six fields with the null-tolerant Message.equals helper. Two requests
    // that differ only in the order of orderBy entries are unequal, because List.equals compares
    // by position.
    return equals(orderBy, o.orderBy)
        && equals(startTime, o.startTime)
        && equals(endTime, o.endTime)
        && equals(uid, o.uid)
        && equals(index, o.index)
        && equals(fetchs, o.fetchs);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field. A result that happens to be 0 is
    // recomputed on every call, because 0 is what marks the hash as not yet computed.
    int result = hashCode;
    if (result == 0) {
      // An absent orderBy counts as 1, the same as an empty list. For example, empty orderBy, null
      // times, uid 7, index 0 and fetchs 20 fold as 37, 1369, 50660, 1874420 and finally 69353560.
      result = orderBy != null ? orderBy.hashCode() : 1;
      result = result * 37 + (startTime != null ? startTime.hashCode() : 0);
      result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (index != null ? index.hashCode() : 0);
      result = result * 37 + (fetchs != null ? fetchs.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder extends Message.Builder<GetInviteStateReq> {

    public List<OptionOrderStat> orderBy;

    public String startTime;

    public String endTime;

    public Long uid;

    public Integer index;

    public Integer fetchs;

    public Builder() {
    }

    public Builder(GetInviteStateReq message) {
      super(message);
      if (message == null) return;
      // copyOf gives the builder its own mutable copy, so editing orderBy here leaves the source
      // message unchanged.
      this.orderBy = copyOf(message.orderBy);
      this.startTime = message.startTime;
      this.endTime = message.endTime;
      this.uid = message.uid;
      this.index = message.index;
      this.fetchs = message.fetchs;
    }

    /**
     * @see GetInviteStateReq#orderBy
     */
    public Builder orderBy(List<OptionOrderStat> orderBy) {
      // checkForNulls rejects a list that holds a null element before the list is stored.
      this.orderBy = checkForNulls(orderBy);
      return this;
    }

    /**
     * @see GetInviteStateReq#startTime
     */
    public Builder startTime(String startTime) {
      this.startTime = startTime;
      return this;
    }

    /**
     * @see GetInviteStateReq#endTime
     */
    public Builder endTime(String endTime) {
      this.endTime = endTime;
      return this;
    }

    /**
     * @see GetInviteStateReq#uid
     */
    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    /**
     * @see GetInviteStateReq#index
     */
    public Builder index(Integer index) {
      this.index = index;
      return this;
    }

    /**
     * @see GetInviteStateReq#fetchs
     */
    public Builder fetchs(Integer fetchs) {
      this.fetchs = fetchs;
      return this;
    }

    @Override
    public GetInviteStateReq build() {
      // checkRequiredFields fails the build while uid, the only REQUIRED field here, is still
      // null. The other five fields may be left unset.
      checkRequiredFields();
      return new GetInviteStateReq(this);
    }
  }

  public static final class OptionOrderStat extends Message {

    public static final Integer DEFAULT_ORDER = 0;
    /**
     * An unset sort field stays null; Asc is only the value a reader should assume for it.
     */
    public static final Sort DEFAULT_SORT = Sort.Asc;

    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer order;

    /**
     * Sort type asc or desc
     */
    @ProtoField(tag = 2, type = Datatype.ENUM)
    public final Sort sort;

    private OptionOrderStat(Builder builder) {
      this.order = builder.order;
      this.sort = builder.sort;
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof OptionOrderStat)) return false;
      OptionOrderStat o = (OptionOrderStat) other;
      return equals(order, o.order)
          && equals(sort, o.sort);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Hashing starts at 0 here rather than 1 because there is no list field. For example,
        // order 2 with a null sort gives 2 * 37 + 0 = 74.
        result = order != null ? order.hashCode() : 0;
        result = result * 37 + (sort != null ? sort.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder extends Message.Builder<OptionOrderStat> {

      public Integer order;

      public Sort sort;

      public Builder() {
      }

      public Builder(OptionOrderStat message) {
        super(message);
        if (message == null) return;
        this.order = message.order;
        this.sort = message.sort;
      }

      /**
       * @see OptionOrderStat#order
       */
      public Builder order(Integer order) {
        this.order = order;
        return this;
      }

      /**
       * @see OptionOrderStat#sort
       */
      public Builder sort(Sort sort) {
        this.sort = sort;
        return this;
      }

      @Override
      public OptionOrderStat build() {
        // There are no required fields, so build constructs the message without any check.
        return new OptionOrderStat(this);
      }
    }
  }
}
