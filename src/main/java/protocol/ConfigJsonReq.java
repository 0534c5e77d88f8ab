package protocol;

import com.squareup.wire.Message;

/**
 * 请求客户端的json配置; the answer is ConfigJsonRes.jsonData.
 */
public final class ConfigJsonReq extends Message {

    private ConfigJsonReq(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        return o instanceof ConfigJsonReq;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<ConfigJsonReq> {

        public Builder() {
        }

        public Builder(ConfigJsonReq message) {
            super(message);
        }

        @Override
        public ConfigJsonReq build() {
            return new ConfigJsonReq(this);
        }
    }
}
