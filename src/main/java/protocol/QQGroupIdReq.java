/*
 * Fieldless Wire protobuf request; any two instances are equal, and every instance hashes to 0 to
 * match equals.
 */
package protocol;

import com.squareup.wire.Message;

public final class QQGroupIdReq extends Message
{

    private QQGroupIdReq(QQGroupIdReq.Builder builder)
    {
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        return obj instanceof QQGroupIdReq;
    }

    public int hashCode()
    {
        return 0;
    }

    public static QQGroupIdReq.Builder newBuilder()
    {
        return new QQGroupIdReq.Builder();
    }
    public static final class Builder extends Message.Builder<QQGroupIdReq>
    {

        public QQGroupIdReq build()
        {
            return new QQGroupIdReq(this);
        }

        public Builder()
        {
        }

        /**
         * Nothing beyond the base Builder state is copied, because the message has no fields.
         */
        public Builder(QQGroupIdReq qqgroupidreq)
        {
            super(qqgroupidreq);
        }
    }

}
