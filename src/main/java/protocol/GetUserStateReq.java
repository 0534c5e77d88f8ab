/*
 * Defines a Wire protobuf message with no fields, plus its Builder. With nothing to compare, every
 * instance equals every other one, and all of them share hash 0.
 */
package protocol;

import com.squareup.wire.Message;

public final class GetUserStateReq extends Message {

   private GetUserStateReq(GetUserStateReq.Builder builder) {
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      // instanceof is false for null, so equals(null) returns false.
      return other instanceof GetUserStateReq;
   }

   public int hashCode() {
      return 0;
   }

   public static GetUserStateReq.Builder newBuilder() {
      return new GetUserStateReq.Builder();
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetUserStateReq> {

      public Builder() {}

      public Builder(GetUserStateReq message) {
         super(message);
      }

      public GetUserStateReq build() {
         return new GetUserStateReq(this);
      }
   }
}
