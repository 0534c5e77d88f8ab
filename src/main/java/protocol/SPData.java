/*
 * Converts between the two page-data exchange codes, request 0 and response 1, and their protobuf
 * numbers.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum SPData
    implements ProtoEnum
{
    PPageDataExchangeReq(0),

    PPageDataExchangeRes(1);

    public static final int PPageDataExchangeReq_VALUE = 0;
    public static final int PPageDataExchangeRes_VALUE = 1;

    private final int value;

    private SPData(int value) {
        this.value = value;
    }

    /**
     * Return the constant value.
     */
    public int getValue() {
        return value;
    }

    public static SPData valueOf(int value) {
        switch (value) {
            case 0: return PPageDataExchangeReq;
            case 1: return PPageDataExchangeRes;
            // Numbers other than 0 and 1 return null instead of throwing.
            default: return null;
        }
    }
}
