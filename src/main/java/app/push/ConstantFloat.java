/*
 * Function0 that returns the same float, boxed as a Float, on every call.
 */
package app.push;

public final class ConstantFloat implements kotlin.jvm.functions.Function0 {
    public final float value;

    public ConstantFloat(float value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf(this.value);
    }
}
