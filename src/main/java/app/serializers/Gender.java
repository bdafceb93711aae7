package app.serializers;

import app.enums.a_2;
import app.enums.b_2;
import app.util.z8;

public enum Gender {
   /**
    * The one-letter type is stored apart from the constant name, so renaming constants keeps it.
    */
   女("F"),
   男("M"),
   其他("N");

   public static final b_2 $ENTRIES = z8.a(values());
   public final String type;

   Gender(String type) {
      this.type = type;
   }

   public static a_2 getEntries() {
      return $ENTRIES;
   }

   public final String getType() {
      return this.type;
   }
}
