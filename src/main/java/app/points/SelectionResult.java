/*
 * Builds a static table from each Availability ordinal to 1, 2 or 3 for switching. Each slot is
 * set inside its own NoSuchFieldError guard, so a constant that cannot be resolved leaves its slot
 * at 0.
 */
package app.points;

public abstract class SelectionResult {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Availability.values().length];
        try {
            mapping[Availability.available.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Availability.used.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Availability.disable.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
