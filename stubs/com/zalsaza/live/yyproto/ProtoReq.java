/*
 * Stand-in for the signal requests that ship with the YY media SDK, carried as JSON text (as the
 * app's own ExtraProtoEvent carries events) and read by the stand-in IProtoMgr.
 */
package com.zalsaza.live.yyproto;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtoReq {

    public static final int REQ_LOGIN_BY_UID = 1;
    public static final int REQ_LOGOUT = 2;

    public static class ProtoReqBase {
        final JSONObject obj = new JSONObject();

        ProtoReqBase(int reqType) {
            put("reqType", reqType);
        }

        final void put(String key, Object value) {
            try {
                obj.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        public final byte[] getBytes() {
            return obj.toString().getBytes();
        }
    }

    public static class LoginByUidReq extends ProtoReqBase {
        /** token: the room token as lowercase hex, a space after each byte. */
        public LoginByUidReq(long uid, String token) {
            super(REQ_LOGIN_BY_UID);
            put("uid", uid);
            put("token", token);
        }
    }

    public static class LoginoutReq extends ProtoReqBase {
        public LoginoutReq() {
            super(REQ_LOGOUT);
        }
    }
}
