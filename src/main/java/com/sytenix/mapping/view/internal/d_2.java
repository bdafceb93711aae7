/*
 * Wraps one of two boolean queries on the held PinchGestureRecognizer as a Function0 and boxes the
 * result. The index fixed at construction decides which query runs.
 */
package com.sytenix.mapping.view.internal;

import functions.Function0;

// Returns the pinch recognizer flag selected by the index given at construction.
public final class d_2 implements Function0 {
    public final int c;
    public final PinchGestureRecognizer X;

    public d_2(PinchGestureRecognizer pinchGestureRecognizer, int i) {
        this.c = i;
        this.X = pinchGestureRecognizer;
    }

    @Override
    public final Object invoke() {
        // Index 0 takes the first branch. Any other value, even a negative one, takes the default.
        switch (this.c) {
            case 0:
                return Boolean.valueOf(PinchGestureRecognizer.b(this.X));
            default:
                return Boolean.valueOf(PinchGestureRecognizer.a(this.X));
        }
    }
}
