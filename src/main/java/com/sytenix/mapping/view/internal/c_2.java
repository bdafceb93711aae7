/*
 * Tests a DoubleXY point against the held DefaultMapViewOnTouchListener through one of two static
 * helpers and returns the boxed boolean result. Index 0 selects the first helper, and every other
 * index selects the second.
 */
package com.sytenix.mapping.view.internal;

import com.sytenix.mapping.view.DoubleXY;

import functions.Function1;

// Applies the point check selected by the index given at construction.
public final class c_2 implements Function1 {
    public final int c;
    public final DefaultMapViewOnTouchListener X;

    public c_2(DefaultMapViewOnTouchListener defaultMapViewOnTouchListener, int i) {
        this.c = i;
        this.X = defaultMapViewOnTouchListener;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches cast the argument to DoubleXY, so any other argument type throws
        // ClassCastException whatever the index.
        switch (this.c) {
            case 0:
                return Boolean.valueOf(DefaultMapViewOnTouchListener.c(this.X, (DoubleXY) obj));
            default:
                return Boolean.valueOf(DefaultMapViewOnTouchListener.b(this.X, (DoubleXY) obj));
        }
    }
}
