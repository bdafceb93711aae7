/*
 * Reads one of two boolean values from the held DefaultMapViewOnTouchListener through its static
 * helpers, boxed as Boolean for the Function0 interface. Index 0 picks one helper, and any other
 * index picks the other.
 */
package com.sytenix.mapping.view.internal;

import functions.Function0;

// Returns the touch listener flag selected by the index given at construction.
public final class b_2 implements Function0 {
    public final int c;
    public final DefaultMapViewOnTouchListener X;

    public b_2(DefaultMapViewOnTouchListener defaultMapViewOnTouchListener, int i) {
        this.c = i;
        this.X = defaultMapViewOnTouchListener;
    }

    @Override
    public final Object invoke() {
        switch (this.c) {
            case 0:
                // The listener is passed explicitly because these helpers are static and take it
                // as their argument.
                return Boolean.valueOf(DefaultMapViewOnTouchListener.d(this.X));
            default:
                return Boolean.valueOf(DefaultMapViewOnTouchListener.a(this.X));
        }
    }
}
