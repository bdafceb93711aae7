package app.serializers;

import app.enums.a_2;
import app.enums.b_2;
import app.util.z8;

public enum PaymentCategory {
   parking,
   rent,
   fine,
   coin,
   ipass_deposit,
   easy_card_exchange;

   /**
    * Built from values(), so entries follow the declaration order above.
    */
   public static final b_2 $ENTRIES = z8.a(values());

   public static a_2 getEntries() {
      return $ENTRIES;
   }
}
