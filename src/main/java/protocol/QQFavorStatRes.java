/*
 * Wire protobuf message with no fields, serving as an empty reply. equals accepts any
 * QQFavorStatRes, and hashCode is a constant 0 to match.
 */
package protocol;

import com.squareup.wire.Message;

public final class QQFavorStatRes extends Message
{

    private QQFavorStatRes(QQFavorStatRes.Builder builder)
    {
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        return obj instanceof QQFavorStatRes;
    }

    public int hashCode()
    {
        return 0;
    }

    public static QQFavorStatRes.Builder newBuilder()
    {
        return new QQFavorStatRes.Builder();
    }

    public static final class Builder extends Message.Builder<QQFavorStatRes>
    {

        public QQFavorStatRes build()
        {
            return new QQFavorStatRes(this);
        }

        public Builder()
        {
        }

        /**
         * Only the base Builder state is taken from the source, since there are no fields to copy.
         */
        public Builder(QQFavorStatRes qqfavorstatres)
        {
            super(qqfavorstatres);
        }
    }

}
