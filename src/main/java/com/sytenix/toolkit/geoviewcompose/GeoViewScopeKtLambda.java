/*
 * Captures stroke width, dash length and gap, dash and background colors, and corner radius. It
 * hands all six, unchanged and in that order, together with the single invoke argument, to
 * GeoViewScopeKt.a or GeoViewScopeKt.b.
 */
package com.sytenix.toolkit.geoviewcompose;

import h3.d_2;

import vh.l_2;

// Draw lambda carrying the callout's stroke, dash, color and corner settings; caseIndex selects the draw target.
public final class GeoViewScopeKtLambda implements l_2 {
    public final int caseIndex;
    public final long val$backgroundColor;
    public final float val$cornerRadius;
    public final long val$dashColor;
    public final float val$dashGap;
    public final float val$dashLength;
    public final float val$strokeWidth;

    @Override
    public final Object invoke(Object obj) {
        // Index 0 casts the argument to h3.d_2 and calls a, and any other index casts it to m3.d_2
        // and calls b. An argument of the other type throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return GeoViewScopeKt.a(this.val$strokeWidth, this.val$dashLength, this.val$dashGap, this.val$dashColor, this.val$backgroundColor, this.val$cornerRadius, (d_2) obj);
            default:
                return GeoViewScopeKt.b(this.val$strokeWidth, this.val$dashLength, this.val$dashGap, this.val$dashColor, this.val$backgroundColor, this.val$cornerRadius, (m3.d_2) obj);
        }
    }

    public GeoViewScopeKtLambda(float f, float f2, float f3, long j, long j2, float f4, int i) {
        this.caseIndex = i;
        this.val$strokeWidth = f;
        this.val$dashLength = f2;
        this.val$dashGap = f3;
        this.val$dashColor = j;
        this.val$backgroundColor = j2;
        this.val$cornerRadius = f4;
    }
}
