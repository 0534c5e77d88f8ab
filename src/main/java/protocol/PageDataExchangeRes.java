/*
 * Wire protobuf message with two optional strings, url in field 1 and param in field 2, fixed once
 * built. Values go from the Builder's public fields through build() into the private constructor.
 * equals compares both fields, and hashCode combines them in tag order and caches the result.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PageDataExchangeRes extends Message
{
    public static final String DEFAULT_PARAM = "";
    public static final String DEFAULT_URL = "";
    @ProtoField(
        tag = 1,
        type = Message.Datatype.STRING
    )
    public final String url;
    @ProtoField(
        tag = 2,
        type = Message.Datatype.STRING
    )
    public final String param;

    private PageDataExchangeRes(PageDataExchangeRes.Builder builder)
    {
        // Fields are copied unchanged, so an unset field stays null rather than taking its
        // DEFAULT_ value.
        url = builder.url;
        param = builder.param;
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj == this)
            return flag;
        if (!(obj instanceof PageDataExchangeRes))
        {
            flag = false;
            return flag;
        }
        PageDataExchangeRes pagedataexchangeres = (PageDataExchangeRes)obj;
        // Both fields must match under the base class's null-aware equals, so null equals only
        // null.
        if (!equals(url, pagedataexchangeres.url) || !equals(param, pagedataexchangeres.param))
            flag = false;
        return flag;
    }

    public int hashCode()
    {
        int i = hashCode;
        if (i == 0)
        {
            int j;
            if (url != null)
                j = url.hashCode();
            else
                j = 0;
            // url's hash is scaled by 37 before param's is added, so order matters. With url null
            // and param "a" the hash is 0+97=97; with url "a" and param null it is 97*37=3589.
            int k = j * 37;
            int l = 0;
            if (param != null)
                l = param.hashCode();
            i = k + l;
            // Cached in the inherited field; a real result of 0 is simply recomputed on the next
            // call.
            hashCode = i;
        }
        return i;
    }

    public static PageDataExchangeRes.Builder newBuilder()
    {
        return new PageDataExchangeRes.Builder();
    }

    public static final class Builder extends Message.Builder<PageDataExchangeRes>
    {

        public PageDataExchangeRes build()
        {
            return new PageDataExchangeRes(this);
        }

        public Builder param(String param)
        {
            this.param = param;
            return this;
        }

        public Builder url(String url)
        {
            this.url = url;
            return this;
        }

        public String param;
        public String url;

        public Builder()
        {
        }

        public Builder(PageDataExchangeRes pagedataexchangeres)
        {
            super(pagedataexchangeres);
            // A null source yields an empty builder.
            if (pagedataexchangeres != null)
            {
                url = pagedataexchangeres.url;
                param = pagedataexchangeres.param;
            }
        }
    }

}
