/*
 * Stateless two-argument function that casts its arguments to z2.l_2 and q2.b1_2. It returns
 * MapViewKt.j's result for index 0 and SceneViewKt.k's for any other index.
 */
package com.sytenix.toolkit.geoviewcompose;

import q2.b1_2;

import vh.p_2;

import z2.l_2;

// Two-argument function for the map or scene view; caseIndex selects which.
public final class ViewPairFunction implements p_2 {
    public final int caseIndex;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                return MapViewKt.j((l_2) obj, (b1_2) obj2);
            default:
                return SceneViewKt.k((l_2) obj, (b1_2) obj2);
        }
    }

    public ViewPairFunction(int i) {
        this.caseIndex = i;
    }
}
