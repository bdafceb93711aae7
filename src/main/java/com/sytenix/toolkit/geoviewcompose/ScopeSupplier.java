/*
 * Wraps one captured object and, on each call to invoke, returns the result of GeoViewScope.b or
 * GeoViewScope.i on it. For any other index it returns MapViewKt$ViewpointHandler$1$1$3.a with the
 * target cast to o2_2.
 */
package com.sytenix.toolkit.geoviewcompose;

import q2.o2_2;

import vh.a_2;

// Supplies a value computed from the captured target; caseIndex selects which one.
public final class ScopeSupplier implements a_2 {
    public final int caseIndex;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return GeoViewScope.b((GeoViewScope) this.target);
            case 1:
                return GeoViewScope.i((GeoViewScope) this.target);
            default:
                return MapViewKt$ViewpointHandler$1$1$3.a((o2_2) this.target);
        }
    }

    public ScopeSupplier(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }
}
