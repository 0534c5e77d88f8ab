/*
 * Immutable Wire protobuf request for a page of tags. It holds an optional name, the required
 * index and fetchs paging values, and a repeated list of nested OptionOrderTag sort options.
 * Values are collected in the Builder, build refuses to proceed until both required numbers are
 * set, and the constructor freezes the list. OptionOrderTag pairs an unsigned order with a Sort
 * value and is built the same way before it is placed in orderBy.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetTagsReq extends Message {

  public static final String DEFAULT_NAME = "";
  public static final Integer DEFAULT_INDEX = 0;
  public static final Integer DEFAULT_FETCHS = 0;
  public static final List<OptionOrderTag> DEFAULT_ORDERBY = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String name;

  /**
   * This field is REQUIRED, so the builder must be given a value even when that value is 0;
   * leaving it null makes build fail.
   */
  @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.UINT32)
  public final Integer index;

  @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.UINT32)
  public final Integer fetchs;

  @ProtoField(label = Label.REPEATED, tag = 4, messageType = OptionOrderTag.class)
  public final List<OptionOrderTag> orderBy;

  private GetTagsReq(Builder builder) {
    this.name = builder.name;
    this.index = builder.index;
    this.fetchs = builder.fetchs;
    // The list is copied into an unmodifiable one so the request does not change if the builder is
    // reused.
    this.orderBy = immutableCopyOf(builder.orderBy);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTagsReq)) return false;
    GetTagsReq o = (GetTagsReq) other;
    return equals(name, o.name)
        && equals(index, o.index)
        && equals(fetchs, o.fetchs)
        && equals(orderBy, o.orderBy);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash follows field order: name, index, fetchs, then orderBy, where a null or empty
      // list adds 1. With a null name, index 0, fetchs 10 and no orderBy, the result is ((0 * 37 +
      // 0) * 37 + 10) * 37 + 1 = 371.
      result = name != null ? name.hashCode() : 0;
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

  public static final class Builder extends Message.Builder<GetTagsReq> {

    public String name;

    public Integer index;

    public Integer fetchs;

    public List<OptionOrderTag> orderBy;

    public Builder() {
    }

    public Builder(GetTagsReq message) {
      super(message);
      if (message == null) return;
      this.name = message.name;
      this.index = message.index;
      this.fetchs = message.fetchs;
      // copyOf gives the builder a separate mutable list, so edits do not reach the message it was
      // copied from.
      this.orderBy = copyOf(message.orderBy);
    }

    /**
     * @see GetTagsReq#name
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * @see GetTagsReq#index
     */
    public Builder index(Integer index) {
      this.index = index;
      return this;
    }

    /**
     * @see GetTagsReq#fetchs
     */
    public Builder fetchs(Integer fetchs) {
      this.fetchs = fetchs;
      return this;
    }

    /**
     * @see GetTagsReq#orderBy
     */
    public Builder orderBy(List<OptionOrderTag> orderBy) {
      this.orderBy = checkForNulls(orderBy);
      return this;
    }

    @Override
    public GetTagsReq build() {
      // checkRequiredFields fails while index or fetchs is still null; name and orderBy may stay
      // unset.
      checkRequiredFields();
      return new GetTagsReq(this);
    }
  }

  /**
   * Order by option
   */
  public static final class OptionOrderTag extends Message {

    public static final Integer DEFAULT_ORDER = 0;
    /**
     * The constructor does not apply the DEFAULT_ values. An unset sort stays null, and Asc is the
     * value readers should assume.
     */
    public static final Sort DEFAULT_SORT = Sort.Asc;

    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer order;

    /**
     * Sort type asc or desc
     */
    @ProtoField(tag = 2, type = Datatype.ENUM)
    public final Sort sort;

    private OptionOrderTag(Builder builder) {
      this.order = builder.order;
      this.sort = builder.sort;
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof OptionOrderTag)) return false;
      OptionOrderTag o = (OptionOrderTag) other;
      // Equality covers only these two fields. OptionOrderTag and
      // GetInviteStateReq.OptionOrderStat have the same shape but are different classes, so they
      // never compare equal.
      return equals(order, o.order)
          && equals(sort, o.sort);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // For example, order 1 with a null sort hashes to 1 * 37 + 0 = 37.
        result = order != null ? order.hashCode() : 0;
        result = result * 37 + (sort != null ? sort.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder extends Message.Builder<OptionOrderTag> {

      public Integer order;

      public Sort sort;

      public Builder() {
      }

      public Builder(OptionOrderTag message) {
        super(message);
        if (message == null) return;
        this.order = message.order;
        this.sort = message.sort;
      }

      /**
       * @see OptionOrderTag#order
       */
      public Builder order(Integer order) {
        this.order = order;
        return this;
      }

      /**
       * @see OptionOrderTag#sort
       */
      public Builder sort(Sort sort) {
        this.sort = sort;
        return this;
      }

      @Override
      public OptionOrderTag build() {
        return new OptionOrderTag(this);
      }
    }
  }
}
