/*
 * Defines a Wire protobuf message with one optional UINT32 field at tag 1, held as a signed
 * Integer, plus its Builder. build() copies the value into a new immutable message. equals and
 * hashCode depend only on that value.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class IOSVerRes extends Message {

   public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
   @ProtoField(
      tag = 1,
      type = Datatype.UINT32
   )
   public final Integer version;


   private IOSVerRes(IOSVerRes.Builder builder) {
      this.version = builder.version;
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      return other == this?true:(!(other instanceof IOSVerRes)?false:this.equals(this.version, ((IOSVerRes)other).version));
   }

   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         if(this.version != null) {
            // Integer.hashCode is the value itself, so version 5 hashes to 5; version 0 or null
            // gives 0, which the cache treats as not yet computed, so it is recomputed on each
            // call.
            result = this.version.hashCode();
         } else {
            result = 0;
         }

         this.hashCode = result;
      }

      return result;
   }

   public static IOSVerRes.Builder newBuilder() {
      return new IOSVerRes.Builder();
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<IOSVerRes> {

      public Integer version;


      public Builder() {}

      public Builder(IOSVerRes message) {
         super(message);
         if(message != null) {
            this.version = message.version;
         }

      }

      /**
       * Stores null as is; DEFAULT_VERSION is not substituted.
       */
      public IOSVerRes.Builder version(Integer version) {
         this.version = version;
         return this;
      }

      public IOSVerRes build() {
         return new IOSVerRes(this);
      }
   }
}
