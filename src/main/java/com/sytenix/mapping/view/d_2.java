/*
 * Routes a view's layout-change callback one of two ways. Index 0 sends all nine arguments to
 * GeoView's static handler. Any other index goes to a ViewPortLayout, which refreshes itself only
 * when its width or height differs from before.
 */
package com.sytenix.mapping.view;

import android.view.View;
import android.widget.FrameLayout;

import app.util.MainThread;

import widget.ViewPortLayout;

// Forwards layout changes to the handler selected by the index given at construction.
public final class d_2 implements View.OnLayoutChangeListener {
    public final int a;
    public final FrameLayout b;

    public d_2(FrameLayout layout, int i) {
        this.a = i;
        this.b = layout;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.a) {
            case 0:
                // Passes the view and both sets of bounds through unchanged. The held layout must
                // be a GeoView for this cast to succeed.
                GeoView.j((GeoView) this.b, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            default:
                ViewPortLayout viewPortLayout = (ViewPortLayout) this.b;
                // Only react when the size actually changed.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // Example: new bounds 0,0,100,200 after old bounds 0,0,100,240 differ in
                    // height (200 vs 240), so this runs. A pure move from left 0 to left 10 with
                    // the same width and height skips it.
                    viewPortLayout.handleSizeChange();
                    MainThread.assertMainThread();
                    viewPortLayout.getViewPort();
                    return;
                }
                return;
        }
    }
}
