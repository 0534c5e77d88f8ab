/*
 * Wire protobuf message returning two optional strings, id in field 1 and key in field 2, fixed
 * after build(). The Builder's fields are copied straight into final fields, and equals requires
 * both to match. hashCode folds the two in tag order with a multiplier of 37 and caches the
 * result.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QQGroupIdRes extends Message
{

    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_KEY = "";
    @ProtoField(
        tag = 1,
        type = Message.Datatype.STRING
    )
    public final String id;
    @ProtoField(
        tag = 2,
        type = Message.Datatype.STRING
    )
    public final String key;

    private QQGroupIdRes(QQGroupIdRes.Builder builder)
    {
        // No defaults are applied, so fields left unset on the builder stay null.
        id = builder.id;
        key = builder.key;
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj == this)
            return flag;
        if (!(obj instanceof QQGroupIdRes))
        {
            flag = false;
            return flag;
        }
        QQGroupIdRes qqgroupidres = (QQGroupIdRes)obj;
        if (!equals(id, qqgroupidres.id) || !equals(key, qqgroupidres.key))
            flag = false;
        return flag;
    }

    public int hashCode()
    {
        int i = hashCode;
        if (i == 0)
        {
            int j;
            if (id != null)
                j = id.hashCode();
            else
                j = 0;
            // id's hash is weighted by 37 before key's is added. With id "a" and key "b" the hash
            // is 97*37+98=3687; with id "b" and key "a" it is 98*37+97=3723.
            int k = j * 37;
            int l = 0;
            if (key != null)
                l = key.hashCode();
            i = k + l;
            hashCode = i;
        }
        return i;
    }

    public static QQGroupIdRes.Builder newBuilder()
    {
        return new QQGroupIdRes.Builder();
    }

    public static final class Builder extends Message.Builder<QQGroupIdRes>
    {

        public QQGroupIdRes build()
        {
            return new QQGroupIdRes(this);
        }

        public Builder id(String id)
        {
            this.id = id;
            return this;
        }

        public Builder key(String key)
        {
            this.key = key;
            return this;
        }

        public String id;
        public String key;

        public Builder()
        {
        }

        public Builder(QQGroupIdRes qqgroupidres)
        {
            super(qqgroupidres);
            // A null source leaves both fields null.
            if (qqgroupidres != null)
            {
                id = qqgroupidres.id;
                key = qqgroupidres.key;
            }
        }
    }

}
