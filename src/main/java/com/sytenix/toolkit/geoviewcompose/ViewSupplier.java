package com.sytenix.toolkit.geoviewcompose;

import vh.a_2;

// Supplier for the map or scene view defaults; caseIndex selects which.
public final class ViewSupplier implements a_2 {
    public final int caseIndex;

    @Override
    public final Object invoke() {
        // Index 0 gives the map default; every other value gives the scene default.
        switch (this.caseIndex) {
            case 0:
                return MapViewKt.l();
            default:
                return SceneViewKt.a();
        }
    }

    public ViewSupplier(int i) {
        this.caseIndex = i;
    }
}
