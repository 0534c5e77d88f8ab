/*
 * Protobuf enum of protocol versions; each constant carries its wire number, which getValue
 * returns.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum ProtoVersion
    implements ProtoEnum
{
    ProtoVersion_None(0),
    ProtoVersion_Current(1);

	public static final int ProtoVersion_None_VALUE = 0;
	public static final int ProtoVersion_Current_VALUE = 1;
    
    private final int value;

    private ProtoVersion(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Maps a wire number back to a constant. Any number other than 0 or 1 returns null, so callers
     * must check for null.
     */
    public static ProtoVersion valueOf(int value)
    {    
        switch(value)
        {
        	case 0: return ProtoVersion_None;
        	case 1: return ProtoVersion_Current;
        }
        
        return null;
    }
}
