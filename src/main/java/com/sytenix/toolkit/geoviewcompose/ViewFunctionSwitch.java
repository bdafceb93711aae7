/*
 * Stateless one-argument function that casts its argument to the type the chosen target takes,
 * forwards it to one of seven static helpers on GeoViewScope, GeoViewScope$CalloutInternal$5$1,
 * MapViewKt or SceneViewKt, and returns the result. Indices of 6 and above, or negative ones, fall
 * to SceneViewKt.g.
 */
package com.sytenix.toolkit.geoviewcompose;

import com.sytenix.mapping.view.DoubleXY;

import app.animation.m_2;

import java.util.List;

import k4.x_2;

import vh.l_2;

// Single-argument function; caseIndex selects the target implementation.
public final class ViewFunctionSwitch implements l_2 {
    public final int caseIndex;

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return GeoViewScope$CalloutInternal$5$1.a((x_2) obj);
            case 1:
                return GeoViewScope.k((DoubleXY) obj);
            case 2:
                return GeoViewScope.f((m_2) obj);
            case 3:
                return MapViewKt.h((x_2) obj);
            case 4:
                return MapViewKt.i((String) obj);
            case 5:
                return SceneViewKt.h((List) obj);
            default:
                return SceneViewKt.g((x_2) obj);
        }
    }

    public ViewFunctionSwitch(int i) {
        this.caseIndex = i;
    }
}
