/*
 * Lists four review states, each carrying a numeric code from 0 to 3 returned by getCode.
 */
package app.serializers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReviewStatus {
   NOT_APPLY(0),
   REVIEWING(1),
   REJECT(2),
   APPROVED(3);

   public static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   /**
    * Stored apart from the ordinal: REJECT now has code 2 and ordinal 2, but reordering constants
    * would change only the ordinal.
    */
   public final int code;

   ReviewStatus(int code) {
      this.code = code;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public final int getCode() {
      return this.code;
   }
}
