/*
 * Defines a Wire request message with uid, index, fetchs and a repeated list of ordering entries,
 * plus the nested OptionOrderInvite message, which holds an order number and a Sort direction.
 * Each type is assembled through its own Builder: chained setters fill public fields, and build()
 * passes the builder to a private constructor that copies them into final fields. The outer
 * build() calls checkRequiredFields first because index and fetchs are REQUIRED. The nested
 * build() has no such fields and skips the check. equals and hashCode cover every field, and the
 * hash is cached once it is nonzero.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GetInviteCodeReq extends Message {

  /**
   * The constructors never apply these defaults, so a field not set on the Builder is null in the
   * message.
   */
  public static final Long DEFAULT_UID = 0L;
  public static final Integer DEFAULT_INDEX = 0;
  public static final Integer DEFAULT_FETCHS = 0;
  public static final List<OptionOrderInvite> DEFAULT_ORDERBY = Collections.emptyList();

  /**
   * uid is optional here, unlike index and fetchs. As UINT64 carried in a Long, it reads as
   * negative above Long.MAX_VALUE.
   */
  @ProtoField(tag = 1, type = UINT64)
  public final Long uid;

  @ProtoField(label = REQUIRED, tag = 2, type = UINT32)
  public final Integer index;

  @ProtoField(label = REQUIRED, tag = 3, type = UINT32)
  public final Integer fetchs;

  @ProtoField(label = REPEATED, tag = 4, messageType = OptionOrderInvite.class)
  public final List<OptionOrderInvite> orderBy;

  private GetInviteCodeReq(Builder builder) {
    uid = builder.uid;
    index = builder.index;
    fetchs = builder.fetchs;
    orderBy = immutableCopyOf(builder.orderBy);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetInviteCodeReq)) return false;
    GetInviteCodeReq that = (GetInviteCodeReq) other;
    return equals(uid, that.uid)
        && equals(index, that.index)
        && equals(fetchs, that.fetchs)
        && equals(orderBy, that.orderBy);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Worked example with uid=5L, index=0, fetchs=20 and an empty orderBy: 5, then 5*37+0=185,
      // then 185*37+20=6865, then 6865*37+1=254006.
      result = (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (index != null ? index.hashCode() : 0);
      result = result * 37 + (fetchs != null ? fetchs.hashCode() : 0);
      result = result * 37 + (orderBy != null ? orderBy.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class OptionOrderInvite extends Message {

    public static final Integer DEFAULT_ORDER = 0;
    /**
     * DEFAULT_SORT is not used by the constructor, so an entry built without calling sort() has a
     * null sort.
     */
    public static final Sort DEFAULT_SORT = Sort.Asc;

    @ProtoField(tag = 1, type = UINT32)
    public final Integer order;

    @ProtoField(tag = 2, type = ENUM)
    public final Sort sort;

    private OptionOrderInvite(Builder builder) {
      order = builder.order;
      sort = builder.sort;
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof OptionOrderInvite)) return false;
      OptionOrderInvite that = (OptionOrderInvite) other;
      return equals(order, that.order)
          && equals(sort, that.sort);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = (order != null ? order.hashCode() : 0);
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

      /**
       * A null source message leaves order and sort null instead of failing.
       */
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

  public static final class Builder extends Message.Builder<GetInviteCodeReq> {

    public Long uid;
    public Integer index;
    public Integer fetchs;
    public List<OptionOrderInvite> orderBy;

    public Builder() {
    }

    /**
     * A null message leaves every field null. orderBy goes through copyOf, while uid, index and
     * fetchs are assigned directly.
     */
    public Builder(GetInviteCodeReq message) {
      super(message);
      if (message == null) return;
      this.uid = message.uid;
      this.index = message.index;
      this.fetchs = message.fetchs;
      this.orderBy = copyOf(message.orderBy);
    }

    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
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
      // checkForNulls screens the given list for null elements before it is kept.
      this.orderBy = checkForNulls(orderBy);
      return this;
    }

    @Override
    public GetInviteCodeReq build() {
      // Must run before the constructor, so a builder missing index or fetchs never yields a
      // message.
      checkRequiredFields();
      return new GetInviteCodeReq(this);
    }
  }
}
