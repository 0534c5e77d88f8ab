/*
 * Defines an immutable Wire protobuf message with seven optional fields, tags 1 to 7, and a
 * mutable Builder for it. Code fills the Builder through chained setters or its public fields,
 * then calls build(). build() runs a private constructor that copies each field as is and passes
 * the builder to setBuilder for the Wire base class. No field is required, so build() never
 * rejects an unset field, which simply stays null. equals and hashCode cover all seven fields in
 * tag order, and hashCode caches its result in the inherited hashCode field.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetUserReportInfoReq extends Message {

   /**
    * The constructor never applies these defaults, so a field left unset in the builder is null in
    * the message, not one of these values.
    */
   public static final Long DEFAULT_REPORTEDUID = Long.valueOf(0L);
   public static final EDealState DEFAULT_DEALSTATE = EDealState.notCheck;
   public static final Integer DEFAULT_VALIDSTATE = Integer.valueOf(0);
   public static final String DEFAULT_STARTTIME = "";
   public static final String DEFAULT_ENDTIME = "";
   public static final Integer DEFAULT_INDEX = Integer.valueOf(0);
   public static final Integer DEFAULT_FETCHS = Integer.valueOf(0);
   /**
    * UINT64 on the wire is held in a signed Long, so wire values above Long.MAX_VALUE appear
    * negative in Java.
    */
   @ProtoField(
      tag = 1,
      type = Datatype.UINT64
   )
   public final Long reportedUid;
   @ProtoField(
      tag = 2,
      type = Datatype.ENUM
   )
   public final EDealState dealState;
   /**
    * UINT32 is held in a signed Integer, so wire values above Integer.MAX_VALUE read back as
    * negative numbers.
    */
   @ProtoField(
      tag = 3,
      type = Datatype.UINT32
   )
   public final Integer validState;
   @ProtoField(
      tag = 4,
      type = Datatype.STRING
   )
   public final String startTime;
   @ProtoField(
      tag = 5,
      type = Datatype.STRING
   )
   public final String endTime;
   @ProtoField(
      tag = 6,
      type = Datatype.UINT32
   )
   public final Integer index;
   @ProtoField(
      tag = 7,
      type = Datatype.UINT32
   )
   public final Integer fetchs;


   private GetUserReportInfoReq(GetUserReportInfoReq.Builder builder) {
      this.reportedUid = builder.reportedUid;
      this.dealState = builder.dealState;
      this.validState = builder.validState;
      this.startTime = builder.startTime;
      this.endTime = builder.endTime;
      this.index = builder.index;
      this.fetchs = builder.fetchs;
      // setBuilder lets the Wire base class take the builder's unknown fields, so fields this
      // class does not declare are carried into the message.
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof GetUserReportInfoReq)) {
         return false;
      } else {
         GetUserReportInfoReq o = (GetUserReportInfoReq)other;
         // Uses the base class's null-safe two-argument equals, so two null fields count as equal,
         // and the chain stops at the first differing field.
         return this.equals(this.reportedUid, o.reportedUid) && this.equals(this.dealState, o.dealState) && this.equals(this.validState, o.validState) && this.equals(this.startTime, o.startTime) && this.equals(this.endTime, o.endTime) && this.equals(this.index, o.index) && this.equals(this.fetchs, o.fetchs);
      }
   }

   public int hashCode() {
      // A cached value of 0 means the hash is not yet computed; a message whose real hash is 0
      // recomputes it on every call and gets the same answer each time.
      int result = this.hashCode;
      if(result == 0) {
         int reportedUidHash;
         if(this.reportedUid != null) {
            reportedUidHash = this.reportedUid.hashCode();
         } else {
            reportedUidHash = 0;
         }

         // Each step multiplies the running total by 37 before the next field's hash is added, so
         // field order matters, and a null field adds 0.
         int afterReportedUid = reportedUidHash * 37;
         int dealStateHash;
         if(this.dealState != null) {
            // Enum hashCode is identity-based, so this hash and the cached total can differ
            // between JVM runs, while equals still gives the same result.
            dealStateHash = this.dealState.hashCode();
         } else {
            dealStateHash = 0;
         }

         int afterDealState = (afterReportedUid + dealStateHash) * 37;
         int validStateHash;
         if(this.validState != null) {
            validStateHash = this.validState.hashCode();
         } else {
            validStateHash = 0;
         }

         int afterValidState = (afterDealState + validStateHash) * 37;
         int startTimeHash;
         if(this.startTime != null) {
            startTimeHash = this.startTime.hashCode();
         } else {
            startTimeHash = 0;
         }

         int afterStartTime = (afterValidState + startTimeHash) * 37;
         int endTimeHash;
         if(this.endTime != null) {
            endTimeHash = this.endTime.hashCode();
         } else {
            endTimeHash = 0;
         }

         int afterEndTime = (afterStartTime + endTimeHash) * 37;
         int indexHash;
         if(this.index != null) {
            indexHash = this.index.hashCode();
         } else {
            indexHash = 0;
         }

         int afterIndex = (afterEndTime + indexHash) * 37;
         int fetchsHash;
         if(this.fetchs != null) {
            fetchsHash = this.fetchs.hashCode();
         } else {
            fetchsHash = 0;
         }

         // Worked example: reportedUid 1 with every other field null gives 37^6 = 2565726409,
         // which overflows int and wraps to -1729240887; only agreement with equals matters, not
         // the sign.
         result = afterIndex + fetchsHash;
         this.hashCode = result;
      }

      return result;
   }

   public static GetUserReportInfoReq.Builder newBuilder() {
      return new GetUserReportInfoReq.Builder();
   }

   /**
    * Mutable and unsynchronized; all fields are public and may be set directly, and each build()
    * call makes a new message from the current values.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<GetUserReportInfoReq> {

      public Long reportedUid;
      public EDealState dealState;
      public Integer validState;
      public String startTime;
      public String endTime;
      public Integer index;
      public Integer fetchs;


      public Builder() {}

      /**
       * Seeds the builder from an existing message; a null message skips the field copies and
       * leaves an empty builder.
       */
      public Builder(GetUserReportInfoReq message) {
         super(message);
         if(message != null) {
            this.reportedUid = message.reportedUid;
            this.dealState = message.dealState;
            this.validState = message.validState;
            this.startTime = message.startTime;
            this.endTime = message.endTime;
            this.index = message.index;
            this.fetchs = message.fetchs;
         }

      }

      /**
       * Each setter stores its argument, null included, and returns this so calls can chain.
       */
      public GetUserReportInfoReq.Builder reportedUid(Long reportedUid) {
         this.reportedUid = reportedUid;
         return this;
      }

      public GetUserReportInfoReq.Builder dealState(EDealState dealState) {
         this.dealState = dealState;
         return this;
      }

      public GetUserReportInfoReq.Builder validState(Integer validState) {
         this.validState = validState;
         return this;
      }

      public GetUserReportInfoReq.Builder startTime(String startTime) {
         this.startTime = startTime;
         return this;
      }

      public GetUserReportInfoReq.Builder endTime(String endTime) {
         this.endTime = endTime;
         return this;
      }

      public GetUserReportInfoReq.Builder index(Integer index) {
         this.index = index;
         return this;
      }

      public GetUserReportInfoReq.Builder fetchs(Integer fetchs) {
         this.fetchs = fetchs;
         return this;
      }

      /**
       * No required-field check runs, because this message marks no field as required.
       */
      public GetUserReportInfoReq build() {
         return new GetUserReportInfoReq(this);
      }
   }
}
