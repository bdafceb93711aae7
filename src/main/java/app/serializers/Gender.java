/*
 * Pairs each of three enum constants with a one-letter type code, "F", "M" or "N", read through
 * getType.
 */
package app.serializers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Gender {
   女("F"),
   男("M"),
   其他("N");

   public static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   /**
    * Held apart from the constant name, so renaming a constant leaves its getType value unchanged.
    */
   public final String type;

   Gender(String type) {
      this.type = type;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public final String getType() {
      return this.type;
   }
}
