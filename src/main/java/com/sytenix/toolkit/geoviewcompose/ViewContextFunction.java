/*
 * Pairs a captured GeoView with a Context argument. Index 0 passes them to MapViewKt.e and any
 * other index to SceneViewKt.f, and invoke returns that call's result.
 */
package com.sytenix.toolkit.geoviewcompose;

import android.content.Context;

import com.sytenix.mapping.view.GeoView;
import com.sytenix.mapping.view.MapView;
import com.sytenix.mapping.view.SceneView;

import vh.l_2;

// Maps a Context to the captured map or scene view; caseIndex selects which.
public final class ViewContextFunction implements l_2 {
    public final int caseIndex;
    public final GeoView val$this_HandleUpdates;

    @Override
    public final Object invoke(Object obj) {
        // Each branch downcasts the captured GeoView, so it must be a MapView for index 0 and a
        // SceneView otherwise, or a ClassCastException follows.
        switch (this.caseIndex) {
            case 0:
                return MapViewKt.e((MapView) this.val$this_HandleUpdates, (Context) obj);
            default:
                return SceneViewKt.f((SceneView) this.val$this_HandleUpdates, (Context) obj);
        }
    }

    public ViewContextFunction(GeoView geoView, int i) {
        this.caseIndex = i;
        this.val$this_HandleUpdates = geoView;
    }
}
