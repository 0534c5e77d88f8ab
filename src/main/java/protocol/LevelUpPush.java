/*
 * Immutable Wire protobuf push carrying an experience value and, optionally, the current level.
 * exp is REQUIRED, so Builder.build() throws while it is null, while level may be left unset.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LevelUpPush extends Message {

    /**
     * Defaults for readers. The constructor does not apply them, so an unset level stays null.
     */
    public static final Integer DEFAULT_EXP = 0;
    public static final Integer DEFAULT_LEVEL = 0;

    /**
     * 经验  
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer exp;

    /**
     * 当前等级  
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer level;

    private LevelUpPush(Builder builder) {
        this.exp = builder.exp;
        this.level = builder.level;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LevelUpPush))
            return false;
        LevelUpPush o = (LevelUpPush)other;
        return equals(exp, o.exp) && equals(level, o.level);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: exp 5 and level 2 hash to 5*37+2=187. With level null, the result is
            // 5*37+0=185.
            result = exp != null ? exp.hashCode() : 0;
            result = result * 37 + (level != null ? level.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<LevelUpPush> {

        public Integer exp;
        public Integer level;

        public Builder() {
            super();
        }

        public Builder(LevelUpPush message) {
            super(message);
            if (message != null) {
                this.exp = message.exp;
                this.level = message.level;
            }
        }

        public Builder exp(Integer exp) {
            this.exp = exp;
            return this;
        }

        public Builder level(Integer level) {
            this.level = level;
            return this;
        }

        @Override
        public LevelUpPush build() {
            // Fails when exp is null. level is optional and is not checked.
            checkRequiredFields();
            return new LevelUpPush(this);
        }
    }
}
