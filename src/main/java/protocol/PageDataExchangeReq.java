/*
 * Wire protobuf message carrying one optional string key in field 1. Callers set key on the nested
 * Builder and call build(), and the private constructor copies it into a final field.
 * Builder(PageDataExchangeReq) seeds a builder from an existing message so it can be changed and
 * rebuilt.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PageDataExchangeReq extends Message
{
    public static final String DEFAULT_KEY = "";
    @ProtoField(
        tag = 1,
        type = Message.Datatype.STRING
    )
    public final String key;

    /**
     * Copies key as it is, so an unset key stays null rather than taking DEFAULT_KEY; setBuilder
     * passes the builder to the Wire base class.
     */
    private PageDataExchangeReq(PageDataExchangeReq.Builder builder)
    {
        key = builder.key;
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof PageDataExchangeReq))
            return false;
        else
            return equals(key, ((PageDataExchangeReq)obj).key);
    }

    public int hashCode()
    {
        // The inherited hashCode field caches the result, and 0 means not yet computed. A null
        // key, or one whose hash is 0, is recomputed on every call.
        int i = hashCode;
        if (i == 0)
        {
            int j;
            if (key != null)
                j = key.hashCode();
            else
                j = 0;
            i = j;
            hashCode = i;
        }
        return i;
    }

    public static PageDataExchangeReq.Builder newBuilder()
    {
        return new PageDataExchangeReq.Builder();
    }

    public static final class Builder extends Message.Builder<PageDataExchangeReq>
    {
        public String key;

        public PageDataExchangeReq build()
        {
            return new PageDataExchangeReq(this);
        }

        public Builder key(String key)
        {
            this.key = key;
            return this;
        }

        public Builder()
        {
        }

        public Builder(PageDataExchangeReq pagedataexchangereq)
        {
            super(pagedataexchangereq);
            // A null source leaves key null, the same as a fresh builder.
            if (pagedataexchangereq != null)
                key = pagedataexchangereq.key;
        }
    }

}
