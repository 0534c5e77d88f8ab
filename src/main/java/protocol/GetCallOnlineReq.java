/*
 * Defines a Wire request message with open, index, fetchs, a repeated list of OptionOrderCall
 * ordering entries and uid, each bound to a protobuf tag by its ProtoField annotation. This
 * message and the nested OptionOrderCall are built the same way. Chained Builder setters fill
 * public fields, and build() hands the builder to a private constructor that copies them into
 * final fields. Only the outer build() calls checkRequiredFields, because only the outer message
 * has REQUIRED fields.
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

public final class GetCallOnlineReq extends Message {

  /**
   * None of these defaults is applied by the constructor, so unset fields, including open and uid,
   * remain null in the built message.
   */
  public static final Integer DEFAULT_OPEN = 0;
  public static final Integer DEFAULT_INDEX = 0;
  public static final Integer DEFAULT_FETCHS = 0;
  public static final List<OptionOrderCall> DEFAULT_ORDERBY = Collections.emptyList();
  public static final Long DEFAULT_UID = 0L;

  @ProtoField(tag = 1, type = UINT32)
  public final Integer open;

  /**
   * index and fetchs are both REQUIRED, so build() fails unless both setters were given non-null
   * values.
   */
  @ProtoField(label = REQUIRED, tag = 2, type = UINT32)
  public final Integer index;

  @ProtoField(label = REQUIRED, tag = 3, type = UINT32)
  public final Integer fetchs;

  @ProtoField(label = REPEATED, tag = 4, messageType = OptionOrderCall.class)
  public final List<OptionOrderCall> orderBy;

  /**
   * uid is UINT64 carried in a Long, so values above Long.MAX_VALUE appear negative in Java.
   */
  @ProtoField(tag = 5, type = UINT64)
  public final Long uid;

  private GetCallOnlineReq(Builder builder) {
    open = builder.open;
    index = builder.index;
    fetchs = builder.fetchs;
    // orderBy is REPEATED, so the order of entries in this list is the order in which they are
    // encoded.
    orderBy = immutableCopyOf(builder.orderBy);
    uid = builder.uid;
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCallOnlineReq)) return false;
    GetCallOnlineReq that = (GetCallOnlineReq) other;
    return equals(open, that.open)
        && equals(index, that.index)
        && equals(fetchs, that.fetchs)
        && equals(orderBy, that.orderBy)
        && equals(uid, that.uid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Worked example with only index=3 and fetchs=10 set and orderBy null: 0, then 0*37+3=3,
      // then 3*37+10=121, then 121*37+1=4478, then 4478*37+0=165686. That value is stored, so
      // later calls return it directly.
      result = (open != null ? open.hashCode() : 0);
      result = result * 37 + (index != null ? index.hashCode() : 0);
      result = result * 37 + (fetchs != null ? fetchs.hashCode() : 0);
      result = result * 37 + (orderBy != null ? orderBy.hashCode() : 1);
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Holds one ordering entry: an order number and a Sort direction. Neither field is REQUIRED, so
   * its build() runs no field check.
   */
  public static final class OptionOrderCall extends Message {

    public static final Integer DEFAULT_ORDER = 0;
    public static final Sort DEFAULT_SORT = Sort.Asc;

    @ProtoField(tag = 1, type = UINT32)
    public final Integer order;

    @ProtoField(tag = 2, type = ENUM)
    public final Sort sort;

    private OptionOrderCall(Builder builder) {
      order = builder.order;
      sort = builder.sort;
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof OptionOrderCall)) return false;
      OptionOrderCall that = (OptionOrderCall) other;
      return equals(order, that.order)
          && equals(sort, that.sort);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // For order=2 with sort unset, the hash is 2*37+0=74. A result of zero would be recomputed
        // on each call, since zero means not yet cached.
        result = (order != null ? order.hashCode() : 0);
        result = result * 37 + (sort != null ? sort.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder extends Message.Builder<OptionOrderCall> {

      public Integer order;
      public Sort sort;

      public Builder() {
      }

      public Builder(OptionOrderCall message) {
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
      public OptionOrderCall build() {
        return new OptionOrderCall(this);
      }
    }
  }

  public static final class Builder extends Message.Builder<GetCallOnlineReq> {

    public Integer open;
    public Integer index;
    public Integer fetchs;
    public List<OptionOrderCall> orderBy;
    public Long uid;

    public Builder() {
    }

    /**
     * A null message leaves every field null. orderBy goes through copyOf, while the other fields
     * are assigned as is.
     */
    public Builder(GetCallOnlineReq message) {
      super(message);
      if (message == null) return;
      this.open = message.open;
      this.index = message.index;
      this.fetchs = message.fetchs;
      this.orderBy = copyOf(message.orderBy);
      this.uid = message.uid;
    }

    public Builder open(Integer open) {
      this.open = open;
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

    public Builder orderBy(List<OptionOrderCall> orderBy) {
      // checkForNulls screens the given list for null elements before it is stored.
      this.orderBy = checkForNulls(orderBy);
      return this;
    }

    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    @Override
    public GetCallOnlineReq build() {
      // Runs before the constructor, so a builder missing index or fetchs never yields a message.
      checkRequiredFields();
      return new GetCallOnlineReq(this);
    }
  }
}
