/*
 * Defines JSON-encoded protocol events: a base class carrying eventType and context, and three
 * subclasses that each fix eventType in their constructor and add their own fields. toString
 * writes the subclass fields into the shared obj, then the base adds eventType and context and
 * serializes it, and getBytes encodes that text. unmarshal parses the same text back: the base
 * fills the common fields, then each subclass parses the buffer again for its own.
 */
package com.duowan.zoe.module.live;

import android.util.Log;

import com.yy.androidlib.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraProtoEvent {

	/**
	 * Codes assigned by the subclass constructors and written out as eventType.
	 */
	public static interface EventType {
		public static final int PROTO_EVENT_AP_FORCE_OUT = 3;
		public static final int PROTO_EVENT_CHECK_OTHER_TERMS = 7;
		public static final int PROTO_EVENT_KICK_OTHER_TERMS = 8;
	}

	public static class ProtoEventBase {

        /**
         * One JSONObject per instance, reused by every toString call, so each call overwrites the
         * same keys rather than building a new object.
         */
        JSONObject obj = new JSONObject();

		public int eventType = 0;
		public String context = "";
		
	    public ProtoEventBase() {
	    }
	    
		/**
		 * Any JSON error yields an empty string instead of throwing.
		 */
		public String toString() {
			String strRet = "";
			try {
				obj.put("eventType", eventType);
				obj.put("context", context);
				strRet = obj.toString();
			} catch (Exception e) {
			}
			
			return strRet;
		}
		
		public final byte[] getBytes() {
			// Encodes with the platform default charset, the same one unmarshal uses to decode.
			return toString().getBytes();
		}
		
		/**
		 * Missing keys fall back to optInt's 0 and optString's empty string; text that is not a
		 * JSON object is logged and leaves both fields unchanged. For example, {"eventType":3}
		 * gives eventType 3 and an empty context.
		 */
		public void unmarshal(byte[] Buffer) {
			try {
				String buf = new String(Buffer);
				JSONObject jobj = new JSONObject(buf);
				eventType = jobj.optInt("eventType");
				context = jobj.optString("context");
			} catch (Exception e) {
                Log.i("YCSdk", "ProtoEventBase::unmarshal: error:" + e);
			}
		}
	}
	
	public static class ProtoEvtApForceOut extends ProtoEventBase {
        public int uReason;
        public String strReason;

		public ProtoEvtApForceOut() {
	        eventType = EventType.PROTO_EVENT_AP_FORCE_OUT;
	    }
	    
		/*
		 * 将数据转换成 String
		 */
		public String toString() {
			try {
				obj.put("uReason", uReason);
				obj.put("strReason", strReason);
			} catch (Exception e) {
				Log.i("YCSDK", "ProtoEvtLoginRes::toString: convert to string failed:"+e);
			}
			return super.toString();
		}

		@Override
		public void unmarshal(byte[] Buffer) {
			// The base call sets eventType and context from this buffer, which is then parsed a
			// second time for uReason and strReason.
			super.unmarshal(Buffer);
			try {
				String buf = new String(Buffer);
				JSONObject jobj = new JSONObject(buf);
				uReason = jobj.optInt("uReason");
				strReason = jobj.optString("strReason");
			} catch (Exception e) {
                Log.i("YCSDK", "ProtoEventBase::unmarshal: error:" + e);
			}
		}
	}

	public static class ProtoEvtKickOtherTermsRes extends ProtoEventBase {
        public String succTerms;
        public String failedTerms;
        public int errCode;

		public ProtoEvtKickOtherTermsRes() {
	        eventType = EventType.PROTO_EVENT_KICK_OTHER_TERMS;
	    }
	    
		/*
		 * 将数据转换成 String
		 */
		public String toString() {
			try {
				obj.put("succTerms", succTerms);
				obj.put("failedTerms", failedTerms);
				obj.put("errCode", errCode);
			} catch (JSONException e) {
				Logger.error("YCSDK", "ProtoEventBase::toString: error:"+e);
			}
			return super.toString();
		}

		@Override
		public void unmarshal(byte[] Buffer) {
			super.unmarshal(Buffer);
			String buf = new String(Buffer);
			try {
				JSONObject jobj = new JSONObject(buf);
		        succTerms = jobj.optString("succTerms");
		        failedTerms = jobj.optString("failedTerms");
				errCode = jobj.optInt("errCode");
			} catch (JSONException e) {
				Logger.error("YCSDK", "ProtoEventBase::unmarshal: error:"+e);
			}
		}
	}
	
	public static class ProtoEvtCheckOtherTerms extends ProtoEventBase {
        public String otherTerminals;
        public String kickContext;

		public ProtoEvtCheckOtherTerms() {
	        eventType = EventType.PROTO_EVENT_CHECK_OTHER_TERMS;
	    }
	    
		/*
		 * 将数据转换成 String
		 */
		public String toString() {
			try {
				obj.put("kickContext", kickContext);
				obj.put("otherTerminals", otherTerminals);
			} catch (Exception e) {
				Log.i("YCSDK", "ProtoEvtLoginRes::toString: convert to string failed:"+e);
			}
			return super.toString();
		}

		@Override
		public void unmarshal(byte[] Buffer) {
			super.unmarshal(Buffer);
			try {
				String buf = new String(Buffer);
				JSONObject jobj = new JSONObject(buf);
				kickContext = jobj.optString("kickContext");
				otherTerminals = jobj.optString("otherTerminals");
			} catch (Exception e) {
				Log.i("YCSDK", "ProtoEventBase::unmarshal: error:"+e);
			}
		}
	}
}
