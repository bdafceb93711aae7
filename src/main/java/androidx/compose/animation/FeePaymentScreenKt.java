/*
 * Wraps a modifier so its size changes animate: the graphics-layer reset is applied first, then a
 * size-animation element built from a spring spec is chained after it.
 */
package androidx.compose.animation;

import geometry.GeneralElementLambda;

import app.animation.AnimationSpecs;

import app.ui5.HttpClientKt2;

import androidx.compose.ui.Modifier;

public abstract class FeePaymentScreenKt {
    // Same value packed into both 32-bit halves.
    public static final long MIN_PACKED = ((long) Integer.MIN_VALUE & 0xffffffffL) | ((long) Integer.MIN_VALUE << 32);

    public static final Modifier animateSize(Modifier modifier) {
        // Packing 1 into both 32-bit halves gives 0x0000000100000001.
        long l = 1;
        return HttpClientKt2.resetGraphicsLayer(modifier).then(new SizeAnimationModifierElement(AnimationSpecs.spring$default(0.0f, 400.0f, new GeneralElementLambda((l & 0xffffffffL) | (l << 32)), 1)));
    }
}
