/*
 * Immutable Wire protobuf message for one level's configuration: a level number, an experience
 * value, a logo string and an award amount. All four fields are optional. The nested Builder's
 * build() therefore constructs the message with no required-field check, and unset fields stay
 * null. equals and hashCode cover all four fields in declaration order.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 等级经验配置
 */
public final class LevelExpConfig extends Message {

    /**
     * Defaults for readers of unset fields. The constructor does not apply them.
     */
    public static final String DEFAULT_LOGO = "";
    public static final Integer DEFAULT_LEVEL = 0;
    public static final Integer DEFAULT_EXP = 0;
    public static final Integer DEFAULT_AWARD = 0;

    /**
     * 等级
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer level;

    /**
     * 经验
     */
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer exp;

    /**
     * Tag 3 is a plain string. Tags, not names, fix the wire layout, so reordering or renumbering
     * the fields breaks decoding by peers.
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String logo;

    /**
     * 奖励
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer award;

    /**
     * level and award are UINT32 held in a Java Integer, so wire values above 2^31-1 show up as
     * negative numbers. exp is a signed INT32.
     */
    private LevelExpConfig(Builder builder) {
        this.level = builder.level;
        this.exp = builder.exp;
        this.logo = builder.logo;
        this.award = builder.award;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LevelExpConfig))
            return false;
        LevelExpConfig o = (LevelExpConfig)other;
        return equals(level, o.level) && equals(exp, o.exp) && equals(logo, o.logo) && equals(award, o.award);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: level 2, exp 100, logo null, award 5 gives 2, then 2*37+100=174, then
            // 174*37+0=6438, then 6438*37+5=238211.
            result = level != null ? level.hashCode() : 0;
            result = result * 37 + (exp != null ? exp.hashCode() : 0);
            result = result * 37 + (logo != null ? logo.hashCode() : 0);
            result = result * 37 + (award != null ? award.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<LevelExpConfig> {

        public Integer level;
        public Integer exp;
        public String logo;
        public Integer award;

        public Builder() {
            super();
        }

        public Builder(LevelExpConfig message) {
            super(message);
            if (message != null) {
                this.level = message.level;
                this.exp = message.exp;
                this.logo = message.logo;
                this.award = message.award;
            }
        }

        public Builder level(Integer level) {
            this.level = level;
            return this;
        }

        public Builder exp(Integer exp) {
            this.exp = exp;
            return this;
        }

        public Builder logo(String logo) {
            this.logo = logo;
            return this;
        }

        public Builder award(Integer award) {
            this.award = award;
            return this;
        }

        @Override
        public LevelExpConfig build() {
            // No checkRequiredFields call here, because no field in this message is REQUIRED.
            return new LevelExpConfig(this);
        }
    }
}
