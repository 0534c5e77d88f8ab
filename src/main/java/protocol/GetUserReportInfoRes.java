/*
 * Defines an immutable Wire protobuf message with a repeated list of ReportUser messages (tag 1)
 * and a UINT32 total (tag 2), plus its Builder. The Builder's users setter rejects lists that
 * contain null elements. build() hands the builder to a private constructor that takes an
 * immutable copy of the list. equals and hashCode cover both fields, and the hash is cached.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetUserReportInfoRes extends Message {

   public static final Integer DEFAULT_TOTAL = Integer.valueOf(0);
   public static final List<ReportUser> DEFAULT_USERS = Collections.emptyList();
   @ProtoField(
      tag = 1,
      label = Label.REPEATED, messageType = ReportUser.class
   )
   public final List<ReportUser> users;
   @ProtoField(
      tag = 2,
      type = Datatype.UINT32
   )
   public final Integer total;


   private GetUserReportInfoRes(GetUserReportInfoRes.Builder builder) {
      // Because this is a copy, later changes to the builder's list cannot reach this message's
      // list.
      this.users = immutableCopyOf(builder.users);
      this.total = builder.total;
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof GetUserReportInfoRes)) {
         return false;
      } else {
         GetUserReportInfoRes o = (GetUserReportInfoRes)other;
         return this.equals(this.users, o.users) && this.equals(this.total, o.total);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         int usersHash;
         if(this.users != null) {
            usersHash = this.users.hashCode();
         } else {
            // A null list hashes as 1, the value java.util.List.hashCode gives an empty list, so
            // null and empty lists hash alike; for example, empty users with total 3 gives 1*37+3
            // = 40.
            usersHash = 1;
         }

         int afterUsers = usersHash * 37;
         int totalHash;
         if(this.total != null) {
            totalHash = this.total.hashCode();
         } else {
            totalHash = 0;
         }

         result = afterUsers + totalHash;
         this.hashCode = result;
      }

      return result;
   }

   public static GetUserReportInfoRes.Builder newBuilder() {
      return new GetUserReportInfoRes.Builder();
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetUserReportInfoRes> {

      public List<ReportUser> users;
      public Integer total;


      public Builder() {}

      public Builder(GetUserReportInfoRes message) {
         super(message);
         if(message != null) {
            // Takes a separate copy, so editing the builder's list leaves the source message's
            // list untouched.
            this.users = GetUserReportInfoRes.copyOf(message.users);
            this.total = message.total;
         }

      }

      public GetUserReportInfoRes.Builder users(List<ReportUser> users) {
         // checkForNulls throws on a null element, so a list set through this method never carries
         // null entries into the message.
         this.users = checkForNulls(users);
         return this;
      }

      public GetUserReportInfoRes.Builder total(Integer total) {
         this.total = total;
         return this;
      }

      public GetUserReportInfoRes build() {
         return new GetUserReportInfoRes(this);
      }
   }
}
