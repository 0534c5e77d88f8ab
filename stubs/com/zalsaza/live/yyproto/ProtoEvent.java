/*
 * Stand-in for the signal events that ship with the YY media SDK, carried as JSON text like the
 * app's own ExtraProtoEvent: eventType 1 is the login result.
 */
package com.zalsaza.live.yyproto;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtoEvent {

    public static final int EVENT_LOGIN_RES = 1;

    public static class ProtoEventBase {
        public int eventType;
        public String context = "";

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("eventType", eventType).put("context", context);
        }

        public final byte[] getBytes() {
            return toString().getBytes();
        }

        @Override
        public String toString() {
            try {
                return toJson().toString();
            } catch (JSONException e) {
                return "";
            }
        }

        /** Malformed input leaves the fields as they were. */
        public void unmarshal(byte[] buffer) {
            try {
                read(new JSONObject(new String(buffer)));
            } catch (JSONException e) {
                // not an event
            }
        }

        void read(JSONObject json) {
            eventType = json.optInt("eventType");
            context = json.optString("context");
        }
    }

    public static class ProtoEvtLoginRes extends ProtoEventBase {
        public int res;
        public int uClientIp;
        public int uClientIsp;
        public int uClientAreaType;

        public ProtoEvtLoginRes() {
            eventType = EVENT_LOGIN_RES;
        }

        @Override
        JSONObject toJson() throws JSONException {
            return super.toJson().put("res", res).put("uClientIp", uClientIp).put("uClientIsp", uClientIsp)
                    .put("uClientAreaType", uClientAreaType);
        }

        @Override
        void read(JSONObject json) {
            super.read(json);
            res = json.optInt("res");
            uClientIp = json.optInt("uClientIp");
            uClientIsp = json.optInt("uClientIsp");
            uClientAreaType = json.optInt("uClientAreaType");
        }
    }
}
