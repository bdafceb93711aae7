package com.sytenix.mapping.view;

import com.sytenix.internal.jni.CoreDrawRequestedCallbackListener;

// Forwards draw requests to the view type selected by the index given at construction.
public final class m_2 implements CoreDrawRequestedCallbackListener {
    public final int a;
    public final GeoView b;

    /**
     * Index 0 requires a MapView and any other index a SceneView. A mismatch throws
     * ClassCastException only when a draw is requested.
     */
    public m_2(GeoView geoView, int i) {
        this.a = i;
        this.b = geoView;
    }

    @Override // com.sytenix.internal.jni.CoreDrawRequestedCallbackListener
    public final void drawRequested() {
        switch (this.a) {
            case 0:
                ((MapView) this.b).getDrawRequestedListener().drawRequested();
                return;
            default:
                ((SceneView) this.b).getDrawRequestedListener().drawRequested();
                return;
        }
    }
}
