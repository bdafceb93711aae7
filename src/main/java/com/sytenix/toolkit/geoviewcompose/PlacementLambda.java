/*
 * Captures a placeable and two ints, then on invoke positions the placeable through the
 * placement-scope argument. It does this either through GeoViewScope.d, through k1_2.i with the
 * captured ints as given, or after computing centered offsets.
 */
package com.sytenix.toolkit.geoviewcompose;

import app.dispatch.k1_2;
import app.dispatch.l1_2;

import gh.c0_2;

import vh.l_2;

import xh.b_2;

// Places the captured placeable inside a layout's placement scope; caseIndex selects how.
public final class PlacementLambda implements l_2 {
    public final l1_2 $calloutPlaceable;
    public final int $containerWidth;
    public final int $horizontalAlignment;
    public final int caseIndex;

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return GeoViewScope.d(this.$calloutPlaceable, this.$containerWidth, this.$horizontalAlignment, (k1_2) obj);
            case 1:
                k1_2.i(this.$calloutPlaceable, this.$containerWidth, this.$horizontalAlignment, (k1_2) obj);
                return c0_2.a;
            case 2:
                k1_2.i(this.$calloutPlaceable, this.$containerWidth, this.$horizontalAlignment, (k1_2) obj);
                return c0_2.a;
            default:
                // Centers the placeable within the given width and height.
                k1_2 placementScope = (k1_2) obj;
                l1_2 placeable = this.$calloutPlaceable;
                // Half the difference between $containerWidth and the placeable's c field goes to
                // b_2.d. For example, width 100 and c 40 give (100 - 40) / 2.0f = 30.0f, and a
                // larger c gives a negative value.
                int d = b_2.d((this.$containerWidth - placeable.c) / 2.0f);
                int i = placeable.X;
                k1_2.i(placeable, d, b_2.d((this.$horizontalAlignment - i) / 2.0f), placementScope);
                return c0_2.a;
        }
    }

    /**
     * Serves indices 0 to 2, while the three-argument constructor always sets index 3, the
     * centering branch.
     */
    public PlacementLambda(l1_2 placeable, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.$calloutPlaceable = placeable;
        this.$containerWidth = i;
        this.$horizontalAlignment = i2;
    }

    public PlacementLambda(int i, int i2, l1_2 placeable) {
        this.caseIndex = 3;
        this.$containerWidth = i;
        this.$calloutPlaceable = placeable;
        this.$horizontalAlignment = i2;
    }
}
