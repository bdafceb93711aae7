/*
 * Names six payment categories; getEntries returns the cached, read-only entry list in declaration
 * order, parking first, easy_card_exchange last.
 */
package app.serializers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentCategory {
   parking,
   rent,
   fine,
   coin,
   ipass_deposit,
   easy_card_exchange;

   public static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
