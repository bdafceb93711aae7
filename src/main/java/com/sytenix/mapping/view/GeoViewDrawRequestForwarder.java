/*
 * Relays a core draw-requested callback to the draw-requested listener of the held GeoView. It
 * casts the view to MapView when the index is 0 and to SceneView for any other index.
 */
package com.sytenix.mapping.view;

import com.sytenix.internal.jni.CoreDrawRequestedCallbackListener;

// Forwards draw requests to the view type selected by the index given at construction.
public final class GeoViewDrawRequestForwarder implements CoreDrawRequestedCallbackListener {
    public final int viewType;
    public final GeoView geoView;

    public GeoViewDrawRequestForwarder(GeoView geoView, int viewType) {
        this.viewType = viewType;
        this.geoView = geoView;
    }

    @Override // com.sytenix.internal.jni.CoreDrawRequestedCallbackListener
    public final void drawRequested() {
        // The index must match the GeoView's runtime type. A MapView paired with index 1 fails the
        // SceneView cast with ClassCastException when a draw is requested.
        switch (this.viewType) {
            case 0:
                ((MapView) this.geoView).getDrawRequestedListener().drawRequested();
                return;
            default:
                ((SceneView) this.geoView).getDrawRequestedListener().drawRequested();
                return;
        }
    }
}
