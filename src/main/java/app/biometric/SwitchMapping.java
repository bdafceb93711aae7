/*
 * Maps each AuthAction ordinal to a case number starting at 1 (Login 1, Forget 2, Close 3) for
 * switches over AuthAction. If a constant is missing at run time, its NoSuchFieldError is caught
 * and that slot stays 0.
 */
package app.biometric;

public abstract class SwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[AuthAction.values().length];
        try {
            iArr[AuthAction.Login.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AuthAction.Forget.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[AuthAction.Close.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
