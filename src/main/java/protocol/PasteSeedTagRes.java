/*
 * Wire protobuf message with no fields, used as an empty payload. Any two instances are equal and
 * all hash to 0, which keeps equals and hashCode consistent.
 */
package protocol;

import com.squareup.wire.Message;

public final class PasteSeedTagRes extends Message
{

    private PasteSeedTagRes(PasteSeedTagRes.Builder builder)
    {
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        return obj instanceof PasteSeedTagRes;
    }

    public int hashCode()
    {
        return 0;
    }

    public static PasteSeedTagRes.Builder newBuilder()
    {
        return new PasteSeedTagRes.Builder();
    }

    public static final class Builder extends Message.Builder<PasteSeedTagRes>
    {

        public PasteSeedTagRes build()
        {
            return new PasteSeedTagRes(this);
        }

        public Builder()
        {
        }

        /**
         * Only the base Builder state is taken from the source, since there are no fields to copy.
         */
        public Builder(PasteSeedTagRes pasteseedtagres)
        {
            super(pasteseedtagres);
        }
    }

}
