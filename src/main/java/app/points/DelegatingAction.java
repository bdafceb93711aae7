/*
 * Wraps a Function0 and, by an integer mode fixed at construction, invokes the delegate exactly
 * once per call and maps what it returns. Every branch, default included, calls the delegate
 * before returning, so its side effects happen whatever the mode. Only the returned value differs
 * between modes.
 */
package app.points;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambda that runs its delegate; most modes return Unit, some return true or the
 * delegate's value clamped to 0..1.
 */
public final class DelegatingAction implements Function0 {
    /**
     * Chooses the branch in invoke; values outside 0..28, negatives included, take the default
     * branch.
     */
    public final int mode;
    public final Function0 delegate;

    public DelegatingAction(int mode, Function0 delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // Branches 0 to 18 and 23 to 28 behave the same as default, so a new mode number that
        // returns Unit needs no case of its own.
        switch (mode) {
            case 0:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 3:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 4:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 5:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 6:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 7:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 8:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 9:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 10:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 11:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 12:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 13:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 14:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 15:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 16:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 17:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 18:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 19:
                delegate.invoke();
                // Modes 19 and 20 discard the delegate's result and always report Boolean.TRUE.
                return Boolean.TRUE;
            case 20:
                delegate.invoke();
                return Boolean.TRUE;
            case 21: {
                // The delegate must return a Number here: null throws NullPointerException and a
                // non-number throws ClassCastException. Any Number subtype works, since it is
                // narrowed to float first.
                float value = ((Number) delegate.invoke()).floatValue();
                if (value < 0.0F) {
                    value = 0.0F;
                }
                // Clamps to 0..1 and returns a boxed Float: 1.7 gives 1.0, -0.3 gives 0.0 and 0.42
                // passes through unchanged. NaN fails both comparisons, so it is returned as NaN.
                return value > 1.0F ? 1.0F : value;
            }
            case 22: {
                float value = ((Number) delegate.invoke()).floatValue();
                if (value < 0.0F) {
                    value = 0.0F;
                }
                return value > 1.0F ? 1.0F : value;
            }
            case 23:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 24:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 25:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 26:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 27:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 28:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
            // Any unlisted mode still runs the delegate and returns Unit.
            default:
                delegate.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
