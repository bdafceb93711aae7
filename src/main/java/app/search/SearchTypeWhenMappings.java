/*
 * Builds a table once, when the class loads, that maps each SearchType ordinal to a switch case
 * number: KeywordType to 1, Library to 2 and Sort to 3.
 */
package app.search;

// Ordinal-to-case table for switches on SearchType.
public abstract class SearchTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values(), so every ordinal is a valid index; a slot that is
        // never set stays 0 and matches no case.
        int[] iArr = new int[SearchType.values().length];
        // Each assignment catches NoSuchFieldError, so a constant missing at run time leaves only
        // its own slot at 0.
        try {
            iArr[SearchType.KeywordType.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SearchType.Library.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SearchType.Sort.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
