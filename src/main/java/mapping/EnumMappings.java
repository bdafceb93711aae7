/*
 * Holds two switch tables sized by the number of Mode and Kind constants. Positions 0 to 3 of the
 * first get 1 to 4, and positions 0 to 2 of the second get 1 to 3.
 */
package mapping;

public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Each try first reads Mode.C; if that constant is absent at run time, the
        // NoSuchFieldError skips the write and the slot keeps 0.
        int[] modes = new int[Mode.values().length];
        try {
            Mode mode = Mode.C;
            modes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Mode mode = Mode.C;
            modes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Mode mode = Mode.C;
            modes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Mode mode = Mode.C;
            modes[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = modes;
        // Same pattern for Kind, each write guarded by reading Kind.A first.
        int[] kinds = new int[Kind.values().length];
        try {
            Kind kind = Kind.A;
            kinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Kind kind = Kind.A;
            kinds[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Kind kind = Kind.A;
            kinds[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = kinds;
    }
}
