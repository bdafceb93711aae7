/*
 * Density-aware callback that receives the node coordinates after a layout change.
 */
package app.dispatch;

import node.LayoutNodeCoords;
import ui.DensityScope;

public interface LayoutListener extends DensityScope {
    void onLayoutChanged(LayoutNodeCoords layoutNodeCoords);
}
