/*
 * Wire protobuf message holding one optional unsigned 64-bit count, favorNum in field 1. The count
 * is set through the Builder and frozen by build(), and equals and hashCode depend on favorNum
 * alone.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QQFavorStatReq extends Message
{

    public static final Long DEFAULT_FAVORNUM = Long.valueOf(0L);
    @ProtoField(
        tag = 1,
        type = Message.Datatype.UINT64
    )
    public final Long favorNum;

    private QQFavorStatReq(QQFavorStatReq.Builder builder)
    {
        // An unset favorNum stays null rather than DEFAULT_FAVORNUM, so a null field and an
        // explicit 0 compare unequal.
        favorNum = builder.favorNum;
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof QQFavorStatReq))
            return false;
        else
            return equals(favorNum, ((QQFavorStatReq)obj).favorNum);
    }

    public int hashCode()
    {
        // The result is cached in the inherited field. A Long of 0 hashes to 0, so a zero or null
        // count is recomputed on each call.
        int i = hashCode;
        if (i == 0)
        {
            int j;
            if (favorNum != null)
                j = favorNum.hashCode();
            else
                j = 0;
            i = j;
            hashCode = i;
        }
        return i;
    }

    public static QQFavorStatReq.Builder newBuilder()
    {
        return new QQFavorStatReq.Builder();
    }

    public static final class Builder extends Message.Builder<QQFavorStatReq>
    {

        public QQFavorStatReq build()
        {
            return new QQFavorStatReq(this);
        }

        public Builder favorNum(Long favorNum)
        {
            this.favorNum = favorNum;
            return this;
        }

        public Long favorNum;

        public Builder()
        {
        }

        public Builder(QQFavorStatReq qqfavorstatreq)
        {
            super(qqfavorstatreq);
            // A null source gives an empty builder.
            if (qqfavorstatreq != null)
                favorNum = qqfavorstatreq.favorNum;
        }
    }

}
