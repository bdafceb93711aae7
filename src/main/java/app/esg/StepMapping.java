/*
 * Translates each PermissionStep ordinal into a case number: BIND 1, PRIVACY 2, RECORD 3. A
 * constant that cannot be resolved leaves its slot at 0 instead of stopping class loading.
 */
package app.esg;

public abstract class StepMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[PermissionStep.values().length];
        try {
            is[PermissionStep.BIND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PermissionStep.PRIVACY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PermissionStep.RECORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
