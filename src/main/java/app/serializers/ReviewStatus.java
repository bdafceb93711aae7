package app.serializers;

import app.enums.a_2;
import app.enums.b_2;
import app.util.z8;

public enum ReviewStatus {
   /**
    * Codes are set explicitly, so reordering constants changes ordinals but not codes.
    */
   NOT_APPLY(0),
   REVIEWING(1),
   REJECT(2),
   APPROVED(3);

   public static final b_2 $ENTRIES = z8.a(values());
   public final int code;

   ReviewStatus(int code) {
      this.code = code;
   }

   public static a_2 getEntries() {
      return $ENTRIES;
   }

   public final int getCode() {
      return this.code;
   }
}
