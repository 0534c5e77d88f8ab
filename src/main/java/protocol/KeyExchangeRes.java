/*
 * Immutable Wire protobuf message answering a key exchange: it carries a random number, a key
 * string, the chosen EncryptType and an optional gzip flag. Instances are made only through the
 * nested Builder. Its build() checks that random, key and enctype are set, and then the private
 * constructor copies the builder's four fields. equals and hashCode compare and hash those four
 * fields. The hash is cached in the base class field after the first non-zero result.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 协商加密方式和KEY应答
 */
public final class KeyExchangeRes extends Message {

    /**
     * Defaults for readers of unset fields. The constructor never applies them, so an unset field
     * stays null on the message.
     */
    public static final String DEFAULT_KEY = "";
    public static final Integer DEFAULT_RANDOM = 0;
    public static final EncryptType DEFAULT_ENCTYPE = EncryptType.EncryptTypeNone;
    public static final Boolean DEFAULT_GZIP = false;

    /**
     * 随机数
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
    public final Integer random;

    /**
     * Wire field tag 2. The tag, not the name, decides the encoding, so renumbering it breaks
     * compatibility with peers.
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String key;

    /**
     * 加密方式
     */
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.ENUM)
    public final EncryptType enctype;

    /**
     * 是否支持gzip
     */
    @ProtoField(tag = 4, type = Datatype.BOOL)
    public final Boolean gzip;

    private KeyExchangeRes(Builder builder) {
        this.random = builder.random;
        this.key = builder.key;
        this.enctype = builder.enctype;
        this.gzip = builder.gzip;
        // Hands the builder to the Message base class, which Wire uses to keep any fields it
        // decoded but does not declare here.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof KeyExchangeRes))
            return false;
        KeyExchangeRes o = (KeyExchangeRes)other;
        return equals(random, o.random) && equals(key, o.key) && equals(enctype, o.enctype) && equals(gzip, o.gzip);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet. A message whose fields
        // hash to 0 is therefore rehashed on every call.
        int result = hashCode;
        if (result == 0) {
            result = random != null ? random.hashCode() : 0;
            result = result * 37 + (key != null ? key.hashCode() : 0);
            result = result * 37 + (enctype != null ? enctype.hashCode() : 0);
            result = result * 37 + (gzip != null ? gzip.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<KeyExchangeRes> {

        public Integer random;
        public String key;
        public EncryptType enctype;
        public Boolean gzip;

        public Builder() {
            super();
        }

        public Builder(KeyExchangeRes message) {
            super(message);
            if (message != null) {
                this.random = message.random;
                this.key = message.key;
                this.enctype = message.enctype;
                this.gzip = message.gzip;
            }
        }

        public Builder random(Integer random) {
            this.random = random;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder enctype(EncryptType enctype) {
            this.enctype = enctype;
            return this;
        }

        public Builder gzip(Boolean gzip) {
            this.gzip = gzip;
            return this;
        }

        @Override
        public KeyExchangeRes build() {
            // Throws while random, key or enctype is still null. gzip is optional and may stay
            // null.
            checkRequiredFields();
            return new KeyExchangeRes(this);
        }
    }
}
