/*
 * Defines a Wire protobuf message holding one optional BOOL field at tag 1, plus its Builder.
 * build() copies the builder's value into a new immutable message. equals compares that value
 * null-safely, and hashCode caches it.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetUserStateRes extends Message {

   public static final Boolean DEFAULT_OPEN = Boolean.valueOf(false);
   @ProtoField(
      tag = 1,
      type = Datatype.BOOL
   )
   public final Boolean open;


   private GetUserStateRes(GetUserStateRes.Builder builder) {
      this.open = builder.open;
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      return other == this?true:(!(other instanceof GetUserStateRes)?false:this.equals(this.open, ((GetUserStateRes)other).open));
   }

   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // Boolean.hashCode gives 1231 for true and 1237 for false; a null open gives 0, which the
         // cache treats as not yet computed, so it is recomputed on each call.
         if(this.open != null) {
            result = this.open.hashCode();
         } else {
            result = 0;
         }

         this.hashCode = result;
      }

      return result;
   }

   public static GetUserStateRes.Builder newBuilder() {
      return new GetUserStateRes.Builder();
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetUserStateRes> {

      public Boolean open;


      public Builder() {}

      public Builder(GetUserStateRes message) {
         super(message);
         if(message != null) {
            this.open = message.open;
         }

      }

      /**
       * Null is stored as is, leaving the field unset rather than false.
       */
      public GetUserStateRes.Builder open(Boolean open) {
         this.open = open;
         return this;
      }

      public GetUserStateRes build() {
         return new GetUserStateRes(this);
      }
   }
}
