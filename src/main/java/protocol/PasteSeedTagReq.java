/*
 * Wire protobuf message pairing a uid (unsigned 64-bit, field 1) with a repeated list of SeedTag
 * messages (field 2). The Builder collects the values, and build() freezes the tag list into an
 * immutable copy. equals and hashCode compare and combine uid first, then tags. The Builder's copy
 * constructor gives a separate, editable tag list taken from an existing message.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PasteSeedTagReq extends Message
{
    public static final List<SeedTag> DEFAULT_TAGS = Collections.emptyList();
    /**
     * A uint64 is held in a signed Long, so values of 2^63 and above read as negative.
     */
    public static final Long DEFAULT_UID = Long.valueOf(0L);
    @ProtoField(
        tag = 1,
        type = Message.Datatype.UINT64
    )
    public final Long uid;
    @ProtoField(
        tag = 2,
        label = Message.Label.REPEATED,
        messageType = SeedTag.class
    )
    public final List<SeedTag> tags;

    private PasteSeedTagReq(PasteSeedTagReq.Builder builder)
    {
        uid = builder.uid;
        // Because this is an immutable copy, later edits to the builder's list do not reach the
        // built message.
        tags = immutableCopyOf(builder.tags);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj == this)
            return flag;
        if (!(obj instanceof PasteSeedTagReq))
        {
            flag = false;
            return flag;
        }
        PasteSeedTagReq pasteseedtagreq = (PasteSeedTagReq)obj;
        if (!equals(uid, pasteseedtagreq.uid) || !equals(tags, pasteseedtagreq.tags))
            flag = false;
        return flag;
    }

    public int hashCode()
    {
        int i = hashCode;
        if (i == 0)
        {
            int j;
            if (uid != null)
                j = uid.hashCode();
            else
                j = 0;
            int k = j * 37;
            // A null list counts as 1, the same as the hash of an empty List, so null and empty
            // contribute equally.
            int l = 1;
            if (tags != null)
                l = tags.hashCode();
            i = k + l;
            hashCode = i;
        }
        return i;
    }

    public static PasteSeedTagReq.Builder newBuilder()
    {
        return new PasteSeedTagReq.Builder();
    }

    public static final class Builder extends Message.Builder<PasteSeedTagReq>
    {

        public PasteSeedTagReq build()
        {
            return new PasteSeedTagReq(this);
        }

        public Builder tags(List<SeedTag> tags)
        {
            // checkForNulls rejects a list that holds a null element when it is set, not later at
            // build time.
            this.tags = checkForNulls(tags);
            return this;
        }

        public Builder uid(Long uid)
        {
            this.uid = uid;
            return this;
        }

        public List<SeedTag> tags;
        public Long uid;

        public Builder()
        {
        }

        public Builder(PasteSeedTagReq pasteseedtagreq)
        {
            super(pasteseedtagreq);
            if (pasteseedtagreq != null)
            {
                uid = pasteseedtagreq.uid;
                // copyOf gives the builder its own list, so editing it leaves the source message's
                // tags alone.
                tags = PasteSeedTagReq.copyOf(pasteseedtagreq.tags);
            }
        }
    }

}
