/*
 * Builds, once at class load, a table indexed by BookAction ordinal.
 */
package app.library.action;

// Maps BookAction ordinals to the case numbers of a when-switch.
public abstract class ActionMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to the full constant count, so any constant that is not mapped reads
        // 0.
        int[] mapping = new int[BookAction.values().length];
        // Each constant is guarded separately, so one that is missing at runtime is skipped and
        // the rest are still mapped.
        try {
            mapping[BookAction.ShowCard.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BookAction.ChangeLocation.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BookAction.Cancel.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
