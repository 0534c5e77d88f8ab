/*
 * Returns a list of OnlineRoomInfo entries with a total count, as an immutable Wire protobuf
 * message. The repeated items field is checked for null elements when set through items(), and it
 * passes through immutableCopyOf when the message is built.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 返回的在线用户列表
 */
public final class OnlineRoomInfoRes extends Message {

    public static final List<OnlineRoomInfo> DEFAULT_ITEMS = Collections.emptyList();
    public static final Integer DEFAULT_TOTAL = 0;

    @ProtoField(label = Label.REPEATED, tag = 1, messageType = OnlineRoomInfo.class)
    public final List<OnlineRoomInfo> items;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer total;

    private OnlineRoomInfoRes(Builder builder) {
        // The list is wrapped by immutableCopyOf before it is stored, so code holding the message
        // cannot add to or remove from items.
        this.items = immutableCopyOf(builder.items);
        this.total = builder.total;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OnlineRoomInfoRes)) {
            return false;
        }
        OnlineRoomInfoRes o = (OnlineRoomInfoRes) obj;
        return equals(items, o.items) &&
               equals(total, o.total);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list counts as 1, the same value an empty list's List.hashCode gives, so null
            // and empty items hash alike. With both fields unset the hash is 1*37+0 = 37.
            result = (items != null ? items.hashCode() : 1);
            result = result * 37 + (total != null ? total.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<OnlineRoomInfoRes> {

        public List<OnlineRoomInfo> items;
        public Integer total;

        public Builder() {
        }

        public Builder(OnlineRoomInfoRes message) {
            super(message);
            if (message == null) return;
            this.items = copyOf(message.items);
            this.total = message.total;
        }

        /**
         *  返回的列表
         */
        public Builder items(List<OnlineRoomInfo> items) {
            // checkForNulls rejects a list that holds any null element. Assigning the public items
            // field directly does not go through this check.
            this.items = checkForNulls(items);
            return this;
        }

        /**
         *  在线的人数
         */
        public Builder total(Integer total) {
            this.total = total;
            return this;
        }

        @Override
        public OnlineRoomInfoRes build() {
            return new OnlineRoomInfoRes(this);
        }
    }
}
