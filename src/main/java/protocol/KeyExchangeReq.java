/*
 * Defines an immutable Wire protobuf message with four fields, plus its Builder: a required INT32
 * at tag 1, two optional STRING fields at tags 2 and 3, and an optional BOOL at tag 4. The Builder
 * collects values through chained setters or public fields. build() checks required fields first
 * and only then calls the private constructor, which copies each value and passes the builder to
 * setBuilder. equals and hashCode cover all four fields in tag order, and the hash is cached in
 * the base class.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class KeyExchangeReq extends Message {

   /**
    * The constructor does not apply these defaults; an unset optional field stays null.
    */
   public static final String DEFAULT_RSAPUBKEYN = "";
   public static final String DEFAULT_RSAPUBKEYE = "";
   public static final Integer DEFAULT_RANDOM = Integer.valueOf(0);
   public static final Boolean DEFAULT_GZIP = Boolean.valueOf(false);
   /**
    * The only field marked REQUIRED, so it alone can make build() fail when left null.
    */
   @ProtoField(
      tag = 1,
      label = Label.REQUIRED,
      type = Datatype.INT32
   )
   public final Integer random;
   @ProtoField(
      tag = 2,
      type = Datatype.STRING
   )
   public final String rsaPubKeyN;
   @ProtoField(
      tag = 3,
      type = Datatype.STRING
   )
   public final String rsaPubKeyE;
   @ProtoField(
      tag = 4,
      type = Datatype.BOOL
   )
   public final Boolean gzip;


   private KeyExchangeReq(KeyExchangeReq.Builder builder) {
      this.random = builder.random;
      this.rsaPubKeyN = builder.rsaPubKeyN;
      this.rsaPubKeyE = builder.rsaPubKeyE;
      this.gzip = builder.gzip;
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof KeyExchangeReq)) {
         return false;
      } else {
         KeyExchangeReq o = (KeyExchangeReq)other;
         // Null-safe for each field, and stops at the first differing value.
         return this.equals(this.random, o.random) && this.equals(this.rsaPubKeyN, o.rsaPubKeyN) && this.equals(this.rsaPubKeyE, o.rsaPubKeyE) && this.equals(this.gzip, o.gzip);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         int randomHash;
         if(this.random != null) {
            randomHash = this.random.hashCode();
         } else {
            randomHash = 0;
         }

         int afterRandom = randomHash * 37;
         int rsaPubKeyNHash;
         if(this.rsaPubKeyN != null) {
            rsaPubKeyNHash = this.rsaPubKeyN.hashCode();
         } else {
            rsaPubKeyNHash = 0;
         }

         int afterRsaPubKeyN = (afterRandom + rsaPubKeyNHash) * 37;
         int rsaPubKeyEHash;
         if(this.rsaPubKeyE != null) {
            rsaPubKeyEHash = this.rsaPubKeyE.hashCode();
         } else {
            rsaPubKeyEHash = 0;
         }

         // Split into two steps, but the arithmetic is the same as for the other fields: add this
         // field's hash, then multiply by 37.
         int withRsaPubKeyE = afterRsaPubKeyN + rsaPubKeyEHash;
         int afterRsaPubKeyE = withRsaPubKeyE * 37;
         int gzipHash;
         if(this.gzip != null) {
            // Boolean hashes are 1231 for true and 1237 for false, so a gzip of false still gives
            // a different hash from null.
            gzipHash = this.gzip.hashCode();
         } else {
            gzipHash = 0;
         }

         // Worked example: random 2 with the rest null gives 2*37 = 74, then 2738, then 101306,
         // plus 0 for gzip, so the result is 101306.
         result = afterRsaPubKeyE + gzipHash;
         this.hashCode = result;
      }

      return result;
   }

   public static KeyExchangeReq.Builder newBuilder() {
      return new KeyExchangeReq.Builder();
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<KeyExchangeReq> {

      public Integer random;
      public String rsaPubKeyN;
      public String rsaPubKeyE;
      public Boolean gzip;


      public Builder() {}

      /**
       * A null message gives an empty builder, whose build() fails until random is set.
       */
      public Builder(KeyExchangeReq message) {
         super(message);
         if(message != null) {
            this.random = message.random;
            this.rsaPubKeyN = message.rsaPubKeyN;
            this.rsaPubKeyE = message.rsaPubKeyE;
            this.gzip = message.gzip;
         }

      }

      public KeyExchangeReq.Builder random(Integer random) {
         this.random = random;
         return this;
      }

      public KeyExchangeReq.Builder rsaPubKeyN(String rsaPubKeyN) {
         this.rsaPubKeyN = rsaPubKeyN;
         return this;
      }

      public KeyExchangeReq.Builder rsaPubKeyE(String rsaPubKeyE) {
         this.rsaPubKeyE = rsaPubKeyE;
         return this;
      }

      public KeyExchangeReq.Builder gzip(Boolean gzip) {
         this.gzip = gzip;
         return this;
      }

      public KeyExchangeReq build() {
         // checkRequiredFields throws IllegalStateException when random is null, so no message
         // with the required field unset is built.
         this.checkRequiredFields();
         return new KeyExchangeReq(this);
      }
   }
}
