/*
 * Holds the receiver, element, modifier, location, colors, shapes, content and two flag ints of a
 * callout call so that invoke can replay that call later with a composer and an int. Cases 0 and 1
 * forward every captured value plus both invoke arguments to GeoViewScope.e and GeoViewScope.a and
 * return that result. Any other index reuses the same slots with different casts for wl.c_2.h and
 * returns c0_2.a.
 */
package com.sytenix.toolkit.geoviewcompose;

import c3.r_2;

import com.sytenix.geometry.Point;
import com.sytenix.mapping.GeoElement;
import com.sytenix.toolkit.geoviewcompose.theme.CalloutColors;
import com.sytenix.toolkit.geoviewcompose.theme.CalloutShapes;

import gh.c0_2;
import gh.e_2;

import java.util.List;

import n1.d1_2;

import app.ui4.o0_2;

import q2.b1_2;
import q2.c_2;

import vh.l_2;
import vh.p_2;
import vh.q_2;

// Composable restart lambda; caseIndex selects which composable is re-invoked with the captured arguments.
public final class CalloutContentLambda implements p_2 {
    /**
     * Cases 0 and 1 pass $changed and $changed1 through unchanged. Only the default branch alters
     * $changed, by setting bit 0 before passing it to c_2.E.
     */
    public final int $changed;
    public final int $changed1;
    public final e_2 $content;
    public final Object $geoElement;
    public final Object $location;
    public final Object $modifier;
    public final Object $calloutColors;
    public final Object $calloutShapes;
    public final Object $this_Callout;
    public final int caseIndex;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // caseIndex is set once in the constructor, so an instance always takes the same branch.
        // Any value other than 0 or 1 falls to the default branch.
        switch (this.caseIndex) {
            case 0:
                return GeoViewScope.e((GeoViewScope) this.$this_Callout, (GeoElement) this.$geoElement, (r_2) this.$modifier, (Point) this.$location, (CalloutColors) this.$calloutColors, (CalloutShapes) this.$calloutShapes, (q_2) this.$content, this.$changed, this.$changed1, (q2.p_2) obj, ((Integer) obj2).intValue());
            case 1:
                return GeoViewScope.a((GeoViewScope) this.$this_Callout, (GeoElement) this.$geoElement, (r_2) this.$modifier, (Point) this.$location, (CalloutColors) this.$calloutColors, (CalloutShapes) this.$calloutShapes, (q_2) this.$content, this.$changed, this.$changed1, (q2.p_2) obj, ((Integer) obj2).intValue());
            default:
                ((Integer) obj2).intValue();
                wl.c_2.h((androidx.compose.material3.a_2) this.$this_Callout, (b1_2) this.$geoElement, (List) this.$modifier, (b1_2) this.$location, (o0_2) this.$calloutColors, (d1_2) this.$calloutShapes, (l_2) this.$content, (q2.p_2) obj, c_2.E(this.$changed | 1), this.$changed1);
                return c0_2.a;
        }
    }

    public CalloutContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, e_2 obj7, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.$this_Callout = obj;
        this.$geoElement = obj2;
        this.$modifier = obj3;
        this.$location = obj4;
        this.$calloutColors = obj5;
        this.$calloutShapes = obj6;
        this.$content = obj7;
        this.$changed = i;
        this.$changed1 = i2;
    }
}
