/*
 * Two-value enum, Volume then Library, whose entries list is built once from values() when the
 * class loads.
 */
package app.coroutines2;

import kotlin.enums.EnumEntries;

public enum LibraryItemKind {
   Volume,
   Library;

   public static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return entries;
   }

   LibraryItemKind() {
   }
}
