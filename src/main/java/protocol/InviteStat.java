/*
 * Defines an immutable Wire protobuf message with eleven optional fields, tags 1 to 11, plus a
 * mutable Builder for it. The fields are a STRING, a UINT64 held in a Long, and nine UINT32 counts
 * and point values held in Integers. Callers set values through chained setters or the Builder's
 * public fields, then call build(). build() copies each field as is in the private constructor and
 * passes the builder to setBuilder for the Wire base class. No field is required, so any subset
 * may be set; equals and hashCode span all eleven fields in tag order, and hashCode caches its
 * result.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 邀请统计信息
 */
public final class InviteStat extends Message {

   /**
    * The constructor never substitutes these defaults; a field left unset in the builder is null
    * in the message.
    */
   public static final String DEFAULT_DATETIME = "";
   public static final Long DEFAULT_UID = Long.valueOf(0L);
   public static final Integer DEFAULT_ADDNUM = Integer.valueOf(0);
   public static final Integer DEFAULT_ADDUSERPOINTS = Integer.valueOf(0);
   public static final Integer DEFAULT_RETAINNUM = Integer.valueOf(0);
   public static final Integer DEFAULT_RETAINPOINTS = Integer.valueOf(0);
   public static final Integer DEFAULT_UPTO3NUM = Integer.valueOf(0);
   public static final Integer DEFAULT_UPTO3POINTS = Integer.valueOf(0);
   public static final Integer DEFAULT_UPTOSTANDARDNUM = Integer.valueOf(0);
   public static final Integer DEFAULT_UPTOSTANDARDPOINTS = Integer.valueOf(0);
   public static final Integer DEFAULT_TOTALPOINTS = Integer.valueOf(0);
   /**
    * Kept as free text; nothing here parses or checks its format.
    */
   @ProtoField(
      tag = 1,
      type = Datatype.STRING
   )
   public final String dateTime;
   @ProtoField(
      tag = 2,
      type = Datatype.UINT64
   )
   public final Long uid;
   /**
    * Every UINT32 field here is held in a signed Integer, so a wire value above Integer.MAX_VALUE
    * reads back as negative.
    */
   @ProtoField(
      tag = 3,
      type = Datatype.UINT32
   )
   public final Integer addNum;
   @ProtoField(
      tag = 4,
      type = Datatype.UINT32
   )
   public final Integer addUserPoints;
   @ProtoField(
      tag = 5,
      type = Datatype.UINT32
   )
   public final Integer retainNum;
   @ProtoField(
      tag = 6,
      type = Datatype.UINT32
   )
   public final Integer retainPoints;
   @ProtoField(
      tag = 7,
      type = Datatype.UINT32
   )
   public final Integer upTo3Num;
   @ProtoField(
      tag = 8,
      type = Datatype.UINT32
   )
   public final Integer upTo3Points;
   @ProtoField(
      tag = 9,
      type = Datatype.UINT32
   )
   public final Integer upToStandardNum;
   @ProtoField(
      tag = 10,
      type = Datatype.UINT32
   )
   public final Integer upToStandardPoints;
   /**
    * Stored independently; nothing here checks it against the other point fields.
    */
   @ProtoField(
      tag = 11,
      type = Datatype.UINT32
   )
   public final Integer totalPoints;


   /**
    * Copies references without checks; every field type is immutable, so later builder changes
    * cannot alter this message.
    */
   private InviteStat(InviteStat.Builder builder) {
      this.dateTime = builder.dateTime;
      this.uid = builder.uid;
      this.addNum = builder.addNum;
      this.addUserPoints = builder.addUserPoints;
      this.retainNum = builder.retainNum;
      this.retainPoints = builder.retainPoints;
      this.upTo3Num = builder.upTo3Num;
      this.upTo3Points = builder.upTo3Points;
      this.upToStandardNum = builder.upToStandardNum;
      this.upToStandardPoints = builder.upToStandardPoints;
      this.totalPoints = builder.totalPoints;
      // setBuilder lets the Wire base class take the builder's unknown fields into the message.
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof InviteStat)) {
         return false;
      } else {
         InviteStat o = (InviteStat)other;
         // Null-safe for each field through the base helper, and stops at the first mismatch; two
         // messages with all fields unset are equal.
         return this.equals(this.dateTime, o.dateTime)
                     && this.equals(this.uid, o.uid)
                     && this.equals(this.addNum, o.addNum)
                     && this.equals(this.addUserPoints, o.addUserPoints)
                     && this.equals(this.retainNum, o.retainNum)
                     && this.equals(this.retainPoints, o.retainPoints)
                     && this.equals(this.upTo3Num, o.upTo3Num)
                     && this.equals(this.upTo3Points, o.upTo3Points)
                     && this.equals(this.upToStandardNum, o.upToStandardNum)
                     && this.equals(this.upToStandardPoints, o.upToStandardPoints)
                     && this.equals(this.totalPoints, o.totalPoints);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      // A cached 0 marks the hash as not yet computed; if the computed hash happens to be 0, it is
      // recomputed on every call but always comes out the same.
      if(result == 0) {
         int dateTimeHash;
         if(this.dateTime != null) {
            dateTimeHash = this.dateTime.hashCode();
         } else {
            dateTimeHash = 0;
         }

         // Each partial total is multiplied by 37 before the next field's hash is added, so
         // swapping two field values usually changes the result.
         int afterDateTime = dateTimeHash * 37;
         int uidHash;
         if(this.uid != null) {
            // Long.hashCode XORs the high 32 bits into the low 32, so a uid of 1 hashes to 1.
            uidHash = this.uid.hashCode();
         } else {
            uidHash = 0;
         }

         int afterUid = (afterDateTime + uidHash) * 37;
         int addNumHash;
         if(this.addNum != null) {
             // Integer.hashCode is the value itself, so addNum 4 adds 4 at this step.
             addNumHash = this.addNum.hashCode();
         } else {
            addNumHash = 0;
         }

         int afterAddNum = (afterUid + addNumHash) * 37;
         int addUserPointsHash;
         if(this.addUserPoints != null) {
            addUserPointsHash = this.addUserPoints.hashCode();
         } else {
            addUserPointsHash = 0;
         }

         int afterAddUserPoints = (afterAddNum + addUserPointsHash) * 37;
         int retainNumHash;
         if(this.retainNum != null) {
            retainNumHash = this.retainNum.hashCode();
         } else {
            retainNumHash = 0;
         }

         int afterRetainNum = (afterAddUserPoints + retainNumHash) * 37;
         int retainPointsHash;
         if(this.retainPoints != null) {
            retainPointsHash = this.retainPoints.hashCode();
         } else {
            retainPointsHash = 0;
         }

         int afterRetainPoints = (afterRetainNum + retainPointsHash) * 37;
         int upTo3NumHash;
         if(this.upTo3Num != null) {
            upTo3NumHash = this.upTo3Num.hashCode();
         } else {
            upTo3NumHash = 0;
         }

         int afterUpTo3Num = (afterRetainPoints + upTo3NumHash) * 37;
         int upTo3PointsHash;
         if(this.upTo3Points != null) {
            upTo3PointsHash = this.upTo3Points.hashCode();
         } else {
            upTo3PointsHash = 0;
         }

         int afterUpTo3Points = (afterUpTo3Num + upTo3PointsHash) * 37;
         int upToStandardNumHash;
         if(this.upToStandardNum != null) {
            upToStandardNumHash = this.upToStandardNum.hashCode();
         } else {
            upToStandardNumHash = 0;
         }

         int afterUpToStandardNum = (afterUpTo3Points + upToStandardNumHash) * 37;
         int upToStandardPointsHash;
         if(this.upToStandardPoints != null) {
            upToStandardPointsHash = this.upToStandardPoints.hashCode();
         } else {
            upToStandardPointsHash = 0;
         }

         int afterUpToStandardPoints = (afterUpToStandardNum + upToStandardPointsHash) * 37;
         int totalPointsHash;
         if(this.totalPoints != null) {
            totalPointsHash = this.totalPoints.hashCode();
         } else {
            totalPointsHash = 0;
         }

         // Worked example: with only totalPoints set to 7, every earlier step stays 0 and the
         // result is 7; with only dateTime set, its hash is multiplied by 37 ten times and wraps
         // freely within int.
         result = afterUpToStandardPoints + totalPointsHash;
         // Written without locking; concurrent callers may each compute the hash, but all of them
         // store the same value.
         this.hashCode = result;
      }

      return result;
   }

   public static InviteStat.Builder newBuilder() {
      return new InviteStat.Builder();
   }

   /**
    * Mutable and unsynchronized; one builder may call build() repeatedly, and each call makes a
    * new message from the current values.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<InviteStat> {

      public String dateTime;
      public Long uid;
      public Integer addNum;
      public Integer addUserPoints;
      public Integer retainNum;
      public Integer retainPoints;
      public Integer upTo3Num;
      public Integer upTo3Points;
      public Integer upToStandardNum;
      public Integer upToStandardPoints;
      public Integer totalPoints;


      public Builder() {
      }

      /**
       * Starts from an existing message; a null message leaves every field null.
       */
      public Builder(InviteStat message) {
         super(message);
         if(message != null) {
            this.dateTime = message.dateTime;
            this.uid = message.uid;
            this.addNum = message.addNum;
            this.addUserPoints = message.addUserPoints;
            this.retainNum = message.retainNum;
            this.retainPoints = message.retainPoints;
            this.upTo3Num = message.upTo3Num;
            this.upTo3Points = message.upTo3Points;
            this.upToStandardNum = message.upToStandardNum;
            this.upToStandardPoints = message.upToStandardPoints;
            this.totalPoints = message.totalPoints;
         }

      }

      /**
       * Each setter stores its argument as is, null included, and returns this so calls can chain.
       */
      public InviteStat.Builder dateTime(String dateTime) {
         this.dateTime = dateTime;
         return this;
      }

      public InviteStat.Builder uid(Long uid) {
         this.uid = uid;
         return this;
      }

      public InviteStat.Builder addNum(Integer addNum) {
         this.addNum = addNum;
         return this;
      }

      public InviteStat.Builder addUserPoints(Integer addUserPoints) {
         this.addUserPoints = addUserPoints;
         return this;
      }

      public InviteStat.Builder retainNum(Integer retainNum) {
         this.retainNum = retainNum;
         return this;
      }

      public InviteStat.Builder retainPoints(Integer retainPoints) {
         this.retainPoints = retainPoints;
         return this;
      }

      public InviteStat.Builder upTo3Num(Integer upTo3Num) {
         this.upTo3Num = upTo3Num;
         return this;
      }

      public InviteStat.Builder upTo3Points(Integer upTo3Points) {
         this.upTo3Points = upTo3Points;
         return this;
      }

      public InviteStat.Builder upToStandardNum(Integer upToStandardNum) {
         this.upToStandardNum = upToStandardNum;
         return this;
      }

      public InviteStat.Builder upToStandardPoints(Integer upToStandardPoints) {
         this.upToStandardPoints = upToStandardPoints;
         return this;
      }

      public InviteStat.Builder totalPoints(Integer totalPoints) {
         this.totalPoints = totalPoints;
         return this;
      }

      /**
       * No required-field check runs, because no field here is marked required.
       */
      public InviteStat build() {
         return new InviteStat(this);
      }
   }
}
