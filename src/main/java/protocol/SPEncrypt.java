/*
 * Converts between the key-exchange request code 0 and response code 1 and their protobuf numbers.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum SPEncrypt
    implements ProtoEnum
{
    PKeyExchangeReq(0),

    PKeyExchangeRes(1);

    public static final int PKeyExchangeReq_VALUE = 0;
    public static final int PKeyExchangeRes_VALUE = 1;

    private final int value;

    private SPEncrypt(int value) {
        this.value = value;
    }

    /**
     * Return the constant value.
     */
    public int getValue() {
        return value;
    }

    public static SPEncrypt valueOf(int value) {
        switch (value) {
            case 0: return PKeyExchangeReq;
            case 1: return PKeyExchangeRes;
            // Any number other than 0 or 1 yields null rather than an exception.
            default: return null;
        }
    }
}
