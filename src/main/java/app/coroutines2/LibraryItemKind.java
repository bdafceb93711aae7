package app.coroutines2;

import kotlin.enums.EnumEntries;
import app.enums.EnumEntriesList;
import app.util.EnumEntriesKt;

public enum LibraryItemKind {
   Volume,
   Library;

   /**
    * Built once from values(), so getEntries never copies the array.
    */
   public static final EnumEntriesList entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return entries;
   }

   LibraryItemKind() {
   }
}
