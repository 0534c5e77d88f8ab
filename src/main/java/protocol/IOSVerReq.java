/*
 * Defines a Wire protobuf message with no fields, plus its Builder, so all instances compare equal
 * and hash to 0.
 */
package protocol;

import com.squareup.wire.Message;

public final class IOSVerReq extends Message {

   private IOSVerReq(IOSVerReq.Builder builder) {
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      return other instanceof IOSVerReq;
   }

   public int hashCode() {
      return 0;
   }

   public static IOSVerReq.Builder newBuilder() {
      return new IOSVerReq.Builder();
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<IOSVerReq> {

      public Builder() {}

      /**
       * Only the base class copies anything from the message, since no fields are declared here.
       */
      public Builder(IOSVerReq message) {
         super(message);
      }

      public IOSVerReq build() {
         return new IOSVerReq(this);
      }
   }
}
