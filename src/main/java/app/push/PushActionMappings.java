/*
 * Lookup table from PushAction ordinal to a 1-based case number, filled once at class load.
 */
package app.push;

public abstract class PushActionMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PushAction.values().length];
        // Each store sits in its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            mapping[PushAction.PIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PushAction.UNPIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PushAction.DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PushAction.READ.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PushAction.DETAIL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
