/*
 * Translates each ResultType ordinal into a case number: Success 1, Cancel 2, ContactCS 3. A
 * constant that cannot be resolved leaves its slot at 0 rather than failing class loading.
 */
package forgetpassword;

public abstract class ResultMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ResultType.values().length];
        try {
            is[ResultType.Success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ResultType.Cancel.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ResultType.ContactCS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
