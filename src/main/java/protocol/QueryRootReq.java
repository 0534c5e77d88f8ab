/*
 * Fieldless Wire protobuf request; equals is true for any QueryRootReq and hashCode always returns
 * 0, which keeps the two consistent.
 */
package protocol;

import com.squareup.wire.Message;

public final class QueryRootReq extends Message
{

    private QueryRootReq(QueryRootReq.Builder builder)
    {
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        return obj instanceof QueryRootReq;
    }

    public int hashCode()
    {
        return 0;
    }

    public static QueryRootReq.Builder newBuilder()
    {
        return new QueryRootReq.Builder();
    }

    public static final class Builder extends Message.Builder<QueryRootReq>
    {

        public QueryRootReq build()
        {
            return new QueryRootReq(this);
        }

        public Builder()
        {
        }

        /**
         * Only the base Builder state comes from the source message, since there are no fields.
         */
        public Builder(QueryRootReq queryrootreq)
        {
            super(queryrootreq);
        }
    }

}
