/*
 * Density-aware measuring contract that turns a scope, constraints and packed constraints into a
 * MeasureResult.
 */
package app.dispatch;

import ui.DensityScope;

public interface LayoutMeasurer extends DensityScope {
    MeasureResult measure(SubcomposeScope scope, Constraints constraints, long measureConstraints);
}
