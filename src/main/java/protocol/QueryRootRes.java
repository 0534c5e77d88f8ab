/*
 * Wire protobuf message carrying a repeated list of UserRoot messages in field 1. The Builder
 * gathers the list, build() freezes an immutable copy, and equals and hashCode rest on that list
 * alone.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class QueryRootRes extends Message
{

    public static final List<UserRoot> DEFAULT_USERS = Collections.emptyList();
    @ProtoField(
        tag = 1,
        label = Message.Label.REPEATED, messageType = UserRoot.class
    )
    public final List<UserRoot> users;

    private QueryRootRes(QueryRootRes.Builder builder)
    {
        // The immutable copy keeps later changes to the builder's list out of the built message.
        users = immutableCopyOf(builder.users);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof QueryRootRes))
            return false;
        else
            return equals(users, ((QueryRootRes)obj).users);
    }

    public int hashCode()
    {
        int i = hashCode;
        if (i == 0)
        {
            // A null list hashes to 1, the same value an empty List hashes to; a 0 in the cache
            // means not yet computed.
            if (users != null)
                i = users.hashCode();
            else
                i = 1;
            hashCode = i;
        }
        return i;
    }

    public static QueryRootRes.Builder newBuilder()
    {
        return new QueryRootRes.Builder();
    }

    public static final class Builder extends Message.Builder<QueryRootRes>
    {

        public QueryRootRes build()
        {
            return new QueryRootRes(this);
        }

        public Builder users(List<UserRoot> users)
        {
            // checkForNulls rejects a list that contains a null element at the moment it is set.
            this.users = checkForNulls(users);
            return this;
        }

        public List<UserRoot> users;

        public Builder()
        {
        }

        public Builder(QueryRootRes queryrootres)
        {
            super(queryrootres);
            if (queryrootres != null)
            {
                // The builder gets its own copy of the list, so editing it leaves the source
                // message unchanged.
                users = QueryRootRes.copyOf(queryrootres.users);
            }
        }
    }

}
