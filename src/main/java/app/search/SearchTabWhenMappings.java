/*
 * Builds a table once, when the class loads, that maps each SearchTab ordinal to a switch case
 * number: Bookmark to 1 and Detail to 2.
 */
package app.search;

// Ordinal-to-case table for switches on SearchTab.
public abstract class SearchTabWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values(), so every ordinal is a valid index; a slot that is
        // never set stays 0 and matches no case.
        int[] iArr = new int[SearchTab.values().length];
        // NoSuchFieldError is caught so that a constant missing at run time leaves its slot at 0
        // instead of failing class loading.
        try {
            iArr[SearchTab.Bookmark.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SearchTab.Detail.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
